package c.b.c;

import android.app.ActionBar;

/**
 * Stand-in for AppCompat's action bar (c.b.c.a), on the framework's ActionBar.
 */
public class a {
    public final ActionBar a;

    public a(ActionBar actionBar) {
        this.a = actionBar;
    }

    // Shows the Up button
    public void c(boolean showHomeAsUp) {
        a.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
