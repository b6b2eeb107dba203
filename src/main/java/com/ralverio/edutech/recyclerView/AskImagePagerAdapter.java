/*
 * Shows a list of picked images as swipeable pages, one AsQueImagesFragment per image, and scales
 * pages as they slide. getItem and getCount both read the same image list, so the page count and
 * each page's content stay in step with it. The adapter also acts as the pager's page transformer:
 * it shrinks each page based on how far it sits from the centre.
 */
package com.ralverio.edutech.recyclerView;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.customClasses.MyLinearLayout;
import com.ralverio.edutech.fragments.AsQueImagesFragment;
import com.ralverio.edutech.interfaces.ApplicationConfig;

import java.util.ArrayList;

public class AskImagePagerAdapter extends FragmentStatePagerAdapter implements ViewPager.PageTransformer, ApplicationConfig {
    ArrayList<Image> data = new ArrayList<>();
    ParentActivity mainactivity;
    LayoutInflater mLayoutInflater;
    /**
     * Reset on every getItem call; it only carries the starting scale into the new fragment.
     */
    private float scale;
    private FragmentManager fragmentManager;

    public AskImagePagerAdapter(ParentActivity mainactivity, FragmentManager fm, ArrayList<Image> data) {
        super(fm);
        this.fragmentManager = fm;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(mainactivity);
        this.mainactivity = mainactivity;
    }

    @Override
    public Fragment getItem(int position) {
        // Only the first page starts at full size (1.0); every other page starts shrunk to 0.7.
        if (position == 0) {
            scale = 1.0F;
        } else {
            scale = 0.7F;
        }
        return AsQueImagesFragment.newInstance(mainactivity, position, scale, data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Position is the page's offset from the centre. At 0 both factors are 1.0. At 0.5 or -0.5 the
     * first factor is 1 - 0.3 × 0.5 = 0.85 and the second is 0.85 - 1.1 × 0.5 = 0.3, so the
     * shrinking is symmetric on either side.
     */
    @Override
    public void transformPage(View page, float position) {
        MyLinearLayout myLinearLayout = page.findViewById(R.id.root);
        float scale = 1.0F;
        if (position > 0) {
            scale = scale - position * 0.3F;
        } else {
            scale = scale + position * 0.3F;
        }
        myLinearLayout.setScaleBoth(scale, (float) ((position > 0) ? (scale - 1.1 * position) : (scale + 1.1 * position)));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab or page title is the picked image's name at that index.
        return data.get(position).getName();
    }

}
