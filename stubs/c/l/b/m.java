package c.l.b;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for AndroidX's Fragment (c.l.b.m), on android.app.Fragment: P is onCreateView, Y
 * onPause, c0 onResume and f0 onStop.
 */
public class m extends Fragment {
    // Set by each lifecycle override: "super was called"
    public boolean G;

    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void Y() {
        G = true;
    }

    public void c0() {
        G = true;
    }

    public void f0() {
        G = true;
    }

    public final Activity g() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return P(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        Y();
    }

    @Override
    public void onResume() {
        super.onResume();
        c0();
    }

    @Override
    public void onStop() {
        super.onStop();
        f0();
    }
}
