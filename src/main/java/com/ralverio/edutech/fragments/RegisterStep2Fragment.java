/*
 * Runs the second registration step, where the student picks an education level, a university and
 * a branch on child pages of a vertical pager. When its view is created it fetches the whole
 * level, university and branch tree, caches that tree in the "rkeduApp" preferences and builds the
 * pager adapter from it. SetPage2Data and SetPage3Data take a chosen position, store it as an
 * index into that tree and clear the choices below it, while buttonColor tints the button red only
 * once all three indices are set. The button then posts update_student with the chosen ids. On
 * success it stores the response as the user info, moves the parent to tab 2 and starts the
 * semester load in the step-3 fragment.
 */
package com.ralverio.edutech.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.VerticalViewPager;
import com.ralverio.edutech.activities.Phase3.NewRegisterationActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.customClasses.indicator.PageIndicatorView;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.fragments.fragemntStep2Register.RegisterSubStep1Fragment;
import com.ralverio.edutech.fragments.fragemntStep2Register.RegisterSubStep2Fragment;
import com.ralverio.edutech.fragments.fragemntStep2Register.RegisterSubStep3Fragment;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.branch.BranchData;
import com.ralverio.edutech.models.educationLevel.EducationLevelData;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.models.university.UniversityData;
import com.ralverio.edutech.phase3.pagerAdapter.RegisterFragmentPagerAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class RegisterStep2Fragment extends Fragment implements ApplicationConfig, Urls {
    @BindView(R.id.stepper_form)
    public VerticalViewPager stepper_form;
    @BindView(R.id.pageIndicatorView)
    public PageIndicatorView pageIndicatorView;
    @BindView(R.id.btnLogin)
    FloatingActionButton btnLogin;
    CommonDialog commonDialog;
    public NewRegisterationActivity parentActivity;
    HashMap<String, Object> body = new HashMap<>();
    ArrayList<EducationLevelData> chapterDataArrayList = new ArrayList<>();
    public RegisterSubStep1Fragment registerSubStep1Fragment;
    public RegisterSubStep2Fragment registerSubStep2Fragment;
    public RegisterSubStep3Fragment registerSubStep3Fragment;

    APIResponce getAPIResponce;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    EducationLevelList educationLevelData;
    /**
     * Indices into educationLevelData where -1 means nothing is chosen; university and branch
     * return to -1 whenever a choice above them changes.
     */
    public int SelectedEducationLevel = -1;
    public int SelectedUniversity = -1;
    public int SelectedBranch = -1;
    /**
     * Assigned in synchData's success callback and in SetPage3Data; synchEducationLevelDataData
     * reads it without assigning it, so one of those must have run first.
     */
    SharedPreferences prefs;
    BranchData branchData;
    ProgressShowDialog progressShowDialog;

    /**
     * pos indexes the fetched DATA list, so synchData must have succeeded first. Example: pos 1
     * loads level 1's universities into page 2, empties page 3 and leaves university and branch at
     * -1, so the button turns gray.
     */
    public void SetPage2Data(int pos) {
        this.SelectedEducationLevel = pos;
        registerSubStep2Fragment.setData(educationLevelData.getDATA().get(SelectedEducationLevel).getUniversityList(), SelectedEducationLevel);
        SelectedUniversity = -1;
        SelectedBranch = -1;
        registerSubStep3Fragment.setData(new ArrayList<>());
        buttonColor();
    }


    /**
     * When "is_autonomous" equals "true", ignoring case, branches come from the autonomous list at
     * the stored "autonomous_position" (default 0) and pos is not used for the lookup; otherwise
     * they come from the university at pos.
     */
    public void SetPage3Data(int pos) {
        this.SelectedUniversity = pos;
        SelectedBranch = -1;

        prefs = getContext().getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);
        if(prefs.getString("is_autonomous","").equalsIgnoreCase("true")){
            int autonomous_postion = prefs.getInt("autonomous_position",0);
            registerSubStep3Fragment.setData(educationLevelData.getDATA().get(SelectedEducationLevel).getAutonomusList().get(autonomous_postion).getBranchData());
        }else {
            registerSubStep3Fragment.setData(educationLevelData.getDATA().get(SelectedEducationLevel).getUniversityList().get(SelectedUniversity).getBranchData());
        }
        buttonColor();
    }


    public static RegisterStep2Fragment init(int val) {
        RegisterStep2Fragment truitonFrag = new RegisterStep2Fragment();
        Bundle args = new Bundle();
        args.putInt("val", val);
        truitonFrag.setArguments(args);
        return truitonFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cast from getActivity, so any host other than NewRegisterationActivity throws
        // ClassCastException here.
        parentActivity = (NewRegisterationActivity) getActivity();

        progressShowDialog = new ProgressShowDialog(parentActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_step2_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The pager and page indicator are filled only in this fetch's callback, so the fetch
        // starts as soon as the views are bound.
        synchData();
    }

    /**
     * Advances one page when the current index is at most the child count minus one; example: at
     * page 0 with 3 children, 0 ≤ 2, so it moves to page 1. The button tint is refreshed either
     * way.
     */
    public void setNextPage() {
        if (stepper_form.getCurrentItem() <= stepper_form.getChildCount() - 1) {
            stepper_form.setCurrentItem(stepper_form.getCurrentItem() + 1);
        }
        buttonColor();
    }

    /**
     * body is rebuilt on every call, so a retry from the error dialog sends the same keys afresh.
     */
    public void synchData() {
        body = new HashMap<>();
        body.put("task", "get_edu_uni_brnc_sub");
        body.put("studentId", Session.getStringPref(parentActivity, "userid"));
        body.put("SESSION_ID", Session.getStringPref(parentActivity, "token"));
        body.put("android_version", "1.28");

        // This fetch uses the inline progress bar rather than the dialog, and the callback hides
        // the bar before checking any response code.
        progressbarview.setVisibility(View.VISIBLE);
        getAPIResponce = new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://www.campus-portal.example/apis/get_edu_uni_brnc_sub.php", "education_level", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String message, String token, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                if (responceCode == 0) {
                    try {
                        educationLevelData = new Gson().fromJson(jsonObject.toString(), EducationLevelList.class);
                        prefs = getContext().getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);

                        SharedPreferences.Editor edit = prefs.edit();
                        // The whole DATA list is stored as JSON under "AutonomousDataList"; commit
                        // writes it synchronously before the pager is built.
                        edit.putString("AutonomousDataList", new Gson().toJson(educationLevelData.getDATA()));
                        edit.commit();


                        // The adapter receives this fragment and the fetched tree; an offscreen
                        // limit of 4 keeps pages up to four positions away from the current one
                        // alive.
                        RegisterFragmentPagerAdapter pagerAdapter = new RegisterFragmentPagerAdapter(RegisterStep2Fragment.this, parentActivity, getChildFragmentManager(), educationLevelData);
                        stepper_form.setAdapter(pagerAdapter);
                        stepper_form.setClipToPadding(false);
                        stepper_form.setOffscreenPageLimit(4);

                        pageIndicatorView.setViewPager(stepper_form);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // isAdded guards the snackbar because the response can arrive after the
                        // fragment has left its activity.
                        if (isAdded()) {
                            Util.ShowSnackBar(progressbarview, e.getMessage());
                        }
                    }
                } else if (responceCode == 2) {
                    // Code 2 shows the message and runs the parent's session-expiry handling; code
                    // 606 shows it and closes the activity.
                    Util.ShowToast(parentActivity, message);
                    parentActivity.sessionExpireAction();
                } else if (responceCode == 606) {
                    Util.ShowToast(parentActivity, message);
                    parentActivity.finish();
                } else {
                    // Any other code offers Retry, which calls synchData again, or a second action
                    // that closes the activity.
                    Util.ShowDialog(parentActivity, message, "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            synchData();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            parentActivity.finish();
                        }
                    });
                }
            }
        }, 1);

    }

    /**
     * Only the incomplete case touches the parent's step flag, clearing ISSTEP_2_ISCOMPLETED; it
     * is set true only by a successful update_student response.
     */
    public void buttonColor() {
        if (SelectedEducationLevel != -1 && SelectedUniversity != -1 && SelectedBranch != -1) {
            btnLogin.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(parentActivity, R.color.redappcolor)));
        } else {
            parentActivity.ISSTEP_2_ISCOMPLETED = false;
            btnLogin.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(parentActivity, R.color.gray)));
        }
    }


    @OnClick(R.id.btnLogin)
    public void btnLogin() {
        // Same completeness test as buttonColor; when it fails a dialog asks for all selections
        // and no request is sent.
        if (SelectedEducationLevel != -1 && SelectedUniversity != -1 && SelectedBranch != -1) {
            synchEducationLevelDataData();
        } else {
            commonDialog = new CommonDialog(getActivity(), "Oops!",
                    "Please select all information.", null, "Ok", null, R.drawable.ic_thumb_up_grey_400_48dp, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                }
            }, null, null, R.color.redcolor, R.drawable.ic_close_black_48dp);
            commonDialog.show();
        }
    }


    public void synchEducationLevelDataData() {
        // Turns the three indices back into model objects and follows the same
        // autonomous-or-university choice as SetPage3Data, so both must see the same preference
        // values for the branch index to point into the same list.
        EducationLevelData educationLevelData = this.educationLevelData.getDATA().get(SelectedEducationLevel);


        UniversityData universityData;
        if(prefs.getString("is_autonomous","").equalsIgnoreCase("true")){
            int autonomous_postion = prefs.getInt("autonomous_position",0);
            universityData = educationLevelData.getAutonomusList().get(autonomous_postion);
            branchData = universityData.getBranchData().get(SelectedBranch);
        }else{
            universityData = educationLevelData.getUniversityList().get(SelectedUniversity);
            branchData = universityData.getBranchData().get(SelectedBranch);
        }

        body = new HashMap<>();
        body.put("task", "update_student");
        body.put("studentId", Session.getStringPref(parentActivity, "userid"));
        body.put("educationLevelId", educationLevelData.getVaelId());
        body.put("universityId", universityData.getUniversity_id());
        body.put("branchId", branchData.getBranchId());
        body.put("SESSION_ID", Session.getStringPref(parentActivity, "token"));

        // The dialog is shown here, but the callback below hides both the dialog and the inline
        // bar, since either may still be on screen.
        progressShowDialog.show();
        getAPIResponce = new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://www.campus-portal.example/apis/register_2.php", "register2", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String message, String token, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                progressShowDialog.dismiss();
                if (responceCode == 0) {
                    try {
                        // The whole response replaces the "USERIONFO" value and its DATA object
                        // alone goes under "SELECTEDEDUCATIONLEVEL"; getJSONObject throws if DATA
                        // is missing, which reaches the catch before any tab change.
                        Session.setStringPref(parentActivity, "USERIONFO", jsonObject.toString());
                        Session.setStringPref(parentActivity, "SELECTEDEDUCATIONLEVEL", jsonObject.getJSONObject("DATA") + "");

                        parentActivity.clickTabs(2);
                        parentActivity.ISSTEP_2_ISCOMPLETED = true;
                        // The step-3 fragment's semester load starts only after the selection has
                        // been saved and the tab switched.
                        parentActivity.registerStep3Fragment.synchDataSemister();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarview, e.getMessage());
                    }
                } else if (responceCode == 2) {
                    Util.ShowToast(parentActivity, message);
                    parentActivity.sessionExpireAction();
                } else if (responceCode == 606) {
                    Util.ShowToast(parentActivity, message);
                    parentActivity.finish();
                } else {
                    Util.ShowDialog(parentActivity, message, "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry resends with the current indices and then closes Util's shared
                            // dialog if one is open.
                            synchEducationLevelDataData();
                            if (Util.commonDialog != null) {
                                Util.commonDialog.dismiss();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            parentActivity.finish();
                        }
                    });
                }
            }
        }, 1);
    }
}
