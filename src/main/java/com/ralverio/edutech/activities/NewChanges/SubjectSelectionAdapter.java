/*
 * Shows a list of branches, each expanding into semesters and their subjects, and collects the ids
 * of checked subjects in selectedList. onBindViewHolder rebuilds a row's semester and subject
 * views on every bind and wires their checkboxes to add or remove ids. Each checkbox change calls
 * the fragment's valiidateButton so it can retint its submit button. Subjects marked checked by
 * the server are preselected only on the first bind of each position, which lastindex tracks. The
 * fragment reads the same list through getSelectedList when it submits.
 */
package com.ralverio.edutech.activities.NewChanges;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.branch.BranchData;
import com.ralverio.edutech.models.semister_list.SemisterData;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.utils.Loggers;

import java.util.ArrayList;

public class SubjectSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {
    /**
     * Holds subject ids, each at most once, because every add below is guarded by a contains
     * check; it is shared by all rows and read by the fragment.
     */
    public ArrayList<Object> selectedList = new ArrayList<>();
    SubjectSelectionFragment subjectSelectionFragment;
    private ArrayList<BranchData> serviceDetailLists;
    private ParentActivity context;

    public SubjectSelectionAdapter(Context context, SubjectSelectionFragment subjectSelectionFragment, ArrayList<BranchData> serviceLists) {
        this.serviceDetailLists = serviceLists;
        this.subjectSelectionFragment = subjectSelectionFragment;
        // The cast means the context passed in must be a ParentActivity, or construction throws
        // ClassCastException.
        this.context = (ParentActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subject_selection_adapter_container, parent, false);
        return new SubjectSelectionAdapter.MyViewHolder(itemView);
    }

    /**
     * Starts false, so the very first row bound is shown expanded whatever its open flag; after
     * that a row is collapsed only when its branch is not open.
     */
    boolean isStarted = false;
    /**
     * Highest position bound so far; starting at -1 lets position 0 count as a first bind.
     */
    int lastindex = -1;

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final BranchData buySubjectData = serviceDetailLists.get(position);
        final SubjectSelectionAdapter.MyViewHolder mHolder = (SubjectSelectionAdapter.MyViewHolder) holder;
        mHolder.view.setId(position);

        Loggers.D("selectedList ", selectedList.toString());
        if (buySubjectData.isOpen() == false && isStarted) {
            mHolder.dropDownArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            mHolder.lySemisterList.setVisibility(View.GONE);
        } else {
            mHolder.dropDownArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            mHolder.lySemisterList.setVisibility(View.VISIBLE);
            isStarted = true;
        }
        if (buySubjectData.getIsAvailableAll())
            mHolder.chkBoxSubject.setVisibility(View.VISIBLE);
        else
            mHolder.chkBoxSubject.setVisibility(View.GONE);

