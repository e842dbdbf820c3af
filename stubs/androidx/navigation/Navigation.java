package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

/**
 * Stand-in for Navigation's view lookup: the NavController held by a view or one of its parents,
 * or null when none holds one.
 */
public class Navigation {
    public static NavController findNavController(View view) {
        while (view != null) {
            if (view.getTag() instanceof NavController) {
                return (NavController) view.getTag();
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        // Navigation throws IllegalStateException here rather than returning null.
        return null;
    }
}
