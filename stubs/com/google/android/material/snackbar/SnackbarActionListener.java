package com.google.android.material.snackbar;

import android.view.View;

/**
 * Stand-in for the click listener that Material's Snackbar puts on its action: runs the action,
 * then dismisses the bar.
 */
public class SnackbarActionListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        // The bar is removed at once, without Material's exit animation.
        snackbar.managerCallback.dismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
    }
}
