/*
 * Lists WhatsApp video statuses, newest first, in a RecyclerView with pull-to-refresh.
 * loadStatuses reads the .Statuses folder under either the /WhatsApp or the Android/media WhatsApp
 * path and sorts the files by modification time. It keeps only .mp4 files as StatusItem entries
 * and attaches a new NormalStatusAdapter to the recycler. If the folder yields no files, a help
 * dialog is shown and the list stays empty. onCreateView performs the first load; each swipe
 * refresh empties items, reloads, then stops the spinner.
 */
package com.elnovio.statussaver.Fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.StringHelper;
import app.statussaver.model.StatusItem;
import app.statussaver.normal.NormalStatusAdapter;

import com.elnovio.statussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class VideosFragment extends Fragment{


    public RecyclerView recycler;
    public NormalStatusAdapter adapter;
    public ArrayList<StatusItem> items;

    public VideosFragment() {
        // Required empty public constructor
    }
    public SwipeRefreshLayout swipeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, container, false);

        swipeLayout =  view.findViewById(R.id.swipeRefreshLayout);

        recycler = view.findViewById(R.id.whatsappVidRecycler);

        items = new ArrayList<>();
        loadStatuses();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                items = new ArrayList<>();
                loadStatuses();
                swipeLayout.setRefreshing(false);

            }
        });




        return view;
    }
    public final void loadStatuses() {
        // An empty starting array means that when neither candidate folder exists, the help dialog
        // is shown and the loop adds nothing.
        File[] files = new File[0];
        String MY_PATH;
        File whatsAppFolder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/WhatsApp");
        File mediaWhatsAppFolder = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/Android/media/com.whatsapp/WhatsApp");
        // The /WhatsApp folder takes precedence; the Android/media location is tried only when the
        // first is missing or not a directory.
        if (whatsAppFolder.exists() && whatsAppFolder.isDirectory()) {
            MY_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
            File status = new File(MY_PATH);
            files = status.listFiles();

        }
        else if(mediaWhatsAppFolder.exists() && mediaWhatsAppFolder.isDirectory()){

            MY_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
            File status = new File(MY_PATH);
            // May be null if .Statuses is absent or cannot be listed; both the length check and
            // the loop condition test for null.
            files = status.listFiles();

        }


        // Newest files first; otherwise explain how the app works
        if (files != null && files.length > 0) {
            Arrays.sort(files, new Comparator() {
                // Sorts newest first: compare returns -1 when o1 was modified later than o2, 1
                // when earlier and 0 on a tie.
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

        }
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // The dialog is configured through the builder's AlertParams fields, which create()
            // turns into the shown dialog.
            AlertController.AlertParams params = builder.P;
            params.mTitle = "How StatusSaver works ?";
            params.mIconId = R.drawable.ic_baseline_help_24;
            Spanned message = Html.fromHtml("1. Open your WhatsApp and watch the status of the person you want to download and open WhatsApp StatusSaver<br><br>" +
                    "2. You can download, share and delete any downloaded status");
            params.mMessage = message;
            params.mPositiveButtonText = "Ok";
            // The Ok button only dismisses the dialog; loading continues after show() and still
            // sets an adapter with no new items.
            params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            };
            builder.create().show();
        }



        for (int i = 0; files != null && i < files.length; i++) {
            File file = files[i];



            // Only the .mp4 suffix is accepted, matched case-sensitively on the file URI text, so
            // .jpg and .png files from the same folder are skipped here.
            if (Uri.fromFile(file).toString().endsWith(".mp4")) {
                // The label uses the position among all sorted files, not among videos, so with
                // [x.jpg, y.mp4] the video becomes "whats 1".
                StatusItem statusItem = new StatusItem(StringHelper.concatIndexed("whats ", i), Uri.fromFile(file), files[i].getAbsolutePath(),file.getName());
                items.add(statusItem);
            }

        }
        adapter = new NormalStatusAdapter(items, getActivity());

        recycler.setAdapter(adapter);



    }




}
