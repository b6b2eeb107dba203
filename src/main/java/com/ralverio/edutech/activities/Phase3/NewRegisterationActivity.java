/*
 * Runs a three-step registration flow as fragment pages in a pager, with three step labels above
 * it that serve as both tabs and progress markers. onCreate reads the isUpdate and currentPage
 * extras, attaches MyAdapter and opens the requested page. Every route to a new page ends in
 * setStepView, so the label icons match the page shown. Tapping steps 2 and 3 needs the public
 * completion flags, while clickTabs moves without that check.
 */
package com.ralverio.edutech.activities.Phase3;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.ViewPagerNoSwipe;
import com.ralverio.edutech.fragments.RegisterStep1EditProfileFragment;
import com.ralverio.edutech.fragments.RegisterStep1Fragment;
import com.ralverio.edutech.fragments.RegisterStep2Fragment;
import com.ralverio.edutech.fragments.RegisterStep3Fragment;

public class NewRegisterationActivity extends ParentActivity {


    @BindView(R.id.tvStep1)
    TextView tvStep1;
    @BindView(R.id.tvStep2)
    TextView tvStep2;
    @BindView(R.id.tvStep3)
    TextView tvStep3;

    @BindView(R.id.pager)
    ViewPagerNoSwipe mPager;


    int  CURRENT_PAGE=0;

    /**
     * Nothing in this class sets these true, and until they are, taps on the step 2 and step 3
     * labels do nothing.
     */
    public boolean  ISSTEP_1_ISCOMPLETED=false;
    public boolean  ISSTEP_2_ISCOMPLETED=false;
    public  boolean  isUpdate=false;

    public RegisterStep3Fragment registerStep3Fragment;
    /**
     * Step 1 always opens. For example, tapping step 3 with only ISSTEP_1_ISCOMPLETED true leaves
     * the page unchanged.
     */
    @OnClick({R.id.tvStep1,R.id.tvStep2,R.id.tvStep3})
    public void setTabPage(View view){
        if(view.getId()==R.id.tvStep1){
            CURRENT_PAGE=0;
            setStepView(CURRENT_PAGE);
            mPager.setCurrentItem(CURRENT_PAGE);
        }
        if(view.getId()==R.id.tvStep2 ){
            if(ISSTEP_1_ISCOMPLETED){
                CURRENT_PAGE=1;
                setStepView(CURRENT_PAGE);
                mPager.setCurrentItem(CURRENT_PAGE);
            }
        }
        if(view.getId()==R.id.tvStep3 ){
            if(ISSTEP_2_ISCOMPLETED){
                CURRENT_PAGE=2;
                setStepView(CURRENT_PAGE);
                mPager.setCurrentItem(CURRENT_PAGE);
            }
        }
    }

    /**
     * Skips the completion flags, so callers must pass 0, 1 or 2; onBackPressed uses it to go back
     * one page.
     */
    public void clickTabs(int currentPage){
        CURRENT_PAGE=currentPage;
        setStepView(CURRENT_PAGE);
        mPager.setCurrentItem(CURRENT_PAGE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_registeration);

        ButterKnife.bind(this);
        // Read before the adapter is attached because getItem checks it when building page 0.
        isUpdate=getIntent().getBooleanExtra("isUpdate",false);
        CURRENT_PAGE=getIntent().getIntExtra("currentPage",0);

        MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager());
        mPager.setAdapter(mAdapter);
        // Keeps the step icons in line with every page change, including changes made through
        // setCurrentItem.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setStepView(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if(ISSTEP_1_ISCOMPLETED){
            CURRENT_PAGE=1;
        }else if(ISSTEP_2_ISCOMPLETED){
            CURRENT_PAGE=2;
        }

        mPager.setCurrentItem(CURRENT_PAGE);
        setStepView(CURRENT_PAGE);

        // A limit of 5 exceeds the 3 pages, so once created every page stays alive and keeps its
        // state.
        mPager.setOffscreenPageLimit(5);
    }

    /**
     * FragmentPagerAdapter calls getItem only for pages it does not already hold, so each branch
     * normally runs once per page.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    if(isUpdate) {
                        return RegisterStep1EditProfileFragment.init(position);
                    }else {
                        return RegisterStep1Fragment.init(position);
                    }
                case 1:
                    return RegisterStep2Fragment.init(position);

                default:
                    // Positions other than 0 and 1 land here; the field stays null until the pager
                    // builds this page.
                    registerStep3Fragment=RegisterStep3Fragment.init();
                    return registerStep3Fragment;
            }
        }
    }
    /**
     * Back walks from page 2 to 1 and from 1 to 0, and leaves the activity only from page 0.
     */
    @Override
    public void onBackPressed() {
        if(mPager.getCurrentItem()==2){
            clickTabs(1);
        }else if(mPager.getCurrentItem()==1){
            clickTabs(0);
        }else {
            super.onBackPressed();
        }


    }
    /**
     * Earlier steps get a check circle, the current one a filled radio and later ones an empty
     * radio, so page 1 gives check, filled, empty. A value outside 0 to 2 leaves all three ids at
     * 0, which removes every icon.
     */
    public void setStepView(int mCurrentPage){
        int leftDrawable=0;
        int leftDrawable1=0;
        int leftDrawable2=0;

        if(mCurrentPage==0){
            leftDrawable = R.drawable.ic_radio_button_checked_black_24dp;
            leftDrawable1 = R.drawable.ic_radio_button_unchecked_black_24dp;
            leftDrawable2 = R.drawable.ic_radio_button_unchecked_black_24dp;
        }else if(mCurrentPage==1){
            leftDrawable = R.drawable.baseline_check_circle_black_24;
            leftDrawable1 = R.drawable.ic_radio_button_checked_black_24dp;
            leftDrawable2 = R.drawable.ic_radio_button_unchecked_black_24dp;
        }else if(mCurrentPage==2){
            leftDrawable = R.drawable.baseline_check_circle_black_24;
            leftDrawable1 = R.drawable.baseline_check_circle_black_24;
            leftDrawable2 = R.drawable.ic_radio_button_checked_black_24dp;
        }

        tvStep1.setCompoundDrawablesWithIntrinsicBounds(leftDrawable ,0 ,0, 0);
        tvStep2.setCompoundDrawablesWithIntrinsicBounds(leftDrawable1 ,0 ,0, 0);
        tvStep3.setCompoundDrawablesWithIntrinsicBounds(leftDrawable2 ,0 ,0, 0);
    }
}
