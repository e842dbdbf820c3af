/*
 * Robolectric tests that pin down where SnackbarUtils.show puts its bar and how the bar leaves.
 * Each test builds a real activity, adds a TextView under a chosen parent, calls show, then
 * inspects the children of the container the bar should land in and reads the bar's text and
 * action views through the bar helper. The first test uses a CoordinatorLayout parent and the
 * action click. The second uses a plain FrameLayout, a newer bar, a timeout and a detached view.
 */
package com.karumi.dexter.listener;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    /**
     * Each bar sits in its container as a wrapper whose child 0 is the content layout; index picks
     * the wrapper, and the cast throws if child 0 is anything else.
     */
    static SnackbarContentLayout bar(ViewGroup parent, int index) {
        return (SnackbarContentLayout) ((ViewGroup) parent.getChildAt(index)).getChildAt(0);
    }

    @Test
    public void showsInTheCoordinatorLayoutAndDismissesOnItsAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity, null);
        TextView view = new TextView(activity);
        coordinator.addView(view);
        activity.setContentView(coordinator);
        List<String> heard = new ArrayList<>();
        List<View> clicked = new ArrayList<>();
        SnackbarUtils.show(view, "Saved", Snackbar.LENGTH_INDEFINITE, "Undo", clicked::add, new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar bar, int event) {
                heard.add("dismissed " + event);
            }

            @Override
            public void onShown(Snackbar bar) {
                heard.add("shown");
            }
        });
        // The TextView is child 0, so the bar must be child 1 of the coordinator itself.
        assertEquals(2, coordinator.getChildCount());
        assertEquals("Saved", bar(coordinator, 1).getMessageView().getText().toString());
        assertEquals(View.VISIBLE, bar(coordinator, 1).getActionView().getVisibility());
        assertEquals("Undo", bar(coordinator, 1).getActionView().getText().toString());

        bar(coordinator, 1).getActionView().performClick();
        assertEquals(1, clicked.size());
        // The click dismisses synchronously: the bar is gone without running the looper.
        assertEquals(1, coordinator.getChildCount());
        // 1 is DISMISS_EVENT_ACTION, and onShown came first, when show added the bar.
        assertEquals(List.of("shown", "dismissed 1"), heard);
    }

    @Test
    public void showsInTheContentFrameOneAtATimeUntilItTimesOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        TextView view = new TextView(activity);
        frame.addView(view);
        activity.setContentView(frame);
        ViewGroup content = activity.findViewById(android.R.id.content);

        SnackbarUtils.show(view, "First", Snackbar.LENGTH_INDEFINITE, "", v -> { }, null);
        SnackbarUtils.show(view, "Second", Snackbar.LENGTH_SHORT, "", v -> { }, null);
        // The two children are the frame and the second bar, so the bar was put in
        // android.R.id.content, not the view's own FrameLayout, and the first bar was taken down
        // when the second was shown.
        assertEquals(2, content.getChildCount());
        assertEquals("Second", bar(content, 1).getMessageView().getText().toString());
        assertEquals(View.GONE, bar(content, 1).getActionView().getVisibility());

        // Advancing the main looper by 1.5 s lets the LENGTH_SHORT bar expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, content.getChildCount());

        // A view with no parent gives show no container to find.
        assertThrows(IllegalArgumentException.class, () -> SnackbarUtils.show(new TextView(activity), "Lost", Snackbar.LENGTH_SHORT, null, null, null));
    }
}
