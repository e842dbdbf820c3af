package d.c.a.a.z;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Stand-in for Material's snackbar action listener (d.c.a.a.z.o): runs the action, then dismisses
 * the bar.
 */
public class o implements View.OnClickListener {
    public final Snackbar a;
    public final View.OnClickListener b;

    public o(Snackbar snackbar, View.OnClickListener listener) {
        this.a = snackbar;
        this.b = listener;
    }

    @Override
    public void onClick(View view) {
        b.onClick(view);
        a.s.b(1);
    }
}
