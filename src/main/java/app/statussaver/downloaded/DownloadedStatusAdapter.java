/*
 * RecyclerView adapter for saved statuses. Each row inflates downloadedstatus, loads the item's
 * URI into a thumbnail with Glide, and shows a play icon for MP4 files. It also attaches a
 * DownloadedOpenListener, which uses this adapter's public context to open the item full screen.
 */
package app.statussaver.downloaded;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.statussaver.model.DownloadedItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.elnovio.statussaver.R;

import java.util.ArrayList;

public class DownloadedStatusAdapter extends RecyclerView.Adapter<DownloadedStatusAdapter.DownloadedViewHolder> {
    public ArrayList<DownloadedItem> items;
    public Context context;

    public DownloadedStatusAdapter(ArrayList<DownloadedItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public DownloadedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.downloadedstatus,parent,false);
        return new DownloadedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadedViewHolder holder, int position) {
        DownloadedItem item = items.get(position);
        // Videos are found only by a .mp4 suffix on the URI string, so clip.mp4 shows the icon and
        // photo.jpg does not. Both branches set visibility because a recycled holder keeps the
        // previous row's state.
        if(item.uri.toString().endsWith(".mp4")){
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        else{
            holder.playIcon.setVisibility(View.GONE);
        }
        RequestManager requestManager = Glide.with(context);
        // Builds a Drawable request from the manager's Glide instance and context, then loads the
        // URI into the thumbnail.
        new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(item.uri).into(holder.thumbnail);

        // A new listener is set on every bind so that a recycled thumbnail opens the item now at
        // this position.
        holder.thumbnail.setOnClickListener(new DownloadedOpenListener(this,item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DownloadedViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail,playIcon;
        public DownloadedViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.statusdownloadimg);
            playIcon = itemView.findViewById(R.id.statusdownloadplayicon);
        }
    }
}
