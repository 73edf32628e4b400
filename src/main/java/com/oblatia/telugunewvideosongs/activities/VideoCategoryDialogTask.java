/*
 * Downloads one category's video list as JSON for ActivityVideoByCategory while a non-cancelable
 * progress dialog is shown. doInBackground fetches the first URL through HttpHelper off the UI
 * thread. onPostExecute then passes the text to parseResponse on the UI thread. parseResponse
 * appends a CategoryVideo for each entry of the "OblaTia" array to activity.videoItems. It then
 * copies every item's fields into the activity's nine parallel lists and arrays and calls
 * displayData. Index i in each array belongs to the same video.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.oblatia.telugunewvideosongs.models.CategoryVideo;
import com.oblatia.telugunewvideosongs.utils.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoCategoryDialogTask extends AsyncTask<String, Integer, String> {
    final ActivityVideoByCategory activity;
    /**
     * Created in onPreExecute and dismissed in parseResponse; it is null until the task starts.
     */
    ProgressDialog progressDialog;

    VideoCategoryDialogTask(ActivityVideoByCategory activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... url) {
        // Only the first URL argument is used; any others are ignored.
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

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        // Because it cannot be cancelled, back does not dismiss it while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    protected void parseResponse(String response) {
        super.onPostExecute(response);

        // Dismissed before the response is checked, so it also closes when the network fails.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // A null or empty body counts as a network failure. The toast is shown and the method
        // returns, leaving the activity's lists untouched and not calling displayData.
        if (response == null || response.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), "Failed Connect to Network!!", Toast.LENGTH_SHORT).show();
            return;
        }

        /****************** Start Parse Response JSON Data *************/
        try {
            // Creates a new JSONObject with name/value mappings from the JSON string.
            JSONObject jsonResponse = new JSONObject(response);

            // Returns the value mapped by name
            JSONArray jsonMainNode = jsonResponse.getJSONArray("OblaTia");

            for (int i = 0; i < jsonMainNode.length(); i++) {
                JSONObject jsonChildNode = jsonMainNode.getJSONObject(i);

                CategoryVideo catVideos = new CategoryVideo();
                // getString throws JSONException if a key is missing, which ends the loop. Entries
                // added before that stay in videoItems, and the code below still runs.
                catVideos.setId(jsonChildNode.getString("id"));
                catVideos.setCatId(jsonChildNode.getString("cat_id"));
                catVideos.setCategoryName(jsonChildNode.getString("category_name"));
                catVideos.setVideoUrl(jsonChildNode.getString("video_url"));
                catVideos.setVideoId(jsonChildNode.getString("video_id"));
                catVideos.setVideoTitle(jsonChildNode.getString("video_title"));
                catVideos.setVideoDuration(jsonChildNode.getString("video_duration"));
                catVideos.setVideoDescription(jsonChildNode.getString("video_description"));
                catVideos.setVideoThumbnail(jsonChildNode.getString("video_thumbnail"));

                // Items are appended to what videoItems already holds.
                activity.videoItems.add(catVideos);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Walks all of videoItems, including any entries it already held before this response.
        for (int i = 0; i < activity.videoItems.size(); i++) {
            activity.currentItem = activity.videoItems.get(i);

            /* ID of the video*/
            activity.videoIdList.add(activity.currentItem.getVideoId());
            // toArray reuses the given array if it is large enough and otherwise returns a new one
            // sized to the list. For example, starting from a zero-length array, each array holds
            // exactly 3 entries after the third item.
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
        // Runs only after every array has been rebuilt.
        activity.displayData();
    }

}
