package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Stand-in for Glide's RequestBuilder: loads a file path or file Uri into an
 * ImageView, an image decoded, a video as one frame.
 */
public class RequestBuilder<T> {
    public Object model;

    /**
     * All the arguments are ignored.
     */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        String path = model instanceof Uri ? ((Uri) model).getPath() : String.valueOf(model);
        // The file is decoded at once on the calling thread, at full size and uncached; Glide
        // loads asynchronously and downsamples to the view.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                bitmap = retriever.getFrameAtTime();
                retriever.release();
            } catch (RuntimeException | IOException e) {
                // No frame could be read; a frame read before a failed release is kept
            }
        }
        view.setImageDrawable(bitmap == null ? null : new BitmapDrawable(view.getResources(), bitmap));
    }
}
