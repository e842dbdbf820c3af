package app.statussaver;

import android.os.Environment;

import java.io.File;

/**
 * Built once, when the class loads, from the external storage root.
 */
public class SaverDirectory {
    // Folder that saved statuses are copied into
    public static File saverDir = new File(Environment.getExternalStorageDirectory() + "/Download/WhatsAppStorySaver");
}
