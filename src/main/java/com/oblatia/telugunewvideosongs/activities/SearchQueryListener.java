/*
 * Filters the category list as the search text changes. It rebuilds videoItems from the parallel
 * arrays, keeping each video whose title contains the query case-insensitively, then calls
 * displayData to rebind the list.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.support.v7.widget.SearchView;

import com.oblatia.telugunewvideosongs.models.CategoryVideo;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final ActivityVideoByCategory category;

    SearchQueryListener(ActivityVideoByCategory category) {
        this.category = category;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks a submit as handled, so SearchView performs no default action for
        // it.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        category.queryLength = newText.length();
        category.videoItems.clear();
        for (int i = 0; i < category.videoTitles.length; i++) {
            // A title shorter than the query cannot contain it, so it is skipped; a query of
            // "love" (4) skips the title "Hi" (2). An empty query matches all titles.
            if (category.queryLength <= category.videoTitles[i].length()) {
                boolean containsQuery = category.videoTitles[i].toLowerCase().contains(newText.toLowerCase());
                if (containsQuery) {
                    // Each array goes back into the setter that the load task filled it from.
                    CategoryVideo categoryVideo = new CategoryVideo();
                    categoryVideo.setVideoThumbnail(category.videoThumbnails[i]);
                    categoryVideo.setVideoDuration(category.videoDurations[i]);
                    categoryVideo.setVideoUrl(category.videoUrls[i]);
                    categoryVideo.setVideoDescription(category.videoDescriptions[i]);
                    categoryVideo.setCategoryName(category.categoryNames[i]);
                    categoryVideo.setVideoId(category.videoIds[i]);
                    categoryVideo.setVideoTitle(category.videoTitles[i]);
                    categoryVideo.setId(category.ids[i]);
                    categoryVideo.setCatId(category.catIds[i]);
                    category.videoItems.add(categoryVideo);
                }
            }
        }
        category.displayData();
        // Returning false leaves SearchView free to run its default handling of the text change.
        return false;
    }
}
