package androidx.navigation.ui;

/**
 * Stand-in for Navigation UI's AppBarConfiguration: only its Builder, with the top-level
 * destinations.
 */
public class AppBarConfiguration {
    public static class Builder {
        public final int[] topLevelDestinations;

        public Builder(int... topLevelDestinations) {
            this.topLevelDestinations = topLevelDestinations;
        }
    }
}
