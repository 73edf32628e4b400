/*
 * Tests the favorites and settings screens reached from MainActivity's drawer, against the test
 * API server that AppTestSupport.useApiServer sets up before each test. Favorites are made through
 * the detail screen with VideoDetailTest's helpers. main waits until both tab lists have adapters
 * before any drawer item is used.
 */
package com.oblatia.telugunewvideosongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceScreen;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.activities.ActivityVideoDetail;
import com.oblatia.telugunewvideosongs.activities.MainActivity;
import com.oblatia.telugunewvideosongs.preferences.SettingsActivity;
import com.oblatia.telugunewvideosongs.utils.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    @Before
    public void server() {
        AppTestSupport.useApiServer();
    }

    @Test
    public void favouritesListsStoredVideosAndTapOpensDetail() {
        // Added in the order 1 then 10; the list keeps that order because getAllFavorites sorts by
        // rowid.
        favourite(1);
        favourite(10);
        MainActivity m = main();
        ListView list = favourites(m);
        assertEquals(2, list.getCount());
        assertEquals("Morning Bells", title(list, 0));
        assertEquals("Kitchen Karaoke", title(list, 1));
        shadowOf(list).performItemClick(0);
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(ActivityVideoDetail.class.getName(), i.getComponent().getClassName());
        // FavoriteFragment parses the stored id "1" into the POSITION extra.
        assertEquals(1, i.getIntExtra("POSITION", 0));
    }

    @Test
    public void removedFavouriteIsGoneOnNextVisit() {
        favourite(1);
        favourite(2);
        ActivityVideoDetail d = VideoDetailTest.open(1);
        // Video 1 was favourited just before, so getFavRow finds its row and the toggle icon
        // shows.
        assertEquals(R.drawable.ic_fav_toggle, VideoDetailTest.icon(d));
        VideoDetailTest.tapFavourite(d);
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fav_outline, VideoDetailTest.icon(d));
        // The row is gone from the database itself, not only from the icon.
        assertTrue(new DatabaseHandler(d).getFavRow("1").isEmpty());
        ListView list = favourites(main());
        // A new MainActivity builds a new favorites view, which reads the database again and finds
        // only video 2 left.
        assertEquals(1, list.getCount());
        assertEquals("Neon Footwork", title(list, 0));
    }

    @Test
    public void settingsShowsOnlyTheVersion() {
        MainActivity m = main();
        drawer(m, R.id.drawer_setting);
        Intent i = shadowOf(m).getNextStartedActivity();
        // SettingsActivity is built from the intent the drawer started, so the test checks the
        // screen the drawer actually asked for.
        PreferenceScreen s = Robolectric.buildActivity(SettingsActivity.class, i).setup().get().getPreferenceScreen();
        assertEquals(1, s.getPreferenceCount());
        assertEquals("Version", s.getPreference(0).getTitle());
        assertEquals("1.0", s.getPreference(0).getSummary());
    }

    private static void favourite(int id) {
        ActivityVideoDetail d = VideoDetailTest.open(id);
        VideoDetailTest.tapFavourite(d);
        VideoDetailTest.close(ShadowDialog.getLatestDialog());
    }

    private static MainActivity main() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the user waits for both tabs to load (new releases behind a loading dialog)
        AppTestSupport.waitUntil(() -> loaded(m, R.id.lsv_latest) && loaded(m, R.id.lsv_category));
        return m;
    }

    private static boolean loaded(MainActivity m, int id) {
        ListView list = (ListView) m.findViewById(id);
        // False while the tab's list is not in the layout yet or has no adapter, so waitUntil
        // keeps running the looper.
        return list != null && list.getAdapter() != null;
    }

    private static void drawer(MainActivity m, int item) {
        ((NavigationView) m.findViewById(R.id.main_drawer)).getMenu().performIdentifierAction(item, 0);
        // Runs the work the menu action queued on the main looper, so its result is in place
        // before the caller reads the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView favourites(MainActivity m) {
        drawer(m, R.id.drawer_favorite);
        // FavoriteFragment's root view is itself the ListView, so the fragment's view can be cast
        // directly.
        return (ListView) m.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
    }

    private static String title(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_title)).getText().toString();
    }
}
