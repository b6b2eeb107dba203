/*
 * Shows a list of OfflineDates as tappable day cards and tracks one chosen date as a string.
 * onBindViewHolder fills the day name and day number, tints the card light pink when the item's
 * date equals seletctedDate and white otherwise, and wires a click that replaces seletctedDate and
 * rebinds the whole list. Selection is kept by date value, not by position, so every item sharing
 * the chosen date shows highlighted.
 */
package com.ralverio.edutech.recyclerView.offlinePayment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.OfflinePaymentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.dateData.OfflineDates;

import java.util.ArrayList;

public class OfflinePaymentDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    /**
     * Empty until the first click copies a tapped item's date here; each bind compares it with
     * equals against the item's date.
     */
    public String seletctedDate="";
    private ArrayList<OfflineDates> serviceDetailLists;
    private OfflinePaymentActivity context;

    public OfflinePaymentDateAdapter(OfflinePaymentActivity context, ArrayList<OfflineDates> serviceDetailList) {
        this.serviceDetailLists = serviceDetailList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_payment_date_container, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // The cast holds because onCreateViewHolder returns a MyViewHolder for every view type.
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final OfflineDates serviceDetailList = serviceDetailLists.get(position);


        myViewHolder.tvDayName.setText(String.valueOf(serviceDetailList.getDayName()));
        myViewHolder.tvDay.setText(String.valueOf(serviceDetailList.getDay()));

        // Both branches set a color, so a recycled card never keeps the tint of the row it showed
        // before.
        if (seletctedDate.equals(serviceDetailLists.get(position).getDate())){
            myViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_pink_70));
        }else {
            myViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }


        // The row view's id is replaced with the adapter position so the shared click handler can
        // read back which item was tapped; each full rebind rewrites these ids.
        myViewHolder.view.setId(position);
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletctedDate = serviceDetailLists.get(v.getId()).getDate();
                // A full rebind is needed because the previously pink card must turn white as well
                // as the tapped one turning pink.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @Nullable
        @BindView(R.id.tvDayName)
        TextView tvDayName;

        @Nullable
        @BindView(R.id.tvDay)
        TextView tvDay;

        @Nullable
        @BindView(R.id.cardView)
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
