/*
 * Ad listener for MainActivity's banner. The banner is visible after a successful load. After a
 * failed load it is set to GONE, so it takes no layout space. The remaining callbacks do nothing.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener Class For Main Activity
 */
class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }

}
