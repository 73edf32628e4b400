/*
 * Shows the splash layout and starts a five-second SplashTimer, whose one-second ticks do nothing,
 * that opens the main screen when it finishes.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.oblatia.alluarjunhitsongs.R;

public class ActivitySplash extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashTimer(ActivitySplash.this, 5000, 1000).start();
    }
}
