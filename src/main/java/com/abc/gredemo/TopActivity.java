/*
 * Hosts the main screen: a toolbar and a navigation drawer whose items swap HomeFragment or
 * SettingsFragment into the container_fragment view. onCreate applies the same dark or light theme
 * rule as MainActivity before inflating the layout, ties the drawer toggle to the toolbar, and
 * adds HomeFragment only on a fresh start. The fragmentTransaction field is replaced with a new
 * transaction each time, and each one is committed once.
 */
package com.abc.gredemo;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.words.HomeFragment;
import app.words.SettingsFragment;

import com.google.android.material.navigation.NavigationView;

import io.paperdb.Paper;

public class TopActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public Toolbar toolbar;
    public NavigationView navigationView;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;

    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paper must be ready before the stored "theme" value is read on the next line.
        Paper.init(getApplicationContext());

        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES || (Paper.book().read("theme") != null && Paper.book().read("theme").equals("dark_theme"))){
            Log.d("jordan_look" , "inn");
            setTheme(R.style.darktheme);
        }
        else {
            Log.d("jjj", "kk");
            setTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_top);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer);

        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);

        // The toggle links the toolbar's navigation icon to the drawer, and adding it as a drawer
        // listener keeps the icon in step while the drawer opens and closes.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.setDrawerIndicatorEnabled(true);
        // The drawer icon is tinted with the white colour resource.
        drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        // syncState sets the icon to match the drawer's current open or closed state after the
        // toggle is set up.
        drawerToggle.syncState();

        fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the shown fragment itself.
        if (savedInstanceState != null) return;
        fragmentTransaction = fragmentManager.beginTransaction();
        // add is used here because the container starts empty; the drawer handler uses replace so
        // only one fragment is shown at a time.
        fragmentTransaction.add(R.id.container_fragment, new HomeFragment());
        fragmentTransaction.commit();

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // An item id other than home or settings leaves the transaction empty; it is still
        // committed and the drawer still closes.
        if (item.getItemId() == R.id.nav_home)
            fragmentTransaction.replace(R.id.container_fragment, new HomeFragment());
        else if (item.getItemId() == R.id.nav_settings)
            fragmentTransaction.replace(R.id.container_fragment, new SettingsFragment());
        fragmentTransaction.commit();
        drawerLayout.closeDrawers();
        // Returning false leaves the tapped item unmarked as selected in the NavigationView.
        return false;
    }
}
