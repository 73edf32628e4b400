/*
 * Ends the refresh spinner, empties the adapter and starts VideoRefreshTask with a different URL
 * than the initial load uses.
 */
package com.oblatia.telugunewvideosongs.fragments;

class RefreshRunnable implements Runnable {
    final RefreshListener listener;

    RefreshRunnable(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.swipeRefresh.setRefreshing(false);
        listener.fragment.adapter.clear();
        new VideoRefreshTask(listener.fragment).execute("http://videoapp.example/server//api.php?latest=50");
    }
}
