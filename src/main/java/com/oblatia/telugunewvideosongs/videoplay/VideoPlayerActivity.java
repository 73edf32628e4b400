/*
 * Fills the screen with a VideoView and playback controls, points it at the intent's data URI and
 * asks it to start; the view begins playing once the source is prepared.
 */
package com.oblatia.telugunewvideosongs.videoplay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video file that the intent's URI names.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(getIntent().getData());
        videoView.start();
    }
}
