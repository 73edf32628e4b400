package com.oblatia.telugunewvideosongs.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblatia.alluarjunhitsongs.R;

//This is parent fragment for the fragment category
public class CategoryTabsFragment extends Fragment {
    /**
     * Must match the number of cases handled in TabsPagerAdapter, or the pager receives null pages
     * and titles.
     */
    public static int tabCount = 2;

    /**
     * This instance's views, read from SetupTabsRunnable.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tab_layout, container, false);

        tabLayout = (TabLayout) v.findViewById(R.id.tabs);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        // Pages are hosted by the child fragment manager returned by getChildFragmentManager().
        viewPager.setAdapter(new TabsPagerAdapter(this, getChildFragmentManager()));

        // Posted so tab setup runs after the layout pass, once the pager and adapter are attached.
        tabLayout.post(new SetupTabsRunnable(this));

        return v;
    }

}
