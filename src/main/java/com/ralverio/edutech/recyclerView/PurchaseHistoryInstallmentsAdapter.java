/*
 * Lists the installment payments of one purchase; PurchaseHistoryAdapter creates one of these per
 * purchase row. Each row shows the payment date, the paid amount and the remaining balance. It
 * also shows an installment number taken from the row's position, and an invoice icon when a link
 * is present. Tapping the icon checks storage permission through ParentActivity, then downloads
 * the invoice via Util.downloadManager or requests the permission.
 */
package com.ralverio.edutech.recyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.purchaseHistory.PurchaseInstallments;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;

public class PurchaseHistoryInstallmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    /**
     * Held by reference. Row positions index into it, and the click handler re-reads it using the
     * id stored on the icon.
     */
    private ArrayList<PurchaseInstallments> serviceDetailLists;
    private ParentActivity context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        View view;

        @BindView(R.id.notificationTitle)
        TextView notificationTitle;

        @BindView(R.id.tvValidityTimeTime)
        TextView tvValidityTimeTime;

        @BindView(R.id.tvPurchaseDate)
        TextView tvPurchaseDate;

        @BindView(R.id.tvAmount)
        TextView tvAmount;

        @BindView(R.id.tvInvoice)
        ImageView tvInvoice;

        @BindView(R.id.diviewrView)
        View diviewrView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            view = itemView;
            // Binds the @BindView fields from itemView before any bind call uses them.
            ButterKnife.bind(this, view);
        }
    }

    public PurchaseHistoryInstallmentsAdapter(ParentActivity context, ArrayList<PurchaseInstallments> serviceDetailLists) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_history_installments_container, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PurchaseInstallments item = serviceDetailLists.get(position);

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tvPurchaseDate.setText(item.getPayment_date());
        // For example, a balance of 2000 reads "Balance: Rs. 2000".
        myViewHolder.tvValidityTimeTime.setText("Balance: Rs. " + item.getBalance_amount());
        // The number comes from the row position, not from the data. Position 0 reads "Installment
        // - 1", so the numbering follows the list's order.
        myViewHolder.notificationTitle.setText("Installment - " + (position + 1));
        myViewHolder.tvAmount.setText("Rs. " + item.getPaid_amount());

        // The divider is set visible on every bind, so a recycled row never keeps a different
        // visibility.
        myViewHolder.diviewrView.setVisibility(View.VISIBLE);

        // An empty invoice_pdf string hides the icon with GONE; a non-empty one shows it.
        myViewHolder.tvInvoice.setVisibility(item.getInvoice_pdf().length() == 0 ? View.GONE : View.VISIBLE);
        // The position becomes the icon's id so the listener can look up this row's
        // PurchaseInstallments. For example, the second row gets id 1.
        myViewHolder.tvInvoice.setId(position);
        myViewHolder.tvInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context.checkStoragePermission()) {
                    PurchaseInstallments item = serviceDetailLists.get(v.getId());
                    // The file name is the payment date, an underscore and the current
                    // milliseconds, so repeated downloads get distinct names.
                    Util.downloadManager(context, item.getInvoice_pdf(), item.getPayment_date() + "_" + System.currentTimeMillis(), "RkPaymentInvoice");
                } else {
                    // Without permission the tap only asks for it, and a further tap is needed to
                    // download.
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
