/*
 * Shows a row of time-slot cards and remembers one chosen slot by its text in the public field
 * seletctedTime. Each bind compares its slot with that text to pick the pink or the white card
 * colour. A tap stores the new slot and rebinds every card, which moves the highlight.
 */
package com.ralverio.edutech.recyclerView.offlinePayment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.OfflinePaymentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;

import java.util.ArrayList;

/**
 * Horizontal time-slot picker, the twin of OfflinePaymentDateAdapter: the highlighted slot is the
 * one equal to seletctedTime ("" until a slot is tapped), which is sent as "time".
 */
public class OfflinePaymentTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    /**
     * Public, so code outside the adapter can read or set it. The match is by string equality, so
     * two equal slots in the list would both highlight.
     */
    public String seletctedTime = "";
    private ArrayList<String> serviceDetailLists;
    private OfflinePaymentActivity context;

    public OfflinePaymentTimeAdapter(OfflinePaymentActivity context, ArrayList<String> serviceDetailList) {
        this.serviceDetailLists = serviceDetailList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_payment_time_container, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvTime.setText(serviceDetailLists.get(position));
        // Both colours are set on every bind, since a recycled card may still carry the colour of
        // the slot it showed before.
        if (seletctedTime.equals(serviceDetailLists.get(position))) {
            myViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.light_pink_70));
        } else {
            myViewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the holder at tap time, so it matches the current list
                // even when the bound position is stale.
                seletctedTime = serviceDetailLists.get(myViewHolder.getAdapterPosition());
                // A full refresh rather than two item updates, since the adapter does not track
                // which position held the old selection.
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
        TextView tvTime;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvTime = itemView.findViewById(R.id.tvTime);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
