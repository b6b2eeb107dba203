/*
 * Lists LocationData entries as cards sized from half the screen width and lets the user pick one
 * by position. onBindViewHolder sizes the card through getScreenWidth, shows address, contact
 * number and city, and gives the selected background drawable only to the card whose position
 * equals SELECTED_ITEM_POSTION. Tapping a card's background image stores its position and rebinds
 * all rows, so the old selection loses its drawable.
 */
package com.ralverio.edutech.recyclerView.offlinePayment;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.locations.LocationData;

import java.util.ArrayList;

public class OfflinePaymentLocationAdaprter extends RecyclerView.Adapter<OfflinePaymentLocationAdaprter.MyViewHolder> implements ApplicationConfig {

    /**
     * Divisor for the card size: a 1080-pixel-wide screen gives cards 1080/2 - 40 = 500 wide and
     * 1080/2 = 540 high.
     */
    int NUMBERS_OF_ITEM_TO_DISPLAY=2;
    /**
     * -1 means nothing is selected; it matches no row because positions start at 0.
     */
    public int SELECTED_ITEM_POSTION=-1;
    private ArrayList<LocationData> serviceDetailLists;
    private ParentActivity context;

    public OfflinePaymentLocationAdaprter(ParentActivity context, ArrayList<LocationData> serviceDetailList) {
        this.serviceDetailLists = serviceDetailList;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offlie_payment_location_container, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        final LocationData serviceDetailList = serviceDetailLists.get(position);

        // Layout params are changed in place on each bind; integer division drops any remainder,
        // so a 1081-pixel width also yields 540.
        holder.crdView.getLayoutParams().width = getScreenWidth()/NUMBERS_OF_ITEM_TO_DISPLAY - 40;
        holder.crdView.getLayoutParams().height = getScreenWidth()/NUMBERS_OF_ITEM_TO_DISPLAY ;


        // Both branches set the background, so a recycled card cannot carry the selected drawable
        // into an unselected row.
        if (SELECTED_ITEM_POSTION != position){
            holder.bgImage.setBackgroundResource(0);
        }else {
            holder.bgImage.setBackgroundResource(R.drawable.step_reg_container_selected);
        }

        holder.tvAddress.setText(serviceDetailList.getAddress());
        holder.tvContactNumber.setText(serviceDetailList.getContactNumber());
        holder.tvLocation.setText(serviceDetailList.getCity());

        if (SELECTED_ITEM_POSTION == position){
            holder.bgImage.setBackgroundResource(R.drawable.step_reg_container_selected);
        }


        // The image's id is overwritten with the position so the single click handler can tell
        // which card was tapped.
        holder.bgImage.setId(position);
        holder.bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SELECTED_ITEM_POSTION = v.getId();
                v.setBackgroundResource(R.drawable.step_reg_container_selected);
                // The rebind clears the old selected card's drawable and reapplies it to the
                // tapped position through the check in onBindViewHolder.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bgImage)
        ImageView bgImage;


        @BindView(R.id.tvAddress)
        TextView tvAddress;

        @BindView(R.id.tvContactNumber)
        TextView tvContactNumber;


        @BindView(R.id.tvLocation)
        TextView tvLocation;


        @BindView(R.id.crdView)
        CardView crdView;

        View view;


        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }

    }


    public int getScreenWidth() {
        // Reads the default display's size in pixels through the window service of the activity
        // held in context and returns only its width.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

}
