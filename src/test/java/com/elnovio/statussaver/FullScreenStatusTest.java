/*
 * Drives the full-screen status screen under Robolectric. Each test writes a file into the
 * emulated external storage with ListsTest.write, starts the screen through open, clicks its
 * buttons, and then checks views, started intents, dialogs, toasts and files on disk. storage
 * points SaverDirectory.saverDir at the saved folder before every test, so downloads land where
 * the checks look. shared clicks share and unwraps the chooser to reach the inner send intent.
 */
package com.elnovio.statussaver;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import app.statussaver.SaverDirectory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FullScreenStatusTest {
    @Before
    public void storage() {
        // The field is static, so setting it in each test keeps it inside the current test's
        // external storage.
        SaverDirectory.saverDir = new File(Environment.getExternalStorageDirectory(), ListsTest.SAVED);
    }

    // Starts the screen with the extras that a list row sends
    static FullScreenStatus open(File file, String statusType) {
        // file_url is the absolute path to show; status_type is normal_status for a fresh status
        // or downloaded_status for a saved one; filename is the bare name.
        Intent intent = new Intent().putExtra("file_url", file.getAbsolutePath()).putExtra("status_type", statusType).putExtra("filename", file.getName());
        // setup() runs the lifecycle through resume, so views are laid out and media loaded before
        // any assertion.
        return Robolectric.buildActivity(FullScreenStatus.class, intent).setup().get();
    }

    static Intent shared(FullScreenStatus screen, String title) {
        screen.shareButton.performClick();
        // getNextStartedActivity removes the chooser from the started queue, so each call to
        // shared consumes exactly one started intent.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void showsTheStatusWithTheButtonsOfItsType() throws IOException {
        // A fresh image shows as a bitmap with share and download buttons and no delete button,
        // because it has not been saved.
        FullScreenStatus image = open(ListsTest.write(ListsTest.STATUSES + "a.jpg", 1000), "normal_status");
        assertTrue(image.statusImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, image.statusVideo.getVisibility());
        assertEquals(View.VISIBLE, image.shareButton.getVisibility());
        assertEquals(View.VISIBLE, image.downloadButton.getVisibility());
        assertEquals(View.GONE, image.deleteButton.getVisibility());

        File video = ListsTest.write(ListsTest.STATUSES + "v.mp4", 1000);
        FullScreenStatus player = open(video, "normal_status");
        assertEquals(View.VISIBLE, player.statusVideo.getVisibility());
        assertEquals(View.GONE, player.statusImage.getVisibility());
        // The video path goes straight to the VideoView, and playback has already been started
        // when the screen opens.
        assertEquals(video.getAbsolutePath(), shadowOf(player.statusVideo).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player.statusVideo).getCurrentVideoState());

        // A saved status adds delete to share.
        FullScreenStatus saved = open(ListsTest.write(ListsTest.SAVED + "b.png", 1000), "downloaded_status");
        assertEquals(View.VISIBLE, saved.shareButton.getVisibility());
        assertEquals(View.VISIBLE, saved.deleteButton.getVisibility());

        // The toolbar's home item closes the screen.
        shadowOf(saved).clickMenuItem(android.R.id.home);
        assertTrue(saved.isFinishing());
    }

    @Test
    public void downloadCopiesTheStatusBehindAProgressDialog() throws Exception {
        File status = ListsTest.write(ListsTest.STATUSES + "a.jpg", 1000);
        open(status, "normal_status").downloadButton.performClick();
        // The saved copy keeps the status's name and its exact bytes.
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(new File(SaverDirectory.saverDir, "a.jpg").toPath()));
        // The toast shows the folder path followed by a slash.
        assertEquals("File saved to: " + SaverDirectory.saverDir + "/", ShadowToast.getTextOfLatestToast());
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Downloading", shadowOf(progress).getTitle().toString());
        // Progress advances through the main looper, so the loop idles it every 100 ms for at most
        // 100 rounds, about ten seconds, before the final checks.
        for (int wait = 0; progress.isShowing() && wait < 100; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());

        // The screen opens while the file exists and the file is removed afterwards, so the failed
        // copy must show no toast.
        FullScreenStatus missing = open(status, "normal_status");
        status.delete();
        ShadowToast.reset();
        missing.downloadButton.performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void sharesImagesAsPngAndVideosAsCopies() throws IOException {
        Intent image = shared(open(ListsTest.write(ListsTest.STATUSES + "a.jpg", 1000), "normal_status"), "Image");
        assertEquals(Intent.ACTION_SEND, image.getAction());
        assertEquals("image/*", image.getType());
        byte[] png = Files.readAllBytes(new File(((Uri) image.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).toPath());
        // The source holds only its path text, so bytes 1 to 3 spelling PNG show that the shared
        // stream was written as a PNG and not copied from the source.
        assertEquals("PNG", new String(png, 1, 3));

        // From both folders, a video is shared as a byte-identical copy placed in the app's
        // external cache folder.
        for (String folder : new String[]{ListsTest.SAVED, ListsTest.STATUSES}) {
            File status = ListsTest.write(folder + "v.mp4", 1000);
            FullScreenStatus screen = open(status, folder.equals(ListsTest.SAVED) ? "downloaded_status" : "normal_status");
            Intent video = shared(screen, "video");
            assertEquals("video/mp4", video.getType());
            File copy = new File(((Uri) video.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            assertEquals(screen.getExternalCacheDir(), copy.getParentFile());
            assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void deleteAsksThenDeletesOrReportsAFailure() throws IOException {
        File saved = ListsTest.write(ListsTest.SAVED + "a.jpg", 1000);
        FullScreenStatus screen = open(saved, "downloaded_status");
        screen.deleteButton.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to Delete !", shadowOf(confirm).getTitle().toString());
        // The negative button keeps the file.
        MainActivityTest.click(confirm, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(saved.exists());

        screen.deleteButton.performClick();
        // The positive button deletes the file, shows a toast and closes the screen.
        MainActivityTest.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertEquals("File Deleted Permanently", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // Reopening the deleted file and confirming again shows the error toast and leaves the
        // screen open.
        FullScreenStatus gone = open(saved, "downloaded_status");
        gone.deleteButton.performClick();
        MainActivityTest.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Error occured. Try again later", ShadowToast.getTextOfLatestToast());
        assertFalse(gone.isFinishing());
    }
}
