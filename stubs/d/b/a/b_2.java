package d.b.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the image loader's entry point (d.b.a.b_2): a request manager for a context.
 */
public class b_2 {
    public static i d(Context context) {
        return new i(new b_2(), context);
    }

    public static i e(Activity activity) {
        return d(activity);
    }
}
