package c.p.v;

/**
 * Stand-in for NavigationUI's AppBarConfiguration (c.p.v.a): the top-level destinations.
 */
public class a {
    public final int[] a;

    public a(int... topLevelDestinations) {
        this.a = topLevelDestinations;
    }
}
