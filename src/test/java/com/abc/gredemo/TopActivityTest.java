package com.abc.gredemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import io.paperdb.Paper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /** Destroys what a test started, so that a later night mode change recreates none of it. */
    static void closeAll() {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        started.clear();
    }

    @After
    public void reset() {
        closeAll();
        Paper.book().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    void select(TopActivity top, int item) {
        ((NavigationView) top.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerShowsSettingsAndHomeAgain() {
        TopActivity top = start(TopActivity.class, null).get();
        select(top, R.id.nav_settings);
        assertNotNull(top.findViewById(R.id.myswitch));
        assertNotNull(top.findViewById(R.id.myswitch2));
        assertNull(top.findViewById(R.id.recyclerView));

        select(top, R.id.nav_home);
        assertNull(top.findViewById(R.id.myswitch));
        assertEquals(20, laidOut(top).getChildCount());
    }
}
