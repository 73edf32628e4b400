/*
 * Tests the new-release list, the category list and a category's video list against the local API
 * server, reading their adapters rather than drawn rows. A static ProxySelector records every URI
 * the app requests, which lets tests check how many latest= items were asked for. hold parks a
 * task on AsyncTask's serial executor, so a test can see a screen while its load is still pending.
 * Failures are made by pointing the proxy at a port that never answers, or by setting no active
 * network.
 */
package com.oblatia.telugunewvideosongs;

import static com.oblatia.telugunewvideosongs.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.*;
import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.activities.*;
import com.oblatia.telugunewvideosongs.utils.AppState;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.*;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** New releases, categories and a category's videos, against the web API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {
    /**
     * ALL, MELODY and RAIN are titles joined as rows builds them, each ending in ';'. ALL holds 12
     * titles and MELODY 5, the counts that latest and videos wait for.
     */
    static final String FAIL = "Failed Connect to Network!!", NO_NET = "No Internet Connection!!",
            LATEST = "http://videoapp.example/server//api.php?latest=",
            ALL = "Paper Lanterns;Gramophone Nights;Kitchen Karaoke;Robot Shuffle;Old Harbour Ballad;Summer Rain Waltz;"
                    + "Family Picnic;Salsa Basics;Rain on the Window;Moonlight Sonata Cover;Neon Footwork;Morning Bells;",
            MELODY = "Paper Lanterns;Kitchen Karaoke;Summer Rain Waltz;Rain on the Window;Morning Bells;",
            RAIN = "Summer Rain Waltz;Rain on the Window;";
    /** Every URL the app asks for. */
    static final List<String> urls = new CopyOnWriteArrayList<>();

    static {
        // Wraps the previous default, so requests still use the proxy the system properties name;
        // each URI is logged before that choice is made.
        ProxySelector def = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI u) {
                urls.add(u.toString());
                return def.select(u);
            }

            public void connectFailed(URI u, SocketAddress s, IOException e) {
            }
        });
    }

    @Before
    public void server() {
        useApiServer();
    }

    Activity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Activity category(Intent i) {
        return Robolectric.buildActivity(ActivityVideoByCategory.class, i).setup().get();
    }

    ListView list(Activity a, int id, int n) {
        ListView l = a.findViewById(id);
        // Waits for an adapter with exactly n rows; a list that settles at another count times out
        // after 10 s.
        waitUntil(() -> l.getAdapter() != null && l.getAdapter().getCount() == n);
        return l;
    }

    ListView latest(Activity a) {
        return list(a, R.id.lsv_latest, 12);
    }

    ListView videos(Activity c) {
        return list(c, R.id.lsv_cat_item, 5);
    }

    String rows(ListView l, int id) {
        String s = "";
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Row views come from the adapter, so rows off screen count too; two rows give, for
            // example, "Paper Lanterns;Morning Bells;".
            s += ((TextView) l.getAdapter().getView(i, null, l).findViewById(id)).getText() + ";";
        }
        return s;
    }

    ListView categories(Activity a) {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(1).select();
        // Selecting the second tab shows the category list, which the server fills with 3
        // categories.
        return list(a, R.id.lsv_category, 3);
    }

    Intent tapCategory(int pos) {
        var a = main();
        // performItemClick goes through the list's item click listener; the started intent is
        // returned so category screens can be built from it.
        shadowOf(categories(a)).performItemClick(pos);
        return shadowOf(a).getNextStartedActivity();
    }

    void opened(Activity a, int id) {
        var i = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityVideoDetail.class.getName(), i.getComponent().getClassName());
        // The -1 default makes a missing POSITION extra fail the check instead of passing as 0.
        assertEquals(id, i.getIntExtra("POSITION", -1));
    }

    void offline() {
        // No active network makes HttpHelper.isOnline false, because it needs a non-null
        // NetworkInfo.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** A pull: runs the app's OnRefreshListener. */
    void pull(Activity a) throws Exception {
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, as a finished pull gesture would call it.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.findViewById(R.id.swipeRefreshLayout))).onRefresh();
    }

    MenuItem search(Activity a, String q) {
        var m = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        // The item is expanded first so its SearchView can take the query. setQuery without submit
        // only changes the text, and the test expects the list to filter on that change.
        m.expandActionView();
        ((SearchView) m.getActionView()).setQuery(q, false);
        return m;
    }

    /** Holds back the app's next AsyncTask (they run one at a time) until released. */
    CountDownLatch hold() {
        var g = new CountDownLatch(1);
        // The FutureTask blocks the serial executor until countDown or 10 s, so any AsyncTask
        // started with execute afterwards waits behind it.
        AsyncTask.SERIAL_EXECUTOR.execute(new FutureTask<>(() -> g.await(10, TimeUnit.SECONDS)));
        return g;
    }

    @Test
    public void newReleases() {
        assertEquals(ALL, rows(latest(main()), R.id.txt_title));
        // The first load is expected to ask for 30 latest items.
        assertTrue(urls.contains(LATEST + 30));
    }

    @Test
    public void toastsNoAnswerOrOffline() {
        useNoServer();
        main();
        // With no answer, the test waits for both toasts.
        waitUntil(() -> ShadowToast.showedToast(FAIL) && ShadowToast.showedToast(NO_NET));
        useApiServer();
        ShadowToast.reset();
        offline();
        main();
        // Offline, both toasts must already have shown by the time main() returns.
        assertTrue(ShadowToast.showedToast(FAIL) && ShadowToast.showedToast(NO_NET));
    }

    @Test
    public void pullReloadsLatest50After3s() throws Exception {
        var a = main();
        var l = latest(a);
        ShadowChoreographer.setPaused(true);
        pull(a);
        // With the choreographer paused, idleFor moves the clock exactly, so at 2990 ms the
        // delayed reload must not yet have asked for 50 items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2990));
        assertFalse(urls.contains(LATEST + 50));
        // After 3 s the reload asks for 50 items. The server still gives 12 rows, and the search
        // afterwards filters the reloaded list.
        waitUntil(() -> urls.contains(LATEST + 50) && l.getAdapter().getCount() == 12);
        assertEquals(ALL, rows(l, R.id.txt_title));
        search(a, "rain");
        assertEquals(RAIN, rows(l, R.id.txt_title));
    }

    @Test
    public void refreshOnlyAtTop() {
        var a = main();
        var l = latest(a);
        var s = a.findViewById(R.id.swipeRefreshLayout);
        // Leaving the top row is expected to disable the pull, and returning to row 0 to enable it
        // again.
        l.setSelection(5);
        waitUntil(() -> !s.isEnabled());
        l.setSelection(0);
        waitUntil(s::isEnabled);
    }

    @Test
    public void searchThenTap() {
        var a = main();
        var l = latest(a);
        search(a, "rain");
        assertEquals(RAIN, rows(l, R.id.txt_title));
        // Row 1 of the filtered list is Rain on the Window, expected to open id 4, so taps follow
        // the filtered rows.
        shadowOf(l).performItemClick(1);
        opened(a, 4);
    }

    @Test
    public void searchNoMatchThenFocusLoss() {
        var a = main();
        var l = latest(a);
        var m = search(a, "zzz");
        assertEquals(0, l.getAdapter().getCount());
        // Losing focus must collapse the search and bring back all 12 rows.
        m.getActionView().clearFocus();
        assertFalse(m.isActionViewExpanded());
        assertEquals(ALL, rows(l, R.id.txt_title));
    }

    @Test
    public void tapNewRelease() {
        var a = main();
        shadowOf(latest(a)).performItemClick(2);
        opened(a, 10);
    }

    @Test
    public void categoriesThenTap() {
        var a = main();
        var l = categories(a);
        assertEquals("Melody;Dance;Classics;", rows(l, R.id.txt_category));
        // Waits for the third row's image to get a drawable, so the category images have loaded
        // before the tap.
        waitUntil(() -> l.getChildCount() == 3 && ((ImageView) l.getChildAt(2).findViewById(R.id.img_category)).getDrawable() != null);
        shadowOf(l).performItemClick(1);
        assertEquals(ActivityVideoByCategory.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Tapping row 1 must leave category id 2 and the name Dance in AppState for the next
        // screen.
        assertEquals(2, AppState.categoryId);
        assertEquals("Dance", AppState.categoryName);
    }

    @Test
    public void categoryVideosThenUp() {
        var i = tapCategory(0);
        var g = hold();
        var c = category(i);
        // While the load is held, the category screen shows its Loading... dialog; releasing the
        // hold lets the load finish and the dialog close.
        var d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Loading...", shadowOf((ProgressDialog) d).getMessage());
        g.countDown();
        assertEquals(MELODY, rows(videos(c), R.id.txt_title));
        assertFalse(d.isShowing());
        assertEquals("Melody", c.getTitle());
        assertEquals(View.VISIBLE, c.findViewById(R.id.adView).getVisibility());
        Toolbar t = c.findViewById(R.id.toolbar);
        // Clicking the toolbar's image buttons, its up button among them, must finish the screen
        // with the slide_in_left enter animation.
        for (int k = 0; k < t.getChildCount(); k++) {
            if (t.getChildAt(k) instanceof ImageButton) t.getChildAt(k).performClick();
        }
        assertTrue(c.isFinishing());
        assertEquals(android.R.anim.slide_in_left, shadowOf(c).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void categoryToastNoAnswerOrOffline() {
        var i = tapCategory(0);
        useNoServer();
        category(i);
        // With no answer, the fail toast must show and the loading dialog must close; offline, the
        // same toast must show before category() returns.
        waitForToast(FAIL);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        useApiServer();
        ShadowToast.reset();
        offline();
        category(i);
        assertEquals(FAIL, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void categoryPull() throws Exception {
        var c = category(tapCategory(0));
        var l = videos(c);
        var p = c.findViewById(R.id.progressBar);
        pull(c);
        // The pull has queued its reload; the hold placed now blocks the executor, so after 3 s
        // the list is empty and the progress bar visible until the release.
        var g = hold();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(0, l.getAdapter().getCount());
        assertEquals(View.VISIBLE, p.getVisibility());
        g.countDown();
        assertEquals(MELODY, rows(videos(c), R.id.txt_title));
        assertEquals(View.GONE, p.getVisibility());
        search(c, "rain");
        assertEquals(RAIN, rows(l, R.id.txt_title));
    }

    @Test
    public void categorySearchThenTap() {
        var c = category(tapCategory(0));
        var l = videos(c);
        search(c, "rain");
        assertEquals(RAIN, rows(l, R.id.txt_title));
        shadowOf(l).performItemClick(1);
        // The same filtered row as on the main screen opens the same id 4.
        opened(c, 4);
    }

    @Test
    public void tapCategoryVideo() {
        var c = category(tapCategory(0));
        // Row 1 of the Melody list is expected to open id 10.
        shadowOf(videos(c)).performItemClick(1);
        opened(c, 10);
    }
}
