package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Glide's RequestManager.
 */
public class RequestManager {
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /**
     * Only a String path is taken here.
     */
    public RequestBuilder<Drawable> load(String path) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(path);
    }
}
