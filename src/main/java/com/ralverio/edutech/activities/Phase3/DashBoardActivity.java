/*
 * Hosts four dashboard pages in a ViewPager that is driven both by swipes and by a bottom
 * navigation bar, and keeps the two in step. Choosing a tab moves the pager, and a page change
 * checks the matching menu item and refreshes the home page (0) or the downloads page (2).
 * Fragment fields, set in getItem and instantiateItem, let onPageSelected and onResume call into
 * existing pages. onResume sends users whose login data shows no subjects taken to registration.
 */
package com.ralverio.edutech.activities.Phase3;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralverio.edutech.R;
import com.ralverio.edutech.fragments.dashboard.DashBoardFragment;
import com.ralverio.edutech.fragments.dashboard.DashBoardLiveSessionFragment;
import com.ralverio.edutech.fragments.dashboard.MoreDashBoardFragment;
import com.ralverio.edutech.fragments.downloadDshboard.DownloadDshboardFragment;
import com.ralverio.edutech.utils.Util;

public class DashBoardActivity extends ParentActivity {
    ViewPager mPager;
    MyAdapter mAdapter;
    BottomNavigationView navigation;
    DownloadDshboardFragment downloadDshboardFragment;
    MoreDashBoardFragment moreDashBoardFragment;
    DashBoardLiveSessionFragment dashBoardLiveSessionFragment;
    DashBoardFragment dashBoardFragment;
    /**
     * Start page, read from the "pageNo" extra; defaults to 0.
     */
    int SELECTEDPAGE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dashboard);

        SELECTEDPAGE = getIntent().getIntExtra("pageNo",0);

        mAdapter = new MyAdapter(getSupportFragmentManager());

        mPager = (ViewPager) findViewById(R.id.pager);
        mPager.setAdapter(mAdapter);
        // With only four pages, a limit of 10 keeps every page attached once created, so the
        // fragment fields keep pointing at live pages.
        mPager.setOffscreenPageLimit(10);


        navigation = (BottomNavigationView) findViewById(R.id.navigation);

        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Menu items are indexed the same as the pages, so page i checks menu item i.
                MenuItem menuItem = navigation.getMenu().getItem(i);
                menuItem.setChecked(true);

                if(i==0){
                    if(dashBoardFragment!=null){ dashBoardFragment.syncData();}
                }else if(i==2){
                    if(downloadDshboardFragment!=null){ downloadDshboardFragment.synchVideosExpireData();}
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        Util.setUpBottomNavigaetion(DashBoardActivity.this,navigation);

        // Runs after the listeners are attached, so a non-zero start page fires onPageSelected and
        // its refresh. A start page of 0 fires nothing, because the pager is already there.
        mPager.setCurrentItem(SELECTEDPAGE);

    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true lets the bar mark the item as selected; unknown ids return false and
            // leave the selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    mPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_live:

                    mPager.setCurrentItem(1);
                    return true;
                case R.id.navigation_notifications:

                    mPager.setCurrentItem(2);
                    return true;
                case R.id.navigation_more:
                    mPager.setCurrentItem(3);
                    return true;
            }
            return false;
        }
    };

    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // The casts rely on the page order home, live, downloads, more, matching getItem.
            switch (position) {
                case 0: dashBoardFragment = (DashBoardFragment) fragment; break;
                case 1: dashBoardLiveSessionFragment = (DashBoardLiveSessionFragment) fragment; break;
                case 2: downloadDshboardFragment = (DownloadDshboardFragment) fragment; break;
                case 3: moreDashBoardFragment = (MoreDashBoardFragment) fragment; break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return ITEMS;
        }

        @Override
        public Fragment getItem(int position) {

            switch(position){
                case 0:
                    // getItem runs only when the page is not already in the FragmentManager;
                    // instantiateItem sets these fields for restored pages.
                    dashBoardFragment = DashBoardFragment.newInstance();
                    return dashBoardFragment;

                case 1:
                    dashBoardLiveSessionFragment = DashBoardLiveSessionFragment.newInstance();
                    return dashBoardLiveSessionFragment;

                case 2:
                    downloadDshboardFragment = DownloadDshboardFragment.newInstance();
                    return downloadDshboardFragment;

                case 3:
                    moreDashBoardFragment = MoreDashBoardFragment.newInstance();
                    return moreDashBoardFragment;
            }



            // Fallback for positions outside 0 to 3; with getCount at 4, the pager never asks for
            // them.
            moreDashBoardFragment = MoreDashBoardFragment.newInstance();
            return moreDashBoardFragment;

        }

    }

    static final int ITEMS = 4;

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // loginData is inherited. Any exception in this block is caught and ignored, which
            // also skips the refresh calls after it.
            if (loginData.getDATA().getIs_subjects_taken() == 0) {
                Intent intent = new Intent(DashBoardActivity.this, NewRegisterationActivity.class);
                // These flags clear the task, so registration becomes the only activity; it is
                // opened on page 1.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("currentPage", 1);
                startActivity(intent);
                finish();
            }

            if (moreDashBoardFragment != null) {
                moreDashBoardFragment.setUserInfo();
            }
            if (dashBoardFragment != null) {
                dashBoardFragment.syncData();
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onBackPressed() {

        // Back from any page except home returns to home first. Only from home does it run the
        // default back action.
        if(mPager.getCurrentItem()==0){
            super.onBackPressed();
        }else{
            mPager.setCurrentItem(0);
        }

    }


}
