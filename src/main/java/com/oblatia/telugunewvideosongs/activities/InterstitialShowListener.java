/*
 * Shows the interstitial that FavoriteToggleListener started loading as soon as it is ready,
 * reaching ActivityVideoDetail through that owner.
 */
package com.oblatia.telugunewvideosongs.activities;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial Listener Class
 */
class InterstitialShowListener extends AdListener {
    final FavoriteToggleListener owner;

    InterstitialShowListener(FavoriteToggleListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        // showAds is false after VideoDetailLoadTask reads a negative category id, so those videos
        // get no interstitial.
        if (owner.activity.interstitialAd.isLoaded() && owner.activity.showAds) {
            owner.activity.interstitialAd.show();
        }
    }
}
