/*
 * Builds and shows a Snackbar by hand, in the same steps as Snackbar.make followed by show: it
 * finds a host view group, inflates the content layout matching the theme, sets the message,
 * optional action and callback, then queues the bar with the shared SnackbarManager. Queuing
 * either restarts the timeout of a bar already on screen or stores a next record and shows it
 * right away when nothing is current or the current one cannot be cancelled.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarActionListener;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {
    public static void show(View view, String message, int duration, String actionText, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        ViewGroup parent;
        TypedArray a;

        // Walk up from the given view to a CoordinatorLayout or the content FrameLayout,
        // falling back to the last FrameLayout passed on the way
        for (parent = null; !(view instanceof CoordinatorLayout); ) {
            // Each FrameLayout passed overwrites parent, so without a CoordinatorLayout or the
            // content frame the outermost one wins; a view in FrameLayout A inside FrameLayout B,
            // neither being content, ends with parent B.
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }

                parent = (ViewGroup) view;
            }

            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }

            // Reaching a view whose parent is not a View, the hierarchy root, leaves view null and
            // ends the walk.
            if (view == null) {
                break;
            }
        }
        // A CoordinatorLayout found on the way replaces any FrameLayout remembered before it.
        if (view instanceof CoordinatorLayout) {
            parent = (ViewGroup) view;
        }

        // With no CoordinatorLayout and no FrameLayout among the ancestors, no host exists and the
        // call fails.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            a = context.obtainStyledAttributes(Snackbar.SNACKBAR_CONTENT_STYLE_ATTRS);
            // Both theme attributes must resolve to a resource for the Material layout to be used;
            // otherwise the older design layout is inflated.
            boolean hasSnackbarStyle = a.getResourceId(0, -1) != -1 && a.getResourceId(1, -1) != -1;
            // The TypedArray is returned for reuse here and must not be read after this line.
            a.recycle();

            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(hasSnackbarStyle ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
            Snackbar snackbar = new Snackbar(context, parent, content, content);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);
            snackbar.duration = duration;

            // The action is changed only when both text and listener are given; an empty text then
            // hides the action and clears its click handler.
            if (actionText != null && listener != null) {
                TextView actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                if (TextUtils.isEmpty(actionText)) {
                    actionView.setVisibility(View.GONE);
                    actionView.setOnClickListener(null);
                    snackbar.hasAction = false;
                } else {
                    snackbar.hasAction = true;
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(actionText);
                    actionView.setOnClickListener(new SnackbarActionListener(snackbar, listener));
                }
            }

            // The callback list is created on first use; adding the same callback twice stores it
            // twice.
            if (callback != null) {
                if (snackbar.callbacks == null) {
                    snackbar.callbacks = new ArrayList<>();
                }
                snackbar.callbacks.add(callback);
            }

            // Queue the snackbar with the shared manager
            SnackbarManager manager = SnackbarManager.getInstance();
            int target = snackbar.getDuration();
            SnackbarManager.Callback managerCallback = snackbar.managerCallback;
            // Every read and write of the manager's fields happens under the lock on manager.lock, so
            // concurrent show calls see a consistent state.
            synchronized (manager.lock) {
                // If this bar is already current, only its duration changes: its pending timeout
                // message is removed and scheduled again, so the countdown restarts.
                if (manager.isCurrentSnackbarLocked(managerCallback)) {
                    SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                    current.duration = target;
                    manager.handler.removeCallbacksAndMessages(current);
                    manager.scheduleTimeoutLocked(manager.currentSnackbar);
                } else {
                    // Otherwise this bar becomes the next record, reusing the record already
                    // queued for it or replacing any other queued one.
                    if (manager.isNextSnackbarLocked(managerCallback)) {
                        manager.nextSnackbar.duration = target;
                    } else {
                        manager.nextSnackbar = new SnackbarManager.SnackbarRecord(target, managerCallback);
                    }
                    SnackbarManager.SnackbarRecord current = manager.currentSnackbar;
                    // The next record is shown at once when nothing is current or cancelling the
                    // current one fails; when the cancel succeeds it waits in nextSnackbar.
                    if (current == null || !manager.cancelSnackbarLocked(current, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                        manager.currentSnackbar = null;
                        manager.showNextSnackbarLocked();
                    }
                }
            }
        }
    }
}
