/*
 * Shows the signed-in user's first name and either a profile picture or their initials, and turns
 * menu taps into screen launches, a dialog or a logout prompt. onCreate stores the host activity
 * as parentActivity. onViewCreated then binds the views, calls setUserInfo and registers this
 * fragment as the navigation listener. setUserInfo parses login JSON kept in Session, shows the
 * MCQ menu item only when its flag is 1, and loads the picture with Glide, falling back to
 * initials. onNavigationItemSelected maps each menu id to one action, using parentActivity as the
 * context.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.LoadWebViewActivity;
import com.ralverio.edutech.activities.NewChanges.Payments.PaymentSubjectSelectionActivity;
import com.ralverio.edutech.activities.NotificationListingActivity;
import com.ralverio.edutech.activities.PDFNotesListingActivity;
import com.ralverio.edutech.activities.Phase3.ChangePasswordScreenActivity;
import com.ralverio.edutech.activities.Phase3.FeebackSuggestionsActivity;
import com.ralverio.edutech.activities.Phase3.NewRegisterationActivity;
import com.ralverio.edutech.activities.Phase3.OfflinePaymentActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.activities.PurchaseHistoryActivity;
import com.ralverio.edutech.activities.QuestionPaperListingActivity;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.MCQLIstDialog;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.Login.LoginData;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

/**
 * Also acts as the NavigationView item listener, so every tap on the "more" menu comes back to
 * onNavigationItemSelected.
 */
public class MoreDashBoardFragment extends Fragment implements Urls, NavigationView.OnNavigationItemSelectedListener {
    /**
     * The four view fields are bound with an optional lookup, so an id missing from the layout
     * leaves its field null instead of failing the bind.
     */
    @BindView(R.id.imgProfilePic)
    @Nullable
    ImageView imgProfilePic;
    @BindView(R.id.imgProfileTextView)
    @Nullable
    TextView imgProfileTextView;
    @BindView(R.id.tvUserName)
    @Nullable
    TextView tvUserName;
    @BindView(R.id.nav_view_more)
    @Nullable
    NavigationView nav_view_more;
    /**
     * Set in onCreate by casting the host activity, so this fragment must be hosted by a
     * ParentActivity. It serves as the context for Glide, intents and dialogs, and receives the
     * logout call.
     */
    ParentActivity parentActivity;
    /**
     * Kept in a field because the "No" listener, created inside the constructor call, must dismiss
     * this same dialog once it has been assigned.
     */
    CommonDialog commonDialog;

