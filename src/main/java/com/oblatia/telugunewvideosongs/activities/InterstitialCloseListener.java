/*
 * Ad listener for ActivityVideoDetail's interstitial. It keeps the AdRequest given at
 * construction. When the ad is closed, it reuses that request to load the next ad and then ends
 * the activity.
 */
package com.oblatia.telugunewvideosongs.activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Reloads the interstitial and finishes the activity when the ad is closed
 */
class InterstitialCloseListener extends AdListener {
    final ActivityVideoDetail activity;
    final AdRequest adRequest;

    InterstitialCloseListener(ActivityVideoDetail activity, AdRequest adRequest) {
        this.activity = activity;
        this.adRequest = adRequest;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        // The reload is issued before finish().
        activity.interstitialAd.loadAd(adRequest);
        activity.finish();
    }

}
