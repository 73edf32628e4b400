package com.oblatia.telugunewvideosongs.fragments;

/**
 * Links the held fragment's tab layout to its pager.
 */
class SetupTabsRunnable implements Runnable {
    final CategoryTabsFragment fragment;

    SetupTabsRunnable(CategoryTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
    }
}
