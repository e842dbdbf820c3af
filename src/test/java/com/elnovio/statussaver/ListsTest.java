/*
 * Tests the three list tabs and their rows. Files are written into Robolectric's emulated external
 * storage with chosen modification times, the main activity is started through MainActivityTest,
 * and the shown fragment's items and row views are checked. Each tab must keep only its own file
 * types, jpg and png for images, mp4 for videos and all three for downloads, sorted newest first,
 * and must reload on a pull or, for downloads, on resume. STATUSES and SAVED are shared with
 * FullScreenStatusTest.
 */
package com.elnovio.statussaver;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.statussaver.SaverDirectory;
import app.statussaver.model.DownloadedItem;
import app.statussaver.model.StatusItem;

import com.elnovio.statussaver.Fragment.DownloadsFragment;
import com.elnovio.statussaver.Fragment.ImagesFragment;
import com.elnovio.statussaver.Fragment.VideosFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Both paths are relative to the external storage root; write and storage resolve them from
     * there.
     */
    static final String STATUSES = "WhatsApp/Media/.Statuses/";
    static final String SAVED = "Download/WhatsAppStorySaver/";

    // Files are made in this test's external storage, where the saver folder points as well
    @Before
    public void storage() {
        SaverDirectory.saverDir = new File(Environment.getExternalStorageDirectory(), SAVED);
    }

    /**
     * Each file's content is its own path text, which keeps every file distinct and lets copies be
     * compared byte for byte; modified is the millisecond timestamp the lists sort on.
     */
    static File write(String path, long modified) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates the status or saved folder on first use; when the folder already exists this
        // just returns false.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), path.getBytes());
        file.setLastModified(modified);
        return file;
    }

    static void pull(SwipeRefreshLayout layout) {
        // A down at y=10 and an up at y=400 with no move in between; the refresh tests depend on
        // this pair triggering the layout's refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    static View row(RecyclerView recycler, int position) {
        // getChildAt indexes laid-out children, so position is a visible row and matches the
        // adapter position only while the list is unscrolled.
        return recycler.list.getChildAt(position);
    }

    static List<String> names(List<?> items) {
        // Any item that is not a StatusItem is cast to DownloadedItem, so the helper accepts a
        // list of either type.
        return items.stream().map(item -> item instanceof StatusItem ? ((StatusItem) item).filename : ((DownloadedItem) item).filename).collect(Collectors.toList());
    }

    @Test
    public void imagesTabListsImagesNewestFirstAndRefreshes() throws IOException {
        write(STATUSES + "old.jpg", 1000);
        write(STATUSES + "new.png", 3000);
        write(STATUSES + "mid.jpg", 2000);
        write(STATUSES + "clip.mp4", 4000);
        write(STATUSES + "note.txt", 5000);
        ImagesFragment images = (ImagesFragment) MainActivityTest.shownTab(MainActivityTest.start());
        // The mp4 and txt files are left out, and the rest sort by time 3000, 2000, 1000.
        assertEquals(asList("new.png", "mid.jpg", "old.jpg"), names(images.items));
        // Image rows hide the play icon.
        assertEquals(View.GONE, row(images.recycler, 0).findViewById(R.id.playicon).getVisibility());

        write(STATUSES + "later.jpg", 6000);
        // later.jpg at 6000 appears only after the pull reloads the list.
        pull(images.swipeLayout);
        assertEquals(asList("later.jpg", "new.png", "mid.jpg", "old.jpg"), names(images.items));
    }

    @Test
    public void imagesTabHelpsWhenNoneAndReadsTheAndroidMediaFolder() throws IOException {
        ImagesFragment images = (ImagesFragment) MainActivityTest.shownTab(MainActivityTest.start());
        // With no status folder at all, opening the images tab shows the help dialog.
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("How StatusSaver works ?", shadowOf(help).getTitle().toString());

        // The second status location, under Android/media, is read as well.
        write("Android/media/com.whatsapp/WhatsApp/Media/.Statuses/only.jpg", 1000);
        pull(images.swipeLayout);
        assertEquals(asList("only.jpg"), names(images.items));
        // The refresh found a file, so it must not have opened a second help dialog.
        assertSame(help, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void videosTabListsVideosWithPlayIcons() throws IOException {
        // The folder exists but is empty, so each tab finds nothing and shows help.
        new File(Environment.getExternalStorageDirectory(), STATUSES).mkdirs();
        MainActivity activity = MainActivityTest.start();
        AlertDialog imagesHelp = ShadowAlertDialog.getLatestAlertDialog();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getChildAt(1).performClick();
        VideosFragment videos = (VideosFragment) MainActivityTest.shownTab(activity);
        assertNotSame(imagesHelp, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("How StatusSaver works ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // Only the two mp4 files are listed, newer first, even though a.jpg is newest.
        write(STATUSES + "a.jpg", 3000);
        write(STATUSES + "first.mp4", 1000);
        write(STATUSES + "second.mp4", 2000);
        pull(videos.swipeLayout);
        assertEquals(asList("second.mp4", "first.mp4"), names(videos.items));
        assertEquals(View.VISIBLE, row(videos.recycler, 0).findViewById(R.id.playicon).getVisibility());
        assertEquals(View.VISIBLE, row(videos.recycler, 1).findViewById(R.id.playicon).getVisibility());
    }

    @Test
    public void downloadsTabListsSavedFilesAndReloadsOnResume() throws IOException {
        write(SAVED + "a.jpg", 1000);
        File video = write(SAVED + "b.mp4", 2000);
        write(SAVED + "c.png", 3000);
        write(SAVED + "d.txt", 4000);
        // launch keeps the controller so the test can pause, stop, restart and resume the activity
        // later.
        ActivityController<MainActivity> controller = MainActivityTest.launch();
        ((BottomNavigationView) controller.get().findViewById(R.id.nav_view)).getChildAt(2).performClick();
        DownloadsFragment downloads = (DownloadsFragment) MainActivityTest.shownTab(controller.get());
        // d.txt is excluded, while images and videos are mixed and ordered by time.
        assertEquals(asList("c.png", "b.mp4", "a.jpg"), names(downloads.items));
        assertEquals(View.GONE, row(downloads.recycler, 0).findViewById(R.id.statusdownloadplayicon).getVisibility());
        assertEquals(View.VISIBLE, row(downloads.recycler, 1).findViewById(R.id.statusdownloadplayicon).getVisibility());

        // The second row's thumbnail opens the full-screen screen with b.mp4's extras marked as
        // downloaded_status.
        row(downloads.recycler, 1).findViewById(R.id.statusdownloadimg).performClick();
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FullScreenStatus.class.getName(), open.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), open.getStringExtra("file_url"));
        assertEquals("downloaded_status", open.getStringExtra("status_type"));
        assertEquals("b.mp4", open.getStringExtra("filename"));

        // e.jpg is written while the activity is stopped, so only the resume can bring it into the
        // list.
        controller.pause().stop();
        write(SAVED + "e.jpg", 5000);
        controller.restart().resume();
        assertEquals(asList("e.jpg", "c.png", "b.mp4", "a.jpg"), names(downloads.items));

        write(SAVED + "f.png", 6000);
        pull(downloads.swipeLayout);
        // Only the head is checked: f.png at 6000 is the newest file.
        assertEquals("f.png", downloads.items.get(0).filename);
    }

    @Test
    public void rowSavesItsStatusAndOpensIt() throws IOException {
        File status = write(STATUSES + "s.jpg", 1000);
        MainActivity activity = MainActivityTest.start();
        ImagesFragment images = (ImagesFragment) MainActivityTest.shownTab(activity);
        // The row's download button copies into the saved folder under the same name, then shows a
        // progress dialog and a toast.
        row(images.recycler, 0).findViewById(R.id.downloadBtn).performClick();
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), SAVED + "s.jpg").toPath()));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Downloading", shadowOf(progress).getTitle().toString());
        assertEquals("File saved to: " + SaverDirectory.saverDir + "/", ShadowToast.getTextOfLatestToast());

        // The thumbnail opens the full-screen screen as a normal_status.
        row(images.recycler, 0).findViewById(R.id.statusimg).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(status.getAbsolutePath(), open.getStringExtra("file_url"));
        assertEquals("normal_status", open.getStringExtra("status_type"));
        assertEquals("s.jpg", open.getStringExtra("filename"));

        // A copy that fails claims no save
        status.delete();
        // Clearing earlier toasts means the count below covers only this click.
        ShadowToast.reset();
        row(images.recycler, 0).findViewById(R.id.downloadBtn).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
