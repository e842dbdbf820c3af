package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.karumi.dexter.R;

import java.util.List;

/**
 * Stand-in for Material's Snackbar: a bar at the bottom of its parent, shown and dismissed by the
 * shared SnackbarManager.
 */
public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    // Button and text view styles; the mtrl layout is used when the theme has both
    public static final int[] SNACKBAR_CONTENT_STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup parent;
    // The bar's own view, holding the content as child 0
    public final FrameLayout view;
    // LENGTH_INDEFINITE, LENGTH_SHORT, 0 for long, or milliseconds
    public int duration;
    public boolean hasAction;
    public List<BaseCallback<Snackbar>> callbacks;

    // Shows and dismisses the bar for the manager
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void show() {
            // The bar is added at once with no slide-in, and onShown runs right away; Material
            // calls it after the animation.
            parent.addView(view);
            if (callbacks != null) {
                for (BaseCallback<Snackbar> callback : callbacks) {
                    callback.onShown(Snackbar.this);
                }
            }
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(view);
            if (callbacks != null) {
                for (BaseCallback<Snackbar> callback : callbacks) {
                    callback.onDismissed(Snackbar.this, event);
                }
            }
            SnackbarManager.getInstance().onDismissed(this);
        }
    };

    /**
     * contentViewCallback is ignored, and the bar gets no Material styling, margins or animation.
     */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        view = new FrameLayout(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.addView(content);
    }

    public int getDuration() {
        return duration;
    }
}
