/*
 * Picasso callback for ActivityVideoDetail's video image. Once the image has loaded, it builds a
 * Palette from that bitmap in the background and hands the result to DetailPaletteListener.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.graphics.Palette;

import com.squareup.picasso.Callback;

class DetailPaletteCallback implements Callback {
    final ActivityVideoDetail activity;

    DetailPaletteCallback(ActivityVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The cast requires videoImage to hold a BitmapDrawable when Picasso reports success.
        Palette.from(((BitmapDrawable) activity.videoImage.getDrawable()).getBitmap())
                .generate(new DetailPaletteListener(this));
    }

    @Override
    public void onError() {
    }

}
