/*
 * Shows one picked image as a single page: newInstance packs a position, a scale and the whole
 * image list into the fragment arguments, and onCreateView reads them back to load the image at
 * that position, show its name, scale the root layout and wire a remove button. The remove button
 * carries the position as its view id, so the click can tell the host activity which image to
 * drop. onCreate resolves the host through separate casts, and only a cast that succeeds leaves
 * its field non-null. The click handler then forwards the removal to whichever of the two question
 * activities was resolved.
 */
package com.ralverio.edutech.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nguyenhoanglam.imagepicker.model.Image;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.AddCommentOnQuestionActivity;
import com.ralverio.edutech.activities.AskQuestionActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.customClasses.MyLinearLayout;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.utils.Loggers;

import java.util.ArrayList;

public class AsQueImagesFragment extends Fragment implements ApplicationConfig, Urls {
    ParentActivity parentActivity;
    AskQuestionActivity mainactivity;
    AddCommentOnQuestionActivity addCommentOnQuestionActivity;

    /**
     * Arguments go through Fragment.instantiate so they survive recreation: data is the full list,
     * pos picks the entry, and scale is applied to the root layout.
     */
    public static Fragment newInstance(ParentActivity context, int pos, float scale, ArrayList<Image> data) {
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        b.putFloat("scale", scale);
        b.putSerializable("data", data);
        return Fragment.instantiate(context, AsQueImagesFragment.class.getName(), b);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        parentActivity = (ParentActivity) getActivity();
        super.onCreate(savedInstanceState);
        try {
            // When the host is not this activity the ClassCastException is caught and mainactivity
            // stays null, which is how the click handler knows to skip it.
            mainactivity = (AskQuestionActivity) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same pattern as above, so at most one of the two host fields is set for a given
            // host.
            addCommentOnQuestionActivity = (AddCommentOnQuestionActivity) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container the fragment returns no view, so nothing below runs.
        if (container == null) {
            return null;
        }
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.ask_question_imge, container, false);
        int pos = getArguments().getInt("pos");
        TextView tvUserType = rootView.findViewById(R.id.tvUserType);
        ImageView studentImage = rootView.findViewById(R.id.studentimg);
        ImageView imgRemove = rootView.findViewById(R.id.imgRemove);
        // Reusing the position as the view id lets the shared listener read it back with
        // v.getId(); for the third image (pos 2) removeImage receives 2.
        imgRemove.setId(pos);
        imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each host resolved in onCreate gets the removal; a null field is skipped.
                if (mainactivity != null)
                    mainactivity.removeImage(v.getId());
                if (addCommentOnQuestionActivity != null)
                    addCommentOnQuestionActivity.removeImage(v.getId());
            }
        });
        // pos must be a valid index into this list, or get(pos) throws below.
        ArrayList<Image> data = (ArrayList<Image>) getArguments().getSerializable("data");
        parentActivity.setImageWithGlide(parentActivity, data.get(pos).getPath(), studentImage, R.drawable.default_thumb_videoimage);
        tvUserType.setText(data.get(pos).getName());
        MyLinearLayout root = rootView.findViewById(R.id.root);
        float scale = getArguments().getFloat("scale");
        Loggers.D("scale 111111 ", "" + scale);
        // The same factor on both axes keeps the page's aspect ratio.
        root.setScaleBoth(scale, scale);
        return rootView;
    }
}
