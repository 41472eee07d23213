/*
 * Dialog button handler that, when pressed, asks the splash activity for the stored list of
 * runtime permissions.
 */
package app.words;

import android.content.DialogInterface;

import com.abc.gredemo.SplashActivity;

import java.util.List;

public class PermissionRequestListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final List<String> permissions;

    public PermissionRequestListener(SplashActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void onClick(DialogInterface dialog, int i) {
        // 124 is the permission request code
        activity.requestPermissions(permissions.toArray(new String[permissions.size()]), 124);
    }
}
