package com.obmerex.videoplayerblack.status;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.g;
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

public class StatusFragment extends g {

    /**
     * Main-looper handler; its only job is to run tabSetupTask one second after the view is made.
     */
    Handler handler = new Handler();
    Runnable tabSetupTask;
    TabLayout mTabLayout;
    ViewPager mPager;
    LinearLayout addLayout;
    private Unbinder unbinder;
    /**
     * Static so TabImages can hide the loading text. It holds the last view set up, and stays null
     * until tabSetupTask has run.
     */
    public static TextView loadingText;

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container,
                false);
        unbinder = ButterKnife.a(this, view);

        // The tabs, pager and loading text are looked up 1000 ms after inflation, not at once.
        // Until then mTabLayout and mPager are only what the binder set, and loadingText may still
        // be null.
        tabSetupTask = new Runnable() {
            @Override
            public void run() {
                mTabLayout = view.findViewById(R.id.tab_layout);
                mPager = view.findViewById(R.id.pager);
                addLayout = view.findViewById(R.id.h_add);
                loadingText = view.findViewById(R.id.txtLoading);
                TabLayout.g imagesTab = mTabLayout.b();
                imagesTab.b("Images");
                mTabLayout.a(imagesTab);
                TabLayout.g videosTab = mTabLayout.b();
                videosTab.b("Videos");
                mTabLayout.a(videosTab);
                mTabLayout.setTabGravity(0);
                // The tab count passed here must match the cases TabPagerAdapter handles, which
                // are 0 and 1.
                final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter
                        (p(), mTabLayout.getTabCount());
                mPager.setAdapter(tabPagerAdapter);
                // Swiping the pager moves the selected tab, and the listener below moves the pager
                // when a tab is picked. The two together keep them in step.
                mPager.addOnPageChangeListener(new TabLayout.h(mTabLayout));
                mTabLayout.setOnTabSelectedListener(new TabLayout.d_2() {
                    @Override
                    public void a(TabLayout.g tab) {
                    }

                    @Override
                    public void b(TabLayout.g tab) {
                    }

                    @Override
                    public void c(TabLayout.g tab) {
                        mPager.setCurrentItem(tab.c());
                    }
                });
            }
        };
        // The task is never removed from the handler. If it runs after the view is gone it still
        // touches that view.
        handler.postDelayed(tabSetupTask, 1000);
        return view;
    }

    @Override
    public void b(Menu menu) {
        super.b(menu);


    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        f(true);
    }

    @Override
    public void N() {
        super.N();
        // The binder throws if cleared twice, so this must run exactly once for each binding made.
        unbinder.a();
    }
}
