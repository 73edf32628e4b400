/*
 * Collapses the search action view and empties its query when the query field loses focus.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final NewReleaseFragment fragment;
    final MenuItem menuItem;
    final SearchView searchView;

    FocusChangeListener(NewReleaseFragment fragment, MenuItem menuItem, SearchView searchView) {
        this.fragment = fragment;
        this.menuItem = menuItem;
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean queryTextFocused) {
        if (!queryTextFocused) {
            menuItem.collapseActionView();
            // False sets the text without submitting it; the text change still reaches
            // QueryTextListener, whose empty-query pass restores every loaded video.
            searchView.setQuery("", false);
        }
    }
}
