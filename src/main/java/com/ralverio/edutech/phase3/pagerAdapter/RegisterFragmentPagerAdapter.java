/*
 * Supplies a fixed three-page pager and keeps the step fragment's three page fields pointing at
 * the page instances the pager actually shows. getItem builds fresh pages. instantiateItem runs
 * for every page the pager attaches, whether created or restored, so the fields stay current
 * either way. Only the first page gets data at construction, from the education level list passed
 * in.
 */
package com.ralverio.edutech.phase3.pagerAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.fragments.RegisterStep2Fragment;
import com.ralverio.edutech.fragments.fragemntStep2Register.RegisterSubStep1Fragment;
import com.ralverio.edutech.fragments.fragemntStep2Register.RegisterSubStep2Fragment;
import com.ralverio.edutech.fragments.fragemntStep2Register.RegisterSubStep3Fragment;
import com.ralverio.edutech.models.branch.BranchData;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.models.university.UniversityData;

import java.util.ArrayList;

/**
 * The three pages of registration step 2: education level, university, branch. Each page it
 * builds is also stored in the step fragment, whose SetPage2Data/SetPage3Data fill pages 2 and 3
 * once a level or university is picked; those two start empty.
 */
public class RegisterFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page fields live on this fragment, and each page also receives it in its init call.
     */
    RegisterStep2Fragment registerStep2Fragment;
    EducationLevelList educationLevelList;

    public RegisterFragmentPagerAdapter(RegisterStep2Fragment registerStep2Fragment, ParentActivity parentActivity, FragmentManager fm, EducationLevelList educationLevelList) {
        super(fm);
        this.registerStep2Fragment = registerStep2Fragment;
        this.educationLevelList = educationLevelList;
    }

    @Override
    public int getCount() {
        // Fixed at three, so positions run from 0 to 2, and the default branches below always mean
        // the branch page.
        return 3;
    }

    /**
     * A page the manager restored is reused without getItem, so it is stored in the step fragment
     * here too.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a page the fragment manager already holds for this position and
        // calls getItem only when there is none. Each cast assumes positions 0, 1 and 2 hold the
        // types getItem creates.
        Object page = super.instantiateItem(container, position);
        switch (position) {
            case 0: registerStep2Fragment.registerSubStep1Fragment = (RegisterSubStep1Fragment) page; break;
            case 1: registerStep2Fragment.registerSubStep2Fragment = (RegisterSubStep2Fragment) page; break;
            default: registerStep2Fragment.registerSubStep3Fragment = (RegisterSubStep3Fragment) page;
        }
        return page;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                registerStep2Fragment.registerSubStep1Fragment = RegisterSubStep1Fragment.init(registerStep2Fragment,
                        "Education Level", "Select your education level", educationLevelList.getDATA());
                return registerStep2Fragment.registerSubStep1Fragment;
            case 1:
                // Given a new empty list, not null, so the page holds no universities until the
                // step fragment fills it.
                registerStep2Fragment.registerSubStep2Fragment = RegisterSubStep2Fragment.init(registerStep2Fragment,
                        "University", "Select an education level to see its universities", new ArrayList<UniversityData>());
                return registerStep2Fragment.registerSubStep2Fragment;
            default:
                registerStep2Fragment.registerSubStep3Fragment = RegisterSubStep3Fragment.init(registerStep2Fragment,
                        "Branch", "Select a university to see its branches", new ArrayList<BranchData>());
                return registerStep2Fragment.registerSubStep3Fragment;
        }
    }
}
