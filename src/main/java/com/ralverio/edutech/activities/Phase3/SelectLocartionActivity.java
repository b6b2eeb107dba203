/*
 * Loads the full list of locations once when the screen opens and lets the user narrow it locally
 * as they type. onCreate binds the views, sets up the toolbar and calls synchData, whose callback
 * fills chapterDataArrayList and installs a fresh adapter over it. Each text change then calls
 * edtSearch. edtSearch either builds a filtered copy through edtSearchListData or, when the box is
 * blank, restores the full list, and in both cases swaps in a new adapter. Filtering never
 * contacts the server, so it sees only what the last synchData load returned.
 */
package com.ralverio.edutech.activities.Phase3;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.models.locations.LocationData;
import com.ralverio.edutech.models.locations.LocationList;
import com.ralverio.edutech.recyclerView.SelectLocationAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SelectLocartionActivity extends ParentActivity {
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * A new adapter replaces this one on each load and each text change; it is not updated in
     * place.
     */
    SelectLocationAdapter listingActivityAdapter;
    LocationList loginData;
    APIResponce getAPIResponce;
    HashMap<String, Object> body = new HashMap<>();
    /**
     * Full location list from the server. Filtering reads it but never changes it.
     */
    ArrayList<LocationData> chapterDataArrayList = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        ButterKnife.bind(this);
        toolbarTitle.setText("Select Location");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon goes through onBackPressed.
                onBackPressed();
            }
        });

        // The request starts at once, so typing before it returns filters an empty list and shows
        // the no-results text.
        synchData();
    }

    public void synchData() {
        // On a repeat call the old results are cleared first, so a reload does not add duplicates.
        // On the first call there is no adapter yet.
        if(listingActivityAdapter!=null){
            chapterDataArrayList.removeAll(chapterDataArrayList);
            listingActivityAdapter.notifyDataSetChanged();
        }
        tvErrorMessage.setVisibility(View.GONE);
        body = new HashMap<>();
        body.put("task", "get_location");
        body.put("student_id", Session.getStringPref(SelectLocartionActivity.this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(SelectLocartionActivity.this, "token"));
        progressbarview.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        getAPIResponce = new APIResponce(SelectLocartionActivity.this, Session.getStringPref(SelectLocartionActivity.this, "token"),"https://www.learning-portal.example/apis/location_master.php", "location_master", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int type, String message, String from, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (type == 0) {
                    try {
                        loginData = new Gson().fromJson(jsonObject.toString(), LocationList.class);
                        // If the response has no list, no adapter is installed, and the empty
                        // check below shows the no-results text.
                        if (loginData != null && loginData.getLocationData() != null) {
                            chapterDataArrayList.addAll(loginData.getLocationData());
                            listingActivityAdapter = new SelectLocationAdapter(SelectLocartionActivity.this, chapterDataArrayList);
                            recyclerView.setLayoutManager(new LinearLayoutManager(SelectLocartionActivity.this));
                            recyclerView.setAdapter(listingActivityAdapter);
                        }
                        // The server message is set here but stays hidden unless the list is
                        // empty, in which case it is replaced by the fixed no-results text.
                        tvErrorMessage.setText(message);

                        if (chapterDataArrayList.size() == 0) {
                            tvErrorMessage.setVisibility(View.VISIBLE);
                            tvErrorMessage.setText("No search result found");
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Util.ShowSnackBar(progressbarview, ex.getMessage());

                    }
                } else if (type == 2) {
                    // Type 2 shows the message and passes control to the parent's
                    // sessionExpireAction.
                    Util.ShowToast(SelectLocartionActivity.this, message);
                    sessionExpireAction();
                } else if (type == 606) {
                    // Unlike a parse failure, type 606 and any other non-zero type close the
                    // screen after showing the message.
                    Util.ShowToast(SelectLocartionActivity.this, message);
                    finish();
                } else {
                    Util.ShowToast(SelectLocartionActivity.this, message);
                    finish();
                }
            }
        }, 1);
    }

    @OnTextChanged(R.id.edtSearch)
    public void edtSearch(Editable s) {
        tvErrorMessage.setVisibility(View.GONE);
        if (!s.toString().trim().equals("")) {
            // The untrimmed text is passed on, so a leading or trailing space must match a space
            // in the name or pincode.
            ArrayList<LocationData> listData = edtSearchListData(s.toString());
            listingActivityAdapter = new SelectLocationAdapter(SelectLocartionActivity.this, listData);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(listingActivityAdapter);

            if (listData.size()==0) {
                tvErrorMessage.setVisibility(View.VISIBLE);
                tvErrorMessage.setText("No search result found");
            }

        } else {
            if(chapterDataArrayList.size()>0){
                listingActivityAdapter = new SelectLocationAdapter(SelectLocartionActivity.this, chapterDataArrayList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(listingActivityAdapter);
                if (chapterDataArrayList.size() == 0) {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText("No search result found");
                }
            }
        }

    }

    // Case-insensitive match on location name or pincode
    public ArrayList<LocationData> edtSearchListData(String text) {
        // Example: "ab" matches a location named "Lab Road", and "4001" matches pincode "400102".
        // A location that matches on both fields is still added once, and matches keep the full
        // list's order.
        ArrayList<LocationData> list = new ArrayList<>();
        for (int i = 0; i < chapterDataArrayList.size(); i++) {
            LocationData data = chapterDataArrayList.get(i);
            if (data.getLocation_name().toLowerCase().contains(text.toLowerCase())||data.getPincode().toLowerCase().contains(text.toLowerCase())) {
                list.add(data);
            }
        }
        return list;
    }
}
