/*
 * Saves one status when its download button is tapped. A horizontal progress dialog is filled by a
 * background thread over about three seconds, separately from the copy. The click's own thread
 * then makes sure the saver folder exists and copies the file into the adapter's basePath. A toast
 * reports success; an IOException only prints a stack trace, and the dialog still closes when the
 * thread ends.
 */
package app.statussaver.normal;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import app.statussaver.SaverDirectory;
import app.statussaver.model.StatusItem;
import app.text.StringHelper;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public class NormalDownloadListener implements View.OnClickListener{

    public final NormalStatusAdapter adapter;
    public final StatusItem item;
    public NormalDownloadListener(NormalStatusAdapter adapter, StatusItem item){
        this.adapter =adapter;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        ProgressDialog dialog = new ProgressDialog(adapter.context);
        dialog.setTitle("Downloading");
        dialog.setMessage("Please for some time...");
        dialog.setMax(100);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
        // Fills the progress bar step by step, then closes the dialog
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i <= 100; ) {
                    try {
                        dialog.setProgress(i);
                        i++;
                        Thread.sleep(30);
                    } catch (Exception ex) {
                        ex.fillInStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });
        thread.start();
        // The folder is created first so the copy has a destination; basePath is this same folder
        // with a trailing slash.
        if(!SaverDirectory.saverDir.exists())
        {
            SaverDirectory.saverDir.mkdirs();
        }
        String sourcePath = item.fileUrl;
        File source = new File(sourcePath);
        File destination = new File(adapter.basePath);
        try {
            // The copy keeps the source file's name, so /x/a.jpg becomes a.jpg inside the saver
            // folder.
            FileUtils.copyFileToDirectory(source,destination);
            // Shown only once the copy has returned; it names the folder, not the file.
            Toast.makeText(adapter.context, StringHelper.newBuilder("File saved to: ").append(adapter.basePath).toString(),Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
