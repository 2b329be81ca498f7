/*
 * Serves a FragmentPagerAdapter from two parallel lists: fragments by position and titles by the
 * same index.
 */
package com.bradadex.successseries.View.Main.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager: the fragments in order, each titled by the title at its index.
 */
public class MainHomeFragmentAdaper extends FragmentPagerAdapter {
    private List<String> mTitles;
    private List<Fragment> mFragments;

    /**
     * Both lists are kept as passed, so later changes to them show in the pager.
     */
    public MainHomeFragmentAdaper(FragmentManager fm, List<String> mTitles, List<Fragment> mFragments) {
        super(fm);
        this.mTitles = mTitles;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments list, so mTitles needs at least as many entries or
        // getPageTitle throws.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
