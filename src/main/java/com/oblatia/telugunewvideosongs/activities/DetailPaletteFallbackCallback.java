/*
 * Picasso callback paired with DetailPaletteFallbackListener. After the image loads into
 * videoImage, its bitmap is handed to Palette for asynchronous generation. A failed load does
 * nothing.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.graphics.Palette;

import com.squareup.picasso.Callback;

class DetailPaletteFallbackCallback implements Callback {
    final ActivityVideoDetail activity;

    DetailPaletteFallbackCallback(ActivityVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The drawable must be a BitmapDrawable here for the cast to succeed.
        Palette.from(((BitmapDrawable) activity.videoImage.getDrawable()).getBitmap())
                .generate(new DetailPaletteFallbackListener(this));

    }

    @Override
    public void onError() {
    }

}
