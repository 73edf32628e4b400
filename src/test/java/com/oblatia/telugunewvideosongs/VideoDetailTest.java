/*
 * Opens the video detail screen with a POSITION extra against the local API server. The tests
 * check what the screen shows, where play leads, how favourites are stored, and when the
 * interstitial shows as the screen is left. open waits for the progress bar to hide before any
 * check, so the screen's load has finished. The interstitial's dialogs are read through
 * ShadowDialog, and favourites through DatabaseHandler on the app's database.
 */
package com.oblatia.telugunewvideosongs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.activities.ActivityVideoDetail;
import com.oblatia.telugunewvideosongs.utils.DatabaseHandler;
import com.oblatia.telugunewvideosongs.videoplay.VideoPlayerActivity;
import com.oblatia.telugunewvideosongs.videoplay.YoutubePlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {
    @Before
    public void server() {
        AppTestSupport.useApiServer();
    }

    @Test
    public void showsTheVideo() {
        ActivityVideoDetail a = open(2);
        assertEquals("Neon Footwork", text(a, R.id.txt_title));
        assertEquals("Dance", text(a, R.id.txt_category));
        assertEquals("4:05", text(a, R.id.txt_duration));
        assertEquals("Fast steps under city lights.", text(a, R.id.txt_description));
        assertEquals(View.VISIBLE, a.findViewById(R.id.action_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.adView).getVisibility());
        // waitForThumbnail returns only once a bitmap has been set, so the test also fails if the
        // thumbnail never loads.
        waitForThumbnail(a);
    }

    @Test
    public void playOpensYoutubePlayerOnTheVideoId() {
        // Id 1 carries a YouTube video id, which travels as the id extra; YoutubePlay built from
        // that intent loads the embed URL formed from it.
        Intent i = play(open(1));
        assertEquals(YoutubePlay.class.getName(), i.getComponent().getClassName());
        assertEquals("Kb7xQ2mPz1A", i.getStringExtra("id"));
        WebView web = (WebView) content(Robolectric.buildActivity(YoutubePlay.class, i).setup().get());
        assertEquals("https://www.youtube.com/embed/Kb7xQ2mPz1A", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void playOpensLocalVideoInVideoPlayer() {
        // Id 10's answer points at a local file, so play is expected to start VideoPlayerActivity
        // with the file URI as data, and the player to have started on it.
        ActivityVideoDetail a = open(10);
        waitForThumbnail(a); // the local video's branch, DetailPaletteFallbackCallback
        Intent i = play(a);
        assertEquals(VideoPlayerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("file:///sdcard/Movies/local_song.mp4", i.getDataString());
        VideoView v = (VideoView) content(Robolectric.buildActivity(VideoPlayerActivity.class, i).setup().get());
        assertEquals("file:///sdcard/Movies/local_song.mp4", shadowOf(v).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(v).getCurrentVideoState());
    }

    @Test
    public void favouriteAddStoresItAndShowsInterstitial() {
        ActivityVideoDetail a = open(1);
        // Before the tap the outline icon shows. The tap must store the row under id 1, swap the
        // icon and show the interstitial at once.
        assertEquals(R.drawable.ic_fav_outline, icon(a));
        tapFavourite(a);
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_fav_toggle, icon(a));
        assertEquals("Morning Bells", new DatabaseHandler(a).getFavRow("1").get(0).getTitle());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingShowsInterstitialAndClosingItFinishes() {
        ActivityVideoDetail a = open(1);
        // Back with a loaded interstitial shows the ad instead of finishing; the finish waits for
        // the ad to close.
        a.onBackPressed();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(a.isFinishing());
        close(ad);
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingWithoutLoadedInterstitialJustFinishes() {
        ActivityVideoDetail a = open(1);
        tapFavourite(a); // replaces the loaded interstitial by one shown at once
        Dialog ad = ShadowDialog.getLatestDialog();
        close(ad);
        // Closing this ad does not finish, since the favourite tap opened it. The later back press
        // then finds no loaded ad, so it finishes without opening a new dialog.
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(a.isFinishing());
    }

    @Test
    public void negativeCategoryHidesActionsAndTurnsAdsOff() {
        // For id 6 the test expects the action buttons hidden and back to finish without any
        // dialog.
        ActivityVideoDetail a = open(6);
        assertEquals("Family Picnic", text(a, R.id.txt_title));
        assertEquals(View.GONE, a.findViewById(R.id.action_layout).getVisibility());
        a.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyAnswerGivesToastAndHidesContent() {
        // Requests go to a port that never answers. The finally block restores the API server even
        // if open throws, so the 999 check and later tests reach it.
        AppTestSupport.useNoServer();
        ActivityVideoDetail a;
        try {
            a = open(1);
        } finally {
            AppTestSupport.useApiServer();
        }
        assertEquals("No Internet Connection!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.content_layout).getVisibility());
        // Id 999, asked of the working server, must also leave the content hidden.
        assertEquals(View.GONE, open(999).findViewById(R.id.content_layout).getVisibility());
    }

    static ActivityVideoDetail open(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityVideoDetail.class);
        ActivityVideoDetail a = Robolectric.buildActivity(ActivityVideoDetail.class, i.putExtra("POSITION", id))
                .setup().get();
        // The progress bar turning GONE marks the end of the load; the wait fails after 10 s.
        AppTestSupport.waitUntil(() -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return a;
    }

    static void tapFavourite(ActivityVideoDetail a) {
        a.findViewById(R.id.btn_favorite).performClick();
        // idle runs what the click posted, such as the toast and the dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int icon(ActivityVideoDetail a) {
        // Reads the resource id the button's drawable was created from, so icons are compared as
        // resource ids.
        return shadowOf(((ImageView) a.findViewById(R.id.btn_favorite)).getDrawable()).getCreatedFromResId();
    }

    static void close(Dialog ad) {
        // Back on the dialog dismisses it, and idling then runs the posted dismiss listener, which
        // reports onAdClosed.
        ad.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ActivityVideoDetail a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitForThumbnail(ActivityVideoDetail a) {
        ImageView image = (ImageView) a.findViewById(R.id.img_video);
        AppTestSupport.waitUntil(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    private static Intent play(ActivityVideoDetail a) {
        a.findViewById(R.id.btn_play).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static View content(android.app.Activity p) {
        // The first child of the content frame is the view the activity passed to setContentView.
        return ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0);
    }
}
