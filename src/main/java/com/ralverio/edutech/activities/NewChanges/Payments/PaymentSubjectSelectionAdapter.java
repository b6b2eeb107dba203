/*
 * Lists the packages of one tab as rows and lets the user tick them, writing each choice into the
 * selectedList owned by PaymentSubjectSelectionActivity. Each bind stores the row position as the
 * view id and the Packages item as its tag. The click listener reads both back to flip isSelected
 * on the item, update the shared list and ask the activity to recolour its button. Rows whose
 * is_purchased is not 0 are greyed out and made unclickable.
 */
package com.ralverio.edutech.activities.NewChanges.Payments;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.packages.Packages;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;

public class PaymentSubjectSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {
    private ArrayList<Packages> serviceDetailLists;

    /**
     * Cast in the constructor, so passing any other Context throws ClassCastException.
     */
    private PaymentSubjectSelectionActivity context;
    /**
     * Highest position bound so far, raised in onBindViewHolder.
     */
    int lastindex = -1;
    PaymentSubjectSelectionFragment subjectSelectionFragment;


    public PaymentSubjectSelectionAdapter(Context context, PaymentSubjectSelectionFragment subjectSelectionFragment, ArrayList<Packages> chapterDataArrayList) {
        this.serviceDetailLists = chapterDataArrayList;
        this.subjectSelectionFragment = subjectSelectionFragment;
        this.context = (PaymentSubjectSelectionActivity) context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_subject_selection_semister_container, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final Packages packages = serviceDetailLists.get(position);
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        // The id lets the click listener find this row's item; it is reset on every bind because
        // holders are reused for other positions.
        holder.view.setId(position);
        holder.view.setTag(packages);
        holder.semisterchkBox.setChecked(packages.isSelected());
        holder.semisterchkBox.setId(position);
        holder.semisterchkBox.setTag(packages);
        // The checkbox only mirrors isSelected; taps on the whole row do the toggling.
        holder.semisterchkBox.setClickable(false);
        Loggers.D("selectedList ", context.selectedList.toString());
        ParentActivity.setImageWithGlide(context, packages.getPackage_image(), holder.packageImg, 0, 0);

        // Toggles the package in the activity's shared selection list
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselects only when an entry with the same numeric packageId is found in
                // selectedList; otherwise the item stays selected. Both ids go through
                // Integer.parseInt, so a non-numeric id throws NumberFormatException.
                if (serviceDetailLists.get(view.getId()).isSelected()) {
                    for (int i = 0; i < context.selectedList.size(); i++) {
                        if (Integer.parseInt(context.selectedList.get(i).getPackageId()) == Integer.parseInt(((Packages) view.getTag()).getPackageId())) {
                            serviceDetailLists.get(view.getId()).setSelected(false);
                            context.selectedList.remove(i);
                            notifyItemChanged(view.getId());
                            break;
                        }
                    }
                } else {
                    // Adds the tag object itself, so the shared list and this row hold the same
                    // Packages instance.
                    context.selectedList.add(((Packages) view.getTag()));
                    serviceDetailLists.get(view.getId()).setSelected(true);
                    notifyItemChanged(view.getId());
                }
                Loggers.D("educationLevelList selectedList ", new Gson().toJson(context.selectedList));
                context.valiidateButton();
                // Rebinds every row after the single-item change, refreshing all checkboxes.
                notifyDataSetChanged();
            }
        });
        // The purchase check below sets both views in every case, so their final visibility
        // follows is_purchased.
        if (packages.isAvailable()) {
            holder.tvAvailabilityTag.setVisibility(View.VISIBLE);
            holder.diableView.setVisibility(View.GONE);
        } else {
            holder.tvAvailabilityTag.setVisibility(View.GONE);
            holder.diableView.setVisibility(View.VISIBLE);
        }
        // Unpurchased rows (0) hide the overlay and the tag and accept taps; any other value shows
        // the overlay with a Purchased tag and blocks taps.
        if (packages.getIs_purchased()==0){
            holder.diableView.setVisibility(View.GONE);
            holder.tvAvailabilityTag.setVisibility(View.GONE);
            holder.view.setEnabled(true);
            holder.view.setClickable(true);
        } else {
            holder.diableView.setVisibility(View.VISIBLE);
            holder.tvAvailabilityTag.setVisibility(View.VISIBLE);
            holder.tvAvailabilityTag.setText("Purchased");
            holder.view.setEnabled(false);
            holder.view.setClickable(false);
        }
        holder.tvSubjectName.setText("" + packages.getPackageName());
        holder.tvValidity.setText("" + packages.getPackage_expiry_date());

        // An offer applies only when offerPrice is non-empty and parses above 0. Price 500 with
        // offer 350 shows a struck-through "Rs. 500/-" beside "Rs. 350/-", while offer "0" shows
        // only "Rs. 500/-" in the offer field. A non-numeric offer throws NumberFormatException.
        if (packages.getOfferPrice() != null && packages.getOfferPrice().length() > 0 && Integer.parseInt(packages.getOfferPrice()) > 0) {
            holder.tvPrice.setText("Rs. " + packages.getPrice() + "/-");
            holder.tvOfferPrice.setText("Rs. " + packages.getOfferPrice() + "/-");
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvOfferPrice.setVisibility(View.VISIBLE);
            Util.strikeThroughText(holder.tvPrice);
        } else {
            holder.tvPrice.setText("Rs. " + packages.getPrice() + "/-");
            holder.tvOfferPrice.setText("Rs. " + packages.getPrice() + "/-");
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvOfferPrice.setVisibility(View.VISIBLE);
        }
        Loggers.D("listingActivityAdapter ", TextUtils.join(",", context.selectedList));

        if (lastindex < position) {
            lastindex = position;
        }


    }

    @Override
    public int getItemCount() {

        return serviceDetailLists.size();
    }

    /**
     * Returns the activity's own list, so any change made through it is shared.
     */
    public ArrayList<Packages> getSelectedList() {
        return context.selectedList;
    }

    /**
     * Keeps the row root for ids, tags and taps; ButterKnife fills the nullable fields from the
     * row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tvSubjectName)
        @Nullable
        public TextView tvSubjectName;

        @BindView(R.id.tvPrice)
        @Nullable
        public TextView tvPrice;


        @BindView(R.id.tvOfferPrice)
        @Nullable
        public TextView tvOfferPrice;

        @BindView(R.id.tvAvailabilityTag)
        @Nullable
        public TextView tvAvailabilityTag;


        @BindView(R.id.tvValidity)
        @Nullable
        public TextView tvValidity;

        @BindView(R.id.lySemisterList)
        @Nullable
        public LinearLayout lySemisterList;
        @BindView(R.id.chkBox)
        @Nullable
        public AppCompatCheckBox semisterchkBox;

        @BindView(R.id.diableView)
        @Nullable
        public View diableView;

        @BindView(R.id.packageImg)
        @Nullable
        public ImageView packageImg;

    }
}
