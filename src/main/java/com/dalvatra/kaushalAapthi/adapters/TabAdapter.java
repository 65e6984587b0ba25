/*
 * Feeds a ViewPager from two parallel lists that addFragment fills, so position i gives the i-th
 * fragment and the i-th title, and getCount follows the fragment list. Fragments must be added in
 * tab order. A position at or past the count makes getItem or getPageTitle throw
 * IndexOutOfBoundsException.
 */
package com.dalvatra.kaushalAapthi.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages over the fragments added with addFragment, each tab titled with the given text.
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFragmentTitleList = new ArrayList<>();

    public TabAdapter(FragmentManager fm) {
        // With this behaviour only the visible page's fragment reaches RESUMED, and the other
        // pages the pager holds stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
