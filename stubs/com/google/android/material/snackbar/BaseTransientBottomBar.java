package com.google.android.material.snackbar;

/**
 * Stand-in for Material's BaseTransientBottomBar: its durations and its callback.
 */
public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public static final int LENGTH_INDEFINITE = -2;
    /**
     * No LENGTH_LONG is declared here; Material's is 0.
     */
    public static final int LENGTH_SHORT = -1;

    public abstract static class BaseCallback<B> {
        // Why the bar was dismissed
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onDismissed(B bar, int event) {
        }

        public void onShown(B bar) {
        }
    }
}
