/*
 * Supplies the pages of a two-tab pager: position 0 yields a new Mp3Fragment, position 1 a new
 * Mp4Fragment, and the page count is whatever tab count the caller passes in.
 */
package com.pro.videoworld.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pro.videoworld.Mp3Fragment;
import com.pro.videoworld.Mp4Fragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    // Count number of tabs
    int mNumOfTabs;

    public TabPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;

    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Any position other than 0 or 1 leaves fragment null, so the tab count given to the
        // constructor is expected to be at most 2.
        switch (position) {
            case 0:
                fragment = new Mp3Fragment();
                break;
            case 1:
                fragment = new Mp4Fragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

}
