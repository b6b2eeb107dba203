/*
 * Renders the subject picker of the third registration step: one row per branch, each listing its
 * semesters and, under each semester, its subjects, with check boxes that feed a shared list of
 * selected subject ids. Every bind rebuilds the row from scratch by inflating semester and subject
 * views into the holder's containers. Every check change updates selectedList and then calls
 * valiidateButton on the RegisterStep3Fragment, which can read the result through getSelectedList.
 * The fields isStarted and lastindex carry state across binds, so the order in which rows are
 * bound decides which rows open and which preset checks are applied.
 */
package com.ralverio.edutech.fragments.fragemntStep2Register;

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
import com.ralverio.edutech.fragments.RegisterStep3Fragment;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.branch.BranchData;
import com.ralverio.edutech.models.semister_list.SemisterData;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.utils.Loggers;

import java.util.ArrayList;

public class RegisterSubjectSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements ApplicationConfig {

    /**
     * Subject ids picked so far, shared by all rows; a contains check before each add keeps out
     * duplicates.
     */
    public ArrayList<Object> selectedList = new ArrayList<>();

    /**
     * False until the first row is bound; that row is always shown expanded, whatever its isOpen
     * flag says.
     */
    boolean isStarted = false;
    /**
     * Highest position bound so far; it starts at -1 so that row 0 counts as new.
     */
    int lastindex = -1;
    private ArrayList<BranchData> serviceDetailLists;
    private ParentActivity context;
    RegisterStep3Fragment subjectSelectionFragment;

