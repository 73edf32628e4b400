package com.oblatia.telugunewvideosongs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.models.CategoryVideo;
import com.squareup.picasso.Picasso;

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
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        CategoryVideo video = getItem(position);
        ((TextView) row.findViewById(R.id.txt_title)).setText(video.getVideoTitle());
        ((TextView) row.findViewById(R.id.txt_duration)).setText(video.getVideoDuration());
        Picasso.with(getContext()).load(video.getVideoThumbnail()).into((ImageView) row.findViewById(R.id.img_thumbnail));
        return row;
    }
}
