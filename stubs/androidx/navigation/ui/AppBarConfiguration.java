package androidx.navigation.ui;

/**
 * Stand-in for Navigation UI's AppBarConfiguration: only its Builder, which takes the top-level
 * destinations; nothing reads them.
 */
public class AppBarConfiguration {
    public static class Builder {
        /**
         * There is no build() or setter, unlike the Builder in Navigation UI.
         */
        public Builder(int... topLevelDestinations) {
        }
    }
}
