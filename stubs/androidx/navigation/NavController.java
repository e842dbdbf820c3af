package androidx.navigation;

import android.app.Fragment;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Navigation's NavController: swaps the graph's fragments into the nav host.
 */
public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, int destination, Bundle arguments);
    }

    // Back stack, newest last
    public final ArrayDeque<NavBackStackEntry> backQueue = new ArrayDeque<>();
    public final List<OnDestinationChangedListener> onDestinationChangedListeners = new ArrayList<>();
    public final Fragment host;
    // Fragment class name of each destination id
    public final Map<Integer, String> destinations;

    public NavController(Fragment host, Map<Integer, String> destinations) {
        this.host = host;
        this.destinations = destinations;
    }

    public void navigate(int destination) {
        // An unknown id gives a null class name here, where Navigation throws
        // IllegalArgumentException. Every call pushes an entry, and nothing pops.
        Fragment fragment = Fragment.instantiate(host.getActivity(), destinations.get(destination));
        host.getChildFragmentManager().beginTransaction().replace(host.getId(), fragment).commitNow();
        NavBackStackEntry entry = new NavBackStackEntry(destination, fragment.getArguments());
        backQueue.add(entry);
        for (OnDestinationChangedListener listener : new ArrayList<>(onDestinationChangedListeners)) {
            listener.onDestinationChanged(this, entry.destination, entry.arguments);
        }
    }
}
