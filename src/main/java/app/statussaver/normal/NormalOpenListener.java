/*
 * Click handler for a status thumbnail that opens FullScreenStatus through the adapter's context.
 * It passes the item's path as file_url, its file name, and normal_status as status_type.
 */
package app.statussaver.normal;

import android.content.Intent;
import android.view.View;

import app.statussaver.model.StatusItem;

import com.elnovio.statussaver.FullScreenStatus;

public class NormalOpenListener implements View.OnClickListener{
    public final NormalStatusAdapter adapter;
    public final StatusItem item;
    public NormalOpenListener(NormalStatusAdapter adapter, StatusItem item){
        this.adapter =adapter;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, FullScreenStatus.class);
        intent.putExtra("file_url",item.fileUrl);
        // This tag is what separates these launches from DownloadedOpenListener's, which send
        // downloaded_status.
        intent.putExtra("status_type","normal_status");
        intent.putExtra("filename",item.filename);
        adapter.context.startActivity(intent);
    }
 }
