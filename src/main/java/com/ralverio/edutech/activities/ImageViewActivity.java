/*
 * Shows a list of images, one per page, in a ViewPager, with a position counter and a close
 * button. onCreate reads the intent extras into images and imagePath and attaches an adapter that
 * builds an ImageView for each page and loads it through ParentActivity.setImageWithGlide. A
 * page-change listener keeps the counter in step with the selected page.
 */
package com.ralverio.edutech.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;

import java.util.ArrayList;

/**
 * Full-screen, swipeable view of attached images. Extras: "Image" (list of file names or URLs),
 * "ImagePath" (folder URL the names are relative to; empty when the list holds full URLs) and
 * "position" (image shown first, default 0).
 */
public class ImageViewActivity extends ParentActivity {

    ViewPager viewpager;
    TextView tvCount;
    /**
     * Starts empty, so a missing extra gives a pager with no pages and a blank counter rather than
     * a null list.
     */
    ArrayList<String> images = new ArrayList<>();
    String imagePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        viewpager = findViewById(R.id.viewpager);
        tvCount = findViewById(R.id.tvCount);
        findViewById(R.id.closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent().getSerializableExtra("Image") != null) {
            // The extra must be an ArrayList of strings; any other Serializable fails this cast.
            images = (ArrayList<String>) getIntent().getSerializableExtra("Image");
        }
        if (getIntent().getStringExtra("ImagePath") != null) {
            imagePath = getIntent().getStringExtra("ImagePath");
        }
        int position = getIntent().getIntExtra("position", 0);

        viewpager.setAdapter(new ImagePagerAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        // ViewPager clamps an out-of-range position to the list, and false skips the scroll
        // animation.
        viewpager.setCurrentItem(position, false);
        // Called directly because selecting item 0, which is already current, fires no
        // page-selected callback, and the counter would otherwise stay empty.
        showCount(viewpager.getCurrentItem());
    }

    void showCount(int position) {
        // Positions start at zero, so page 0 of 3 shows 1 / 3.
        tvCount.setText(images.size() == 0 ? "" : (position + 1) + " / " + images.size());
    }

    String getImageUrl(int position) {
        // With imagePath img and entry a.jpg this gives img/a.jpg; with no path, the entry is used
        // as given.
        return imagePath.isEmpty() ? images.get(position) : imagePath + "/" + images.get(position);
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity is the test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageViewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The image address doubles as the content description.
            imageView.setContentDescription(getImageUrl(position));
            ParentActivity.setImageWithGlide(ImageViewActivity.this, getImageUrl(position), imageView, R.drawable.default_gallary, 0);
            // The page must be added to the container here, because ViewPager only shows what
            // instantiateItem adds.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
