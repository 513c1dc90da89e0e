package com.obmerex.videoplayerblack.status;

import android.support.v4.app.g;
import android.support.v4.app.l;
import android.support.v4.app.q;

/**
 * Gives the pager one page fragment for each position.
 */
public class TabPagerAdapter extends q {
    int tabCount;

    public TabPagerAdapter(l fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public g a(int position) {
        switch (position) {
            case 0:  return new TabImages();
            case 1:  return new TabVideos();

            // Any position other than 0 or 1 returns null, so tabCount must not be more than 2.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
