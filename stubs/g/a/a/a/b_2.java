package g.a.a.a;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the file utilities (g.a.a.a.b_2), handing on to commons-io.
 */
public class b_2 {
    // Copies the file into the folder
    public static void a(File source, File directory) throws IOException {
        FileUtils.copyFileToDirectory(source, directory);
    }
}
