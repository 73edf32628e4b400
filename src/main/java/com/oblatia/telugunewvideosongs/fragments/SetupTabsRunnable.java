package com.oblatia.telugunewvideosongs.fragments;

/**
 * Links the static tab layout to the static pager; the held fragment is not used.
 */
class SetupTabsRunnable implements Runnable {
    final CategoryTabsFragment fragment;

    SetupTabsRunnable(CategoryTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CategoryTabsFragment.tabLayout.setupWithViewPager(CategoryTabsFragment.viewPager);
    }
}
