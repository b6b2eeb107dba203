/*
 * Lists the questions asked about one video. Each row shows the question text, date, student name,
 * reply count and either a profile picture or the student's initials. Tapping a row opens
 * GetVideoQuestionsDetailsActivity for a result with request code QUESTIONDETAILS. It passes the
 * video, the question and the row position, so the result can be matched to a row.
 */
package com.ralverio.edutech.recyclerView;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.GetVideoQuestionsActivity;
import com.ralverio.edutech.activities.GetVideoQuestionsDetailsActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.askQuestion.QuestionsData;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;

public class GetVideoQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {
    private ArrayList<QuestionsData> serviceDetailLists;
    private ParentActivity context;
    /**
     * The video these questions belong to; it is forwarded unchanged to the details screen as the
     * "data" extra.
     */
    VideoData videoData;

    public GetVideoQuestionAdapter(ParentActivity context, ArrayList<QuestionsData> customerDataList, VideoData videoData) {
        this.serviceDetailLists = customerDataList;
        this.context = context;
        this.videoData = videoData;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v;
        // Both branches inflate the same layout, so rows of type 0 and 1 look alike and differ
        // only in which recycling pool RecyclerView uses.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.get_video_questions_adapter_container, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.get_video_questions_adapter_container, parent, false);
        }
        return new MyViewHolder(v);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        final QuestionsData serviceDetail = serviceDetailLists.get(position);
        holder.tvTitle.setText(String.valueOf(serviceDetail.getQuestion()));
        holder.tvDate.setText(String.valueOf("Posted on " + serviceDetail.getDate()));
        holder.tvUserName.setText((serviceDetail.getStudnet_name()));
        // The attachment icon goes at the end of the name only when the question has images.
        // Passing 0 clears it on recycled rows. getImages must not return null here.
        holder.tvUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, serviceDetail.getImages().size() > 0 ? R.drawable.ic_attach_file_orange_500_18dp : 0, 0);
        // A null comment count is shown as "0 Reply"; a count of "3" gives "3 Reply".
        holder.tvTotlaReply.setText(new StringBuilder().append(serviceDetail.getComment_count() == null ? "0" : serviceDetail.getComment_count()).append(" Reply").toString());
        // A picture is loaded only for a non-null, non-empty image string; otherwise the initials
        // view is shown. Both branches set both visibilities, so a recycled row never keeps the
        // previous row's state.
        if (serviceDetail.getStudnet_profile_image() != null && serviceDetail.getStudnet_profile_image().length() > 0) {
            context.setImageWithGlide(context, serviceDetail.getStudnet_profile_image(), holder.imgProfilePic, R.drawable.userprofile);
            holder.imgProfileTextView.setVisibility(View.GONE);
            holder.imgProfilePic.setVisibility(View.VISIBLE);
        } else {
            holder.imgProfileTextView.setVisibility(View.VISIBLE);
            holder.imgProfilePic.setVisibility(View.GONE);
            Util.printInitials(serviceDetail.getStudnet_name(), holder.imgProfileTextView);
        }

        // The bind-time position is kept as the view id and read back in the click to pick the
        // question and fill the "position" extra.
        holder.view.setId(position);
        holder.view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, GetVideoQuestionsDetailsActivity.class);
                intent.putExtra("data", videoData);
                intent.putExtra("questionData", (Serializable) serviceDetailLists.get(view.getId()));
                intent.putExtra("position", view.getId());
                context.startActivityForResult(intent, GetVideoQuestionsActivity.QUESTIONDETAILS);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get type 0 and odd ones type 1; for example, position 3 gives 1.
        if (position % 2 == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tvDate)
        TextView tvDate;
        @Nullable
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @Nullable
        @BindView(R.id.imgProfileTextView)
        TextView imgProfileTextView;
        @Nullable
        @BindView(R.id.tvTotlaReply)
        TextView tvTotlaReply;
        @Nullable
        @BindView(R.id.imgProfilePic)
        ImageView imgProfilePic;
        View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
