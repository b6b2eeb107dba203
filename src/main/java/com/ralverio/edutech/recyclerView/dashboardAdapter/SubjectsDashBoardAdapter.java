/*
 * Shows subject cards, each with an icon loaded by Glide, a name, an optional expiry line and a
 * button. The button's look and label depend on whether the subject is purchased. Both the button
 * and the whole card open ChapterListingActivity with the chosen Subject under the "data" extra,
 * after logging it as JSON. The row position is stored in each clicked view's id so the listener
 * can fetch its Subject from the list.
 */
package com.ralverio.edutech.recyclerView.dashboardAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ChapterListingActivity;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;

public class SubjectsDashBoardAdapter extends RecyclerView.Adapter<SubjectsDashBoardAdapter.ViewHolder> {

    ArrayList<Subject> list;
    Context context;

    public SubjectsDashBoardAdapter(Context context, ArrayList<Subject> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public SubjectsDashBoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.subjesct_dashboard_container, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubjectsDashBoardAdapter.ViewHolder holder, final int position) {
        Subject subject = list.get(position);
        // The same drawable is shown while loading and on error. dontAnimate() makes the image
        // appear without a transition.
        Glide.with(context)
                .load(subject.getSubject_icon())
                .error(R.drawable.ic_assignment_white_18dp)
                .placeholder(R.drawable.ic_assignment_white_18dp)
                .dontAnimate()
                .into(holder.imgIcon);
        // Only a non-empty colour string gets a circular background, built with that colour passed
        // as both colour arguments.
        if(subject.getSubject_color()!=null && subject.getSubject_color().length()>0)
            holder.imgIcon.setBackground(Util.createCircilarDrawable(context, 0, subject.getSubject_color(), subject.getSubject_color()));
        holder.tvTitle.setText(subject.getSubjectName());
        // The text is set before the visibility check, so a null date gives "Expiry null", which
        // the next line then hides. An empty date is hidden the same way.
        holder.tvDescription.setText("Expiry " + subject.getSubject_expiry_date());
        holder.tvDescription.setVisibility(subject.getSubject_expiry_date() == null || subject.getSubject_expiry_date().length() == 0 ? View.GONE : View.VISIBLE);
        // A subject counts as purchased only when getIs_purchased() is exactly 1. Purchased
        // subjects get textColor, the inactive button drawable and "View". Any other value gets
        // colorPrimary, the regular drawable and "View Now".
        holder.btnBuyNow.setTextColor(subject.getIs_purchased() == 1 ? context.getResources().getColor(R.color.textColor) : context.getResources().getColor(R.color.colorPrimary));
        holder.btnBuyNow.setBackground(subject.getIs_purchased() == 1 ? context.getResources().getDrawable(R.drawable.subject_dashboard_inactv_button) : context.getResources().getDrawable(R.drawable.subject_dashboard_button));
        holder.btnBuyNow.setText(subject.getIs_purchased() == 1 ? "View" : "View Now");
        // The position is stored as the button's id so its listener can read the Subject back
        // through v.getId().
        holder.btnBuyNow.setId(position);
        holder.btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChapterListingActivity.class);
                Loggers.D("ChapterListingActivity ", new Gson().toJson(list.get(v.getId())));
                intent.putExtra("data", list.get(v.getId()));
                context.startActivity(intent);
            }
        });
        // The whole card does the same as the button: it logs the Subject and opens
        // ChapterListingActivity with it.
        holder.view.setId(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChapterListingActivity.class);
                Loggers.D("ChapterListingActivity ", new Gson().toJson(list.get(v.getId())));
                intent.putExtra("data", list.get(v.getId()));
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only calls the superclass.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.imgIcon)
        ImageView imgIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.btnBuyNow)
        Button btnBuyNow;

        ViewHolder(View view) {
            super(view);
            // Fills the four fields from the row before the root is saved in view for the card
            // click listener.
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }

}