        mHolder.tvTitle.setText("" + buySubjectData.getBranchName());
        // Recycled holders still carry the previous branch's semester views, so they are cleared
        // before this row's semesters are added.
        mHolder.lySemisterList.removeAllViews();
        for (int k = 0; k < buySubjectData.getSemister_list().size(); k++) {
            final SemisterData semisterList = buySubjectData.getSemister_list().get(k);
            View subjectSelectionAdapterContainer = context.getLayoutInflater().inflate(R.layout.subjectseletciom_semister_container, null);
            TextView tvSubjectName = (TextView) subjectSelectionAdapterContainer.findViewById(R.id.tvSubjectName);
            ImageView imgExpandCollaps = (ImageView) subjectSelectionAdapterContainer.findViewById(R.id.imgExpandCollaps);
            tvSubjectName.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.boldFont)));
            LinearLayout lyList = (LinearLayout) subjectSelectionAdapterContainer.findViewById(R.id.lysubjectList);
            AppCompatCheckBox mChkBox = (AppCompatCheckBox) subjectSelectionAdapterContainer.findViewById(R.id.chkBox);
            tvSubjectName.setText(semisterList.getVasem_name());
            // A null or "std" selection type shows the semester checkbox; any other type hides it
            // and leaves selection to the per-subject boxes.
            if (semisterList.getSelection_type() == null || semisterList.getSelection_type().equalsIgnoreCase("std"))
                mChkBox.setVisibility(View.VISIBLE);
            else
                mChkBox.setVisibility(View.GONE);

            // Checking a semester selects or clears all of its subjects
            mChkBox.setTag(semisterList);
            mChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SemisterData list = (SemisterData) buttonView.getTag();
                    // Checking skips ids already present; unchecking removes each subject id of
                    // the semester, whether it was added through this box or individually.
                    for (int a = 0; a < list.getSubjects().size(); a++) {
                        if (isChecked) {
                            if (!selectedList.contains(list.getSubjects().get(a).getSubjectId())) {
                                selectedList.add(list.getSubjects().get(a).getSubjectId());
                            }
                        } else {
                            selectedList.remove(list.getSubjects().get(a).getSubjectId());
                        }
                    }
                    subjectSelectionFragment.valiidateButton();
                }
            });
            for (int i = 0; i < buySubjectData.getSemister_list().get(k).getSubjects().size(); i++) {
                final Subject subject = buySubjectData.getSemister_list().get(k).getSubjects().get(i);
                View subjectContainer = context.getLayoutInflater().inflate(R.layout.subjectseletciom_subject_container, null);
                TextView textView = (TextView) subjectContainer.findViewById(R.id.tvSubjectName);
                AppCompatCheckBox chkBox = (AppCompatCheckBox) subjectContainer.findViewById(R.id.chkBox);

                textView.setText(subject.getSubjectName());

                if (buySubjectData.getIsAvailableAll())
                    chkBox.setVisibility(View.INVISIBLE);
                else
                    chkBox.setVisibility(View.VISIBLE);

                // Visibility ends up set by the semester's selection type: for a null or "std"
                // semester each subject box is INVISIBLE, keeping its space, and the semester box
                // drives selection.
                if (semisterList.getSelection_type() == null || semisterList.getSelection_type().equalsIgnoreCase("std"))
                    chkBox.setVisibility(View.INVISIBLE);
                else
                    chkBox.setVisibility(View.VISIBLE);

                // The tag carries the subject id, so the listener below knows which id to add or
                // remove.
                chkBox.setTag(subject.getSubjectId());
                chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!selectedList.contains(buttonView.getTag())) {
                                selectedList.add(buttonView.getTag());
                            }
                        } else {
                            selectedList.remove(buttonView.getTag());
                        }

                        subjectSelectionFragment.valiidateButton();
                    }
                });
                // Preselect subjects already checked on the server, only the first time a row is bound
                if (selectedList.contains(subject.getSubjectId()) || subject.getIsChecked() == 1) {
                    // Adds a server-checked subject only while position is beyond lastindex; e.g.
                    // after rows 0 to 2 are bound lastindex is 2, so rebinding row 1 skips this
                    // and a subject the user unchecked stays unchecked.
                    if (!selectedList.contains(subject.getSubjectId()) && lastindex < position) {
                        selectedList.add(subject.getSubjectId());
                        // The listener is already attached, so setChecked also runs it; its
                        // contains check prevents a duplicate id, and it calls valiidateButton.
                        chkBox.setChecked(true);
                        if (semisterList.getSelection_type() == null || semisterList.getSelection_type().equalsIgnoreCase("std"))
                            mChkBox.setChecked(true);
                    }
                    // Any id already in the list is shown checked; for a standard semester this
                    // also checks the semester box, whose listener adds all of that semester's
                    // subject ids.
                    if (selectedList.contains(subject.getSubjectId())) {
                        chkBox.setChecked(true);
                        if (semisterList.getSelection_type() == null || semisterList.getSelection_type().equalsIgnoreCase("std"))
                            mChkBox.setChecked(true);
                    }
                } else {
                    chkBox.setChecked(false);
                }
                lyList.addView(subjectContainer);
            }
            mHolder.lySemisterList.addView(subjectSelectionAdapterContainer);
        }
        Loggers.D("listingActivityAdapter ", TextUtils.join(",", selectedList));
        // Updating the highest bound position only after all subjects are processed is what limits
        // the server preselection to the first bind.
        if (lastindex < position)
            lastindex = position;
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    /**
     * Returns the field itself, so the fragment sees every change the checkboxes make.
     */
    public ArrayList<Object> getSelectedList() {
        return this.selectedList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        @Nullable
        public TextView tvTitle;
        @BindView(R.id.dropDownArrow)
        @Nullable
        public ImageView dropDownArrow;
        @BindView(R.id.lySemisterList)
        @Nullable
        public LinearLayout lySemisterList;
        @BindView(R.id.chkBoxSubject)
        public AppCompatCheckBox chkBoxSubject;
        /**
         * The row's root view, kept so onBindViewHolder can set its id to the adapter position.
         */
        View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

}
