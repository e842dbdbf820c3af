/*
 * Shows one status file full screen, either as an image loaded by Glide or as a video in a
 * VideoView with media controls, and offers share, save and delete actions on it. The intent
 * extras file_url, status_type and filename drive everything: status_type decides which buttons
 * appear, and the extension of file_url decides image or video handling in both display and
 * sharing. The click listeners are registered in onCreate and capture those extras, so each click
 * acts on the same file that was shown.
 */
package com.elnovio.statussaver;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.statussaver.DeleteFileListener;
import app.statussaver.ProgressRunnable;
import app.statussaver.SaverDirectory;

import com.bumptech.glide.Glide;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FullScreenStatus extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;
    public ImageView statusImage;
    public VideoView statusVideo;
    public ImageButton downloadButton, shareButton, deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_status);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        statusImage = findViewById(R.id.fullScreenStatus);
        statusVideo = findViewById(R.id.fullScreenStatusVideo);
        shareButton = findViewById(R.id.sharebtn);
        LinearLayout bottomBar = findViewById(R.id.bottomBar);
        downloadButton = findViewById(R.id.downloadIcon);
        deleteButton = findViewById(R.id.deletebtn);

        // All three extras are read once here; a missing status_type or file_url makes the equals
        // and endsWith calls below throw a NullPointerException.
        Intent intent = getIntent();
        //extract the value of filename in your destination Activity
        String fileUrl = intent.getStringExtra("file_url");
        String checker = intent.getStringExtra("status_type");
        String filename = intent.getStringExtra("filename");
        // Only normal_status and downloaded_status set up the views; any other status_type leaves
        // every view and button at its layout default.
        if (checker.equals("normal_status")) {
            // endsWith is case-sensitive, so a path ending in .JPG or .MP4 matches neither branch
            // and neither the image nor the video view is prepared.
            if (fileUrl.endsWith(".jpg") || fileUrl.endsWith(".png")) {
                statusVideo.setVisibility(View.GONE);
                statusImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(fileUrl).into(statusImage);
            } else if (fileUrl.endsWith(".mp4")) {
                statusVideo.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.GONE);
                Uri uri = Uri.parse(fileUrl);
                statusVideo.setVideoURI(uri);
                MediaController md = new MediaController(this);
                statusVideo.setMediaController(md);
                md.setAnchorView(statusVideo);
                // Playback starts as soon as the activity is created; the MediaController anchored
                // to the VideoView gives the user pause and seek controls.
                statusVideo.start();
            }
            shareButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.VISIBLE);
            // A freshly viewed status can be saved or shared but not deleted.
            deleteButton.setVisibility(View.GONE);
        } else if (checker.equals("downloaded_status")) {
            if (fileUrl.endsWith(".jpg") || fileUrl.endsWith(".png")) {
                statusVideo.setVisibility(View.GONE);
                statusImage.setVisibility(View.VISIBLE);
                Glide.with(this).load(fileUrl).into(statusImage);
            } else if (fileUrl.endsWith(".mp4")) {
                statusVideo.setVisibility(View.VISIBLE);
                statusImage.setVisibility(View.GONE);
                Uri uri = Uri.parse(fileUrl);
                statusVideo.setVideoURI(uri);
                MediaController md = new MediaController(this);
                statusVideo.setMediaController(md);
                md.setAnchorView(statusVideo);
                statusVideo.start();
            }
            shareButton.setVisibility(View.VISIBLE);
            // A saved status keeps the download button at whatever visibility the layout gives it,
            // while share and delete are shown.
            deleteButton.setVisibility(View.VISIBLE);
        }


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(fileUrl);
                String share_type = "";
                Intent share = new Intent();
                if (fileUrl.endsWith(".jpg") || fileUrl.endsWith(".png")) {
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    // The image is re-encoded from what Glide placed in statusImage, not copied
                    // from the source, so the drawable must be a BitmapDrawable; the PNG goes to
                    // one fixed name in the external cache dir and is overwritten on each share.
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) statusImage.getDrawable();
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    File file = new File(getExternalCacheDir() + "/" + getResources() + getString(R.string.app_name) + ".png");

                    try {
                        share.setAction(Intent.ACTION_SEND);
                        FileOutputStream out = new FileOutputStream(file);
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    share_type = "Image";
                } else {
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    // Videos are copied byte for byte from a path rebuilt from filename rather
                    // than from file_url: the saver download folder for downloaded statuses, the
                    // hidden statuses folder otherwise.
                    File file = new File(getExternalCacheDir() + "/" + getResources() + getString(R.string.app_name) + ".mp4");
                    try {
                        share.setAction(Intent.ACTION_SEND);
                        FileInputStream inputStream = null;
                        if (checker.equals("downloaded_status")) {
                            Toast.makeText(FullScreenStatus.this, "" + filename, Toast.LENGTH_LONG).show();
                            inputStream = new FileInputStream(Environment.getExternalStorageDirectory() + "/Download/WhatsAppStorySaver/" + filename);
                        } else {
                            inputStream = new FileInputStream(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/" + filename);
                        }
                        FileOutputStream outputStream = new FileOutputStream(file);
                        int read = 0;
                        byte[] bytes = new byte[1024];
                        // read returns -1 at end of stream; the loop also stops on a zero-byte
                        // read, copying at most 1024 bytes per pass.
                        while ((read = inputStream.read(bytes)) > 0) {
                            outputStream.write(bytes, 0, read);
                        }
                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();
                        share.setType("video/mp4");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } catch (Exception e) {
                        e.fillInStackTrace();
                        return;
                    }
                    share_type = "video";
                }
                startActivity(Intent.createChooser(share, share_type));
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing slash is only for the toast text; the copy itself targets
                // SaverDirectory.saverDir.
                String saverDir = SaverDirectory.saverDir + "/";
                ProgressDialog progressDialog = new ProgressDialog(FullScreenStatus.this);
                progressDialog.setTitle("Downloading");
                progressDialog.setMessage("Please for some time...");
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.show();
                // The dialog is handed to ProgressRunnable on its own thread, while the copy below
                // runs on the thread that delivers the click, the main thread.
                ProgressRunnable progressRunnable = new ProgressRunnable(FullScreenStatus.this, progressDialog);
                new Thread(progressRunnable).start();
                if (!SaverDirectory.saverDir.exists()) {
                    SaverDirectory.saverDir.mkdirs();
                }
                File source = new File(fileUrl);
                File dest = new File(saverDir);
                try {
                    // Apache Commons IO copies source into dest under its own file name, replacing
                    // a file of that name; fileUrl must be a plain filesystem path because it is
                    // wrapped in File here.
                    FileUtils.copyFileToDirectory(source, dest);
                    // This toast appears only when the copy did not throw.
                    Toast.makeText(FullScreenStatus.this, "File saved to: " + saverDir, Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    // A failed copy is only logged; the user sees no message.
                    e.printStackTrace();
                }

            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(FullScreenStatus.this);
                // The builder's parameter holder is filled directly, with the same values that
                // setTitle, setIcon, setMessage and the button setters would store.
                dialogBuilder.P.mTitle = "Are you sure you want to Delete !";
                dialogBuilder.P.mIconId = R.drawable.ic_baseline_error_outline_24;
                dialogBuilder.P.mMessage = "File will be deleted permanently.";
                dialogBuilder.P.mPositiveButtonText = "Ok";
                // The file is removed only when Ok is pressed, by DeleteFileListener, which
                // receives this activity and the path.
                dialogBuilder.P.mPositiveButtonListener = new DeleteFileListener(FullScreenStatus.this, fileUrl);
                dialogBuilder.P.mNegativeButtonText = "Cancel";
                // A null listener makes Cancel just dismiss the dialog.
                dialogBuilder.P.mNegativeButtonListener = null;

                dialogBuilder.create().show();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes this screen and returns to the one below it.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
