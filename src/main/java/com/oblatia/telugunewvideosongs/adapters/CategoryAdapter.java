/*
 * Adapts a list of CategoryVideo to rows by handing each item's title, duration and thumbnail to
 * VideoListAdapter.showRow, so category videos and plain videos share one row filler.
 */
package com.oblatia.telugunewvideosongs.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.oblatia.telugunewvideosongs.models.CategoryVideo;

import java.util.List;

/**
 * Shows each video of a category as a row of thumbnail, title and duration.
 */
public class CategoryAdapter extends ArrayAdapter<CategoryVideo> {
    final int resource;

    public CategoryAdapter(Context context, int resource, List<CategoryVideo> videos, int categoryId) {
        super(context, resource, videos);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryVideo video = getItem(position);
        // Recycling, inflation and image loading all happen in showRow; this method only picks the
        // three fields.
        return VideoListAdapter.showRow(getContext(), resource, convertView, parent, video.getVideoTitle(),
                video.getVideoDuration(), video.getVideoThumbnail());
    }
}
