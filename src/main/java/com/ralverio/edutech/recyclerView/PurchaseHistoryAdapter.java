/*
 * Shows a list of purchases, one row per PurchaseData. Each row holds two nested lists: the
 * purchase's installment payments and its bought packages. onBindViewHolder builds fresh
 * PurchaseHistoryInstallmentsAdapter and PurchaseHistoryPackageAdapter instances for the row's
 * data on every bind, then fills in the date and fee. It shows an invoice icon only when an
 * invoice link is present. Tapping that icon asks the ParentActivity for storage permission, and
 * once permission is held it passes the invoice link to Util.downloadManager.
 */
package com.ralverio.edutech.recyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.purchaseHistory.PurchaseData;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    /**
     * Held by reference, not copied, and row positions index into it directly. Both getItemCount
     * and the click handler read this same list.
     */
    private ArrayList<PurchaseData> serviceDetailLists;
    /**
     * Typed as ParentActivity because the click handler needs its storage-permission methods. It
     * also serves as the Context for the nested layout managers and adapters.
     */
    private ParentActivity context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.recyclerViewPAckage)
        RecyclerView recyclerViewPAckage;

        @BindView(R.id.tvInvoice)
        ImageView tvInvoice;

        @BindView(R.id.tvPurchaseDate)
        TextView tvPurchaseDate;

        @BindView(R.id.tvAmount)
        TextView tvAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            // Fills the @BindView fields below from itemView. It runs in the constructor so every
            // field is set before the first onBindViewHolder touches it.
            ButterKnife.bind(this, view);
        }
    }

    public PurchaseHistoryAdapter(ParentActivity context, ArrayList<PurchaseData> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_history_adapter_container, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PurchaseData item = serviceDetailLists.get(position);

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // New nested adapters and layout managers are made on every bind. A recycled holder may
        // last have shown another purchase, and keeping its old adapters would keep that
        // purchase's installments and packages.
        PurchaseHistoryInstallmentsAdapter purchaseHistoryInstallmentsAdapter = new PurchaseHistoryInstallmentsAdapter(context, item.getPayment());
        myViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        myViewHolder.recyclerView.setAdapter(purchaseHistoryInstallmentsAdapter);

        PurchaseHistoryPackageAdapter purchaseHistoryPackageAdapter = new PurchaseHistoryPackageAdapter(context, item.getPackages());
        myViewHolder.recyclerViewPAckage.setLayoutManager(new LinearLayoutManager(context));
        myViewHolder.recyclerViewPAckage.setAdapter(purchaseHistoryPackageAdapter);

        // An empty invoice_pdf string hides the icon with GONE, so it takes no room in the row;
        // any non-empty string shows it.
        myViewHolder.tvInvoice.setVisibility(item.getInvoice_pdf().length() == 0 ? View.GONE : View.VISIBLE);
        myViewHolder.tvPurchaseDate.setText(item.getPurchase_date());
        // For example, a main fee of 4500 is shown as "Rs. 4500".
        myViewHolder.tvAmount.setText("Rs. " + item.getMainFee());

        // The row position is stored as the icon's id so the listener can find its PurchaseData.
        // For example, the third row gets id 2, and a tap reads serviceDetailLists.get(2).
        myViewHolder.tvInvoice.setId(position);
        myViewHolder.tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (context.checkStoragePermission()) {
                    PurchaseData item = serviceDetailLists.get(v.getId());
                    // The name joins the purchase date, an underscore and the current time in
                    // milliseconds. This keeps repeated downloads of the same invoice from getting
                    // the same name.
                    Util.downloadManager(context, item.getInvoice_pdf(), item.getPurchase_date() + "_" + System.currentTimeMillis(), "RkPaymentInvoice");
                } else {
                    // Without permission the tap only requests it. The user must tap again after
                    // granting it to start the download.
                    context.requestStoragePermission();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }
}
