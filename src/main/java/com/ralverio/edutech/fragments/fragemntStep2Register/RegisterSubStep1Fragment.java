/*
 * Shows one page of the second registration step: a title, a message and a two-column grid of
 * education levels built by StepReg2ChildEducationLevelAdapter. The static init method is the
 * entry point; it keeps the owning RegisterStep2Fragment in a field and puts the title, message
 * and list into the argument Bundle. onCreate resolves the host activity and the step fragment.
 * onViewCreated then reads the arguments back, fills the text views and hands both references plus
 * the list to the adapter.
 */
package com.ralverio.edutech.fragments.fragemntStep2Register;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.fragments.RegisterStep2Fragment;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.educationLevel.EducationLevelData;
import com.ralverio.edutech.recyclerView.registerAdapter.StepReg2ChildEducationLevelAdapter;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class RegisterSubStep1Fragment extends Fragment implements  ApplicationConfig, Urls {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    /**
     * Placeholders until onViewCreated replaces them with the argument values, which are null if a
     * key was absent from the Bundle.
     */
    String title = "";
    String message = "";
    StepReg2ChildEducationLevelAdapter stepReg2ChildAdapterAdapter;

    ArrayList<EducationLevelData> educationLevelData;
    ParentActivity parentActivity;
    /**
     * Step fragment handed to the adapter; set by the one-argument constructor or, after a
     * restore, by onCreate.
     */
    RegisterStep2Fragment registerStep2Fragment;

    /**
     * No-argument constructor the framework uses when it recreates the fragment; the step fragment
     * field stays null until onCreate fills it.
     */
    public RegisterSubStep1Fragment() {
    }

    @SuppressLint("ValidFragment")
    public RegisterSubStep1Fragment(RegisterStep2Fragment registerStep2Fragment) {
        this.registerStep2Fragment = registerStep2Fragment;
    }

    /**
     * The list is stored as a Serializable under the key data, next to title and message, so all
     * three travel with the fragment's arguments.
     */
    public static RegisterSubStep1Fragment init(RegisterStep2Fragment registerStep2Fragment, String title, String message, ArrayList<EducationLevelData> data) {
        RegisterSubStep1Fragment fragment = new RegisterSubStep1Fragment(registerStep2Fragment);
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a ParentActivity; any other activity throws
        // ClassCastException here.
        parentActivity = ((ParentActivity) getActivity());
        // A page restored by the system is built without the step fragment; it is the parent.
        if (registerStep2Fragment == null) {
            registerStep2Fragment = (RegisterStep2Fragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_step2_sub_1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // getArguments is only non-null when the fragment came from init, so a fragment built with
        // a constructor alone fails on this line.
        title = getArguments().getString("title");
        message = getArguments().getString("message");
        educationLevelData = (ArrayList<EducationLevelData>) getArguments().getSerializable("data");

        tvTitle.setText(title);
        tvMessage.setText(message);


        stepReg2ChildAdapterAdapter  = new StepReg2ChildEducationLevelAdapter(registerStep2Fragment,parentActivity,educationLevelData);
        // Two columns: with five education levels the grid shows rows of 2, 2 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(parentActivity,2));
        recyclerView.setAdapter(stepReg2ChildAdapterAdapter);
    }
}
