/*
 * Holds the main screen's root ConstraintLayout and its BottomNavigationView in final fields that
 * the constructor sets once.
 */
package app.statussaver.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding {
    public final ConstraintLayout root;

    public final BottomNavigationView bottomNavigation;

    public MainBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BottomNavigationView bottomNavigationView) {
        this.root = constraintLayout;
        this.bottomNavigation = bottomNavigationView;
    }
}
