/*
 * Click handler for the favorite button in ActivityVideoDetail. It looks up the current video by
 * favId in the database and shows a toast for the result. If the video is absent, it adds it with
 * every fav* field, switches to the filled icon and loads an interstitial ad.
 * InterstitialShowListener shows that ad once loaded if showAds is true. If present, it removes
 * the row and switches to the outline icon.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.models.FavoriteVideo;

import java.util.List;

/**
 * Toggles the current video in the favorites
 */
class FavoriteToggleListener implements View.OnClickListener {
    final ActivityVideoDetail activity;

    FavoriteToggleListener(ActivityVideoDetail activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        List<FavoriteVideo> favoriteRows = activity.databaseHandler.getFavRow(activity.favId);
        // An empty result means the video is not a favorite yet.
        if (favoriteRows.size() == 0) {
            activity.databaseHandler
                    .addFavorite(new FavoriteVideo(activity.favId, activity.favCatId,
                            activity.favCategoryName, activity.favVideoUrl, activity.favVideoId,
                            activity.favVideoTitle, activity.favVideoDuration,
                            activity.favVideoDescription, activity.favVideoThumbnail));
            Toast.makeText(activity.getApplicationContext(),
                    "Added to Favorite", Toast.LENGTH_SHORT)
                    .show();
            activity.favoriteButton
                    .setImageResource(R.drawable.ic_fav_toggle);
            // A new InterstitialAd replaces activity.interstitialAd on every add.
            activity.interstitialAd = new InterstitialAd(
                    activity.getApplicationContext());
            activity.interstitialAd.setAdUnitId(activity.getString(R.string.admob_interstitial_id));

            AdRequest adRequest = new AdRequest.Builder().build();

            activity.interstitialAd.loadAd(adRequest);

            // InterstitialShowListener reaches the activity through this listener's activity
            // field.
            activity.interstitialAd.setAdListener(new InterstitialShowListener(this));
        } else if (favoriteRows.get(0).getId().equals(activity.favId)) {
            activity.databaseHandler.removeFavorite(new FavoriteVideo(activity.favId));
            Toast.makeText(activity.getApplicationContext(),
                    "Removed from Favorite", Toast.LENGTH_SHORT)
                    .show();
            activity.favoriteButton
                    .setImageResource(R.drawable.ic_fav_outline);
        }

    }
}
