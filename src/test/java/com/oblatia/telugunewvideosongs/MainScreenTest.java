/*
 * Drives MainActivity in Robolectric against the local API server. The @Before step builds a fresh
 * activity for each test and pauses the choreographer, so the main looper's clock moves only
 * through idle. The tests check the double back press, the drawer's items and the ad banner's
 * hiding, and the tabs. tap and settle work as a pair: an item is chosen in an open drawer, and
 * the drawer must then finish shutting before the started intent is read.
 */
package com.oblatia.telugunewvideosongs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.*;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.*;
import com.google.android.gms.ads.AdListener;
import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.activities.MainActivity;
import com.oblatia.telugunewvideosongs.fragments.*;
import com.oblatia.telugunewvideosongs.preferences.SettingsActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;

/** Main screen, back press, drawer, tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Gravity passed to every openDrawer and isDrawerOpen call, so all drawer checks name the same
     * drawer.
     */
    static final int START = 8388611;
    MainActivity a;
    DrawerLayout d;

    @Before
    public void start() {
        AppTestSupport.useApiServer();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        d = v(R.id.drawer_layout);
        ShadowChoreographer.setPaused(true); // so idle(ms) moves the clock by ms only
    }

    <T extends View> T v(int id) {
        // The cast is unchecked, so a view of the wrong type fails only at the caller's
        // assignment, with ClassCastException.
        return (T) a.findViewById(id);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    Fragment frag() {
        return a.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Runs the drawer's slide (it moves as the view computes its scroll) until it is open or shut. */
    void settle(boolean open) {
        // Gives up after 40 rounds, 2 s of clock, and leaves the assertion to report a drawer that
        // never settled.
        for (int i = 0; i < 40 && d.isDrawerOpen(START) != open; i++) {
            idle(50);
            d.computeScroll();
        }
        assertEquals(open, d.isDrawerOpen(START));
    }

    String snack() {
        return ((TextView) a.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    Intent tap(int id) {
        // Opening without animation lets the menu action run as it would from an open drawer;
        // idle(0) runs what the action posted. The returned intent is null when the item started
        // no activity.
        d.openDrawer(START, false);
        ((NavigationView) v(R.id.main_drawer)).getMenu().performIdentifierAction(id, 0);
        idle(0);
        settle(false);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void mainScreen() throws Exception {
        assertTrue(frag() instanceof CategoryTabsFragment);
        Toolbar t = v(R.id.toolbar);
        // The toolbar's ImageButton children include its navigation button, and the test expects
        // clicking them to open the drawer.
        for (int i = 0; i < t.getChildCount(); i++) {
            if (t.getChildAt(i) instanceof ImageButton) t.getChildAt(i).performClick();
        }
        settle(true);
        var ad = v(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The banner's listener is read by reflection from the ads class's private adListener
        // field and told that a load failed. The test expects the app's listener to hide the
        // banner.
        var f = ad.getClass().getDeclaredField("adListener");
        f.setAccessible(true);
        ((AdListener) f.get(ad)).onAdFailedToLoad(0);
        assertEquals(View.GONE, ad.getVisibility());
    }

    @Test
    public void backPress() {
        // The first back press only shuts the open drawer and the second shows the snackbar. A
        // third press 1.9 s later, still inside the window, finishes the activity.
        d.openDrawer(START, false);
        a.onBackPressed();
        settle(false);
        a.onBackPressed();
        idle(0);
        assertEquals(a.getString(R.string.snackbar_text), snack());
        idle(1900);
        a.onBackPressed();
        idle(0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void backFlagResetAfter2s() {
        // With exactly 2000 ms between presses, the second press counts as a new first press, so
        // the activity keeps running.
        a.onBackPressed();
        idle(2000);
        a.onBackPressed();
        idle(0);
        assertFalse(a.isFinishing());
    }

    @Test
    public void drawerItems() {
        tap(R.id.drawer_favorite);
        assertTrue(frag() instanceof FavoriteFragment);
        tap(R.id.drawer_home);
        assertTrue(frag() instanceof CategoryTabsFragment);
        // Rate is expected to open a market: URI for this package, and More to carry the more_app
        // string as its data.
        assertEquals("market://details?id=" + a.getPackageName(), tap(R.id.drawer_rate).getDataString());
        assertEquals(a.getString(R.string.more_app), tap(R.id.drawer_more).getDataString());
        assertEquals(SettingsActivity.class.getName(), tap(R.id.drawer_setting).getComponent().getClassName());
    }

    @Test
    public void selectedItemOnlyClosesDrawer() {
        tap(R.id.drawer_favorite);
        var f = frag();
        // Tapping the item already shown keeps the same fragment instance and only shuts the
        // drawer.
        tap(R.id.drawer_favorite);
        assertSame(f, frag());
    }

    @Test
    public void rateFallsBackToWebPage() {
        // checkActivities makes startActivity throw for intents that nothing resolves. Only the
        // web page is registered, so the market intent fails and the app is expected to fall back
        // to the Play Store page.
        shadowOf(a.getApplication()).checkActivities(true);
        var web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + a.getPackageName()));
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        assertEquals(web.getData(), tap(R.id.drawer_rate).getData());
    }

    @Test
    public void tabs() {
        ((TabLayout) v(R.id.tabs)).getTabAt(1).select();
        // The 500 ms lets the pager finish its page change before the current item is read.
        idle(500);
        assertEquals(1, ((ViewPager) v(R.id.viewpager)).getCurrentItem());
        // The tab fragments are children of the fragment in frame_container, with new releases
        // first and categories second.
        List<Fragment> p = frag().getChildFragmentManager().getFragments();
        assertTrue(p.get(0) instanceof NewReleaseFragment && p.get(1) instanceof CategoryFragment);
    }
}
