/*
 * Loads one video's details for ActivityVideoDetail, showing the progress bar during the request.
 * parseResponse then reveals contentLayout and turns each entry of the "OblaTia" JSON array into a
 * VideoDetail appended to activity.videoDetails. It sets activity.showAds and the action layout's
 * visibility from each entry's category id, then calls displayData. InterstitialShowListener later
 * reads showAds before showing an ad.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.oblatia.telugunewvideosongs.models.VideoDetail;
import com.oblatia.telugunewvideosongs.utils.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Async task class to get json from url
 */
class VideoDetailLoadTask extends AsyncTask<String, Integer, String> {
    final ActivityVideoDetail activity;

    /**
     * Keeps the activity whose views and videoDetails list the task updates.
     */
    VideoDetailLoadTask(ActivityVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... url) {
        // Only the first URL argument is fetched.
        return fetchResponse(url[0]);
    }

    protected String fetchResponse(String url) {
        return HttpHelper.getDataFromUrl(url);
    }

    @Override
    protected void onPostExecute(String result) {
        parseResponse(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Shown on the UI thread before the fetch and hidden again in parseResponse.
        activity.progressBar.setVisibility(View.VISIBLE);

    }

    protected void parseResponse(String response) {
        super.onPostExecute(response);

        activity.progressBar.setVisibility(View.GONE);
        // Content is made visible before the response is checked, then hidden again below if the
        // response is empty.
        activity.contentLayout.setVisibility(View.VISIBLE);

        // On a null or empty body, the toast is shown, the content is hidden and displayData is
        // skipped.
        if (response == null || response.length() == 0) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    "No Internet Connection!!",
                    Toast.LENGTH_SHORT).show();
            activity.contentLayout.setVisibility(View.GONE);
            return;
        }

        /****************** Parse Response JSON Data *************/

        try {
            JSONObject jsonResponse = new JSONObject(response);
            JSONArray jsonMainNode = jsonResponse.getJSONArray("OblaTia");

            for (int i = 0; i < jsonMainNode.length(); i++) {
                JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

                VideoDetail videoDetail = new VideoDetail();
                videoDetail.setId(jsonChildNode.getString("id"));
                videoDetail.setCategoryId(jsonChildNode.getString("cat_id"));
                // A negative category id disables ads and hides the category-dependent view
                int cat_id = Integer.valueOf(jsonChildNode.getString("cat_id"));
                // Each entry overwrites showAds and the action layout's visibility, so with
                // several entries the last one decides. For example, "0" gives showAds true with
                // actionLayout VISIBLE, and "-3" gives false with GONE.
                if (cat_id < 0) {
                    activity.showAds = false;
                    activity.actionLayout.setVisibility(View.GONE);
                } else {
                    activity.showAds = true;
                    activity.actionLayout.setVisibility(View.VISIBLE);
                }
                videoDetail.setTitle(jsonChildNode.getString("video_title"));
                videoDetail.setUrl(jsonChildNode.getString("video_url"));
                videoDetail.setVideoId(jsonChildNode.getString("video_id"));
                videoDetail.setDuration(jsonChildNode.getString("video_duration"));
                videoDetail.setCategoryName(jsonChildNode.getString("category_name"));
                videoDetail.setDescription(jsonChildNode.getString("video_description"));
                videoDetail.setThumbnail(jsonChildNode.getString("video_thumbnail"));

                // Appended to whatever videoDetails already holds.
                activity.videoDetails.add(videoDetail);

            }
        } catch (JSONException e) {
            // A missing key ends parsing. Entries added so far stay, and displayData still runs.
            e.printStackTrace();
        }

        // Runs after the response is parsed, including when parsing stopped early.
        activity.displayData();
    }

}
