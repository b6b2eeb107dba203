/*
 * Lists the packages bought in one purchase; PurchaseHistoryAdapter builds one per purchase row
 * from that purchase's package list. Each row shows a package name and its expiry date. No click
 * handling is set up here.
 */
package com.ralverio.edutech.recyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.packages.Packages;

import java.util.ArrayList;

public class PurchaseHistoryPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    /**
     * Held by reference. Row positions index into it directly, and its size is the row count.
     */
    private ArrayList<Packages> serviceDetailLists;
    private ParentActivity context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.notificationTitle)
        TextView notificationTitle;

        @BindView(R.id.tvValidityTimeTime)
        TextView tvValidityTimeTime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            // Fills notificationTitle and tvValidityTimeTime from itemView before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, view);
        }
    }

    public PurchaseHistoryPackageAdapter(ParentActivity context, ArrayList<Packages> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_history_package_info, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // position always falls between 0 and getItemCount() - 1, so this get stays within the
        // list.
        Packages item = serviceDetailLists.get(position);

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.notificationTitle.setText(item.getPackageName());
        // Prefixing "" turns the expiry value into a String whatever its type, so the CharSequence
        // overload of setText is always called.
        myViewHolder.tvValidityTimeTime.setText(""+ item.getPackage_expiry_date() );
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }
}
