package com.google.android.material.snackbar;

/**
 * Stand-in for Material's BaseTransientBottomBar: only its callback, f_2.
 */
public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public abstract static class f_2<B> {
        // The bar was dismissed; event tells why (1 action, 2 timeout, 4 a newer bar)
        public void a(B bar, int event) {
        }

        // The bar was shown
        public void b(B bar) {
        }
    }
}
