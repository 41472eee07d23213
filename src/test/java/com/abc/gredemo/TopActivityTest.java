/*
 * Tests TopActivity's home list, drawer and settings switches, plus UpperActivity's list. It also
 * holds helpers the other test classes import: start records every controller in a static list
 * that closeAll later destroys. laidOut forces a screen's RecyclerView to bind its rows, and text
 * reads one view from a row. The night mode set by the theme switch is global to the process, so
 * reset restores it and clears Paper after each test.
 */
package com.abc.gredemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Switch;
import android.widget.TextView;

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

    /**
     * Static and shared by every test class that starts activities through start; closeAll empties
     * it after each test.
     */
    static final List<ActivityController<?>> started = new ArrayList<>();

    static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /** Destroys what a test started, so that a later night mode change recreates none of it. */
    static void closeAll() {
        for (ActivityController<?> controller : started) {
            // Skips controllers a test has already destroyed, such as first in the theme test.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        started.clear();
    }

    @After
    public void reset() {
        closeAll();
        Paper.book().destroy();
        // Night mode set through AppCompatDelegate outlives the activity, so it is put back to
        // unspecified for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    /**
     * Measuring with unspecified size and a 1080 by 100000 px layout binds rows for the whole
     * list; the home list then has 20 children.
     */
    static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        return list;
    }

    /**
     * Resolves colorPrimary through the activity's theme, following references; tests compare it
     * to tell light styling from dark.
     */
    static int primaryColour(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Expects the row to exist and the id to name a TextView inside it.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    void select(TopActivity top, int item) {
        ((NavigationView) top.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        // Runs whatever the menu action posted to the main looper, such as a fragment change,
        // before the test looks up views.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheListsAndACardOpensItsList() {
        TopActivity top = start(TopActivity.class, null).get();
        RecyclerView list = laidOut(top);
        assertEquals(20, list.getChildCount());
        assertEquals("Common Words I", text(list, 0, R.id.section_text));
        assertEquals("Advanced VII", text(list, 19, R.id.section_text));

        // Card 7 is the eighth list, so its intent names list8 and list_exp8; names are position
        // plus one.
        list.getChildAt(7).findViewById(R.id.main_card).performClick();
        Intent open = Shadows.shadowOf(top).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("list8", open.getStringExtra("name1"));
        assertEquals("list_exp8", open.getStringExtra("name2"));
    }

    @Test
    public void recreatingKeepsASingleHomeFragment() {
        ActivityController<TopActivity> controller = start(TopActivity.class, null);
        controller.recreate();
        // After recreation exactly one fragment is attached, not a restored one plus a newly added
        // home fragment.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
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

    @Test
    public void settingsSwitchesStoreThemeAndModeAndApplyTheTheme() {
        ActivityController<TopActivity> first = start(TopActivity.class, null);
        TopActivity top = first.get();
        // Read before any theme change, as the light reference for later comparisons.
        int light = primaryColour(top);
        select(top, R.id.nav_settings);
        Switch learn = top.findViewById(R.id.myswitch2);
        // The learn switch stores the mode at once: on gives learn_mode and off gives
        // default_mode.
        learn.setChecked(true);
        assertEquals("learn_mode", Paper.book().read("mode"));
        learn.setChecked(false);
        assertEquals("default_mode", Paper.book().read("mode"));

        ((Switch) top.findViewById(R.id.myswitch)).setChecked(true);
        // Runs the work posted by the theme switch so the stored theme and night mode can be
        // checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("dark_theme", Paper.book().read("theme"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The next screen opened takes the dark style, and its settings show the switch on.
        first.pause().stop().destroy();
        // The first screen was destroyed beforehand, so only this new one reflects the stored dark
        // theme.
        top = start(TopActivity.class, null).get();
        assertFalse(light == primaryColour(top));
        select(top, R.id.nav_settings);
        Switch theme = top.findViewById(R.id.myswitch);
        assertTrue(theme.isChecked());

        theme.setChecked(false);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("light_theme", Paper.book().read("theme"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // After switching off, a fresh TopActivity's primary colour is back to the light
        // reference.
        assertEquals(light, primaryColour(start(TopActivity.class, null).get()));
    }

    @Test
    public void upperActivityShowsTheListNames() {
        // UpperActivity lists the same 20 names; row 6 is "Basic I", the title list7 has in
        // MainActivityTest.
        RecyclerView list = laidOut(start(UpperActivity.class, null).get());
        assertEquals(20, list.getChildCount());
        assertEquals("Basic I", text(list, 6, R.id.section_text));
    }
}
