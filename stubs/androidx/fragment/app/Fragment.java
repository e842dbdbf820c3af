package androidx.fragment.app;

/**
 * Stand-in for AndroidX's Fragment, on android.app.Fragment.
 */
public class Fragment extends android.app.Fragment {
}
