/*
 * Handles taps in MainActivity's navigation drawer and closes the drawer each time. Home and
 * favorites swap the fragment in frame_container, and rate opens the store page. More opens a link
 * from resources, and settings starts SettingsActivity. MainActivity.selectedDrawerItem records
 * the last chosen id so that repeat taps can be told apart.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.fragments.CategoryTabsFragment;
import com.oblatia.telugunewvideosongs.fragments.FavoriteFragment;
import com.oblatia.telugunewvideosongs.preferences.SettingsActivity;

// Navigation drawer item selection listener
class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    DrawerItemSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem selectedItem) {

        // Tapping the item that is already selected only closes the drawer. Settings is the
        // exception: it starts on every tap because it opens another activity rather than
        // replacing the fragment.
        if (activity.selectedDrawerItem == selectedItem.getItemId() && selectedItem.getItemId() != R.id.drawer_setting) {

            activity.drawerLayout.closeDrawers();
        } else if (activity.selectedDrawerItem != selectedItem.getItemId() || selectedItem.getItemId() == R.id.drawer_setting) {
            activity.selectedDrawerItem = selectedItem.getItemId();
            int id = selectedItem.getItemId();

            selectedItem.setChecked(true);

            activity.drawerLayout.closeDrawers();

            if (id == R.id.drawer_home) {
                FragmentTransaction ft1 = activity.fragmentManager.beginTransaction();
                // The animations must be set before replace so that they apply to that replace.
                ft1.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                ft1.replace(R.id.frame_container, new CategoryTabsFragment()).commit();
            }

            if (id == R.id.drawer_favorite) {
                FragmentTransaction ft1 = activity.fragmentManager.beginTransaction();
                ft1.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                ft1.replace(R.id.frame_container, new FavoriteFragment()).commit();
            }

            if (id == R.id.drawer_rate) {
                final String appPackageName = activity.getPackageName();
                // The market: URI is tried first. If no installed app handles it,
                // ActivityNotFoundException leads to the web address of the same listing.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/details?id="
                                    + appPackageName)));
                }
            }
            if (id == R.id.drawer_more) {
                // The target address comes from the more_app string resource.
                activity.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri
                        .parse(activity
                                .getString(R.string.more_app))));
            }

            if (id == R.id.drawer_setting) {
                Intent i = new Intent(activity.getBaseContext(),
                        SettingsActivity.class);
                activity.startActivity(i);
                // Called right after startActivity so the slide animation applies to the
                // transition into SettingsActivity.
                activity.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left);
            }

        }

        // Returning false tells NavigationView not to mark the item selected by itself. The
        // checked state comes from the setChecked call above.
        return false;

    }
}
