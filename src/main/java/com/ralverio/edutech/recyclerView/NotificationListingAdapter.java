/*
 * Shows a list of notifications as rows with title, description, time, icon, optional image and an
 * unread marker, and routes taps to the matching screen. Binding reads each NotificationData item,
 * and each row's click listener looks the item up again through the position stored as the view
 * id. Tapping an unread row first calls synchData, which posts a request with the shared body map
 * and progress dialog. When the response reports status 0, the item is marked read and its row is
 * rebound. The same routing as a tap on a read row then runs: a question screen for type 1, a
 * banner dialog otherwise.
 */
package com.ralverio.edutech.recyclerView;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.GetVideoQuestionsDetailsActivity;
import com.ralverio.edutech.activities.ImageViewActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.LabelView;
import com.ralverio.edutech.dialogs.BannerDetailsDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.notification.NotificationData;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class NotificationListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {
    /**
     * Request body reused by every synchData call; each call overwrites the same four keys, so its
     * contents always belong to the latest request.
     */
    HashMap<String, Object> body = new HashMap<>();
    APIResponce getAPIResponce;
    ProgressShowDialog progressShowDialog;
    /**
     * The caller's list is kept by reference, so the read flag set in synchData changes the
     * caller's own item.
     */
    private ArrayList<NotificationData> serviceDetailLists;
    private ParentActivity context;


    public NotificationListingAdapter(ParentActivity context, ArrayList<NotificationData> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
        // One progress dialog per adapter, shown by each synchData call and dismissed in its
        // callback.
        progressShowDialog = new ProgressShowDialog(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_listing_adapter_container, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final NotificationData nd = serviceDetailLists.get(position);

        myViewHolder.notificationTime.setText(nd.getVn_creation_timestamp());
        // Html.fromHtml turns markup into plain text, which is then trimmed so that line breaks
        // around the HTML do not pad the row.
        myViewHolder.notificationTitle.setText(Html.fromHtml(nd.getVnTitle()).toString().trim());
        myViewHolder.notificationDescription.setText(Html.fromHtml(nd.getVnMessage()).toString().trim());

        // An empty image string hides the image card; getVn_image must not be null here because
        // length() is called on it directly.
        if (nd.getVn_image().length() == 0) {
            myViewHolder.crdViewImage.setVisibility(View.GONE);
        } else {
            myViewHolder.crdViewImage.setVisibility(View.VISIBLE);
            ParentActivity.setImageWithGlide(context, nd.getVn_image(), myViewHolder.imgDescriptionNotificatiopn, R.drawable.default_thumb_videoimage, 0);
        }

        // The label marks unread rows: it is shown when the read flag is 0 and hidden for any
        // other value.
        if (nd.getVn_is_read() == 0) {
            myViewHolder.labelView.setVisibility(View.VISIBLE);

        } else {
            myViewHolder.labelView.setVisibility(View.GONE);

        }

        // Icon choice: type 1 gets the questions icon. Any other type gets the banner icon when it
        // has a non-empty description, else the general icon. For example, type 2 with an empty
        // description shows the general icon.
        if (nd.getVnNotificationType() == 1) {
            myViewHolder.imgNotificationType.setImageResource(R.drawable.ic_notification_questions);

        } else {
            if (nd.getVn_description() == null || nd.getVn_description().length() <= 0) {
                myViewHolder.imgNotificationType.setImageResource(R.drawable.ic_notification_general);

            } else {
                myViewHolder.imgNotificationType.setImageResource(R.drawable.ic_notification_banner);

            }
        }

        // The view id carries the adapter position for the click handlers
        myViewHolder.view.setId(position);
        // An unread row goes through synchData, which opens the target only after the server
        // reply. A read row opens at once: the question screen for type 1, or a banner dialog for
        // any other type that has a non-empty description.
        myViewHolder.view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The position comes from the view id set during binding, not from the
                        // holder, so the list must still hold the same item at that index.
                        final NotificationData nd = serviceDetailLists.get(view.getId());
                        if (nd.getVn_is_read() == 0) {
                            synchData(nd.getVn_notification_id(), view.getId());

                        } else {


                            if (nd.getVnNotificationType() == 2) {

                                if (nd.getVn_description() != null && nd.getVn_description().length() > 0)
                                    new BannerDetailsDialog(context, nd.getVn_description()).show();
                            } else if (nd.getVnNotificationType() == 1) {
                                Intent intent = new Intent(context, GetVideoQuestionsDetailsActivity.class);
                                // The question id is sent as a string extra under "questionId".
                                intent.putExtra("questionId", String.valueOf(nd.getVn_question_id()));
                                context.startActivity(intent);
                            } else {
                                if (nd.getVn_description() != null && nd.getVn_description().length() > 0)

                                    new BannerDetailsDialog(context, nd.getVn_description()).show();

                            }
                        }

                    }
                }
        );


        // The image card carries its own copy of the position, so its listener does not depend on
        // the row view's id.
        myViewHolder.crdViewImage.setId(position);
        myViewHolder.crdViewImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The image viewer receives a one-element list holding this notification's
                        // image, with start position 0 and an empty image path.
                        final NotificationData nd = serviceDetailLists.get(view.getId());
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(nd.getVn_image());
                        Intent intent = new Intent(context, ImageViewActivity.class);
                        intent.putExtra("Image", list);
                        intent.putExtra("ImagePath", "");
                        intent.putExtra("position", 0);
                        context.startActivity(intent);

                    }
                }
        );

    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }


    /**
     * Fills the request body with the session's user id and token plus the notification id, shows
     * the progress dialog, and passes the body and a callback to APIResponce. The position is
     * captured so that the callback updates and opens the same row.
     */
    public void synchData(String notificationId, final int position) {
        {
            body.put("task", "get_notification");
            body.put("student_id", Session.getStringPref(context, "userid"));
            body.put("SESSION_ID", Session.getStringPref(context, "token"));
            body.put("notification_id", notificationId);
            progressShowDialog.show();
            getCallBackResponce callback = new getCallBackResponce() {

                @Override
                public void getCallBackResponce(int status, String response, String flag, JSONObject jsonObject) {
                    Loggers.D("jsonObject ", "" + jsonObject);
                    // The dialog is dismissed before the status is checked, so it closes on every
                    // outcome.
                    progressShowDialog.dismiss();
                    // Status 0 is success: the item's read flag becomes 1, and notifyItemChanged
                    // rebinds the row so that its unread label is hidden. The item is then routed
                    // the same way as a tap on a read row.
                    if (status == 0) {
                        NotificationData nd = serviceDetailLists.get(position);
                        nd.setVn_is_read(1);
                        notifyItemChanged(position);
                        nd = serviceDetailLists.get(position);

                        if (nd.getVnNotificationType() == 2) {

                            if (nd.getVn_description() != null && nd.getVn_description().length() > 0)
                                new BannerDetailsDialog(context, nd.getVn_description()).show();

                        } else if (nd.getVnNotificationType() == 1) {
                            Intent intent = new Intent(context, GetVideoQuestionsDetailsActivity.class);
                            intent.putExtra("questionId", String.valueOf(nd.getVn_question_id()));
                            context.startActivity(intent);
                        } else {
                            if (nd.getVn_description() != null && nd.getVn_description().length() > 0)
                                new BannerDetailsDialog(context, nd.getVn_description()).show();
                        }


                    } else if (status == 2) {
                        // Status 2 hands control to the activity's session-expiry handling; status
                        // 606 and every other status show the response text in a dialog.
                        context.sessionExpireAction();
                    } else if (status == 606) {
                        Util.ShowDialog(context, response);
                    } else {
                        Util.ShowDialog(context, response);
                    }
                }
            };
            getAPIResponce = new APIResponce(context,
                    Session.getStringPref(context, "token"),
                    "https://www.app.example/apis/get_notifiactions.php",
                    "get_notifiactions", body, callback, 1);
        }

    }


    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor; view
     * keeps the whole row so that it can take the click listener and the position id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.crdViewImage)
        CardView crdViewImage;
        @BindView(R.id.imgNotificationType)
        ImageView imgNotificationType;
        @BindView(R.id.notificationTitle)
        TextView notificationTitle;
        @BindView(R.id.notificationDescription)
        TextView notificationDescription;
        @BindView(R.id.notificationTime)
        TextView notificationTime;

        @BindView(R.id.labelView)
        LabelView labelView;
        @BindView(R.id.imgDescriptionNotificatiopn)
        ImageView imgDescriptionNotificatiopn;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, view);
        }
    }
}
