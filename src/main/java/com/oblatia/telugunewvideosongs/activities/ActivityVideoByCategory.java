/*
 * Shows the videos of the category held in AppState, with a banner ad, pull-to-refresh and title
 * search. onCreate sets up the views and empty data holders. Only when online does it start
 * VideoCategoryDialogTask on the category URL; offline it shows a toast and leaves the list empty.
 * The helper listeners receive this activity and read or write its package-private fields
 * directly: videoItems and the parallel arrays hold the data, and displayData rebinds the list.
 * The refresh, scroll and search listeners also share refreshLayout, adapter and queryLength.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.oblatia.alluarjunhitsongs.R;
import com.oblatia.telugunewvideosongs.adapters.CategoryAdapter;
import com.oblatia.telugunewvideosongs.models.CategoryVideo;
import com.oblatia.telugunewvideosongs.utils.AppState;
import com.oblatia.telugunewvideosongs.utils.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public class ActivityVideoByCategory extends AppCompatActivity {
    /**
     * Rows shown in the list. SearchQueryListener clears and refills it, and ItemClickListener
     * reads it by click position, so it must match what the adapter shows.
     */
    List<CategoryVideo> videoItems;
    ListView listView;
    AdView adView;
    CategoryAdapter adapter;
    ArrayList<String> videoTitleList;
    ArrayList<String> videoThumbnailList;
    ArrayList<String> videoUrlList;
    ArrayList<String> videoDurationList;
    ArrayList<String> videoIdList;
    ArrayList<String> idList;
    ArrayList<String> catIdList;
    ArrayList<String> categoryNameList;
    ArrayList<String> videoDescriptionList;
    HttpHelper connectionHelper;
    CategoryVideo currentItem;
    /**
     * Parallel arrays in which index i of each describes the same video. SearchQueryListener loops
     * over videoTitles.length and reads every array at i, so every array must be at least that
     * long.
     */
    String[] videoTitles;
    String[] videoThumbnails;
    String[] videoUrls;
    String[] videoDurations;
    String[] videoIds;
    String[] categoryNames;
    String[] videoDescriptions;
    String[] ids;
    String[] catIds;
    ProgressBar progressBar;
    /**
     * Length of the latest search text, set by SearchQueryListener on each change.
     */
    int queryLength = 0;
    SwipeRefreshLayout refreshLayout = null;

    private int categoryId;

    /**
     * Builds a fresh adapter over videoItems on each call and sets it on the list. The adapter
     * field is replaced, so RefreshRunnable clears whichever adapter was bound last.
     */
    public void displayData() {
        adapter = new CategoryAdapter(
                ActivityVideoByCategory.this, R.layout.lsv_item_model_list_video,
                videoItems, categoryId);

        listView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and replaces the exit transition with the platform
        // slide animations; the home arrow also comes through here.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_by_category);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        refreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue,
                R.color.red);

        adView = (AdView) findViewById(R.id.adView);

        adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        adView.setAdListener(new CategoryAdListener(this));

        setTitle(AppState.categoryName);

        this.listView = (ListView) findViewById(R.id.lsv_cat_item);
        videoItems = new ArrayList();
        videoTitleList = new ArrayList<>();
        videoThumbnailList = new ArrayList<>();
        videoDurationList = new ArrayList<>();
        videoUrlList = new ArrayList<>();
        videoIdList = new ArrayList<>();
        idList = new ArrayList<>();
        catIdList = new ArrayList<>();
        categoryNameList = new ArrayList<>();
        videoDescriptionList = new ArrayList<>();

        // Every list was just created empty, so each array starts with length 0, and a search
        // before data arrives matches nothing.
        videoIds = new String[videoTitleList.size()];
        videoUrls = new String[videoThumbnailList.size()];
        videoThumbnails = new String[videoUrlList.size()];
        videoDurations = new String[videoDurationList.size()];
        ids = new String[idList.size()];
        videoTitles = new String[videoIdList.size()];
        categoryNames = new String[catIdList.size()];
        videoDescriptions = new String[categoryNameList.size()];
        catIds = new String[videoDescriptionList.size()];

        connectionHelper = new HttpHelper(getApplicationContext());
        if (HttpHelper.isOnline(this)) {
            // The category id in the query comes from AppState.categoryId. RefreshRunnable builds
            // the same URL, so change both together.
            new VideoCategoryDialogTask(ActivityVideoByCategory.this)
                    .execute("http://media.example/catalog//api.php?cat_id=" + AppState.categoryId);

        } else {
            Toast.makeText(getApplicationContext(), "Failed Connect to Network!!",
                    Toast.LENGTH_SHORT).show();
        }

        refreshLayout.setOnRefreshListener(new RefreshListener(this));

        listView.setOnScrollListener(new ScrollListener(this));

        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);

        // The search item's action view is the SearchView. The focus listener collapses it when
        // focus leaves, and the query listener filters the list on every text change.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));

        MenuItem item = menu.findItem(R.id.search);

        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this, item, searchView));

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity and resumed after it, and it is destroyed in
        // onDestroy, so it follows the activity lifecycle.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }
}
