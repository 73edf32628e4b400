/*
 * Hosts the main screen: a toolbar, a banner ad, a navigation drawer and a CategoryTabsFragment
 * added to the frame container at creation. Drawer item selection goes to
 * DrawerItemSelectedListener, and ad events go to MainAdListener. Back presses are layered: an
 * open drawer closes first; otherwise the first press only shows a styled snackbar and sets
 * exitPending, and a later press while exitPending is still true leaves through the default back
 * handling. The home menu item routes through the same back logic.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.fragments.CategoryTabsFragment;

public class MainActivity extends AppCompatActivity {
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    SharedPreferences preferences;
    AdView adView;
    /**
     * Set by the first back press that finds the drawer closed; while it is true, the next such
     * press exits.
     */
    boolean exitPending;
    int selectedDrawerItem;

    @Override
    public void onBackPressed() {
        // This branch is checked first, so a press handled here never sets exitPending.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (exitPending) {
            super.onBackPressed();
        } else {
            // Set before the snackbar is shown, so a second press that arrives while the snackbar
            // is up already exits.
            exitPending = true;

            Snackbar snackbar = Snackbar.make(drawerLayout, R.string.snackbar_text, Snackbar.LENGTH_SHORT);

            View snackbarView = snackbar.getView();
            snackbarView.setBackgroundColor(Color.parseColor("#F50057"));
            // R.id.snackbar_text is the design library's own message view inside the snackbar,
            // found by id so it can be recolored and centered.
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            snackbar.show();

            // ResetFlagRunnable runs on this thread's looper 2000 ms after the first press.
            new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        adView = (AdView) findViewById(R.id.adView);

        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        adView.setAdListener(new MainAdListener(this));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.main_drawer);

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // The transaction is used once and committed right away; any later fragment change needs a
        // new beginTransaction.
        fragmentTransaction.add(R.id.frame_container, new CategoryTabsFragment()).commit();

        navigationView.setNavigationItemSelectedListener(new DrawerItemSelectedListener(this));

        android.support.v7.app.ActionBarDrawerToggle actionBarDrawerToggle = new android.support.v7.app.ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);

        drawerLayout.setDrawerListener(actionBarDrawerToggle);

        // Calling syncState after the toggle is attached makes the toolbar icon match the drawer's
        // current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends the home item through onBackPressed, so it closes an open drawer or starts
                // the exit sequence.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
