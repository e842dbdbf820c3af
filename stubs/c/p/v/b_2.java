package c.p.v;

import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Stand-in for NavigationUI's bottom bar item listener (c.p.v.b_2): navigates to the item's id.
 */
public class b_2 implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final NavController a;

    public b_2(NavController navController) {
        this.a = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        a.navigate(item.getItemId());
        return true;
    }
}
