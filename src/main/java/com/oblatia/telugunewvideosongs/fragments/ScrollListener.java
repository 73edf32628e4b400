package com.oblatia.telugunewvideosongs.fragments;

import android.widget.AbsListView;

/**
 * Toggles pull-to-refresh by scroll position.
 */
class ScrollListener implements AbsListView.OnScrollListener {

    final NewReleaseFragment fragment;

    ScrollListener(NewReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        boolean enable = false;
        // With no child views the list is treated as not at the top, so refresh stays disabled.
        if (fragment.listView != null && fragment.listView.getChildCount() > 0) {
            // check if the first item of the list is visible
            boolean firstItemVisible = fragment.listView.getFirstVisiblePosition() == 0;
            // check if the top of the first item is visible
            boolean topOfFirstItemVisible = fragment.listView.getChildAt(0).getTop() == 0;
            // enabling or disabling the refresh layout

            enable = firstItemVisible && topOfFirstItemVisible;
        }

        fragment.swipeRefresh.setEnabled(enable);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
