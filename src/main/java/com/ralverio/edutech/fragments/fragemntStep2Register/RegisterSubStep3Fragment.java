/*
 * Shows the branch page of the second registration step: a title, a message and a two-column grid
 * from StepReg2ChildBranchAdapter. Construction goes through init, which keeps the step fragment
 * and stores the title, message and list as arguments. onCreate resolves the ParentActivity and,
 * when the system has rebuilt the fragment, the parent step fragment. onViewCreated reads the
 * arguments, sets the texts and calls setData. setData can be called again later to swap in
 * another list, rebuilding the adapter and the layout manager each time.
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
import com.ralverio.edutech.models.branch.BranchData;
import com.ralverio.edutech.recyclerView.registerAdapter.StepReg2ChildBranchAdapter;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class RegisterSubStep3Fragment extends Fragment implements ApplicationConfig, Urls {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    String title = "";
    String message = "";
    StepReg2ChildBranchAdapter stepReg2ChildAdapterAdapter;
    ArrayList<BranchData> getBranchData;
    ParentActivity parentActivity;
    /**
     * Passed to every adapter that setData builds; it is null until the constructor or onCreate
     * fills it.
     */
    RegisterStep2Fragment registerStep2Fragment;

    public RegisterSubStep3Fragment() {
    }

    @SuppressLint("ValidFragment")
    public RegisterSubStep3Fragment(RegisterStep2Fragment registerStep2Fragment) {
        this.registerStep2Fragment = registerStep2Fragment;
    }

    /**
     * The branch list travels as a Serializable argument under the key data.
     */
    public static RegisterSubStep3Fragment init(RegisterStep2Fragment registerStep2Fragment, String title, String message, ArrayList<BranchData> data) {
        RegisterSubStep3Fragment fragment = new RegisterSubStep3Fragment(registerStep2Fragment);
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
        parentActivity = ((ParentActivity) getActivity());
        // A page restored by the system is built without the step fragment; it is the parent.
        if (registerStep2Fragment == null) {
            registerStep2Fragment = (RegisterStep2Fragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares its layout with the other sub-step pages, which bind the same recyclerView,
        // tvTitle and tvMessage ids.
        return inflater.inflate(R.layout.fragment_register_step2_sub_1, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Throws if the fragment was not built through init, because getArguments is then null.
        title = getArguments().getString("title");
        message = getArguments().getString("message");
        getBranchData = (ArrayList<BranchData>) getArguments().getSerializable("data");

        tvTitle.setText(title);
        tvMessage.setText(message);
        setData(getBranchData);
    }



    /**
     * branchData must not be null. tvMessage acts as empty-state text: a list of four hides it and
     * lays the branches out in two rows of 2, while an empty list shows it above an empty grid.
     */
    public void setData(ArrayList<BranchData> branchData) {
        if (branchData.size()>0){
            tvMessage.setVisibility(View.GONE);
        }else{
            tvMessage.setVisibility(View.VISIBLE);
        }
        // A new adapter is created on every call, so each setData fully replaces the previous
        // list.
        stepReg2ChildAdapterAdapter = new StepReg2ChildBranchAdapter(registerStep2Fragment,parentActivity,branchData);
        recyclerView.setLayoutManager(new GridLayoutManager(parentActivity,2));
        recyclerView.setAdapter(stepReg2ChildAdapterAdapter);

    }
}
