/*
 * Starts playback of ActivityVideoDetail's currentVideo and picks the player by the video id. It
 * first copies that id into activity.videoId.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.oblatia.telugunewvideosongs.videoplay.VideoPlayerActivity;
import com.oblatia.telugunewvideosongs.videoplay.YoutubePlay;

class PlayButtonListener implements View.OnClickListener {
    final ActivityVideoDetail activity;

    PlayButtonListener(ActivityVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.videoId = activity.currentVideo.getVideoId();
        String videoUrl = activity.currentVideo.getUrl();
        // Starting new intent
        if (activity.videoId.equals("000q1w2")) {
            Intent i = new Intent(null, Uri.parse("file://"
                    + videoUrl), activity, VideoPlayerActivity.class);
            activity.startActivity(i);
        } else {
            // Any other id goes to YoutubePlay as the "id" extra.
            Intent inplay = new Intent(activity, YoutubePlay.class);
            inplay.putExtra("id", activity.videoId);
            activity.startActivity(inplay);
        }
    }
}
