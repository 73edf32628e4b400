/*
 * Shows the latest videos in a list with pull-to-refresh and search. onCreateView creates the
 * empty shared lists and arrays, starts VideoLoadTask when a network is available, and wires
 * RefreshListener, ScrollListener and ItemClickListener; onCreateOptionsMenu wires the search
 * field to FocusChangeListener and QueryTextListener. The load tasks fill videos and nine
 * index-aligned string lists and arrays, QueryTextListener rebuilds videos from those arrays, and
 * each change is shown by calling setVideoAdapter.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.adapters.VideoListAdapter;
import com.oblatia.telugunewvideosongs.models.VideoDetail;
import com.oblatia.telugunewvideosongs.utils.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class NewReleaseFragment extends Fragment {

    /**
     * Index i of each array, and of each list below, describes the same video; QueryTextListener
     * reads all nine at one index, so they must stay equal in length.
     */
    String[] videoIdArray;
    String[] categoryNameArray;
    String[] idArray;
    String[] categoryIdArray;
    String[] videoUrlArray;
    String[] videoTitleArray;
    String[] durationArray;
    String[] descriptionArray;
    String[] thumbnailArray;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefresh = null;
    ListView listView;
    /**
     * The list the adapter displays; loads append to it and search clears and refills it.
     */
    List<VideoDetail> videos;
    HttpHelper apiHelper;
    VideoListAdapter adapter;
    VideoDetail selectedVideo;

    ArrayList<String> videoIdList;
    ArrayList<String> categoryNameList;
    ArrayList<String> idList;
    ArrayList<String> categoryIdList;
    ArrayList<String> videoUrlList;
    ArrayList<String> videoTitleList;
    ArrayList<String> durationList;
    ArrayList<String> descriptionValues;
    ArrayList<String> thumbnailValues;
    int queryLength = 0;
    /**
     * Keeps its default 0 in this class, and that is the value setVideoAdapter hands to
     * VideoListAdapter.
     */
    private int categoryId;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_new_release, container, false);

        // Without this the fragment's onCreateOptionsMenu is not called, so no search item would
        // appear.
        setHasOptionsMenu(true);

        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        swipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue, R.color.red);

        listView = (ListView) v.findViewById(R.id.lsv_latest);

        videos = new ArrayList<>();
        videoIdList = new ArrayList<>();
        categoryNameList = new ArrayList<>();
        categoryIdList = new ArrayList<>();
        idList = new ArrayList<>();
        videoTitleList = new ArrayList<>();
        videoUrlList = new ArrayList<>();
        durationList = new ArrayList<>();
        descriptionValues = new ArrayList<>();
        thumbnailValues = new ArrayList<>();

        //Arrays
        videoIdArray = new String[videoIdList.size()];
        // Every list is still empty here, so each array has length 0 and a search before the load
        // finishes matches nothing.
        categoryNameArray = new String[categoryNameList.size()];
        idArray = new String[idList.size()];
        categoryIdArray = new String[categoryIdList.size()];
        videoUrlArray = new String[videoUrlList.size()];
        videoTitleArray = new String[videoTitleList.size()];
        durationArray = new String[durationList.size()];
        descriptionArray = new String[descriptionValues.size()];
        thumbnailArray = new String[thumbnailValues.size()];


        apiHelper = new HttpHelper(getActivity());

        // When offline no task is started and the lists stay empty.
        if (HttpHelper.isOnline(getActivity())) {
            new VideoLoadTask(this).execute("http://videoapp.example/server//api.php?latest=30");
        } else {
            Toast.makeText(getActivity(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
        }

        //When click on swipe refresh
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        // Enables pull-to-refresh only when the list is scrolled to its very top.
        listView.setOnScrollListener(new ScrollListener(this));

        listView.setOnItemClickListener(new ItemClickListener(this));

        return v;
    }

    public void setVideoAdapter() {
        // A new adapter is built over the same videos list on every call, after each load and each
        // search keystroke.
        adapter = new VideoListAdapter(getActivity(), R.layout.lsv_item_model_list_video, videos, categoryId);
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search, menu);

        // The SearchView comes from the action view of the search item inflated just above, so the
        // inflate must run first.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        final MenuItem menuItem = menu.findItem(R.id.search);
        searchView.setOnQueryTextFocusChangeListener(new FocusChangeListener(this, menuItem, searchView));
        searchView.setOnQueryTextListener(new QueryTextListener(this));
    }
}
