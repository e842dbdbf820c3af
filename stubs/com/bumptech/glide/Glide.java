package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide, the image loader: its entry point, a request manager for a context.
 */
public class Glide {
    public static RequestManager with(Context context) {
        // Each call makes a new Glide, where Glide keeps a singleton.
        return new RequestManager(new Glide(), context);
    }
}
