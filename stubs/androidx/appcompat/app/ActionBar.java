package androidx.appcompat.app;

/**
 * Stand-in for AppCompat's ActionBar, on the framework's ActionBar.
 */
public class ActionBar {
    /**
     * The calls go to the framework bar; AppCompat's ActionBar is abstract.
     */
    public final android.app.ActionBar actionBar;

    public ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
