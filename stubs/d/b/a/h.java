package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Stand-in for the image loader's request (d.b.a.h): loads a file path or file Uri into an
 * ImageView, an image decoded, a video as one frame.
 */
public class h<T> {
    public Object model;

    public h(b_2 loader, i requestManager, Class<T> resourceClass, Context context) {
    }

    public h<T> w(Object model) {
        this.model = model;
        return this;
    }

    public void v(ImageView view) {
        String path = model instanceof Uri ? ((Uri) model).getPath() : String.valueOf(model);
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
