/*
 * Clears MainActivity.exitPending when run. When it runs, and after what delay, is up to whoever
 * posts it.
 */
package com.oblatia.telugunewvideosongs.activities;

/**
 * Resets the double back-press flag
 */
class ResetFlagRunnable implements Runnable {
    final MainActivity activity;

    ResetFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }
}
