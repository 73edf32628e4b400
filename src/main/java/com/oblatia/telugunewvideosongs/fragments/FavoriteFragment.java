/*
 * Reads every stored favorite once when its view is created and shows them in a bare ListView
 * through VideoListAdapter; a tap opens the detail screen for the tapped favorite's id.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.activities.ActivityVideoDetail;
import com.oblatia.telugunewvideosongs.adapters.VideoListAdapter;
import com.oblatia.telugunewvideosongs.models.VideoDetail;
import com.oblatia.telugunewvideosongs.utils.DatabaseHandler;

import java.util.List;

/**
 * Lists the stored favorites; a tap opens the detail screen of that video.
 */
public class FavoriteFragment extends Fragment implements AdapterView.OnItemClickListener {
    List<VideoDetail> favorites;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // The list is a snapshot: favorites removed while this view exists stay listed until the
        // view is created again.
        favorites = new DatabaseHandler(getActivity()).getAllFavorites();
        listView.setAdapter(new VideoListAdapter(getActivity(), R.layout.lsv_item_model_list_video, favorites, 0));
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ActivityVideoDetail.class);
        // The stored id becomes the POSITION extra that ActivityVideoDetail asks the API for; "10"
        // gives 10, and an id that is not a decimal integer makes parseInt throw.
        intent.putExtra("POSITION", Integer.parseInt(favorites.get(position).getId()));
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
