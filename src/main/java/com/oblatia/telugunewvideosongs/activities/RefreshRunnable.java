/*
 * Runs after the refresh delay. It stops the spinner, clears the bound adapter, then starts
 * VideoCategoryLoadTask on the category URL built from AppState.categoryId, as onCreate does.
 */
package com.oblatia.telugunewvideosongs.activities;

import com.oblatia.telugunewvideosongs.utils.AppState;

class RefreshRunnable implements Runnable {
    final RefreshListener refreshListener;

    RefreshRunnable(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.category.refreshLayout.setRefreshing(false);
        refreshListener.category.adapter.clear();
        new VideoCategoryLoadTask(refreshListener.category)
                .execute("http://media.example/catalog//api.php?cat_id=" + AppState.categoryId);
    }
}
