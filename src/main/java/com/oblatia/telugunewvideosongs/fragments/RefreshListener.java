/*
 * Answers a pull-to-refresh by scheduling RefreshRunnable after a fixed 3000 ms delay.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewReleaseFragment fragment;

    RefreshListener(NewReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        int delay = 3000;
        // new Handler() binds to the calling thread's looper, so the runnable later runs on that
        // same thread.
        new Handler().postDelayed(new RefreshRunnable(this), delay);
    }

}
