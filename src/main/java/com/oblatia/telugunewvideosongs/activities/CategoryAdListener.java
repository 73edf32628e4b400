/*
 * Ties the visibility of the category screen's banner ad to load results. A successful load shows
 * the AdView, and a failed load removes it from the layout with GONE. The closed, opened and
 * left-application callbacks do nothing.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class CategoryAdListener extends AdListener {
    final ActivityVideoByCategory category;

    CategoryAdListener(ActivityVideoByCategory category) {
        this.category = category;
    }

    @Override
    public void onAdClosed() {
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        category.adView.setVisibility(LinearLayout.GONE);
    }
    @Override
    public void onAdLeftApplication() {
    }
    @Override
    public void onAdLoaded() {
        category.adView.setVisibility(LinearLayout.VISIBLE);
    }
    @Override
    public void onAdOpened() {
    }
}
