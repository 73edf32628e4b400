/*
 * Reloads a NewReleaseFragment after a pull-to-refresh. onPreExecute shows the fragment's inline
 * progress bar, doInBackground fetches the response for the URL passed to execute, and
 * parseVideos, called from onPostExecute on the UI thread, appends the parsed videos to
 * fragment.videos. Unlike VideoLoadTask it then rebuilds the nine parallel lists and arrays from
 * scratch before rebinding the adapter, so search sees only the new data.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.oblatia.telugunewvideosongs.models.VideoDetail;
import com.oblatia.telugunewvideosongs.utils.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoRefreshTask extends AsyncTask<String, String, String> {
    final NewReleaseFragment fragment;

    VideoRefreshTask(NewReleaseFragment fragment) {
        this.fragment = fragment;
    }

    protected String fetchJson(String... params) {
        // Only the first execute argument is used as the URL.
        return HttpHelper.getDataFromUrl(params[0]);
    }

    @Override
    protected String doInBackground(String... params) {
        return fetchJson(params);
    }

    protected void parseVideos(String s) {
        super.onPostExecute(s);
        // Hidden before the response is checked, so the bar also goes away on failure.
        fragment.progressBar.setVisibility(View.GONE);
        if (s != null && s.length() != 0) {
            try {
                JSONObject jsonObj = new JSONObject(s);
                // A missing "OblaTia" key throws JSONException; the catch below leaves videos
                // empty, and the lists are still rebuilt and the adapter rebound.
                JSONArray videos = jsonObj.getJSONArray("OblaTia");

                for (int i = 0; i < videos.length(); i++) {
                    JSONObject c = videos.getJSONObject(i);

                    VideoDetail vd = new VideoDetail();
                    // Each getString throws if its key is missing, stopping the loop with the
                    // earlier entries kept.
                    vd.setId(c.getString("id"));
                    vd.setCategoryId(c.getString("cat_id"));
                    vd.setCategoryName(c.getString("category_name"));
                    vd.setUrl(c.getString("video_url"));
                    vd.setVideoId(c.getString("video_id"));
                    vd.setTitle(c.getString("video_title"));
                    vd.setDuration(c.getString("video_duration"));
                    vd.setDescription(c.getString("video_description"));
                    vd.setThumbnail(c.getString("video_thumbnail"));

                    // The refresh clears the adapter, which shares this list, so it starts empty.
                    fragment.videos.add(vd);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            // The parallel lists and arrays still hold the earlier load, so they are emptied
            // first and search shows each reloaded entry once.
            fragment.videoIdList.clear();
            fragment.categoryNameList.clear();
            fragment.idList.clear();
            fragment.categoryIdList.clear();
            fragment.videoUrlList.clear();
            fragment.videoTitleList.clear();
            fragment.durationList.clear();
            fragment.descriptionValues.clear();
            fragment.thumbnailValues.clear();
            // Fresh zero-length arrays matter because toArray fills a passed array that is already
            // big enough and only nulls the slot after the list's end. Reusing a 30-slot array for
            // a 1-item list would keep length 30 and leave stale entries that QueryTextListener
            // would still read.
            fragment.videoIdArray = new String[0];
            fragment.categoryNameArray = new String[0];
            fragment.idArray = new String[0];
            fragment.categoryIdArray = new String[0];
            fragment.videoUrlArray = new String[0];
            fragment.videoTitleArray = new String[0];
            fragment.durationArray = new String[0];
            fragment.descriptionArray = new String[0];
            fragment.thumbnailArray = new String[0];
            for (int j = 0; j < fragment.videos.size(); j++) {
                fragment.selectedVideo = fragment.videos.get(j);

                fragment.videoIdList.add(fragment.selectedVideo.getVideoId());
                // With the arrays restarted at length 0, each toArray allocates a new array
                // matching the list, e.g. length 1 after the first video.
                fragment.videoIdArray = fragment.videoIdList.toArray(fragment.videoIdArray);

                fragment.categoryNameList.add(fragment.selectedVideo.getCategoryName());
                fragment.categoryNameArray = fragment.categoryNameList.toArray(fragment.categoryNameArray);

                fragment.idList.add(String.valueOf(fragment.selectedVideo.getId()));
                fragment.idArray = fragment.idList.toArray(fragment.idArray);

                fragment.categoryIdList.add(String.valueOf(fragment.selectedVideo.getCategoryId()));
                fragment.categoryIdArray = fragment.categoryIdList.toArray(fragment.categoryIdArray);

                fragment.videoUrlList.add(String.valueOf(fragment.selectedVideo.getUrl()));
                fragment.videoUrlArray = fragment.videoUrlList.toArray(fragment.videoUrlArray);

                fragment.videoTitleList.add(String.valueOf(fragment.selectedVideo.getTitle()));
                fragment.videoTitleArray = fragment.videoTitleList.toArray(fragment.videoTitleArray);

                fragment.durationList.add(String.valueOf(fragment.selectedVideo.getDuration()));
                fragment.durationArray = fragment.durationList.toArray(fragment.durationArray);

                fragment.descriptionValues.add(fragment.selectedVideo.getDescription());
                fragment.descriptionArray = fragment.descriptionValues.toArray(fragment.descriptionArray);

                fragment.thumbnailValues.add(fragment.selectedVideo.getThumbnail());
                fragment.thumbnailArray = fragment.thumbnailValues.toArray(fragment.thumbnailArray);

            }
            // A new adapter is bound even when parsing stopped early, showing the entries read so
            // far.
            fragment.setVideoAdapter();
        } else {
            // A null or empty response leaves the parallel lists and arrays from the previous load
            // untouched.
            Toast.makeText(fragment.getActivity(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPostExecute(String s) {
        parseVideos(s);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Made visible on the UI thread before doInBackground starts.
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
