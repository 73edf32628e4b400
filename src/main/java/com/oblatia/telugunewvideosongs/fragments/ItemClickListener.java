/*
 * Opens ActivityVideoDetail for the tapped row of a NewReleaseFragment, passing the video's id
 * both as the POSITION extra and through AppState.selectedVideoId.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.activities.ActivityVideoDetail;
import com.oblatia.telugunewvideosongs.utils.AppState;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final NewReleaseFragment fragment;

    ItemClickListener(NewReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes fragment.videos, which after a search holds only the matching videos
        // the adapter shows.
        fragment.selectedVideo = fragment.videos.get(position);
        // parseInt throws NumberFormatException if the id is not a decimal integer.
        int pos = Integer.parseInt(fragment.selectedVideo.getId());
        Intent intentSong = new Intent(fragment.getActivity(), ActivityVideoDetail.class);
        intentSong.putExtra("POSITION", pos);
        AppState.selectedVideoId = fragment.selectedVideo.getId();
        fragment.startActivity(intentSong);
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
