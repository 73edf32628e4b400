/*
 * Receives the palette that DetailPaletteCallback generates from the detail image, with that
 * callback kept as owner.
 */
package com.oblatia.telugunewvideosongs.activities;

import android.support.v7.graphics.Palette;

class DetailPaletteListener implements Palette.PaletteAsyncListener {
    final DetailPaletteCallback owner;

    DetailPaletteListener(DetailPaletteCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onGenerated(Palette palette) {
    }
}
