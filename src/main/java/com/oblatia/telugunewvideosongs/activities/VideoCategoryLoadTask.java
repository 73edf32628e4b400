/*
 * Loads one category's video list for ActivityVideoByCategory, showing the activity's progress bar
 * during the request. doInBackground fetches the first URL via HttpHelper. onPostExecute hands the
 * text to parseResponse on the UI thread. parseResponse appends a CategoryVideo for each entry of
 * the "OblaTia" JSON array to activity.videoItems. It then resets the nine parallel lists and
 * arrays, refills them from videoItems and calls displayData.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.oblatia.telugunewvideosongs.models.CategoryVideo;
import com.oblatia.telugunewvideosongs.utils.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Async task class to get json from url
 */
class VideoCategoryLoadTask extends AsyncTask<String, Integer, String> {
    /**
     * Same fetch and parse as VideoCategoryDialogTask, but shows the activity's progress bar
     * instead of a modal dialog, and first empties the lists of the earlier load.
     */
    final ActivityVideoByCategory activity;

    /**
     * Keeps the activity whose views, lists and arrays the task reads and writes.
     */
    VideoCategoryLoadTask(ActivityVideoByCategory activity) {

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

        // Shown on the UI thread before the background fetch starts. parseResponse hides it again
        // whatever the result.
        activity.progressBar.setVisibility(View.VISIBLE);

    }

    protected void parseResponse(String response) {
        super.onPostExecute(response);
        // Hidden before the response is checked, so it also disappears when the request failed.
        activity.progressBar.setVisibility(View.GONE);

        // On a null or empty body, a toast is shown and the method returns. The lists and arrays
        // keep their earlier contents, and displayData is not called.
        if (response == null || response.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
            return;
        }
        /****************** Parse Response JSON Data *************/

       try {
            JSONObject jsonResponse = new JSONObject(response);
            JSONArray jsonMainNode = jsonResponse.getJSONArray("OblaTia");

            for (int i = 0; i < jsonMainNode.length(); i++) {
                JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

                CategoryVideo catVideos = new CategoryVideo();
                // A missing key throws JSONException, which stops the loop. Entries parsed before
                // it stay in videoItems, and the rebuild below still runs.
                catVideos.setId(jsonChildNode.getString("id"));
                catVideos.setCatId(jsonChildNode.getString("cat_id"));
                catVideos.setCategoryName(jsonChildNode.getString("category_name"));
                catVideos.setVideoUrl(jsonChildNode.getString("video_url"));
                catVideos.setVideoId(jsonChildNode.getString("video_id"));
                catVideos.setVideoTitle(jsonChildNode.getString("video_title"));
                catVideos.setVideoDuration(jsonChildNode.getString("video_duration"));
                catVideos.setVideoDescription(jsonChildNode.getString("video_description"));
                catVideos.setVideoThumbnail(jsonChildNode.getString("video_thumbnail"));

                // Appended, so earlier contents of videoItems are kept.
                activity.videoItems.add(catVideos);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The lists and arrays still hold the earlier load, so they are emptied first and
        // search shows each reloaded entry once.
        activity.videoIdList.clear();
        activity.categoryNameList.clear();
        activity.idList.clear();
        activity.catIdList.clear();
        activity.videoUrlList.clear();
        activity.videoTitleList.clear();
        activity.videoDurationList.clear();
        activity.videoDescriptionList.clear();
        activity.videoThumbnailList.clear();
        // Fresh zero-length arrays make each toArray call below allocate a new array exactly the
        // list's size. For example, with 5 items every final array has length 5 and no stale
        // entries.
        activity.videoIds = new String[0];
        activity.categoryNames = new String[0];
        activity.ids = new String[0];
        activity.catIds = new String[0];
        activity.videoUrls = new String[0];
        activity.videoTitles = new String[0];
        activity.videoDurations = new String[0];
        activity.videoDescriptions = new String[0];
        activity.videoThumbnails = new String[0];
        // After this loop, index i of each array matches videoItems.get(i), and currentItem is
        // left at the last item.
        for (int i = 0; i < activity.videoItems.size(); i++) {
            activity.currentItem = activity.videoItems.get(i);

            /* ID of the video*/
            activity.videoIdList.add(activity.currentItem.getVideoId());
            activity.videoIds = activity.videoIdList.toArray(activity.videoIds);

            /* Category name */
            activity.categoryNameList.add(activity.currentItem.getCategoryName());
            activity.categoryNames = activity.categoryNameList.toArray(activity.categoryNames);

            /* ID */
            activity.idList.add(String.valueOf(activity.currentItem.getId()));
            activity.ids = activity.idList.toArray(activity.ids);

            /* Category ID */
            activity.catIdList.add(String.valueOf(activity.currentItem.getCatId()));
            activity.catIds = activity.catIdList.toArray(activity.catIds);

            /* Video URL */
            activity.videoUrlList.add(String.valueOf(activity.currentItem.getVideoUrl()));
            activity.videoUrls = activity.videoUrlList.toArray(activity.videoUrls);

            /* Video title */
            activity.videoTitleList.add(String.valueOf(activity.currentItem.getVideoTitle()));
            activity.videoTitles = activity.videoTitleList.toArray(activity.videoTitles);

            /* Video duration */
            activity.videoDurationList.add(String.valueOf(activity.currentItem.getVideoDuration()));
            activity.videoDurations = activity.videoDurationList.toArray(activity.videoDurations);

            /* Video Description */
            activity.videoDescriptionList.add(activity.currentItem.getVideoDescription());
            activity.videoDescriptions = activity.videoDescriptionList.toArray(activity.videoDescriptions);

            /* Video thumbnail */
            activity.videoThumbnailList.add(activity.currentItem.getVideoThumbnail());
            activity.videoThumbnails = activity.videoThumbnailList.toArray(activity.videoThumbnails);
        }
        // Called once all nine arrays are rebuilt.
        activity.displayData();
    }

}
