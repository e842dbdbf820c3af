package androidx.navigation;

import android.app.Fragment;

import c.p.e_2;
import c.p.v.c_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Navigation's NavController: swaps the graph's fragments into the nav host.
 */
public class NavController {
    // Back stack, newest last
    public final ArrayDeque<e_2> h = new ArrayDeque<>();
    // Destination listeners
    public final List<c_2> l = new ArrayList<>();
    public final Fragment host;
    // Fragment class name of each destination id
    public final Map<Integer, String> destinations;

    public NavController(Fragment host, Map<Integer, String> destinations) {
        this.host = host;
        this.destinations = destinations;
    }

    public void navigate(int destination) {
        Fragment fragment = Fragment.instantiate(host.getActivity(), destinations.get(destination));
        host.getChildFragmentManager().beginTransaction().replace(host.getId(), fragment).commitNow();
        e_2 entry = new e_2(destination, fragment.getArguments());
        h.add(entry);
        for (c_2 listener : new ArrayList<>(l)) {
            listener.a(this, entry.d, entry.e);
        }
    }
}
