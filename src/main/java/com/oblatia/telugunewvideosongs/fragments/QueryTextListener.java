/*
 * Filters the video list as the search text changes, by rebuilding fragment.videos from the
 * fragment's parallel arrays and rebinding the adapter.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.support.v7.widget.SearchView;

import com.oblatia.telugunewvideosongs.models.VideoDetail;

class QueryTextListener implements SearchView.OnQueryTextListener {
    final NewReleaseFragment fragment;

    QueryTextListener(NewReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit is consumed and does nothing; filtering happens per keystroke in onQueryTextChange.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.queryLength = newText.length();
        // Clearing first means each keystroke starts from the full arrays rather than from the
        // previous results.
        fragment.videos.clear();

        for (int i = 0; i < fragment.videoTitleArray.length; i++) {
            // The match ignores case, so "love" finds "Love Song"; an empty query is contained in
            // every title, so all loaded videos come back.
            if (fragment.queryLength <= fragment.videoTitleArray[i].length() && fragment.videoTitleArray[i].toLowerCase().contains(newText.toLowerCase())) {
                VideoDetail selectedVideo = new VideoDetail();

                // Every field is read at the same index i, relying on the load tasks keeping the
                // arrays aligned.
                selectedVideo.setId(fragment.idArray[i]);
                selectedVideo.setCategoryId(fragment.categoryIdArray[i]);
                selectedVideo.setCategoryName(fragment.categoryNameArray[i]);
                selectedVideo.setDescription(fragment.descriptionArray[i]);
                selectedVideo.setDuration(fragment.durationArray[i]);
                selectedVideo.setVideoId(fragment.videoIdArray[i]);
                selectedVideo.setTitle(fragment.videoTitleArray[i]);
                selectedVideo.setUrl(fragment.videoUrlArray[i]);
                selectedVideo.setThumbnail(fragment.thumbnailArray[i]);

                fragment.videos.add(selectedVideo);
            }
        }

        fragment.setVideoAdapter();
        // False lets SearchView perform its default action for the change.
        return false;
    }
}
