/*
 * When the search field loses focus, collapses the search action view and clears its text without
 * submitting; gaining focus does nothing.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.support.v7.widget.SearchView;
import android.view.MenuItem;
import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
    final ActivityVideoByCategory category;
    final MenuItem item;
    final SearchView searchView;

    SearchFocusListener(ActivityVideoByCategory category, MenuItem item, SearchView searchView) {
        this.category = category;
        this.item = item;
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean queryTextFocused) {
        if (!queryTextFocused) {
            item.collapseActionView();
            // Passing false skips onQueryTextSubmit, but the text change still reaches
            // onQueryTextChange with an empty query, which matches every title.
            searchView.setQuery("", false);
        }
    }
}