    /**
     * The arguments bundle stays empty; nothing in this fragment reads arguments.
     */
    public static MoreDashBoardFragment newInstance() {
        MoreDashBoardFragment fragment = new MoreDashBoardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (ParentActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_more_dashboard, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because setUserInfo and the listener registration both use the
        // bound fields.
        ButterKnife.bind(this, view);
        setUserInfo();
        nav_view_more.setNavigationItemSelectedListener(this);
    }

    public void setUserInfo() {
        // The stored JSON is parsed fresh on each call, so the header reflects whatever login data
        // Session holds at that moment.
        final LoginData loginData = new Gson().fromJson(Session.getStringPref(parentActivity, "USERIONFO"), LoginData.class);
        // Only a flag of exactly 1 shows the MCQ entry; 0 or any other value hides it.
        if (loginData.getDATA().getIs_mcq_enabled() == 1) {
            nav_view_more.getMenu().findItem(R.id.navigation_mcq).setVisible(true);
        } else {
            nav_view_more.getMenu().findItem(R.id.navigation_mcq).setVisible(false);
        }
        tvUserName.setText(loginData.getDATA().getVasFirstname());
        // A non-empty image name is loaded as a picture. A null or empty one goes straight to the
        // initials view.
        if (loginData.getDATA().getImage_name() != null && loginData.getDATA().getImage_name().length() > 0) {
            Glide
                    .with(parentActivity)
                    .load(loginData.getDATA().getImage_name())
                    .centerCrop()
                    .error(R.drawable.userprofile)
                    .placeholder(R.drawable.userprofile)
                    .dontAnimate()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // If the load fails, the picture view is hidden and the initials of the
                        // first name are drawn instead. Returning false still lets Glide apply the
                        // error drawable.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            imgProfileTextView.setVisibility(View.VISIBLE);
                            imgProfilePic.setVisibility(View.GONE);
                            Util.printInitials(loginData.getDATA().getVasFirstname(), imgProfileTextView);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false leaves Glide to put the loaded drawable into
                            // imgProfilePic as usual.
                            return false;
                        }
                    })
                    .into(imgProfilePic);
            // These lines run right after the load starts and before it finishes, so the picture
            // (showing its placeholder) is visible until onException may swap it for initials.
            imgProfileTextView.setVisibility(View.GONE);
            imgProfilePic.setVisibility(View.VISIBLE);
        } else {
            imgProfileTextView.setVisibility(View.VISIBLE);
            imgProfilePic.setVisibility(View.GONE);
            Util.printInitials(loginData.getDATA().getVasFirstname(), imgProfileTextView);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // An id that matches no branch does nothing, but the method still returns true and reports
        // the item as handled.
        int i = item.getItemId();
        if (i == R.id.navigation_notes) {
            startActivity(new Intent(parentActivity, PDFNotesListingActivity.class));
        } else if (i == R.id.navigation_ques_paper) {
            startActivity(new Intent(parentActivity, QuestionPaperListingActivity.class));
        } else if (i == R.id.navigation_profile) {
            // The profile entry reuses the registration screen, with "isUpdate" set to true.
            Intent intent = new Intent(parentActivity, NewRegisterationActivity.class);
            intent.putExtra("isUpdate", true);
            startActivity(intent);
        } else if (i == R.id.navigation_reset_pass) {
            startActivity(new Intent(parentActivity, ChangePasswordScreenActivity.class));
        } else if (i == R.id.navigation_purchase_history) {
            startActivity(new Intent(parentActivity, PurchaseHistoryActivity.class));
        } else if (i == R.id.navigation_buy) {
            startActivity(new Intent(parentActivity, PaymentSubjectSelectionActivity.class));
        } else if (i == R.id.navigation_offline_payment) {
            startActivity(new Intent(parentActivity, OfflinePaymentActivity.class));
        } else if (i == R.id.navigation_feedbacl) {
            startActivity(new Intent(parentActivity, FeebackSuggestionsActivity.class));
        } else if (i == R.id.navigation_notifications) {
            startActivity(new Intent(parentActivity, NotificationListingActivity.class));
        } else if (i == R.id.navigation_mcq) {
            // The MCQ list dialog is opened with an empty string as its second argument.
            new MCQLIstDialog(parentActivity, "").show();
        } else if (i == R.id.navigation_about) {
            // Opens the web view screen with an endpoint, the task "about_us" and the title shown
            // for the page.
            Intent intent = new Intent(parentActivity, LoadWebViewActivity.class);
            intent.putExtra("urlPath", "https://www.learning.example/apis/apis_master.php");
            intent.putExtra("task", "about_us");
            intent.putExtra("title", "About Us");
            startActivity(intent);
        } else if (i == R.id.navigation_logout) {
            // Asks for confirmation before logging out. "Yes" hands off to
            // parentActivity.synchLLogoutData, and "No" only closes the dialog.
            commonDialog = new CommonDialog(getActivity(),
                    "Alert",
                    "Are you sure you want to logout?",
                    null,
                    "Yes",
                    "No",
                    R.drawable.ic_thumb_up_grey_400_48dp,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            parentActivity.synchLLogoutData();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            commonDialog.dismiss();
                        }
                    },
                    null
                    , R.color.color_blue_app,
                    R.drawable.info_i);
            commonDialog.show();
        }
        return true;
    }


}
