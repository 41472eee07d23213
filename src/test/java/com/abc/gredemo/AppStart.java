/*
 * Drives the app's launch under Robolectric as far as the host's part goes. It grants the three
 * permissions the splash checks for and sets up SplashActivity. It then advances the main looper
 * past the splash delay and takes the intent the splash started. From that intent it builds
 * TopActivity, lays out its list and prints each card's section title.
 */
package com.abc.gredemo;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * Starts the app as Android would, doing the host's part only: launches SplashActivity, grants
 * the permissions it asks for, lets the splash delay pass and prints where the app arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 1300 ms is past the splash delay; SplashActivityTest shows nothing has started at 1000
        // ms and TopActivity has by 1300 ms.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        System.out.println("Reached: " + next.getComponent().getClassName());
        TopActivity top = Robolectric.buildActivity(TopActivity.class, next).setup().get();
        RecyclerView list = top.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // Measuring with unspecified size and laying out 100000 px tall makes the RecyclerView
        // bind rows for the whole list, not just one screen's worth.
        list.layout(0, 0, 1080, 100000);
        for (int i = 0; i < list.getChildCount(); i++)
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.section_text)).getText());
    }
}
