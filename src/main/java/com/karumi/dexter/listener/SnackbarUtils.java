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
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import d.c.a.a.z.o;
import d.c.a.a.z.p;

import java.util.ArrayList;

/**
 * Attaches a snackbar to the nearest suitable ancestor of the view, then queues it with the shared
 * manager. Throws IllegalArgumentException when no ancestor qualifies.
 */
public class SnackbarUtils {
    public static void show(View view, String message, int duration, String actionText, View.OnClickListener listener, BaseTransientBottomBar.f_2<Snackbar> callback) {
        ViewGroup parent;
        TypedArray a;

        // Walk up from the given view to a CoordinatorLayout or the content FrameLayout,
        // falling back to the last FrameLayout passed on the way
        for (parent = null; !(view instanceof CoordinatorLayout); ) {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }

                // Another FrameLayout is only a fallback. Each one found higher up overwrites it,
                // so the outermost FrameLayout below the root wins unless the content view is
                // reached first.
                parent = (ViewGroup) view;
            }

            if (view != null) {
                ViewParent parent1 = view.getParent();
                if (parent1 instanceof View) {
                    view = (View) parent1;
                } else {
                    view = null;
                }
            }

            // The walk ends at the top of the tree, where getParent() is not a View, or at once if
            // the view passed in was null.
            if (view == null) {
                break;
            }
        }
        // A CoordinatorLayout ancestor always takes precedence over any FrameLayout found below
        // it.
        if (view instanceof CoordinatorLayout) {
            parent = (ViewGroup) view;
        }

        // A null or unattached view that is not itself a FrameLayout ends up here.
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        } else {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            a = context.obtainStyledAttributes(Snackbar.t);
            // The mtrl layout is used only when both styled attributes resolve to a resource;
            // otherwise the design layout is inflated.
            boolean hasSnackbarStyle = a.getResourceId(0, -1) != -1 && a.getResourceId(1, -1) != -1;
            a.recycle();

            SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(hasSnackbarStyle ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);
            Snackbar snackbar = new Snackbar(context, parent, content, content);
            ((SnackbarContentLayout) snackbar.g.getChildAt(0)).getMessageView().setText(message);
            snackbar.i = duration;

            // The action is touched only when both text and listener are given. Empty text hides
            // the action and clears its click listener instead of showing a blank button.
            if (actionText != null && listener != null) {
                TextView actionView = ((SnackbarContentLayout) snackbar.g.getChildAt(0)).getActionView();
                if (TextUtils.isEmpty(actionText)) {
                    actionView.setVisibility(View.GONE);
                    actionView.setOnClickListener(null);
                    snackbar.v = false;
                } else {
                    snackbar.v = true;
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(actionText);
                    actionView.setOnClickListener(new o(snackbar, listener));
                }
            }

            if (callback != null) {
                // The callback list is created lazily on first use.
                if (snackbar.q == null) {
                    snackbar.q = new ArrayList<>();
                }
                snackbar.q.add(callback);
            }

            // Queue the snackbar with the shared manager
            p manager = p.b();
            int target = snackbar.i();
            p.b_2 managerCallback = snackbar.s;
            // Every read and write of the manager's fields happens under the lock on manager.b, so
            // concurrent show calls see a consistent state.
            synchronized (manager.b) {
                if (manager.c(managerCallback)) {
                    p.c_2 current = manager.d;
                    current.b = target;
                    manager.c.removeCallbacksAndMessages(current);
                    manager.g(manager.d);
                } else {
                    if (manager.d(managerCallback)) {
                        manager.e.b = target;
                    } else {
                        manager.e = new p.c_2(target, managerCallback);
                    }
                    p.c_2 current = manager.d;
                    if (current == null || !manager.a(current, 4)) {
                        manager.d = null;
                        manager.h();
                    }
                }
            }
        }
    }
}
