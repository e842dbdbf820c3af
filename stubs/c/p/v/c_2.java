package c.p.v;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for NavigationUI's destination listener (c.p.v.c_2): checks the bottom bar item whose
 * id is the destination's, and leaves the controller once the bar is gone.
 */
public class c_2 {
    public final WeakReference<BottomNavigationView> a;

    public c_2(WeakReference<BottomNavigationView> bottomNavigation, NavController navController) {
        this.a = bottomNavigation;
    }

    public void a(NavController controller, int destination, Bundle arguments) {
        BottomNavigationView view = a.get();
        if (view == null) {
            controller.l.remove(this);
            return;
        }
        MenuItem item = view.getMenu().findItem(destination);
        if (item != null) {
            item.setChecked(true);
        }
    }
}
