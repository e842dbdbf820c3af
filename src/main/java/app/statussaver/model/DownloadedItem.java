/*
 * Plain holder for a saved status: its URI, the file path sent as file_url, and the file name.
 */
package app.statussaver.model;

import android.net.Uri;

public class DownloadedItem {
    public Uri uri;
    public String fileUrl, filename;
    public DownloadedItem(Uri uri, String fileUrl, String filename){
        this.uri = uri;
        this.fileUrl = fileUrl;
        this.filename = filename;
    }
}
