/*
 * Checks SplashActivity's start-up under Robolectric. With every permission in ALL granted, it
 * starts TopActivity once a delay between 1000 and 1300 ms has passed. Otherwise it shows a dialog
 * or, when a rationale is due, requests only the missing permissions directly, both under code
 * 124. Tests also feed onRequestPermissionsResult directly to cover its branches by request code
 * and results. nextActivity reads started intents from the application shadow, and reset destroys
 * every splash started through TopActivityTest.start.
 */
package com.abc.gredemo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Order matches the splash's request and its dialog text (READ, WRITE, INTERNET); tests index
     * into it, so ALL[1] is the write permission.
     */
    static final String[] ALL = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET};

    Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        TopActivityTest.closeAll();
    }

    /**
     * Advances the clock 1300 ms, past the point at which the granted case moves on, so anything
     * the splash does after its delay has run before the test looks.
     */
    SplashActivity launch() {
        SplashActivity splash = TopActivityTest.start(SplashActivity.class, null).get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        return splash;
    }

    /**
     * Gives null when nothing started, the action for an intent with no component, else the target
     * class name; each call consumes one intent from the queue.
     */
    String nextActivity() {
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void grantedPermissionsOpenTopActivityAfterTheSplash() {
        Shadows.shadowOf(app).grantPermissions(ALL);
        SplashActivity splash = TopActivityTest.start(SplashActivity.class, null).get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(null, nextActivity());
        // Nothing at 1000 ms and TopActivity by 1300 ms brackets the splash delay.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(TopActivity.class.getName(), nextActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstLaunchAsksThroughTheDialogWithCode124() {
        SplashActivity splash = launch();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to grant access to READ, WRITE, INTERNET",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog requests all three permissions at once under request code 124.
        assertEquals(124, Shadows.shadowOf(splash).getLastRequestedPermission().requestCode);
        assertArrayEquals(ALL, Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void missingPermissionWithRationaleIsRequestedWithoutTheDialog() {
        // Only WRITE is missing and a rationale is due for it, so the splash skips the dialog and
        // requests just that one.
        Shadows.shadowOf(app).grantPermissions(ALL[0], ALL[2]);
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(ALL[1], true);
        SplashActivity splash = launch();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(124, Shadows.shadowOf(splash).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{ALL[1]}, Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void permissionResults() {
        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // All granted: TopActivity
        SplashActivity splash = TopActivityTest.start(SplashActivity.class, null).get();
        // Results go straight to the callback with no system prompt; code 124 with every result
        // granted moves on to TopActivity.
        splash.onRequestPermissionsResult(124, ALL, new int[]{granted, granted, granted});
        assertEquals(TopActivity.class.getName(), nextActivity());

        // Only the permissions that were asked for come back; the rest were already held.
        splash = TopActivityTest.start(SplashActivity.class, null).get();
        splash.onRequestPermissionsResult(124, new String[]{ALL[2]}, new int[]{granted});
        assertEquals(TopActivity.class.getName(), nextActivity());

        // A denial toasts, then after 3 s opens the app's settings page and finishes.
        splash = TopActivityTest.start(SplashActivity.class, null).get();
        splash.onRequestPermissionsResult(124, ALL, new int[]{granted, denied, granted});
        assertEquals("Some Permission is Denied", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextActivity());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // The settings intent is read from the splash's own shadow; it targets the details page of
        // this app's package.
        Intent settings = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.abc.gredemo", settings.getData().toString());
        assertTrue(splash.isFinishing());

        // Code 23 reads only the first result; an empty one counts as not granted.
        splash.onRequestPermissionsResult(23, ALL, new int[]{granted, denied, denied});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());
        splash.onRequestPermissionsResult(23, new String[0], new int[0]);
        assertEquals("Permission Needed To Run The App", ShadowToast.getTextOfLatestToast());
    }
}
