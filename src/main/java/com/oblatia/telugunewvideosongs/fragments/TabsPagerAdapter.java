package com.oblatia.telugunewvideosongs.fragments;

import android.support.v4.app.aj;
import android.support.v4.app.o;
import android.support.v4.app.y;

import com.oblatia.alluarjunhitsongs.R;

class TabsPagerAdapter extends aj {

    final CategoryTabsFragment fragment;

    public TabsPagerAdapter(CategoryTabsFragment fragment, y fm) {
        super(fm);
        this.fragment = fragment;
    }

    /**
     * Position 0 is the new releases list and 1 is the categories list; any other position gives
     * null.
     */
    @Override
    public o a(int position) {
        switch (position) {
            case 0:
                return new NewReleaseFragment();
            case 1:
                return new CategoryFragment();
        }
        return null;
    }

    @Override
    public int b() {
        // Reads the shared static count, so changing it without adding cases yields null pages.
        return CategoryTabsFragment.tabCount;
    }

    /**
     * Titles come from string resources in the same order as the pages.
     */
    @Override
    public CharSequence c(int position) {
        switch (position) {
            case 0:
                return fragment.h().getString(R.string.tab1);
            case 1:
                return fragment.h().getString(R.string.tab2);
        }
        return null;
    }

}
