/*
 * Counts down for the duration given by ActivitySplash, ignoring each tick. It then launches
 * MainActivity and finishes the splash, so going back from the main screen does not return to it.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.content.Intent;
import android.os.CountDownTimer;

class SplashTimer extends CountDownTimer {
    final ActivitySplash splash;

    SplashTimer(ActivitySplash splash, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.splash = splash;
    }

    @Override
    public void onFinish() {
        Intent intent = new Intent(splash.getBaseContext(), MainActivity.class);
        splash.startActivity(intent);
        splash.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {}
}
