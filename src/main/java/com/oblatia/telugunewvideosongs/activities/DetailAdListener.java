package com.oblatia.telugunewvideosongs.activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener Class For Detail Ad Listener
 */
class DetailAdListener extends AdListener {
    /**
     * Banner listener for the detail screen: the ad view is shown only after an ad loads and
     * hidden on failure.
     */
    final ActivityVideoDetail activity;

    DetailAdListener(ActivityVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Hiding the view keeps an empty ad slot from taking space.
        activity.adView.setVisibility(View.GONE);
        // Code to be executed when an ad request fails.
    }

    @Override
    public void onAdOpened() {
        // Code to be executed when an ad opens an overlay that
        // covers the screen.
    }

    @Override
    public void onAdLeftApplication() {
        // Code to be executed when the user has left the app.
    }

    @Override
    public void onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
    }

}
