package c.h.b;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

/**
 * Stand-in for Navigation's view lookup (c.h.b.f_2): the NavController held by a view or one of
 * its parents.
 */
public class f_2 {
    public static NavController v(View view) {
        while (view != null) {
            if (view.getTag() instanceof NavController) {
                return (NavController) view.getTag();
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
