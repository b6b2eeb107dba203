/*
 * Shows one dashboard banner: its photo is loaded through Glide under a progress overlay, its HTML
 * description is rendered as text, and a tap anywhere on the page opens a dialog with the
 * description. newInstance stores the banner as a Serializable under "data", and onViewCreated
 * reads it back after binding the views. The overlay is shown before the image load starts, and
 * the Glide listener hides it on either success or failure.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.dialogs.BannerDetailsDialog;
import com.ralverio.edutech.models.banner.BannerData;

public class DashBoardBannerFragment extends Fragment {
    ParentActivity parentActivity;
    @BindView(R.id.imgBanner)
    ImageView imgBanner;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.progressbarview)
    ConstraintLayout progressbarview;
    /**
     * Read from the arguments in onViewCreated and later used by the page's click listener.
     */
    BannerData bannerData;

    /**
     * Create the fragment through this factory, because onViewCreated reads the banner from the
     * arguments under "data". Without an arguments bundle, getArguments() there returns null.
     */
    public static DashBoardBannerFragment newInstance(BannerData dsData) {
        DashBoardBannerFragment f = new DashBoardBannerFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", dsData);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (ParentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_banner_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // When no banner was stored, the image, overlay and description are left as the layout
        // defines them.
        bannerData = (BannerData) getArguments().getSerializable("data");
        if (bannerData != null) {
            progressbarview.setVisibility(View.VISIBLE);
            // Glide is tied to the host activity, so the request follows the activity's lifecycle.
            // The same default thumbnail serves as both the placeholder and the error image.
            Glide.with(parentActivity)
                    .load(bannerData.getBanner_news_photo())
                    .centerCrop()
                    .error(R.drawable.default_thumb_videoimage)
                    .placeholder(R.drawable.default_thumb_videoimage)
                    .dontAnimate()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            imageView2.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setVisibility(View.VISIBLE);
                            progressbarview.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            progressbarview.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imgBanner);
            // Html.fromHtml turns markup in the description into styled text instead of printing
            // the tags.
            tvDescription.setText(Html.fromHtml(bannerData.getBanner_news_desc()));
        }
        // The listener sits on the fragment's root view, so a tap anywhere on the page opens the
        // dialog with the raw description string.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BannerDetailsDialog(getActivity(), bannerData.getBanner_news_desc()).show();

            }
        });
    }

    /**
     * Runs when the action button is tapped; the body is empty, so the tap has no effect.
     */
    @OnClick(R.id.btnAction)
    public void btnActionClick() {

    }
}
