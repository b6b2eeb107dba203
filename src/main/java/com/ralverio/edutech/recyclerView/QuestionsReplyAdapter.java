/*
 * Shows the comment thread of a question as a list, with one of two row layouts chosen by whether
 * the comment's user type is "student". getItemViewType returns 0 or 1, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the shared MyViewHolder with text, an
 * avatar loaded by Glide or drawn as initials, and an optional attached image. Tapping that image
 * opens ImageViewActivity with the comment's images; the row position travels in the image view's
 * id. The adapter reads the caller's list directly, so changes to that list need the usual
 * RecyclerView notify calls.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.GetVideoQuestionsDetailsActivity;
import com.ralverio.edutech.activities.ImageViewActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.questionComments.CommentData;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;

/*For showing the comments in question from teacher and student*/
public class QuestionsReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    /**
     * Comment rows in display order; the constructor stores the caller's list itself, so indexes
     * here are adapter positions.
     */
    private ArrayList<CommentData> serviceDetailLists;
    /**
     * Used both as Glide's lifecycle owner and to start ImageViewActivity.
     */
    private GetVideoQuestionsDetailsActivity context;

    public QuestionsReplyAdapter(GetVideoQuestionsDetailsActivity context, ArrayList<CommentData> serviceDetailLists) {

        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // getItemViewType returns 0 for student comments; any other value uses the layout for
        // other users.
        if (viewType == 0)
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.questions_reply_adapter_container, parent, false);
        else
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.questions_reply_adapter_container_other, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The name and image path below come from the student fields or the teacher fields by the
        // same user-type test that getItemViewType uses, so each row's layout and data match.
        final CommentData data = serviceDetailLists.get(position);
        myViewHolder.tvTitle.setText(String.valueOf(data.getComment()));
        myViewHolder.tvDate.setText(String.valueOf(data.getDate()));
        String profileName = "";
        String profileImagePath = "";
        // Any user type other than "student", ignoring case, takes the teacher branch.
        if (data.getUserType().equalsIgnoreCase("student")) {
            profileName = ("" + data.getStudnet_name());
            profileImagePath = ("" + data.getStudnet_profile_image());
        } else {
            profileName = ("" + data.getTeacher_name());
            profileImagePath = ("" + data.getTeacher_profile_image());
        }


        /*Rounded circular textView with initials if profile pic not available of student or teacher*/
        if (profileImagePath != null && profileImagePath.length() > 0) {

            // Copied into a final local so the anonymous listener can draw initials from it if
            // loading fails.
            final String finalProfileName = profileName;
            Glide.with(context).load(profileImagePath).
                    centerCrop()
                    .error(R.drawable.userprofile)
                    .placeholder(R.drawable.userprofile)
                    .dontAnimate()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // On a load failure the avatar image view is hidden and the initials text
                        // view is shown; returning false still lets Glide put the error drawable
                        // into the hidden image view.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            myViewHolder.imgProfileTextView.setVisibility(View.VISIBLE);
                            myViewHolder.imgVideoPic.setVisibility(View.GONE);
                            Util.printInitials(finalProfileName, myViewHolder.imgProfileTextView);
                            return false;
                        }

                        // Returning false leaves it to Glide to set the loaded drawable.
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(myViewHolder.imgVideoPic);
            // These run right after the request starts, so the image view shows by default with
            // the placeholder, and onException may later switch back to initials.
            myViewHolder.imgProfileTextView.setVisibility(View.GONE);
            myViewHolder.imgVideoPic.setVisibility(View.VISIBLE);

        } else {
            // With no image path, no request is made and the initials are drawn at once.
            myViewHolder.imgProfileTextView.setVisibility(View.VISIBLE);
            myViewHolder.imgVideoPic.setVisibility(View.GONE);
            Util.printInitials(profileName, myViewHolder.imgProfileTextView);
        }

        // Only the first attached image is previewed. Its URL is the comment's image path, then
        // "/", then the file name; for example "uploads/q1" and "a.jpg" give "uploads/q1/a.jpg".
        if (data.getImages().size() > 0) {
            myViewHolder.imgReply.setVisibility(View.VISIBLE);
            ParentActivity.setImageWithGlide(context, data.getImagePath() + "/" + data.getImages().get(0), myViewHolder.imgReply, R.drawable.default_gallary, 0);
        } else {
            myViewHolder.imgReply.setVisibility(View.GONE);
            // Clearing the drawable stops a recycled holder from keeping a previous comment's
            // image.
            myViewHolder.imgReply.setImageResource(0);
        }

        // The image view's id is overwritten with the row position so the click listener can find
        // the comment; the listener is attached even when the view is hidden.
        myViewHolder.imgReply.setId(position);
        myViewHolder.imgReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int postion = view.getId();
                Intent intent = new Intent(context, ImageViewActivity.class);
                // Passes the whole image list, not only the previewed first image, together with
                // the base path shared by those images.
                intent.putExtra("Image", serviceDetailLists.get(postion).getImages());
                intent.putExtra("ImagePath", serviceDetailLists.get(postion).getImagePath());
                context.startActivity(intent);
            }
        });
        myViewHolder.tvUserName.setText(String.valueOf(profileName));
    }


    @Override
    public int getItemViewType(int position) {
        // This must use the same "student" test as onBindViewHolder, so that each row's layout
        // matches the fields bound into it.
        if (serviceDetailLists.get(position).getUserType().equalsIgnoreCase("student")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return this.serviceDetailLists.size();
    }


    /**
     * Holds the views of either row layout; every field is optional, so an id missing from the
     * inflated layout leaves that field null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tvTitle)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.tvDate)
        @Nullable
        TextView tvDate;
        @BindView(R.id.imgProfileTextView)
        @Nullable
        TextView imgProfileTextView;
        @BindView(R.id.tvUserName)
        @Nullable
        TextView tvUserName;


        @BindView(R.id.imgVideoPic)
        @Nullable
        ImageView imgVideoPic;
        @BindView(R.id.imgReply)
        @Nullable
        ImageView imgReply;

        public MyViewHolder(View itemview) {
            super(itemview);
            view = itemview;
            // Fills the annotated fields from itemview through the matching _ViewBinding class.
            ButterKnife.bind(this, itemview);
        }
    }
}
