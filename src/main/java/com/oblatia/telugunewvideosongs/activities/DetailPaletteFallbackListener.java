/*
 * Receives the palette that DetailPaletteFallbackCallback generates from the detail image, keeping
 * that callback as its owner.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.support.v7.graphics.Palette;

class DetailPaletteFallbackListener implements Palette.PaletteAsyncListener {
    final DetailPaletteFallbackCallback owner;

    DetailPaletteFallbackListener(DetailPaletteFallbackCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onGenerated(Palette palette) {
    }
}
