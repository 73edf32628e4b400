/*
 * Turns a list of VideoDetail into list rows. getView picks the title, duration and thumbnail from
 * the item and passes them to the static showRow, which CategoryAdapter calls as well, so both
 * lists fill the same three views of a row layout.
 */
package com.oblatia.telugunewvideosongs.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.models.VideoDetail;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows each video as a row of thumbnail, title and duration.
 */
public class VideoListAdapter extends ArrayAdapter<VideoDetail> {
    final int resource;

    public VideoListAdapter(Context context, int resource, List<VideoDetail> videos, int categoryId) {
        super(context, resource, videos);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoDetail video = getItem(position);
        return showRow(getContext(), resource, convertView, parent, video.getTitle(), video.getDuration(),
                video.getThumbnail());
    }

    /**
     * Fills a row of the given layout, the one that CategoryAdapter shows too.
     */
    static View showRow(Context context, int resource, View convertView, ViewGroup parent, String title,
                        String duration, String thumbnail) {
        // A recycled row is reused as it is; otherwise the layout is inflated with attachToRoot
        // false, so the ListView adds the row itself while the row's layout parameters still come
        // from the parent.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(resource, parent, false);
        ((TextView) row.findViewById(R.id.txt_title)).setText(title);
        ((TextView) row.findViewById(R.id.txt_duration)).setText(duration);
        // The texts are set at once and the image arrives later through Picasso; the layout must
        // contain txt_title, txt_duration and img_thumbnail, since each found view is used
        // directly.
        Picasso.with(context).load(thumbnail).into((ImageView) row.findViewById(R.id.img_thumbnail));
        return row;
    }
}
