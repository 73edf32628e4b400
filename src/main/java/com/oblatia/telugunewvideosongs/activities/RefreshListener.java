/*
 * Handles a pull-to-refresh on the category screen by posting a RefreshRunnable to run three
 * seconds later on the calling thread's looper.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ActivityVideoByCategory category;

    RefreshListener(ActivityVideoByCategory category) {
        this.category = category;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new RefreshRunnable(this), 3000);
    }
}
