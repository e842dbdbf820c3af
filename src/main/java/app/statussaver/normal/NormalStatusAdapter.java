/*
 * RecyclerView adapter for the status list. Each row inflates itemlayout, loads the file path into
 * a thumbnail with Glide and shows a play icon for video names. Tapping the thumbnail opens the
 * status through NormalOpenListener; tapping the download button copies it through
 * NormalDownloadListener, which reads this adapter's context and basePath.
 */
package app.statussaver.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.statussaver.SaverDirectory;
import app.statussaver.model.StatusItem;

import com.bumptech.glide.Glide;
import com.elnovio.statussaver.R;

import java.util.ArrayList;

public class NormalStatusAdapter extends RecyclerView.Adapter<NormalStatusAdapter.NormalViewHolder> {
    public ArrayList<StatusItem> items;
    public Context context;
    /**
     * Set once per adapter from the shared saver folder; the trailing slash makes it a directory
     * path for the copy and for the saved-to toast.
     */
    public String basePath = SaverDirectory.saverDir + "/";

    public NormalStatusAdapter(ArrayList<StatusItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public NormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemlayout,parent,false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NormalViewHolder holder, int position) {
        StatusItem item = items.get(position);
        // Matches the suffix mp4 without a dot, so status.mp4 shows the icon and status.jpg hides
        // it; the else branch resets a recycled holder.
        if(item.uri.toString().endsWith("mp4")){
            holder.playIcon.setVisibility(View.VISIBLE);
        }
        else{
            holder.playIcon.setVisibility(View.GONE);
        }
        // Unlike the saved list, this loads from the path string rather than the URI.
        Glide.with(context).load(item.fileUrl).into(holder.thumbnail);

        holder.thumbnail.setOnClickListener(new NormalOpenListener(this,item));

        holder.downloadButton.setOnClickListener(new NormalDownloadListener(this,item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail,playIcon;
        public Button downloadButton;
        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.statusimg);
            playIcon = itemView.findViewById(R.id.playicon);
            downloadButton = itemView.findViewById(R.id.downloadBtn);
        }
    }
}