    public RegisterSubjectSelectionAdapter(Context context, RegisterStep3Fragment subjectSelectionFragment, ArrayList<BranchData> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.subjectSelectionFragment = subjectSelectionFragment;
        // The context must be a ParentActivity or this cast throws; its inflater and assets are
        // used for the nested views.
        this.context = (ParentActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subject_selection_adapter_container, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BranchData serviceDetailList = serviceDetailLists.get(position);
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The row's root view gets its adapter position as its id.
        myViewHolder.view.setId(position);
        Loggers.D("selectedList ", selectedList.toString());
        // Example: with rows A and B both closed, A is bound first and opens because isStarted is
        // false, then B collapses; an open row always expands.
        if (!serviceDetailList.isOpen() && isStarted) {
            myViewHolder.dropDownArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
            myViewHolder.lySemisterList.setVisibility(View.GONE);
        } else {
            myViewHolder.dropDownArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
            myViewHolder.lySemisterList.setVisibility(View.VISIBLE);
            isStarted = true;
        }

        // The branch-level check box is shown only for branches flagged as available in full.
        if (serviceDetailList.getIsAvailableAll()) {
            myViewHolder.chkBoxSubject.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.chkBoxSubject.setVisibility(View.GONE);
        }
        myViewHolder.tvTitle.setText("" + serviceDetailList.getBranchName());
        // Needed because holders are recycled: without clearing, semesters from the row this
        // holder showed before would pile up.
        myViewHolder.lySemisterList.removeAllViews();
        for (int iindex = 0; iindex < serviceDetailList.getSemister_list().size(); iindex++) {
            SemisterData semisterData = serviceDetailList.getSemister_list().get(iindex);
            View convertView = context.getLayoutInflater().inflate(R.layout.subjectseletciom_semister_container, null);
            TextView tvSubjectName = (TextView) convertView.findViewById(R.id.tvSubjectName);
            final ImageView imgExpandCollaps = (ImageView) convertView.findViewById(R.id.imgExpandCollaps);
            tvSubjectName.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.boldFont)));
            final LinearLayout lysubjectList = (LinearLayout) convertView.findViewById(R.id.lysubjectList);
            final AppCompatCheckBox chkBox = (AppCompatCheckBox) convertView.findViewById(R.id.chkBox);
            tvSubjectName.setText(semisterData.getVasem_name());
            // A missing or 'std' selection type (in any letter case) means the semester is taken
            // as a whole, so its own check box is shown.
            if (semisterData.getSelection_type() == null || semisterData.getSelection_type().equalsIgnoreCase("std")) {
                chkBox.setVisibility(View.VISIBLE);
            } else {
                chkBox.setVisibility(View.GONE);
            }
            // The semester travels in the tag so that the listener can reach its subjects.
            chkBox.setTag(semisterData);
            chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SemisterData parentTag = (SemisterData) buttonView.getTag();
                    // Checking adds each subject of the semester that is not yet in the list;
                    // unchecking removes each one.
                    for (int chindex = 0; chindex < parentTag.getSubjects().size(); chindex++) {
                        if (isChecked) {
                            if (!selectedList.contains((parentTag.getSubjects().get(chindex).getSubjectId()))) {
                                selectedList.add(parentTag.getSubjects().get(chindex).getSubjectId());
                            }
                        } else {
                            selectedList.remove(parentTag.getSubjects().get(chindex).getSubjectId());
                        }
                    }
                    subjectSelectionFragment.valiidateButton();
                }
            });
            for (int chindex = 0; chindex < semisterData.getSubjects().size(); chindex++) {
                Subject childData = semisterData.getSubjects().get(chindex);
                final View convertChildView = context.getLayoutInflater().inflate(R.layout.subjectseletciom_subject_container, null);
                TextView child_tvSubjectName = (TextView) convertChildView.findViewById(R.id.tvSubjectName);
                AppCompatCheckBox child_chkBox = (AppCompatCheckBox) convertChildView.findViewById(R.id.chkBox);
                child_tvSubjectName.setText(childData.getSubjectName());
                if (serviceDetailList.getIsAvailableAll()) {
                    child_chkBox.setVisibility(View.INVISIBLE);
                } else {
                    child_chkBox.setVisibility(View.VISIBLE);
                }
                // This visibility replaces the one set just above: whole-semester ('std' or
                // missing type) semesters hide each subject box, and INVISIBLE still keeps the
                // box's space.
                if (semisterData.getSelection_type() == null || semisterData.getSelection_type().equalsIgnoreCase("std")) {
                    child_chkBox.setVisibility(View.INVISIBLE);
                } else {
                    child_chkBox.setVisibility(View.VISIBLE);
                }
                child_chkBox.setTag(childData.getSubjectId());
                // The listener is attached before the preset checks below, so setChecked(true)
                // there also runs it, which adds the id if missing and calls valiidateButton.
                child_chkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
                // Pre-checked subjects are added to the selection only the first time their row is bound
                if (selectedList.contains(childData.getSubjectId()) || childData.getIsChecked() == 1) {
                    // Example: a subject with isChecked 1 in row 2 is added when row 2 first
                    // binds, because lastindex 1 is less than 2; if the user unchecks it and the
                    // row binds again, lastindex is already at least 2 and the subject stays out.
                    if (!selectedList.contains(childData.getSubjectId()) && lastindex<position) {
                        selectedList.add(childData.getSubjectId());
                        child_chkBox.setChecked(true);
                        if (semisterData.getSelection_type() == null || semisterData.getSelection_type().equalsIgnoreCase("std")) {
                            // Checking the semester box fires its listener, which adds every
                            // subject of that semester, not only this one.
                            chkBox.setChecked(true);
                        }

                    }
                    // Restores the checked state of ids already in the list, since the row's views
                    // were freshly inflated.
                    if (selectedList.contains(childData.getSubjectId())){
                        child_chkBox.setChecked(true);
                        if (semisterData.getSelection_type() == null || semisterData.getSelection_type().equalsIgnoreCase("std")) {
                            chkBox.setChecked(true);
                        }
                    }

                } else {
                    // Fresh views start unchecked, so this call does not fire the listener.
                    child_chkBox.setChecked(false);
                }
                lysubjectList.addView(convertChildView);
            }

            myViewHolder.lySemisterList.addView(convertView);
        }
        Loggers.D("listingActivityAdapter ", TextUtils.join(",", selectedList));
        // lastindex only ever rises, so scrolling back to an earlier row does not apply its
        // presets a second time.
        if (lastindex<position){
            lastindex = position;
        }
    }




    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }


    /**
     * Returns the live list, not a copy, so changes made by the caller reach this adapter.
     */
    public ArrayList<Object> getSelectedList() {
        return selectedList;
    }


    /**
     * Holds the row views that ButterKnife binds in the constructor; only chkBoxSubject must exist
     * in the layout, and view keeps the root so onBindViewHolder can set its id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chkBoxSubject)
        public AppCompatCheckBox chkBoxSubject;
        @BindView(R.id.tvTitle)
        @Nullable
        public TextView tvTitle;
        @BindView(R.id.dropDownArrow)
        @Nullable
        public ImageView dropDownArrow;
        @BindView(R.id.lySemisterList)
        @Nullable
        public LinearLayout lySemisterList;

        View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

    }

}
