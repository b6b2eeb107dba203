/*
 * Shows BranchData items as cards in registration step 2 and keeps one selected position shared
 * with RegisterStep2Fragment. onBindViewHolder sizes the card, tints the icon grey or in the
 * branch color, sets title and icon, and may adopt an item flagged student_taken as the selection,
 * pushing it to the fragment's SelectedBranch and calling buttonColor. A tap clears the old item's
 * taken flag, records the new position in the adapter and fragment, calls setNextPage, sets the
 * parent activity's ISSTEP_2_ISCOMPLETED to false and rebinds the list.
 */
package com.ralverio.edutech.recyclerView.registerAdapter;

import android.content.Context;
import android.graphics.Color;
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
import com.ralverio.edutech.fragments.RegisterStep2Fragment;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.branch.BranchData;

import java.util.ArrayList;

public class StepReg2ChildBranchAdapter extends RecyclerView.Adapter<StepReg2ChildBranchAdapter.MyViewHolder> implements ApplicationConfig {

    /**
     * A 720-pixel-wide screen gives cards 720/2 - 40 = 320 wide and 360 high.
     */
    int NUMBERS_OF_ITEM_TO_DISPLAY=2;
    /**
     * -1 while no branch is chosen; set either by a tap or by binding a taken item.
     */
    int SELECTED_ITEM_POSTION=-1;
    private ArrayList<BranchData> serviceDetailLists;
    private ParentActivity context;
    RegisterStep2Fragment registerStep2Fragment;

    public StepReg2ChildBranchAdapter(RegisterStep2Fragment registerStep2Fragment, ParentActivity context, ArrayList<BranchData> serviceDetailList) {
        this.serviceDetailLists = serviceDetailList;
        this.context = context;
        this.registerStep2Fragment = registerStep2Fragment;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.register_step_2_frag_child_cont, parent, false);
        return new MyViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        BranchData model=serviceDetailLists.get(position);

        holder.crdView.getLayoutParams().width = getScreenWidth()/NUMBERS_OF_ITEM_TO_DISPLAY - 40;
        holder.crdView.getLayoutParams().height = getScreenWidth()/NUMBERS_OF_ITEM_TO_DISPLAY ;

        // When a color is null or empty, the selected card keeps whatever icon tint the recycled
        // view already had.
        if (SELECTED_ITEM_POSTION != position){
            holder.bgImage.setBackgroundResource(0);
            holder.imgIcon.setColorFilter(Color.parseColor("#454545"));
        }else {
            if (model.getBranch_color() != null && !model.getBranch_color().isEmpty()) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                // Only null and empty are checked here.
                holder.imgIcon.setColorFilter(Color.parseColor(model.getBranch_color()));
            }
            holder.bgImage.setBackgroundResource(R.drawable.step_reg_container_selected);
        }


        holder.tvTitle.setText(model.getBranchName());



        // An item flagged as taken claims the selection while it is bound, unless another card is
        // already selected, and pushes that position to the fragment, overriding the earlier
        // highlight logic for this card.
        if (model.isStudent_taken() == 1 && (SELECTED_ITEM_POSTION == -1 || SELECTED_ITEM_POSTION == position)){

            // Example: with nothing selected and item 2 taken, binding row 2 sets the selection to
            // 2; other taken items then fail the check because the selection is no longer -1.
            SELECTED_ITEM_POSTION=position;

            holder.bgImage.setBackgroundResource(R.drawable.step_reg_container_selected);

            registerStep2Fragment.SelectedBranch=position;
            // This runs on every bind of the selected taken item, so the fragment can receive the
            // same position many times.
            registerStep2Fragment.buttonColor();

        }


        context.setImageWithGlide(context,model.getBranch_icon() ,holder.imgIcon,0);

        holder.bgImage.setId(position);
        holder.bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (SELECTED_ITEM_POSTION > -1){
                    // The old item loses its taken flag and so no longer meets the bind-time
                    // check; the tapped item's own flag is left as it was.
                    serviceDetailLists.get(SELECTED_ITEM_POSTION).setStudent_taken(0);
                }

                SELECTED_ITEM_POSTION = v.getId();
                registerStep2Fragment.SelectedBranch = v.getId();
                registerStep2Fragment.setNextPage();

                // Any new choice marks step 2 as not completed on the parent activity.
                registerStep2Fragment.parentActivity.ISSTEP_2_ISCOMPLETED = false;
                v.setBackgroundResource(R.drawable.step_reg_container_selected);
                // The full rebind repaints the previously selected card with no background and a
                // grey icon.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgIcon)
        ImageView imgIcon;

        @BindView(R.id.bgImage)
        ImageView bgImage;


        @BindView(R.id.tvTitle)
        TextView tvTitle;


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
        // Returns the default display's width in pixels, read through the activity's window
        // service.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

}
