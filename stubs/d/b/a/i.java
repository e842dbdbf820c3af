package d.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the image loader's request manager (d.b.a.i).
 */
public class i {
    public final b_2 e;
    public final Context f;

    public i(b_2 loader, Context context) {
        this.e = loader;
        this.f = context;
    }

    public h<Drawable> m(String path) {
        return new h<>(e, this, Drawable.class, f).w(path);
    }
}
