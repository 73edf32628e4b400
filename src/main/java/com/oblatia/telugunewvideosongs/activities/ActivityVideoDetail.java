/*
 * Builds the detail screen for one video. onCreate binds the views, attaches the play, favorite
 * and ad listeners, creates the favorites database handler and an empty videoDetails list, and
 * starts both ads loading. It then launches VideoDetailLoadTask with the id from the POSITION
 * extra. displayData copies the last parsed VideoDetail into the fav* fields, fills the texts and
 * thumbnail, and picks the favorite icon by whether the database holds a row for that id.
 * onBackPressed shows the interstitial instead of leaving while showAds is true and the ad is
 * loaded.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.models.VideoDetail;
import com.oblatia.telugunewvideosongs.utils.DatabaseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one video, found by the id in the POSITION extra, with play and favorite actions and ads.
 */
public class ActivityVideoDetail extends AppCompatActivity {
    ProgressBar progressBar;
    View contentLayout;
    View actionLayout;
    ImageView videoImage;
    ImageButton favoriteButton;
    TextView titleText;
    TextView categoryText;
    TextView durationText;
    TextView descriptionText;
    AdView adView;
    InterstitialAd interstitialAd;
    DatabaseHandler databaseHandler;
    /**
     * Created empty in onCreate; displayData shows only its last entry and hides the content when
     * there is none.
     */
    List<VideoDetail> videoDetails;
    /**
     * The entry displayData last showed; null until displayData finds a non-empty list.
     */
    VideoDetail currentVideo;
    String videoId;
    /**
     * Set by VideoDetailLoadTask: false for a video with a negative category id.
     */
    boolean showAds = true;
    /**
     * Copies of currentVideo's fields made by displayData; each stays null until a non-empty list
     * has been shown.
     */
    String favId;
    String favCatId;
    String favCategoryName;
    String favVideoUrl;
    String favVideoId;
    String favVideoTitle;
    String favVideoDuration;
    String favVideoDescription;
    String favVideoThumbnail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        contentLayout = findViewById(R.id.content_layout);
        actionLayout = findViewById(R.id.action_layout);
        videoImage = (ImageView) findViewById(R.id.img_video);
        favoriteButton = (ImageButton) findViewById(R.id.btn_favorite);
        titleText = (TextView) findViewById(R.id.txt_title);
        categoryText = (TextView) findViewById(R.id.txt_category);
        durationText = (TextView) findViewById(R.id.txt_duration);
        descriptionText = (TextView) findViewById(R.id.txt_description);
        findViewById(R.id.btn_play).setOnClickListener(new PlayButtonListener(this));
        favoriteButton.setOnClickListener(new FavoriteToggleListener(this));

        databaseHandler = new DatabaseHandler(this);
        videoDetails = new ArrayList<>();

        adView = (AdView) findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new DetailAdListener(this));

        // Shown when the user leaves the screen; closing it reloads it and finishes the screen.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new InterstitialCloseListener(this, adRequest));

        // Started after every view, the database handler and videoDetails exist, since displayData
        // reads all of them; a missing POSITION extra asks for id 0, and an extra of 12 asks for
        // id 12.
        new VideoDetailLoadTask(this).execute(
                "http://videoapp.example/server//api.php?id=" + getIntent().getIntExtra("POSITION", 0));
    }

    /**
     * Shows the last video that VideoDetailLoadTask parsed, the one that also set showAds.
     */
    public void displayData() {
        // With no parsed video the whole content is hidden, and the fav* fields and the favorite
        // icon keep their earlier values.
        if (videoDetails.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
            return;
        }
        // Index is size minus one: with three parsed entries, entry 2 is shown.
        currentVideo = videoDetails.get(videoDetails.size() - 1);
        favId = currentVideo.getId();
        favCatId = currentVideo.getCategoryId();
        favCategoryName = currentVideo.getCategoryName();
        favVideoUrl = currentVideo.getUrl();
        favVideoId = currentVideo.getVideoId();
        favVideoTitle = currentVideo.getTitle();
        favVideoDuration = currentVideo.getDuration();
        favVideoDescription = currentVideo.getDescription();
        favVideoThumbnail = currentVideo.getThumbnail();

        titleText.setText(favVideoTitle);
        categoryText.setText(favCategoryName);
        durationText.setText(favVideoDuration);
        descriptionText.setText(favVideoDescription);
        // The local video gets the second palette callback, as PlayButtonListener tells it apart.
        if (favVideoId.equals("000q1w2")) {
            Picasso.with(this).load(favVideoThumbnail).into(videoImage, new DetailPaletteFallbackCallback(this));
        } else {
            Picasso.with(this).load(favVideoThumbnail).into(videoImage, new DetailPaletteCallback(this));
        }
        // getFavRow returns an empty list when no row has this id, which gives the outline icon;
        // one stored row gives the toggle icon.
        favoriteButton.setImageResource(databaseHandler.getFavRow(favId).isEmpty()
                ? R.drawable.ic_fav_outline : R.drawable.ic_fav_toggle);
    }

    @Override
    public void onBackPressed() {
        // If VideoDetailLoadTask set showAds to false, or the interstitial has not finished
        // loading, back leaves at once through the normal path.
        if (showAds && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
