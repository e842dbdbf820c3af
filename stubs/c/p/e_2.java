package c.p;

import android.os.Bundle;

/**
 * Stand-in for Navigation's back stack entry (c.p.e_2).
 */
public class e_2 {
    // Destination id
    public final int d;
    public final Bundle e;

    public e_2(int destination, Bundle arguments) {
        this.d = destination;
        this.e = arguments;
    }
}
