package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.karumi.dexter.R;

import d.c.a.a.z.p;

import java.util.List;

/**
 * Stand-in for Material's Snackbar: a bar at the bottom of its parent, shown and dismissed by the
 * shared queue d.c.a.a.z.p.
 */
public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    // Button and text view styles; the mtrl layout is used when the theme has both
    public static final int[] t = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup parent;
    // The bar's own view, holding the content as child 0
    public final FrameLayout g;
    // Duration: -2 indefinite, -1 short, 0 long, or milliseconds
    public int i;
    // Whether it has an action
    public boolean v;
    public List<f_2<Snackbar>> q;

    // Shows and dismisses the bar for the manager
    public final p.b_2 s = new p.b_2() {
        @Override
        public void a() {
            parent.addView(g);
            if (q != null) {
                for (f_2<Snackbar> callback : q) {
                    callback.b(Snackbar.this);
                }
            }
        }

        @Override
        public void b(int event) {
            parent.removeView(g);
            if (q != null) {
                for (f_2<Snackbar> callback : q) {
                    callback.a(Snackbar.this, event);
                }
            }
            p.b().f(this);
        }
    };

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        g = new FrameLayout(context);
        g.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        g.addView(content);
    }

    public int i() {
        return i;
    }
}
