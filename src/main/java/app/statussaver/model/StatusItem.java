/*
 * Plain holder for one status file's URI, path string and file name, filled by the constructor.
 */
package app.statussaver.model;

import android.net.Uri;

public class StatusItem {
    public Uri uri;
    public String fileUrl, filename;

    public StatusItem(String name, Uri uri, String fileUrl, String filename) {
        this.uri = uri;
        this.fileUrl = fileUrl;
        this.filename = filename;
    }
}
