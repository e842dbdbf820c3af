/*
 * Sets up the main screen: it asks for the two external-storage permissions on start, builds the
 * view binding by hand around a bottom navigation bar, and links that bar with the NavController
 * of the nav host so tab taps navigate and destination changes update the selected tab. The
 * title-bar menu offers a help dialog, a store listing link and sharing the app link. Permission
 * results with request code 333 come back to onRequestPermissionsResult, which keeps asking again
 * through a dialog while either permission is denied.
 */
package com.elnovio.statussaver;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.BottomNavigationDestinationListener;
import androidx.navigation.ui.BottomNavigationItemListener;

import app.statussaver.DismissListener;
import app.statussaver.databinding.MainBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public class MainActivity extends AppCompatActivity {

    public MainBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int build = Build.VERSION.SDK_INT;
        int writeExtStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readExtStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both arms of the version test compare the same two results, so grantedForAll is true
        // only when write and read are both granted, on every API level.
        boolean grantedForAll = (build >= Build.VERSION_CODES.R)
                ?
                (writeExtStoragePermission == PackageManager.PERMISSION_GRANTED && readExtStoragePermission == PackageManager.PERMISSION_GRANTED) :
                (writeExtStoragePermission == PackageManager.PERMISSION_GRANTED && readExtStoragePermission == PackageManager.PERMISSION_GRANTED);
        if (!grantedForAll) {
            if (build >= Build.VERSION_CODES.R) {
                try {
                    // 333 is the request code matched in onRequestPermissionsResult, and the array
                    // order, write then read, fixes the order of grantResults there; if this call
                    // throws, the same request is issued once more.
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 333);
                } catch (Exception e) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 333);
                }
            } else {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 333);
            }
        }

        // Inflate the layout and bind its views
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The root of activity_main must be a ConstraintLayout.
        ConstraintLayout container = (ConstraintLayout) root;
        // A missing nav_view fails at once with the view's resource name instead of leaving
        // binding with a null bar.
        BottomNavigationView bottomNavigation = root.findViewById(R.id.nav_view);
        if (bottomNavigation == null) {
            String resourceName = root.getResources().getResourceName(R.id.nav_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new MainBinding(container, container, bottomNavigation);
        // The same container given to the binding becomes the content view, so the views held in
        // binding are the ones on screen.
        setContentView(container);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        new AppBarConfiguration.Builder(R.id.navigation_images, R.id.navigation_videos, R.id.navigation_downloads);

        // Look up the NavController of the nav host view
        View navHostView;
        // From API 28 requireViewById throws on its own when the id is missing; older versions
        // reach the same outcome through the explicit check, so neither path continues with a null
        // view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            navHostView = requireViewById(R.id.nav_host_fragment_activity_main);
        } else {
            navHostView = findViewById(R.id.nav_host_fragment_activity_main);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Navigation.findNavController returns the controller attached to the nav host view.
        NavController navController = Navigation.findNavController(navHostView);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + R.id.nav_host_fragment_activity_main);
        }

        // Connect the bottom navigation with the NavController
        BottomNavigationView bottomNav = binding.bottomNavigation;
        // Tab taps are turned into navigation on navController by BottomNavigationItemListener.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationItemListener(navController));
        // The bar is held weakly so the destination listener, which navController keeps, does not
        // by itself keep the bar reachable.
        WeakReference<BottomNavigationView> reference = new WeakReference<>(bottomNav);
        BottomNavigationDestinationListener destinationListener = new BottomNavigationDestinationListener(reference, navController);
        // The current top of the back stack is passed through the listener once before it is
        // registered, so the selected tab already matches the destination on screen; later changes
        // arrive through the registered listener.
        if (!navController.backQueue.isEmpty()) {
            NavBackStackEntry lastEntry = navController.backQueue.peekLast();
            destinationListener.onDestinationChanged(navController, lastEntry.destination, lastEntry.arguments);
        }
        navController.onDestinationChangedListeners.add(destinationListener);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.titlebarmenu, menu);
        // Returning true makes the inflated titlebarmenu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            case R.id.help:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MainActivity.this);
                dialogBuilder.P.mTitle = "How StatusSaver works ?";
                dialogBuilder.P.mIconId = R.drawable.ic_baseline_help_24;
                // Html.fromHtml turns each br tag into a line break, so the three numbered steps
                // appear separated by blank lines.
                dialogBuilder.P.mMessage = Html.fromHtml("1. Allow all permissions when asked<br><br>2. Open your WhatsApp and watch the status of the person you want to download and open WhatsApp StatusSaver<br><br>3. You can download, share and delete any downloaded status");
                dialogBuilder.P.mPositiveButtonText = "Ok";
                dialogBuilder.P.mPositiveButtonListener = new DismissListener(MainActivity.this);
                dialogBuilder.create().show();
                break;

            case R.id.rateus:
                // The listing URL is built from this app's package name, and ACTION_VIEW lets the
                // system pick an app able to open it.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.shareApp:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The same listing URL is sent as plain text with a fixed subject, through a
                // chooser titled Share using.
                String sendMessage = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "WhatsApp Status Saver");
                shareIntent.putExtra(Intent.EXTRA_TEXT, sendMessage);
                startActivity(Intent.createChooser(shareIntent, "Share using"));
                break;
            // Any item id without a case shows a generic error toast.
            default:
                Toast.makeText(MainActivity.this, "Some error occured. Try again later.", Toast.LENGTH_LONG).show();
                break;
        }
        // Every branch, handled or not, ends here and returns the superclass result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted, and then nothing happens; indexes
        // 0 and 1 follow the write-then-read order of the request.
        if (requestCode == 333 && grantResults.length > 0) {
            boolean writeExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readExternalStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (!writeExternalStorage || !readExternalStorage) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.P.mIconId = R.drawable.ic_baseline_error_outline_24;
                dialogBuilder.P.mTitle = "Permission Required";
                dialogBuilder.P.mMessage = "Please allow the permissions.";
                dialogBuilder.P.mPositiveButtonText = "Ok";
                // Pressing Ok dismisses the dialog and asks again with code 333, so each denial
                // brings this dialog back.
                dialogBuilder.P.mPositiveButtonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 333);
                    }
                };
                dialogBuilder.create().show();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2000 is handled only on API 30 and above, where isExternalStorageManager reports
        // all-files access; when it is not granted only a toast is shown.
        if (requestCode == 2000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(this, "Permission Required", Toast.LENGTH_LONG).show();
            }
        }
    }

}
