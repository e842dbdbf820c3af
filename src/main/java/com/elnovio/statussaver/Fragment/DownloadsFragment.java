/*
 * Shows the images and videos saved under Download/WhatsAppStorySaver on external storage as a
 * list, newest first. onCreateView binds the swipe layout and recycler, then loadStatuses reads
 * the folder, keeps .jpg, .png and .mp4 files as DownloadedItem entries in items, and installs a
 * new DownloadedStatusAdapter over them. The list is rebuilt on pull-to-refresh and on resume
 * after a pause or stop. Before each rebuild, items is replaced with an empty list so entries are
 * not added twice.
 */
package com.elnovio.statussaver.Fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.statussaver.downloaded.DownloadedStatusAdapter;
import app.statussaver.model.DownloadedItem;

import com.elnovio.statussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class DownloadsFragment extends Fragment {

    public RecyclerView recycler;
    public DownloadedStatusAdapter adapter;
    public ArrayList<DownloadedItem> items;
    public SwipeRefreshLayout swipeLayout;
    /**
     * Set by onPause and onStop; onResume rebuilds the list only while this is true.
     */
    public boolean needsReload = false;
    public DownloadsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onPause() {
        super.onPause();
        needsReload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload) {
            items = new ArrayList<>();
            loadStatuses();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        needsReload = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloads, container, false);
        swipeLayout =  view.findViewById(R.id.swipeDownloadRefreshLayout);
        recycler =  view.findViewById(R.id.whatsappDownloadRecycler);

        items = new ArrayList<>();
        loadStatuses();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                items = new ArrayList<>();
                // The spinner is cleared before loading; loadStatuses runs synchronously, so the
                // list is replaced within this same callback.
                swipeLayout.setRefreshing(false);
                loadStatuses();

            }
        });
        return view;
    }

    public final void loadStatuses() {

        File sdCard = Environment.getExternalStorageDirectory();
        String MY_PATH = sdCard.getAbsolutePath() + "/Download/WhatsAppStorySaver";

        File status = new File(MY_PATH);

        // listFiles returns null when the folder does not exist or cannot be read; the loop below
        // tests for null and then adds nothing, leaving an empty adapter.
        File[] statusfiles = status.listFiles();

        // Newest files first
        if (statusfiles != null && statusfiles.length > 1)
            Arrays.sort(statusfiles, new Comparator() {
                // Orders by lastModified descending: a file modified at 200 compared with one at
                // 100 returns -1, so the newer one sorts first; equal times return 0.
                public int compare(Object o1, Object o2) {

                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }

            });

            // With no braces on the if, only the sort depends on the length check; this loop runs
            // for any non-null listing, including a single file.
            for (int i = 0; statusfiles != null && i < statusfiles.length; i++) {
            File file = statusfiles[i];


            // The suffix test is case-sensitive on the file URI text, so a name ending in .JPG is
            // skipped.
            if (Uri.fromFile(file).toString().endsWith(".jpg") ||
                    Uri.fromFile(file).toString().endsWith(".png") ||
                    Uri.fromFile(file).toString().endsWith(".mp4")) {
                DownloadedItem item = new DownloadedItem(Uri.fromFile(file), statusfiles[i].getAbsolutePath(),file.getName());
                items.add(item);

            }

        }
        // A new adapter is built on every load and bound to the current items list, which each
        // caller has just replaced.
        adapter = new DownloadedStatusAdapter(items, getActivity());
        recycler.setAdapter(adapter);

    }

}
