/*
 * Pager adapter that creates a new image tab for position 0 and a new video tab for position 1,
 * reporting the tab count given at construction as its size.
 */
package com.obmerex.videoplayerblack.status;

import android.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    int tabCount;

    public TabPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:  return new TabImages();
            case 1:  return new TabVideos();

            // Any position other than 0 or 1 yields null, so the count passed in must not exceed
            // 2.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
