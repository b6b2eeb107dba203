/*
 * Shows universities as cards for the second registration step and records which one the student
 * picks. onBindViewHolder sizes and tints each card, restores a card the data marks as already
 * taken, and attaches a click handler. A plain click stores is_autonomous as false in shared
 * preferences, while the card named autonomous colleges opens a searchable dialog whose choice
 * also stores its index. Both paths move SELECTED_ITEM_POSTION, pass it to the fragment through
 * SetPage3Data, advance with setNextPage and rebind every card so the old selection loses its
 * highlight.
 */
package com.ralverio.edutech.recyclerView.registerAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.fragments.RegisterStep2Fragment;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.models.university.UniversityData;
import com.ralverio.edutech.phase3.pagerAdapter.SelectUniversityAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StepReg2ChildUniversityAdapter extends RecyclerView.Adapter<StepReg2ChildUniversityAdapter.MyViewHolder> implements ApplicationConfig {
    private ParentActivity context;
    /**
     * Backing list, held by reference: clicks change student_taken on its items in place, and
     * getItemCount reads its size.
     */
    private ArrayList<UniversityData> serviceDetailLists;
    /**
     * Cards per screen width; bind divides the display width by this value when sizing each card.
     */
    int NUMBERS_OF_ITEM_TO_DISPLAY = 2;
    /**
     * Position of the selected card, or -1 while none is selected. Binding an item whose
     * student_taken is 1 sets it while no other card is selected.
     */
    int SELECTED_ITEM_POSTION = -1;
    /**
     * Index into the stored autonomous-college data; the dialog shows the nested list of the entry
     * at this index.
     */
    int SelectedEducationLevel;

    RegisterStep2Fragment registerStep2Fragment;

    /**
     * Set each time the autonomous dialog opens; the search box filters whatever adapter this
     * field holds when its text changes.
     */
    SelectUniversityAdapter adapter_university;

    /**
     * Opened on the rkeduApp file in the constructor; clicks write is_autonomous and
     * autonomous_position here, and the dialog reads AutonomousDataList from it.
     */
    SharedPreferences prefs = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        View view;
        @BindView(R.id.imgIcon)
        ImageView imgIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.crdView)
        CardView crdView;
        @BindView(R.id.bgImage)
        ImageView bgImage;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    public StepReg2ChildUniversityAdapter(RegisterStep2Fragment registerStep2Fragment, ParentActivity context, ArrayList<UniversityData> serviceDetailLists, int SelectedEducationLevel) {
        this.serviceDetailLists = serviceDetailLists;
        this.context = context;
        this.SelectedEducationLevel = SelectedEducationLevel;
        this.registerStep2Fragment = registerStep2Fragment;
        prefs = context.getSharedPreferences("rkeduApp", Context.MODE_PRIVATE);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.register_step_2_frag_child_cont, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final StepReg2ChildUniversityAdapter.MyViewHolder holder, int position) {
        final UniversityData data = serviceDetailLists.get(position);
        // Width is half the display width minus 40 pixels and height is half the width, so on a
        // 1080-pixel display the card is 500 by 540.
        holder.crdView.getLayoutParams().width = getScreenWidth() / NUMBERS_OF_ITEM_TO_DISPLAY - 40;
        holder.crdView.getLayoutParams().height = (getScreenWidth() / NUMBERS_OF_ITEM_TO_DISPLAY);

        // Cards other than the selected one lose their selected background and get a fixed tint;
        // the selected card takes the university's own color when one is given, otherwise it keeps
        // its current tint.
        if (SELECTED_ITEM_POSTION != position) {
            holder.bgImage.setBackgroundResource(0);
            holder.imgIcon.setColorFilter(Color.parseColor("#454545"));
        } else {
            if (data.getUniversity_color() != null && !data.getUniversity_color().isEmpty())
                holder.imgIcon.setColorFilter(Color.parseColor(data.getUniversity_color()));
        }
        // An item already taken by the student is marked selected and sent to the fragment, unless
        // another card is already selected. This runs again every time that item is rebound.
        if (data.isStudent_taken() == 1 && (SELECTED_ITEM_POSTION == -1 || SELECTED_ITEM_POSTION == position)) {
            SELECTED_ITEM_POSTION = position;
            holder.bgImage.setBackgroundResource(R.drawable.step_reg_container_selected);
            registerStep2Fragment.SelectedUniversity = SELECTED_ITEM_POSTION;
            registerStep2Fragment.SetPage3Data(registerStep2Fragment.SelectedUniversity);
        }
        // Stores the position in the view id so the click handler below can read it back with
        // view.getId().
        holder.bgImage.setId(position);

        holder.bgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A case-insensitive name match picks the dialog path; every other card is
                // selected at once.
                if (data.getUniversity_name().equalsIgnoreCase("autonomous colleges")) {

                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_select_autonomous_colleges);
                    TextView tv_close = dialog.findViewById(R.id.tv_close);
                    EditText search_et = dialog.findViewById(R.id.search_et);
                    ListView select_college = dialog.findViewById(R.id.select_college);

                    Gson gson = new Gson();
                    String json = prefs.getString("AutonomousDataList", "");
                    Type autonomousType = new TypeToken<List<UniversityData>>() {
                    }.getType();
                    List<UniversityData> autonomousList_Temp = gson.fromJson(json, autonomousType);
                    // SelectedEducationLevel indexes the stored outer list, and that entry's
                    // nested autonomous list feeds the dialog; an index past the end of the stored
                    // list throws.
                    final ArrayList<UniversityData> autonomousList = autonomousList_Temp.get(SelectedEducationLevel).getAutonomusList();

                    tv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    select_college.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                            dialog.dismiss();

                            // map the (possibly filtered) list position back to the full list
                            UniversityData item = (UniversityData) parent.getItemAtPosition(position);
                            for (int i = 0; i < autonomousList.size(); i++) {
                                String univerName = autonomousList.get(i).getUniversity_name();
                                if (item.getUniversity_name().equals(univerName)) {
                                    // With a filter active, the tapped row's position differs from
                                    // its place in the full list; for example, a search leaving
                                    // three rows where the second is full-list item 7 stores 7. If
                                    // no name matches, the filtered position is stored unchanged.
                                    position = i;
                                    break;
                                }
                            }

                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("is_autonomous", "true");
                            editor.putInt("autonomous_position", position);
                            // commit writes synchronously, so both values are saved before the
                            // fragment is told about the selection.
                            editor.commit();

                            // Clearing student_taken on the old card stops the bind rule above
                            // from selecting it again when it is rebound.
                            if (SELECTED_ITEM_POSTION > -1) {
                                serviceDetailLists.get(SELECTED_ITEM_POSTION).setStudent_taken(0);
                            }


                            // view is the tapped background image, whose id was set to its
                            // position during bind.
                            SELECTED_ITEM_POSTION = view.getId();
                            registerStep2Fragment.SelectedUniversity = SELECTED_ITEM_POSTION;
                            registerStep2Fragment.SetPage3Data(view.getId());
                            view.setBackgroundResource(R.drawable.step_reg_container_selected);
                            registerStep2Fragment.setNextPage();
                            // Rebinds every card so the previous selection loses its highlight
                            // through the non-selected branch in bind.
                            notifyDataSetChanged();
                        }
                    });

                    search_et.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Reads the field when the text changes, by which time the assignment
                            // below has run, since the dialog is shown only afterwards.
                            adapter_university.getFilter().filter(s.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });

                    adapter_university = new SelectUniversityAdapter(context, autonomousList);
                    select_college.setAdapter(adapter_university);
                    // The back button cannot close the dialog; it closes through the close text or
                    // by choosing a college.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("is_autonomous", "false");
                    editor.commit();

                    // Same clearing and selection steps as the dialog path, without storing a
                    // college index.
                    if (SELECTED_ITEM_POSTION > -1) {
                        serviceDetailLists.get(SELECTED_ITEM_POSTION).setStudent_taken(0);
                    }
                    SELECTED_ITEM_POSTION = view.getId();
                    registerStep2Fragment.SetPage3Data(view.getId());
                    view.setBackgroundResource(R.drawable.step_reg_container_selected);
                    registerStep2Fragment.setNextPage();
                    notifyDataSetChanged();
                }

            }
        });

        holder.tvTitle.setText(data.getUniversity_name());
        context.setImageWithGlide(context, data.getUniversity_icon(), holder.imgIcon, 0);


    }


    @Override
    public int getItemCount() {
        return serviceDetailLists.size();
    }


    /**
     * Reads the default display's width in pixels; bind calls this twice per card.
     */
    public int getScreenWidth() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }


}
