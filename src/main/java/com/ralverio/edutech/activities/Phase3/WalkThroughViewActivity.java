/*
 * Shows six intro images in a swipeable ViewPager with title and description labels and a
 * Skip/Finish button. On leaving, it records that the walkthrough was seen and opens
 * RegisterLoginActivity. onCreate binds the views, sets the adapter and updates the labels
 * whenever a page is selected. Both the button and the back key exit through onBackPressed.
 */
package com.ralverio.edutech.activities.Phase3;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralverio.edutech.R;
import com.ralverio.edutech.utils.Session;

public class WalkThroughViewActivity extends ParentActivity {

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.ivBackKey)
    TextView ivBackKey;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * getCount uses title.length while instantiateItem indexes this array, so it needs at least as
     * many entries as title.
     */
    int[] images = {R.drawable.intro1, R.drawable.intro2, R.drawable.intro3, R.drawable.intro4, R.drawable.intro5, R.drawable.intro6};

    /**
     * Indexed by page position; title and description must both cover every page that getCount
     * reports.
     */
    String[] title = {"", "", "", "", "", ""};
    String[] description = {"", "", "", "", "", ""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_walkthroughview);
        // Binding has to follow setContentView so that the bound views already exist.
        ButterKnife.bind(this);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        pager.setAdapter(adapter);
        // The first page's labels are set here because the page-change listener fires only when
        // the page changes.
        tvTitle.setText(title[0]);
        tvCount.setText(description[0]);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvTitle.setText(title[position]);
                tvCount.setText(description[position]);
                // With six titles, only position 5 shows "Finish"; positions 0 to 4 show "Skip".
                if (position == title.length - 1) {
                    ivBackKey.setVisibility(View.VISIBLE);
                    ivBackKey.setText("Finish");
                } else {
                    ivBackKey.setVisibility(View.VISIBLE);
                    ivBackKey.setText("Skip");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The initial state matches page 0 before any swipe happens.
        ivBackKey.setVisibility(View.VISIBLE);
        ivBackKey.setText("Skip");
    }

    @OnClick(R.id.ivBackKey)
    public void ivBackKey() {
        // The button reuses the back handler, so both exits mark the walkthrough done.
        onBackPressed();
    }

    /**
     * super is not called. Back always records the flag, opens RegisterLoginActivity and finishes
     * this screen.
     */
    @Override
    public void onBackPressed() {

        Session.setBooleanPref(this, "ISWAKTHROUGH", true);
        Intent intent = new Intent(WalkThroughViewActivity.this, RegisterLoginActivity.class);
        startActivity(intent);
        finish();


    }

    public class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own inflated View.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater li = getLayoutInflater();
            View view = li.inflate(R.layout.image_walkthrough_item, container, false);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_pic);
            iv.setImageResource(images[position]);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast expects the item layout's root to be a RelativeLayout; any other root type
            // would throw ClassCastException here.
            container.removeView((RelativeLayout) object);
        }
    }
}
