package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Stand-in for the item listener that Navigation UI sets on a bottom bar: navigates to the item's
 * id.
 */
public class BottomNavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;

    public BottomNavigationItemListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // This always returns true and sets no single-top or pop-to-start options, as Navigation
        // UI does.
        navController.navigate(item.getItemId());
        return true;
    }
}
