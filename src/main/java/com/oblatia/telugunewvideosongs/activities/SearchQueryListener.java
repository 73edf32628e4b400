package com.oblatia.telugunewvideosongs.activities;

import android.support.v7.widget.fy;

import com.oblatia.telugunewvideosongs.model.CategoryVideo;

class SearchQueryListener implements fy {
    final ActivityVideoByCategory category;

    SearchQueryListener(ActivityVideoByCategory category) {
        this.category = category;
    }

    @Override
    public boolean a(String s) {
        return true;
    }

    @Override
    public boolean b(String s) {
        // Clears videoItems in place, then adds back only the matching rows.
        category.queryLength = s.length();
        category.videoItems.clear();
        // Every parallel array is read at index i, so none may be shorter than videoTitles.
        for (int i = 0; i < category.videoTitles.length; i++) {
            // Titles shorter than the query cannot contain it, so they are skipped before the
            // case-insensitive contains check.
            if (category.queryLength <= category.videoTitles[i].length()) {
                boolean containsQuery = category.videoTitles[i].toLowerCase().contains(s.toLowerCase());
                if (containsQuery) {
                    // Values go into setters with different names, for example videoThumbnails
                    // into title. ItemClickListener parses that title as an int.
                    CategoryVideo categoryVideo = new CategoryVideo();
                    categoryVideo.setTitle(category.videoThumbnails[i]);
                    categoryVideo.setSubtitle(category.videoDurations[i]);
                    categoryVideo.setLanguage(category.videoUrls[i]);
                    categoryVideo.setRating(category.categoryDescriptions[i]);
                    categoryVideo.setDirector(category.categoryAuthors[i]);
                    categoryVideo.setYear(category.videoIds[i]);
                    categoryVideo.setCast(category.videoTitles[i]);
                    categoryVideo.setGenre(category.videoDates[i]);
                    categoryVideo.setRuntime(category.categoryDates[i]);
                    category.videoItems.add(categoryVideo);
                }
            }
        }
        // A fresh adapter is needed to show the refilled list.
        category.setupAdapter();
        return false;
    }
}
