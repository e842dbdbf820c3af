package c.b.c;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity base (c.b.c.j), on android.app.Activity.
 */
public class j extends Activity {
    public a r() {
        return new a(getActionBar());
    }
}
