/*
 * Shows EducationLevelData items as cards in registration step 2, inflating the same card layout
 * as the branch list, and keeps one selected position that drives RegisterStep2Fragment's page 2
 * data. Bind sizes the card, tints the icon, may adopt an item flagged student_taken as the
 * selection and calls SetPage2Data for it, then wires the tap and sets title and icon. A tap
 * clears the old item's taken flag, records the new position, calls setNextPage and SetPage2Data
 * with it, and rebinds.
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
import com.ralverio.edutech.models.educationLevel.EducationLevelData;

import java.util.ArrayList;

public class StepReg2ChildEducationLevelAdapter extends RecyclerView.Adapter<StepReg2ChildEducationLevelAdapter.MyViewHolder> implements ApplicationConfig {

    /**
     * A 1440-pixel-wide screen gives cards 1440/2 - 40 = 680 wide and 720 high.
     */
    int NUMBERS_OF_ITEM_TO_DISPLAY=2;
    /**
     * -1 while nothing is chosen; bind-time adoption copies it into SelectedEducationLevel, while
     * a tap passes the position to SetPage2Data without writing that field itself.
     */
    int SELECTED_ITEM_POSTION=-1;
    private ArrayList<EducationLevelData> serviceDetailLists;
    private ParentActivity context;
    RegisterStep2Fragment registerStep2Fragment;

    public StepReg2ChildEducationLevelAdapter(RegisterStep2Fragment registerStep2Fragment, ParentActivity context, ArrayList<EducationLevelData> serviceDetailList) {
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

        EducationLevelData model=serviceDetailLists.get(position);

        holder.crdView.getLayoutParams().width = getScreenWidth()/NUMBERS_OF_ITEM_TO_DISPLAY - 40;
        holder.crdView.getLayoutParams().height = getScreenWidth()/NUMBERS_OF_ITEM_TO_DISPLAY ;

        // Here only the tint changes for the selected card; its selected background comes from the
        // taken-item block below or from the tap handler.
        if (SELECTED_ITEM_POSTION != position){
            holder.bgImage.setBackgroundResource(0);
            holder.imgIcon.setColorFilter(Color.parseColor("#454545"));
        }else {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse; only null
            // and empty values are skipped.
            if (model.getVaelColor() != null && model.getVaelColor().length() > 0) {
                holder.imgIcon.setColorFilter(Color.parseColor(model.getVaelColor()));
            }
        }

        // A taken item becomes the selection on bind, unless another card is already selected,
        // and reloads page 2 data for its position.
        if (model.isStudent_taken() == 1 && (SELECTED_ITEM_POSTION == -1 || SELECTED_ITEM_POSTION == position)){

            SELECTED_ITEM_POSTION=position;

            holder.bgImage.setBackgroundResource(R.drawable.step_reg_container_selected);

            registerStep2Fragment.SelectedEducationLevel = SELECTED_ITEM_POSTION;

            // Runs on each bind that meets the check, so page 2 data is reloaded every time this
            // card is rebound, for example after each notifyDataSetChanged.
            registerStep2Fragment.SetPage2Data(registerStep2Fragment.SelectedEducationLevel);

        }

        holder.bgImage.setId(position);
        holder.bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SELECTED_ITEM_POSTION > -1){
                    // The old item's taken flag is cleared so bind stops adopting it; the tapped
                    // item's flag is not set.
                    serviceDetailLists.get(SELECTED_ITEM_POSTION).setStudent_taken(0);
                }


                SELECTED_ITEM_POSTION = v.getId();
                v.setBackgroundResource(R.drawable.step_reg_container_selected);
                registerStep2Fragment.setNextPage();
                registerStep2Fragment.SetPage2Data(v.getId());
                notifyDataSetChanged();
            }
        });

        holder.tvTitle.setText(model.getVaelName());

        context.setImageWithGlide(context,model.getVaelIcon() ,holder.imgIcon,0);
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
