/*
 * Shows the university page of the second registration step as a titled two-column grid backed by
 * StepReg2ChildUniversityAdapter. init stores the owning step fragment and packs the title,
 * message and list into arguments. onCreate finds the host activity and, after a restore, the
 * parent step fragment. onViewCreated reads the arguments, sets the texts and calls setData with
 * page 0. setData is public and can be called again with a new list and page number; each call
 * builds a fresh adapter and layout manager and shows or hides the message depending on whether
 * the list is empty.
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
import com.ralverio.edutech.models.university.UniversityData;
import com.ralverio.edutech.recyclerView.registerAdapter.StepReg2ChildUniversityAdapter;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class RegisterSubStep2Fragment extends Fragment implements ApplicationConfig, Urls {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    String title = "";
    String message = "";

    StepReg2ChildUniversityAdapter stepReg2ChildAdapterAdapter;

    ArrayList<UniversityData> getUniversityList;
    ParentActivity parentActivity;
    RegisterStep2Fragment registerStep2Fragment;
    int pageNo = 0;

    public RegisterSubStep2Fragment() {
    }

    @SuppressLint("ValidFragment")
    public RegisterSubStep2Fragment(RegisterStep2Fragment registerStep2Fragment) {
        this.registerStep2Fragment = registerStep2Fragment;
    }


    /**
     * Uses the same argument keys as the other sub-step pages: data, title and message.
     */
    public static RegisterSubStep2Fragment init(RegisterStep2Fragment registerStep2Fragment, String title, String message, ArrayList<UniversityData> data) {
        RegisterSubStep2Fragment fragment = new RegisterSubStep2Fragment(registerStep2Fragment);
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
        // Needs a ParentActivity host, otherwise the cast throws ClassCastException.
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

        // Relies on arguments set by init; without them getArguments returns null and this line
        // throws.
        title = getArguments().getString("title");
        message = getArguments().getString("message");
        getUniversityList = (ArrayList<UniversityData>) getArguments().getSerializable("data");

        tvTitle.setText(title);
        tvMessage.setText(message);
        setData(getUniversityList,0);
    }


    /**
     * The list must be non-null, since its size is read first. Example: an empty list shows
     * tvMessage, while a list of three hides it and fills two grid rows of 2 and 1.
     */
    public void setData(ArrayList<UniversityData> universityData, int pageNo) {
        if (universityData.size()>0){
            tvMessage.setVisibility(View.GONE);
        }else{
            tvMessage.setVisibility(View.VISIBLE);
        }
        // The page number is passed through to the adapter; the first bind from onViewCreated uses
        // 0.
        stepReg2ChildAdapterAdapter = new StepReg2ChildUniversityAdapter(registerStep2Fragment,parentActivity,universityData,pageNo);
        recyclerView.setLayoutManager(new GridLayoutManager(parentActivity,2));
        recyclerView.setAdapter(stepReg2ChildAdapterAdapter);

    }
}
