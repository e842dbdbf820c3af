package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's AppCompatActivity, on android.app.Activity.
 */
public class AppCompatActivity extends Activity {
    /**
     * This is never null, unlike AppCompat's, which returns null without a bar.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
