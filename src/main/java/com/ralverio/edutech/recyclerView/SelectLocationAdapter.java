/*
 * Lists locations for the user to choose from; each row shows the location name in bold, then ", "
 * and the city. onBindViewHolder writes the text through getBoldString and stores the row position
 * in the row view's id. A tap reads that position back, puts the chosen LocationData into the
 * hosting activity's own intent and finishes the activity with RESULT_OK, which hands the choice
 * to whoever started it for a result.
 */
package com.ralverio.edutech.recyclerView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.SelectLocartionActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.locations.LocationData;

import java.io.Serializable;
import java.util.ArrayList;

/*For showing the locations to select from*/
public class SelectLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConfig {

    private ArrayList<LocationData> serviceDetailLists;
    /**
     * The activity that shows this list and is finished with the result when a row is tapped.
     */
    private SelectLocartionActivity context;

    public SelectLocationAdapter(SelectLocartionActivity context, ArrayList<LocationData> serviceDetailLists) {

        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_list_container, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        LocationData locationData = serviceDetailLists.get(position);
        // getBoldString appends rather than replaces, so a recycled row must be emptied first or
        // its old text would stay in front of the new.
        myViewHolder.tvLocation.setText("");
        // String.valueOf turns a null name or city into the text "null" instead of failing.
        getBoldString(String.valueOf(locationData.getLocation_name()), String.valueOf(locationData.getCity()), myViewHolder.tvLocation);


        // The row view's id is reused to carry the position into the click handler.
        myViewHolder.view.setId(position);
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = view.getId();
                // Reuses the intent the activity was started with, so any extras it arrived with
                // go back alongside "data".
                Intent returnIntent = context.getIntent();
                returnIntent.putExtra("data", (Serializable) serviceDetailLists.get(position));
                context.setResult(Activity.RESULT_OK, returnIntent);
                context.finish();
            }
        });
    }

    /**
     * Appends to whatever text the view already holds and makes only the name bold; for example
     * "Park Road" and "Springfield" show as a bold "Park Road" followed by a plain ",
     * Springfield".
     */
    public void getBoldString(String name, String city, TextView textView) {
        SpannableString spannableString = new SpannableString(name);
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD); //Span to make text bold
        // The span covers index 0 to the name's length, so the ", " and the city appended
        // afterwards stay plain.
        spannableString.setSpan(boldStyleSpan, 0, spannableString.length(), 0); //make the whole name bold
        textView.append(spannableString);
        textView.append(", ");
        textView.append(city);
    }

    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.tvLocation)
        @Nullable
        TextView tvLocation;
        @BindView(R.id.tvPin)
        @Nullable
        TextView tvPin;
        @BindView(R.id.tvCity)
        @Nullable
        TextView tvCity;

        public MyViewHolder(View itemview) {
            super(itemview);
            view = itemview;
            ButterKnife.bind(this, itemview);
        }
    }
}
