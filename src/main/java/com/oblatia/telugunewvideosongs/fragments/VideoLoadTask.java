/*
 * Performs the first load for a NewReleaseFragment. onPreExecute shows a non-cancelable
 * ProgressDialog, doInBackground fetches the response for the URL passed to execute, and
 * onPostExecute passes it to parseVideos on the UI thread. parseVideos dismisses the dialog,
 * appends one VideoDetail per entry of the "OblaTia" array to fragment.videos, copies every
 * video's fields into the fragment's nine parallel lists and arrays, and then rebinds the adapter.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.oblatia.telugunewvideosongs.models.VideoDetail;
import com.oblatia.telugunewvideosongs.utils.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoLoadTask extends AsyncTask<String, String, String> {
    /**
     * Set in onPreExecute and dismissed in parseVideos.
     */
    ProgressDialog progressDialog;

    final NewReleaseFragment fragment;

    VideoLoadTask(NewReleaseFragment fragment) {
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
        // Dismissed before the response is checked, so the dialog closes on failure too.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A null or empty response skips parsing and the adapter, leaving the list as it was.
        if (s != null && s.length() != 0) {
            try {
                JSONObject jsonObj = new JSONObject(s);
                JSONArray videos = jsonObj.getJSONArray("OblaTia");

                // Every entry must carry all nine keys; a missing one throws JSONException, which
                // ends the loop and keeps the videos already added.
                for (int i = 0; i < videos.length(); i++) {
                    JSONObject c = videos.getJSONObject(i);

                    VideoDetail vd = new VideoDetail();
                    vd.setId(c.getString("id"));
                    vd.setCategoryId(c.getString("cat_id"));
                    vd.setCategoryName(c.getString("category_name"));
                    vd.setUrl(c.getString("video_url"));
                    vd.setVideoId(c.getString("video_id"));
                    vd.setTitle(c.getString("video_title"));
                    vd.setDuration(c.getString("video_duration"));
                    vd.setDescription(c.getString("video_description"));
                    vd.setThumbnail(c.getString("video_thumbnail"));

                    fragment.videos.add(vd);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            // The lists are appended to without clearing; they start empty because onCreateView
            // creates them and starts this task once.
            for (int j = 0; j < fragment.videos.size(); j++) {
                fragment.selectedVideo = fragment.videos.get(j);

                fragment.videoIdList.add(fragment.selectedVideo.getVideoId());
                // The old array is one slot short, so toArray allocates a new one sized to the
                // list: after the third video a length-2 array is replaced by a length-3 array.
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
            // Runs even after a parse error, showing the videos read before it.
            fragment.setVideoAdapter();
        } else {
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
        progressDialog = new ProgressDialog(fragment.getActivity());
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the back key cannot dismiss it while loading.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
