/*
 * Tests the main activity's storage permission flow, bottom bar and options menu, and supplies
 * helpers that the other test classes share. launch grants both storage permissions before
 * building the activity, start returns just the activity, shownTab finds the tab fragment inside
 * the navigation host, and click presses a dialog button and then drains the main looper so the
 * button's handler runs.
 */
package com.elnovio.statussaver;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;

import com.elnovio.statussaver.Fragment.DownloadsFragment;
import com.elnovio.statussaver.Fragment.ImagesFragment;
import com.elnovio.statussaver.Fragment.VideosFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Requested permissions are compared element by element against this array, so the order
     * matters.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.elnovio.statussaver";

    static ActivityController<MainActivity> launch() {
        // The permissions are granted before setup, so the activity finds them already held when
        // it is created and, as the last assertion of asksForStorageAgainAfterARefusal shows,
        // requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    static MainActivity start() {
        return launch().get();
    }

    static Fragment shownTab(MainActivity activity) {
        // Both lookups use the same id: the outer one finds the navigation host in the activity,
        // the inner one the host's current child.
        Fragment host = activity.getFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets work posted by the click run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksForStorageAgainAfterARefusal() {
        // Built without granted permissions, so the activity must request them with code 333.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(333, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        // One permission granted and one denied counts as a refusal and brings up the explanation
        // dialog.
        activity.onRequestPermissionsResult(333, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Required", shadowOf(dialog).getTitle().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The positive button issues a new request for the same two permissions.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // The user refuses all-files access
        ShadowEnvironment.addExternalDir("emulated");
        AppOpsManager appOps = activity.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_IGNORED);
        activity.onActivityResult(2000, 0, null);
        assertEquals("Permission Required", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity activity = start();
        BottomNavigationView bar = activity.findViewById(R.id.nav_view);
        assertTrue(shownTab(activity) instanceof ImagesFragment);
        assertTrue(bar.getMenu().findItem(R.id.navigation_images).isChecked());

        // Clicking child 1 and then child 2 of the bar must switch to videos and then downloads,
        // and move the checked item each time.
        bar.getChildAt(1).performClick();
        assertTrue(shownTab(activity) instanceof VideosFragment);
        assertTrue(bar.getMenu().findItem(R.id.navigation_videos).isChecked());
        assertFalse(bar.getMenu().findItem(R.id.navigation_images).isChecked());

        bar.getChildAt(2).performClick();
        assertTrue(shownTab(activity) instanceof DownloadsFragment);
        assertTrue(bar.getMenu().findItem(R.id.navigation_downloads).isChecked());
    }

    @Test
    public void optionsMenuHelpsRatesAndShares() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.help);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("How StatusSaver works ?", shadowOf(help).getTitle().toString());
        // The positive button only closes the help dialog.
        click(help, DialogInterface.BUTTON_POSITIVE);
        assertFalse(help.isShowing());

        shadowOf(activity).clickMenuItem(R.id.rateus);
        // Rate opens the store page with a view intent.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());

        shadowOf(activity).clickMenuItem(R.id.shareApp);
        // Share puts a plain-text send of the same page inside a chooser titled Share using.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
