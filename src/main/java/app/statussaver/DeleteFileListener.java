/*
 * Handles a dialog button that deletes the file at a stored path. On success it shows a toast and
 * closes the full-screen activity; on failure it shows a retry toast and leaves the activity open.
 */
package app.statussaver;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elnovio.statussaver.FullScreenStatus;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {
    public final FullScreenStatus status;
    public final String filePath;
    public DeleteFileListener(FullScreenStatus status,String filePath){
        this.status = status;
        this.filePath = filePath;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            File file = new File(filePath);
            // File.delete returns false instead of throwing when the file is missing or cannot be
            // removed, and that leads to the error toast.
            Boolean result = file.delete();
            if(result == true){
                Toast.makeText(status,"File Deleted Permanently",Toast.LENGTH_SHORT).show();
                status.finish();
            }
            else
            {
                Toast.makeText(status,"Error occured. Try again later",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }
}
