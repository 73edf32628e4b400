/*
 * Enables pull-to-refresh only when the list is scrolled to its very top, so a downward swipe in
 * mid-list scrolls instead of refreshing.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    final ActivityVideoByCategory category;

    ScrollListener(ActivityVideoByCategory category) {
        this.category = category;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean enable = false;
        if (category.listView != null && category.listView.getChildCount() > 0) {
            boolean firstItemVisible = category.listView.getFirstVisiblePosition() == 0;
            // getChildAt(0) is the first visible row. A top of 0 means the row is fully in view,
            // while a top of -12 keeps refresh off.
            boolean topOfFirstItemVisible = category.listView.getChildAt(0).getTop() == 0;
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        category.refreshLayout.setEnabled(enable);

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }


}
