/*
 * Supplies the two pages of CategoryTabsFragment's pager, NewReleaseFragment then
 * CategoryFragment, with titles from string resources.
 */
package com.oblatia.telugunewvideosongs.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.oblatia.alluarjunhitsongs.R;

class TabsPagerAdapter extends FragmentPagerAdapter {

    final CategoryTabsFragment fragment;

    public TabsPagerAdapter(CategoryTabsFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions not already held by the fragment
        // manager, so each page is normally created once.
        switch (position) {
            case 0:
                return new NewReleaseFragment();
            case 1:
                return new CategoryFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        // getItem and getPageTitle handle only positions 0 and 1, so tabCount must not exceed 2.
        return CategoryTabsFragment.tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return fragment.getResources().getString(R.string.tab1);
            case 1:
                return fragment.getResources().getString(R.string.tab2);
        }
        return null;
    }

}
