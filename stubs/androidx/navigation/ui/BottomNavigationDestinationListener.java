package androidx.navigation.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the destination listener that Navigation UI adds for a bottom bar: checks the bar
 * item whose id is the destination's, and leaves the controller once the bar is gone.
 */
public class BottomNavigationDestinationListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<BottomNavigationView> bottomNavigation;

    /**
     * navController is unused here.
     */
    public BottomNavigationDestinationListener(WeakReference<BottomNavigationView> bottomNavigation, NavController navController) {
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public void onDestinationChanged(NavController controller, int destination, Bundle arguments) {
        BottomNavigationView view = bottomNavigation.get();
        if (view == null) {
            controller.onDestinationChangedListeners.remove(this);
            return;
        }
        // Only the exact id is matched; Navigation UI also matches the destination's parent
        // graphs.
        MenuItem item = view.getMenu().findItem(destination);
        if (item != null) {
            item.setChecked(true);
        }
    }
}
