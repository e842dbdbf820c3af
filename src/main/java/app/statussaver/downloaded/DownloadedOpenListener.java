/*
 * Click handler for a saved-status thumbnail that opens FullScreenStatus with the item's path, its
 * file name and a status_type of downloaded_status.
 */
package app.statussaver.downloaded;

import android.content.Intent;
import android.view.View;

import app.statussaver.model.DownloadedItem;

import com.elnovio.statussaver.FullScreenStatus;

public class DownloadedOpenListener implements View.OnClickListener{
    public final DownloadedStatusAdapter adapter;
    public final DownloadedItem item;
    public DownloadedOpenListener(DownloadedStatusAdapter adapter, DownloadedItem item){
        this.adapter =adapter;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FullScreenStatus.class);
        intent.putExtra("file_url",item.fileUrl);
        // This is the only extra that differs from the intent NormalOpenListener builds for the
        // other list.
        intent.putExtra("status_type","downloaded_status");
        intent.putExtra("filename",item.filename);
        adapter.context.startActivity(intent);
    }
}
