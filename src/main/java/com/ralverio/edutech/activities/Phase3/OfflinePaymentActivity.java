/*
 * Lets a student ask to pay offline, either by booking a visit at a chosen date, time and address
 * or by picking one of the office locations fetched from the server. onCreate reads the selected
 * packages, coupon code and video extras and builds the progress dialog. bindOfflineHomeData then
 * fills the date and time pickers and starts the location request, whose success feeds
 * bindOfflineLocationData. The two buttons validate their own inputs and both post through
 * syncReGisterData, which rebuilds the shared body map and reports the result in a dialog. Both
 * requests show progressShowDialog and dismiss it in their callback.
 */
package com.ralverio.edutech.activities.Phase3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.models.locations.LocationData;
import com.ralverio.edutech.models.locations.LocationList;
import com.ralverio.edutech.models.packages.Packages;
import com.ralverio.edutech.recyclerView.offlinePayment.OfflinePaymentDateAdapter;
import com.ralverio.edutech.recyclerView.offlinePayment.OfflinePaymentLocationAdaprter;
import com.ralverio.edutech.recyclerView.offlinePayment.OfflinePaymentTimeAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class OfflinePaymentActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tvMonthName)
    TextView tvMonthName;
    @BindView(R.id.recycklerViewDates)
    RecyclerView recycklerViewDates;
    @BindView(R.id.recycklerViewTime)
    RecyclerView recycklerViewTime;

    /**
     * Packages passed in as selectedList; when this is null or empty, no package ids or coupon are
     * sent.
     */
    ArrayList<Packages> packagesList;

    String couponCode;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNoViewLocations)
    TextView tvNoViewLocations;

    @BindView(R.id.input_layout_address)
    TextInputLayout input_layout_address;
    @BindView(R.id.input_layout_note)
    TextInputLayout input_layout_note;


    @BindView(R.id.input_address)
    TextInputEditText edtAddress;
    @BindView(R.id.input_note)
    TextInputEditText edtNote;

    /**
     * The location adapter is built over this same list, so its selected position indexes straight
     * into it.
     */
    ArrayList<LocationData> locationData =new ArrayList<>();
    OfflinePaymentDateAdapter offlinePaymentDateAdapter;
    OfflinePaymentTimeAdapter offlinePaymentTimeAdapter;

    OfflinePaymentLocationAdaprter offlinePaymentLocationAdaprter;

    /**
     * Replaced with a fresh map at the start of each request, so keys from one call never carry
     * into the next.
     */
    HashMap<String, Object> body=new HashMap<>();

    ProgressShowDialog progressShowDialog;

    APIResponce getAPIResponce;

    VideoData videoData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_payment);

        ButterKnife.bind(this);


        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle.setText("Offline Payment");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

        }

        packagesList= (ArrayList<Packages>) getIntent().getSerializableExtra("selectedList");
        couponCode=getIntent().getStringExtra("couponCode");
        // Created before bindOfflineHomeData because getLocationData shows this dialog straight
        // away.
        progressShowDialog=new ProgressShowDialog(this);
        videoData= (VideoData) getIntent().getSerializableExtra("videoData");

        bindOfflineHomeData();
    }
    public void  bindOfflineHomeData(){

        tvMonthName.setText(Util.getCurrentMonth().toUpperCase());
        Util.getUpcommingDays(14);
        // Offers the next 7 days; btnRegister later reads the choice from the adapter's
        // seletctedDate.
        offlinePaymentDateAdapter=new OfflinePaymentDateAdapter(this, Util.getUpcommingDays(7));
        recycklerViewDates.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recycklerViewDates.setAdapter(offlinePaymentDateAdapter);


        offlinePaymentTimeAdapter=new OfflinePaymentTimeAdapter(this,Util.getTimkeSlots());
        recycklerViewTime.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        recycklerViewTime.setAdapter(offlinePaymentTimeAdapter);


        getLocationData();


    }

    /**
     * Appends the fetched locations, shows the empty-state text when there are none, and lays them
     * out in a two-column grid. Until this runs, offlinePaymentLocationAdaprter stays null, which
     * btnCallToLocation checks.
     */
    public void  bindOfflineLocationData(LocationList locationListdata ){
        locationData.addAll(locationListdata.getLocationData());

        if(locationData.size()>0){
            tvNoViewLocations.setVisibility(View.GONE);
        }else {
            tvNoViewLocations.setVisibility(View.VISIBLE);
        }
        offlinePaymentLocationAdaprter=new OfflinePaymentLocationAdaprter(this,locationData);
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(offlinePaymentLocationAdaprter);
    }

    /**
     * Typing in either field clears the error on both, so an address error disappears as soon as
     * the user edits the note or the address.
     */
    @OnTextChanged({R.id.input_address,R.id.input_note
    })
    public void setErrorDisable(){

        input_layout_address.setErrorEnabled(false);
        input_layout_note.setErrorEnabled(false);

    }

    /**
     * Books a visit. A date and a time must be chosen, and the address must hold something besides
     * spaces, so "   " is rejected with an error on its layout. The note may be empty. The request
     * goes out as type 1 with no location id, and the address is sent untrimmed.
     */
    @OnClick(R.id.btnRegister)
    public void btnRegister(){



        if(offlinePaymentDateAdapter.seletctedDate==null||offlinePaymentDateAdapter.seletctedDate.length()==0){
            Util.ShowDialog(OfflinePaymentActivity.this,"Select date");
          return;
        }
        if(offlinePaymentDateAdapter.seletctedDate==null||offlinePaymentDateAdapter.seletctedDate.length()==0){
            Util.ShowDialog(OfflinePaymentActivity.this,"Select date");
           return;
        }
        if(offlinePaymentTimeAdapter.seletctedTime==null||offlinePaymentTimeAdapter.seletctedTime.length()==0){
            Util.ShowDialog(OfflinePaymentActivity.this,"Select time");
            return;
        }
        if(edtAddress.getText().toString().trim().length()==0){
            input_layout_address.setError("Enter Adrress");
            return;
        }
        syncReGisterData(1,edtAddress.getText().toString(),edtNote.getText().toString(),
                offlinePaymentDateAdapter.seletctedDate,offlinePaymentTimeAdapter.seletctedTime,"","We got your information.");


    }


    /**
     * Requests an office visit. If there is no adapter yet, or SELECTED_ITEM_POSTION is -1 meaning
     * nothing is chosen, it asks for a location. Otherwise it sends type 2 with the chosen
     * location's id as text and an empty address, note, date and time.
     */
    @OnClick(R.id.btnCallToLocation)
    public void  btnCallToLocation(){

        if(offlinePaymentLocationAdaprter==null||offlinePaymentLocationAdaprter.SELECTED_ITEM_POSTION==-1){
            Util.ShowDialog(OfflinePaymentActivity.this,"Select Location");

        }else {
            syncReGisterData(2,"","","",
                    "",String.valueOf(locationData.get(offlinePaymentLocationAdaprter.SELECTED_ITEM_POSTION).getLocation_id()),"Request Submitted");
        }
    }


    /**
     * Builds the save_offline_payment request from the session's user id and token plus the given
     * fields. As the callers use it, vopd_type is 1 for a visit and 2 for a location request.
     */
    public   void  syncReGisterData(int vopd_type,String address,String note,
                                    String date,String time,String location_id,String alertTitle){
        body=new HashMap<>();
        body.put("task", "save_offline_payment");

        body.put("student_id", Session.getStringPref(this,"userid"));
        body.put("SESSION_ID", Session.getStringPref(this,"token"));

        body.put("address",address);
        body.put("note",note);
        body.put("date",date);
        body.put("time",time);
        body.put("vopd_type",vopd_type);
        body.put("location_id",location_id);
        // Package ids are sent as the list's toString text, so ids 4 and 9 become "[4, 9]". The
        // coupon key is added only together with packages and holds null when the extra was
        // absent.
        if(packagesList!=null && packagesList.size()>0) {
            ArrayList<Object> packageId = new ArrayList<>();
            for (int i = 0; i < packagesList.size(); i++) {
                packageId.add(packagesList.get(i).getPackageId());
            }

            body.put("packagesList", packageId.toString());
            body.put("couponCode", couponCode);
            this.packagesList = (ArrayList<Packages>) getIntent().getSerializableExtra("selectedList");
            this.couponCode = getIntent().getStringExtra("couponCode");
        }

        progressShowDialog.show();
        getAPIResponce =new APIResponce(this, Session.getStringPref(this,"token"), "https://api.learning.example/apis/offline_payment_info.php", "offline_payment_info", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String responce, String error, JSONObject jsonObject) {

                Loggers.D("jsonObject ",""+jsonObject);
                progressShowDialog.dismiss();
                // Code 0 shows the thank-you dialog, code 2 hands over to sessionExpireAction, and
                // any other code, 606 included, shows the server's message.
                if (responceCode == 0) {

                    commonDialog = new CommonDialog(OfflinePaymentActivity.this, "Thank you!\n"+alertTitle,
                            responce,
                            null,
                            "Continue your training", null,
                            R.drawable.ic_thumb_up_grey_400_48dp,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // These flags clear the existing task, so the dashboard
                                    // becomes the only screen and back cannot return to the
                                    // payment flow.
                                    Intent intent = new Intent(OfflinePaymentActivity.this, DashBoardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                    commonDialog.dismiss();
                                    commonDialog = null;

                                }
                            }, null, new View.OnClickListener() {
                        // The second listener only closes the dialog and leaves the user on this
                        // screen.
                        @Override
                        public void onClick(View v) {
                            commonDialog.dismiss();
                            commonDialog = null;
                        }
                    }, R.color.green,R.drawable.ic_check_black_48dp);
                    commonDialog.show();

                } else if (responceCode == 2) {

                    sessionExpireAction();
                }else if(responceCode == 606){
                    Util.ShowDialog(OfflinePaymentActivity.this, responce);
                }else {
                    Util.ShowDialog(OfflinePaymentActivity.this, responce);
                }
            }
        }, 1);
    }


    /**
     * Asks for the office list with the same session fields. On code 0 the whole response object
     * is parsed by Gson into a LocationList and bound to the grid.
     */
    public   void  getLocationData(){
        body=new HashMap<>();
        body.put("task", "get_office_locations");
        body.put("student_id", Session.getStringPref(this,"userid"));
        body.put("SESSION_ID", Session.getStringPref(this,"token"));
        progressShowDialog.show();
        getAPIResponce =new APIResponce(this, Session.getStringPref(this,"token"), "https://api.learning.example/apis/office_location.php", "office_location", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String responce, String error, JSONObject jsonObject) {

                Loggers.D("jsonObject ",""+jsonObject);
                progressShowDialog.dismiss();
                if (responceCode == 0) {

                    LocationList locationList= new Gson().fromJson(jsonObject.toString(),LocationList.class);
                    bindOfflineLocationData( locationList);



                } else if (responceCode == 2) {

                    sessionExpireAction();
                }else if(responceCode == 606){
                    Util.ShowDialog(OfflinePaymentActivity.this, responce);
                }else {
                    Util.ShowDialog(OfflinePaymentActivity.this, responce);
                }
            }
        }, 1);
    }

}
