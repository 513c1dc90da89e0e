/*
 * Builds a two-tab screen whose pager pages are the image and video fragments. onCreateView
 * inflates the layout, binds views, then posts a task that runs one second later. That task looks
 * up the tab strip, pager and loading label, adds the two tabs and links tab strip and pager both
 * ways. onDestroyView removes the task if it is still queued and releases the bindings. The
 * loading label is kept in a static field so the tab fragments can hide it once their loading
 * ends.
 */
package com.obmerex.videoplayerblack.status;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmerex.videoplayerblack.R;

public class StatusFragment extends Fragment {

    /**
     * Created with the fragment, so it posts to the looper of the thread that constructed the
     * fragment.
     */
    Handler handler = new Handler();
    Runnable tabSetupTask;
    TabLayout mTabLayout;
    ViewPager mPager;
    LinearLayout addLayout;
    private Unbinder unbinder;
    /**
     * Static so TabImages can hide it without a reference to this fragment; the delayed task
     * assigns it before setting the pager adapter, so tab fragments created by the pager find it
     * already set.
     */
    public static TextView loadingText;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container,
                false);
        unbinder = ButterKnife.bind(this, view);

        tabSetupTask = new Runnable() {
            @Override
            public void run() {
                // These lookups assign again the tab strip and pager fields that the binding
                // filled in onCreateView.
                mTabLayout = view.findViewById(R.id.tab_layout);
                mPager = view.findViewById(R.id.pager);
                addLayout = view.findViewById(R.id.h_add);
                loadingText = view.findViewById(R.id.txtLoading);
                TabLayout.Tab imagesTab = mTabLayout.newTab();
                imagesTab.setText("Images");
                mTabLayout.addTab(imagesTab);
                TabLayout.Tab videosTab = mTabLayout.newTab();
                videosTab.setText("Videos");
                mTabLayout.addTab(videosTab);
                mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                // The tab count comes from the strip, here 2 after the two addTab calls, so the
                // adapter serves positions 0 and 1.
                final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter
                        (getChildFragmentManager(), mTabLayout.getTabCount());
                mPager.setAdapter(tabPagerAdapter);
                // The page listener moves the tab highlight on a swipe, and the tab listener below
                // moves the pager on a tap; together they keep both in step.
                mPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
                mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        mPager.setCurrentItem(tab.getPosition());
                    }
                });
            }
        };
        // onDestroyView takes the task off the handler if it has not run by then.
        handler.postDelayed(tabSetupTask, 1000);
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(tabSetupTask);
        // Clears the bound fields; the Unbinder throws if called a second time, so this must run
        // once per created view.
        unbinder.unbind();
    }
}
