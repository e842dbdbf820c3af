/*
 * Writes a PNG image of the app's first screen. It optionally copies a real status folder, named
 * by the statuses system property, into the emulated storage, starts the main activity with
 * permissions granted, lets the main looper run, captures the screen and prints the path of the
 * written file.
 */
package com.elnovio.statussaver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, with Robolectric as the host: does the launcher's part, then writes what shows to
 * target/screen.png. Run: mvn -q test -Dtest=Launch -Dstatuses=DIR
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        String statuses = System.getProperty("statuses");
        if (statuses != null) {
            // Without the property, the capture shows whatever the empty storage produces.
            FileUtils.copyDirectory(new File(statuses), new File(Environment.getExternalStorageDirectory(), ListsTest.STATUSES));
        }
        View window = MainActivityTest.start().getWindow().getDecorView();
        // Idling runs posted work, such as list loading, before the capture.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap screen;
        try {
            screen = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
        } catch (Exception e) {
            // With one window Robolectric calls List.getFirst, which Java 17 lacks: draw that window
            screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(screen));
        }
        // The path is resolved against the working directory and made absolute, so the printed
        // path can be opened from anywhere.
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file);
    }
}
