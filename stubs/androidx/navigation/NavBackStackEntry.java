package androidx.navigation;

import android.os.Bundle;

/**
 * Stand-in for Navigation's back stack entry.
 */
public class NavBackStackEntry {
    // Destination id
    public final int destination;
    public final Bundle arguments;

    public NavBackStackEntry(int destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }
}
