/*
 * Shows a splash screen for 1.3 seconds, then checks the read storage, write storage and internet
 * permissions before moving on to TopActivity. checkPermissions gathers the ungranted ones through
 * addPermissionIfMissing; when none are missing it opens TopActivity at once, and otherwise it
 * either shows a dialog whose OK button is handled by PermissionRequestListener or requests them
 * directly with code 124. onRequestPermissionsResult handles code 124, opening TopActivity when
 * all three are granted and otherwise opening this app's system settings page after three seconds
 * and closing the splash.
 */
package com.abc.gredemo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.words.PermissionRequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

       // The Handler is made on the main thread in onCreate, so the delayed permission check also
       // runs on the main thread.
       Handler handler = new Handler();
       handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermissions(SplashActivity.this);
            }
        },1300);
    }

    /**
     * Static, yet it works only through the activity passed in, which it uses for permission
     * checks, requests, the dialog and navigation.
     */
    public static void checkPermissions(final SplashActivity splashActivity) {
        ArrayList<String> permissions = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();

        // Every call adds an ungranted permission to permissions; a label goes into denied only
        // when that permission is missing and the system gives no rationale for it.
        if (!splashActivity.addPermissionIfMissing(permissions, Manifest.permission.READ_EXTERNAL_STORAGE))
            denied.add("READ");
        if (!splashActivity.addPermissionIfMissing(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            denied.add("WRITE");
        if (!splashActivity.addPermissionIfMissing(permissions, Manifest.permission.INTERNET))
            denied.add("INTERNET");


        // An empty permissions list means all three are already granted, so the splash goes
        // straight on.
        if (permissions.size() > 0) {

            if (denied.size() > 0){

                // Labels are joined with commas; with READ and WRITE in denied the text reads "You
                // need to grant access to READ, WRITE".
                String message = "You need to grant access to " + denied.get(0);

                for (int i = 1; i < denied.size(); i++)
                    message = message + ", " + denied.get(i);

                PermissionRequestListener permissionRequestListener = new PermissionRequestListener(splashActivity, permissions);

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(splashActivity);
                // Cancel has no listener, so it only closes the dialog and the splash stays on
                // screen.
                alertDialog.setMessage(message).setPositiveButton("OK", permissionRequestListener).setNegativeButton("Cancel", null).show();


            } else  splashActivity.requestPermissions(permissions.toArray(new String[permissions.size()]), 124);
        }
        else splashActivity.openTopActivity();
    }

    /**
     * Adds the permission to perms only when it isn't granted. Returns false when it is missing and
     * no rationale is due.
     */
    public final boolean addPermissionIfMissing (List<String> perms, String permission) {

        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            perms.add(permission);
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again.
            if (!shouldShowRequestPermissionRationale(permission)) return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Only request code 23 gets this toast; the code 124 branch below is checked on its
            // own.
            case 23: {
                Toast.makeText(this, ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) ? "Permission granted" : "Permission Needed To Run The App", Toast.LENGTH_LONG).show();
            }

        }

        if (requestCode == 124) {

            boolean isGranted = true;

            HashMap<String, Integer> permissionResults = new HashMap<>();

            // Defaults to granted so that a permission left out of the request because it was
            // already granted still passes the checks below.
            permissionResults.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            permissionResults.put(Manifest.permission.INTERNET, PackageManager.PERMISSION_GRANTED);

            // grantResults is parallel to permissions, so each requested permission overwrites its
            // default with the real result.
            for(int i = 0; i < permissions.length; i++)
                permissionResults.put(permissions[i], grantResults[i]);

            // Every key has a default above, so get never returns null here and the unboxing
            // comparison cannot fail on a missing key.
            if (permissionResults.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                isGranted = false;

            else if (permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                isGranted = false;


            else if (permissionResults.get(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED)
                isGranted = false;


            if (isGranted) openTopActivity();

            else {

                Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();

               Handler handler = new Handler();
               // The toast stays visible for three seconds before the system settings page for
               // this package opens and the splash closes.
               handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 124);

                        finish();
                    }
                },3000);
            }
        }
    }

    /**
     * finish() removes the splash from the back stack, so pressing Back in TopActivity does not
     * return to it.
     */
    public void openTopActivity () {

        Intent intent = new Intent(getApplicationContext(), TopActivity.class);
        startActivity(intent);

        finish();
    }
}
