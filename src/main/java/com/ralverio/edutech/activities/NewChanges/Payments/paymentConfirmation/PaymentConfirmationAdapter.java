/*
 * Shows the packages chosen for payment as a list of rows, each with a title, image, validity
 * date, price and delete button. Rows are inflated from the row layout and bound by position from
 * the list passed in. Deleting removes the entry from that same list, refreshes every row, then
 * asks the owning PaymentConfirmationActivity to revalidate its button and reset the promo code.
 * The Context given to the constructor must be that activity, because the adapter calls its
 * methods directly.
 */
package com.ralverio.edutech.activities.NewChanges.Payments.paymentConfirmation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.packages.Packages;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;

public class PaymentConfirmationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {
    private PaymentConfirmationActivity context;
    /**
     * Held by reference, not copied, so removals made here change the list the caller passed in.
     */
    private ArrayList<Packages> serviceDetailLists;
    boolean isStarted = false;

    public PaymentConfirmationAdapter(Context context, ArrayList<Packages> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        // The cast throws ClassCastException for any other Context, so only
        // PaymentConfirmationActivity can host this adapter.
        this.context = (PaymentConfirmationActivity) context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_confirmation_container, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Packages obj_package = serviceDetailLists.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Row and delete-button ids are set to the current position, so the delete handler can
        // find the entry to remove from the clicked view alone.
        myViewHolder.view.setId(position);
        myViewHolder.tvTitle.setText(obj_package.getPackageName());
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        ParentActivity.setImageWithGlide(context, obj_package.getPackage_image(), myViewHolder.packageImg, 0, 0);
        myViewHolder.tvValidity.setText("Valid Till " + obj_package.getPackage_expiry_date());
        // The null and length checks run before parseInt, so an absent or empty offer price goes
        // to the else branch without being parsed; an offer of 0 also goes there.
        if (obj_package.getOfferPrice() != null && obj_package.getOfferPrice().length() > 0 && Integer.parseInt(obj_package.getOfferPrice()) > 0) {
            // With an offer, both prices are shown and the original is struck through: price 500
            // with offer 450 shows a crossed-out Rs. 500/- beside Rs. 450/-.
            myViewHolder.tvPrice.setText("Rs. " + obj_package.getPrice() + "/-");
            myViewHolder.tvOfferPrice.setText("Rs. " + obj_package.getOfferPrice() + "/-");
            myViewHolder.tvPrice.setVisibility(View.VISIBLE);
            myViewHolder.tvOfferPrice.setVisibility(View.VISIBLE);
            Util.strikeThroughText(myViewHolder.tvPrice);
        } else {
            // Without an offer, only the regular price is visible; it is shown in the offer-price
            // view while tvPrice is hidden.
            myViewHolder.tvPrice.setText("Rs. " + obj_package.getPrice() + "/-");
            myViewHolder.tvOfferPrice.setText("Rs. " + obj_package.getPrice() + "/-");
            myViewHolder.tvPrice.setVisibility(View.GONE);
            myViewHolder.tvOfferPrice.setVisibility(View.VISIBLE);
        }
        myViewHolder.imgDelete.setId(position);
        myViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by the id set above, then notifyDataSetChanged rebinds every row so the
                // ids match the shifted positions. For example, deleting position 1 of three items
                // makes the last item position 1. The activity is told afterwards so its button
                // state and promo code match the shorter list.
                serviceDetailLists.remove(view.getId());
                notifyDataSetChanged();
                context.valiidateButton();
                context.resetPromoCode();
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    /**
     * Holds the views of one row. The fields may be null after binding, but onBindViewHolder uses
     * them without checks, so the row layout has to contain each id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tvPrice)
        @Nullable
        public TextView tvPrice;
        @BindView(R.id.tvOfferPrice)
        @Nullable
        public TextView tvOfferPrice;
        @BindView(R.id.tvValidity)
        @Nullable
        public TextView tvValidity;
        @BindView(R.id.tvTitle)
        @Nullable
        public TextView tvTitle;
        @BindView(R.id.packageImg)
        @Nullable
        public ImageView packageImg;
        @BindView(R.id.lySemisterList)
        @Nullable
        public LinearLayout lySemisterList;
        @BindView(R.id.imgDelete)
        @Nullable
        public ImageView imgDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Keeps the root view so onBindViewHolder can set its id and click listener.
            this.view = itemView;
            ButterKnife.bind(this, itemView);

        }
    }
}
