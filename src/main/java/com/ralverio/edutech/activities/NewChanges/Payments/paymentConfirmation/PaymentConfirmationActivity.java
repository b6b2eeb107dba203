/*
 * Shows the packages passed in the "selectedList" extra, totals their prices, and takes the
 * student through an optional promo code check and then payment. A promo code entered in
 * ApplyPromoCodeDialog is sent to the promocode service, whose reply is kept in promoCodeList and
 * replaces the displayed total. Pressing the pay button first asks the payment_details service for
 * an order_id. The order is then either marked completed directly or handed to the Checkout
 * library, whose success and error callbacks report the result through syncUpdateOrderData. The
 * order_id, the promo reply and the request body are shared fields, so the order request must
 * finish before any status update is sent.
 */
package com.ralverio.edutech.activities.NewChanges.Payments.paymentConfirmation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.OfflinePaymentActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.ApplyPromoCodeDialog;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.PaymnetModeInfoDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.models.packages.Packages;
import com.ralverio.edutech.models.promocode.PromoCodeList;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that Checkout returns its result to onPaymentSuccess or
 * onPaymentError on this activity.
 */
public class PaymentConfirmationActivity extends ParentActivity implements PaymentResultListener {
    ProgressShowDialog progressShowDialog;
    APIResponce getAPIResponce;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvOffilenPayment)
    TextView tvOffilenPayment;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvSubtotalPrice)
    TextView tvSubtotalPrice;
    @BindView(R.id.btnCLick)
    Button btnCLick;
    /**
     * Parsed reply of the last promo code check. It is null when no code has been checked since
     * start or since the last resetPromoCode, and startPayment and synchMakePaymentData branch on
     * it.
     */
    PromoCodeList promoCodeList;
    @BindView(R.id.btnValidatePromocodeCLick)
    ImageView btnValidatePromocodeCLick;

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.tvCouponcode)
    TextView tvCouponcode;
    @BindView(R.id.edtPromocode)
    TextView edtPromocode;
    @BindView(R.id.tvPromoMessage)
    TextView tvPromoMessage;
    @BindView(R.id.lyPromocode)
    LinearLayout lyPromocode;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    /**
     * Replaced in onCreate by the list from the intent extra; all totals and package ids are built
     * from it.
     */
    ArrayList<Packages> packagesList = new ArrayList<>();
    /**
     * Package ids of packagesList, rebuilt by createPackageIds before each request that sends them
     * joined by commas.
     */
    ArrayList<String> subjectIds = new ArrayList<>();
    /**
     * totalamount is the sum before any promo code. finaltotAlamount starts equal to it and is
     * overwritten with the server's final total after a promo check.
     */
    double totalamount = 0, finaltotAlamount = 0;
    /**
     * Request body shared by every call; each request method replaces it with a new map before
     * filling it.
     */
    HashMap<String, Object> body = new HashMap<>();
    /**
     * An empty string means no promo code. The value is sent as promocode or coupan_code and
     * passed to the offline payment screen.
     */
    String promoCodeValue = "";
    /**
     * Set from the payment_details reply and sent back by syncUpdateOrderData, which therefore
     * needs a prior successful order request.
     */
    public String order_id;
    ApplyPromoCodeDialog applyPromoCodeDialog;
    CommonDialog commonDialog;
    PaymnetModeInfoDialog paymnetModeInfoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_confirmation);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        progressShowDialog = new ProgressShowDialog(this);
        // The cast assumes the extra holds an ArrayList of Packages, which is also how
        // tvOffilenPayment sends it on.
        packagesList = (ArrayList<Packages>) getIntent().getSerializableExtra("selectedList");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle.setText("Payment");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        PaymentConfirmationAdapter adapter = new PaymentConfirmationAdapter(this, packagesList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Fills the price labels once the adapter is set; an empty list finishes the activity
        // there.
        valiidateButton();
        paymnetModeInfoDialog = new PaymnetModeInfoDialog(this);
        paymnetModeInfoDialog.show();
        // Closes the payment mode info dialog after five seconds; onTick does nothing, so only the
        // finish matters.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                try {
                    // The catch stops a dismissal that fails, for example after the activity has
                    // gone, from crashing the app.
                    paymnetModeInfoDialog.dismiss();
                } catch (Exception e) {

                }
            }
        }.start();
        tvOffilenPayment.setText(Html.fromHtml("I want to " + "<font color='#009490'>Pay Offline</font>" + " (Cash/Cheque)"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.tvOffilenPayment)
    public void tvOffilenPayment() {
        // The offline screen gets the current promo code, empty when none is applied, and the same
        // package list.
        Intent intent = new Intent(PaymentConfirmationActivity.this, OfflinePaymentActivity.class);
        intent.putExtra("couponCode", promoCodeValue);
        intent.putExtra("selectedList", packagesList);
        startActivity(intent);
    }

    @OnClick(R.id.btnCLick)
    public void btnCLick() {
        Loggers.D("branchid ", "");
        // getSelectedList returns packagesList itself, so this checks that at least one package
        // was passed in.
        if (getSelectedList().size() != 0) {
            synchMakePaymentData();
        } else {
            Util.ShowToast(PaymentConfirmationActivity.this, "Min one subject need to select");
        }
    }


    @OnClick(R.id.btnValidatePromocodeCLick)
    public void btnValidatePromocodeCLick() {
        Loggers.D("branchid ", "");
        // The icon is shown only once a promo code has been entered, so a tap on it clears the
        // applied code.
        if (btnValidatePromocodeCLick.getVisibility() == View.VISIBLE) {
            resetPromoCode();
        }
    }

    @OnClick(R.id.edtPromocode)
    public void edtPromocodeClick() {
        Loggers.D("branchid ", "");
        // The dialog opens with the current code filled in. Its confirm listener stores the
        // entered code and checks it with the server.
        applyPromoCodeDialog = new ApplyPromoCodeDialog(this, promoCodeValue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String promoCode = applyPromoCodeDialog.getPromoCode();
                // A null code leaves state untouched; any other value shows the clear icon before
                // the server answers.
                if (promoCode != null) {
                    btnValidatePromocodeCLick.setVisibility(View.VISIBLE);
                    promoCodeValue = promoCode;
                    if (getSelectedList().size() != 0) {
                        synchValidatePromocodeData();
                    } else {
                        Util.ShowToast(PaymentConfirmationActivity.this, "Min one subject need to select");
                    }
                }
            }
        });
        applyPromoCodeDialog.show();
    }

    /**
     * Sums the package prices into both totals and shows them; no promo discount is applied here.
     * For a package priced 500 with offer 0 and one priced 800 with offer 600, the totals are 500
     * + 600 = 1100, shown as "Rs. 1100.0" because the totals are doubles.
     */
    public void valiidateButton() {
        // With nothing to pay for, the screen closes itself instead of showing zero.
        if (packagesList.size() == 0) {
            finish();
            return;
        }
        totalamount = 0;
        finaltotAlamount = 0;
        for (int i = 0; i < packagesList.size(); i++) {
            // An offer price of 0 means no offer, so the full price counts. Both values are parsed
            // with Integer.parseInt and must be whole-number strings.
            if (Integer.parseInt(packagesList.get(i).getOfferPrice()) == 0) {
                totalamount = totalamount + Integer.parseInt(packagesList.get(i).getPrice());
                finaltotAlamount = finaltotAlamount + Integer.parseInt(packagesList.get(i).getPrice());
            } else {
                totalamount = totalamount + Integer.parseInt(packagesList.get(i).getOfferPrice());
                finaltotAlamount = finaltotAlamount + Integer.parseInt(packagesList.get(i).getOfferPrice());
            }
        }
        if (getSelectedList().size() > 0) {
            tvSubtotalPrice.setText("Rs. " + totalamount);
        } else {
            tvSubtotalPrice.setText("Rs. " + totalamount);
        }
        tvTotalAmount.setText("Rs. " + finaltotAlamount);
    }

    /**
     * Undoes an applied promo code: hides the discount views, restores the offline option, the
     * button text and the placeholder, and clears promoCodeList and promoCodeValue. It then
     * recomputes the totals without any discount.
     */
    public void resetPromoCode() {
        btnValidatePromocodeCLick.setImageResource(0);
        tvPromoMessage.setText("");
        tvPromoMessage.setVisibility(View.GONE);
        lyPromocode.setVisibility(View.GONE);
        tvOffilenPayment.setVisibility(View.VISIBLE);
        promoCodeList = null;
        btnCLick.setText("Pay Online");
        edtPromocode.setEnabled(true);
        edtPromocode.setClickable(true);
        edtPromocode.setText("Apply Promocode/Offers");
        promoCodeValue = "";
        valiidateButton();
    }


    public void synchValidatePromocodeData() {
        // Rebuilds subjectIds so that the package_id sent below matches the current list.
        createPackageIds();
        progressShowDialog.show();
        body = new HashMap<>();
        body.put("task", "promocode_details");
        body.put("student_id", Session.getStringPref(this, "userid"));
        // Ids are joined by commas; for example, ids 12 and 15 are sent as "12,15".
        body.put("package_id", TextUtils.join(",", subjectIds));
        body.put("SESSION_ID", Session.getStringPref(this, "token"));
        body.put("promocode", promoCodeValue);
        getAPIResponce = new APIResponce(PaymentConfirmationActivity.this, Session.getStringPref(this, "token"), "https://www.edu-app.example/apis/promocode.php", "promocode", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responseCode, String responseMessage, String ResponceMethod, final JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                JSONArray jsonArray = new JSONArray();
                btnValidatePromocodeCLick.setImageResource(0);
                if (responseCode == 0) {
                    // The whole reply is mapped onto PromoCodeList and kept even when the code
                    // turns out not to apply, so later payment steps read its DATA.
                    promoCodeList = new Gson().fromJson(jsonObject.toString(), PromoCodeList.class);
                    tvTotalAmount.setText("Rs. " + promoCodeList.getDATA().getFinalTotal() + "/-");
                    // The server's final total replaces the locally summed one for display.
                    // startPayment also charges this total whenever promoCodeList is set.
                    finaltotAlamount = promoCodeList.getDATA().getFinalTotal();
                    // A non-empty list of packages the code applies to is what marks the code as
                    // valid.
                    if (promoCodeList.getDATA().getPromocodeAppliedOn().size() > 0) {
                        btnValidatePromocodeCLick.setImageResource(R.drawable.ic_cancel_black_24dp);
                        tvPromoMessage.setText(Html.fromHtml(promoCodeList.getDATA().getDiscountMessage()));
                        tvPromoMessage.setVisibility(View.VISIBLE);
                        edtPromocode.setText((promoCodeValue + " Applied").toUpperCase());
                        edtPromocode.setEnabled(true);
                        edtPromocode.setClickable(true);
                        if (applyPromoCodeDialog != null)
                            applyPromoCodeDialog.dismiss();
                        tvCouponcode.setText(promoCodeList.getDATA().getPromocodeDiscount() + " %");
                        lyPromocode.setVisibility(View.VISIBLE);
                        // Only a code that is not prepaid and leaves something to pay keeps both
                        // online and offline payment. Otherwise the button becomes "Proceed" and
                        // synchMakePaymentData completes the order without checkout.
                        if (promoCodeList.getDATA().getIs_prepaid() == 0 && promoCodeList.getDATA().getFinalTotal() != 0) {
                            btnCLick.setText("Pay Online");
                            tvOffilenPayment.setVisibility(View.VISIBLE);
                        } else {
                            btnCLick.setText("Proceed");
                            tvTotalAmount.setText("Rs. " + promoCodeList.getDATA().getFinalTotal());
                            tvOffilenPayment.setVisibility(View.GONE);
                        }
                        Util.ShowSuccessDialog(PaymentConfirmationActivity.this, promoCodeList.getDATA().getDiscountMessage());
                    } else {
                        Util.ShowToast(PaymentConfirmationActivity.this, "Invalid Code");
                    }
                } else if (responseCode == 2) {
                    Util.ShowToast(PaymentConfirmationActivity.this, responseMessage);
                    // Response code 2 is handled as an expired session in all three request
                    // callbacks here.
                    sessionExpireAction();
                } else if (responseCode == 606) {
                    Util.ShowDialog(PaymentConfirmationActivity.this, responseMessage);
                } else {
                    Util.ShowDialog(PaymentConfirmationActivity.this, responseMessage);
                }
            }
        }, 1);
    }

    /**
     * Asks the server to create an order for the listed packages with the current coupon code. It
     * then routes the order either to direct completion or to online checkout.
     */
    public void synchMakePaymentData() {
        createPackageIds();
        progressShowDialog.show();
        body = new HashMap<>();
        body.put("task", "payment_details");
        body.put("student_id", Session.getStringPref(this, "userid"));
        body.put("package_id", TextUtils.join(",", subjectIds));
        body.put("SESSION_ID", Session.getStringPref(this, "token"));
        body.put("coupan_code", promoCodeValue);
        getAPIResponce = new APIResponce(PaymentConfirmationActivity.this, Session.getStringPref(this, "token"), "https://www.edu-app.example/apis/payment_details.php", "payment_details", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responseCode, String responseMessage, String ResponceMethod, final JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                JSONArray jsonArray = new JSONArray();
                if (responseCode == 0) {
                    try {
                        // Stored before branching because both syncUpdateOrderData and the
                        // Checkout description use it. A reply without DATA.order_id lands in the
                        // catch, and nothing further happens.
                        order_id = jsonObject.getJSONObject("DATA").getString("order_id");
                        // Prepaid or fully discounted orders are completed without the online checkout
                        if (promoCodeList != null && promoCodeList.getDATA() != null && promoCodeList.getDATA().getIs_prepaid() == 1) {
                            // In this direct completion the timestamp is sent as pay_request and
                            // "Offline" as pay_response.
                            syncUpdateOrderData("Completed", System.currentTimeMillis() + "", "Offline", true);
                        } else if (promoCodeList != null && promoCodeList.getDATA() != null && promoCodeList.getDATA().getFinalTotal() == 0) {
                            syncUpdateOrderData("Completed", System.currentTimeMillis() + "", "Offline", true);
                        } else {
                            // Otherwise payment continues in Checkout, and the result arrives
                            // later in onPaymentSuccess or onPaymentError.
                            startPayment();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (responseCode == 2) {
                    Util.ShowToast(PaymentConfirmationActivity.this, responseMessage);
                    sessionExpireAction();
                } else if (responseCode == 606) {
                    Util.ShowDialog(PaymentConfirmationActivity.this, responseMessage);
                } else {
                    Util.ShowDialog(PaymentConfirmationActivity.this, responseMessage);
                }
            }
        }, 1);
    }


    /**
     * Reports the order's outcome to the server. The second argument is sent as pay_request and
     * the third as pay_response, whatever their parameter names; isNext tells whether the payment
     * itself succeeded.
     */
    public void syncUpdateOrderData(String status, String razorpayPaymentID,
                                    String transactionID, boolean isNext) {
        progressShowDialog.show();
        body = new HashMap<>();
        body.put("task", "update_payment_status");
        body.put("order_id", order_id);
        body.put("status", status);
        body.put("pay_request", razorpayPaymentID);
        body.put("pay_response", transactionID);
        body.put("student_id", Session.getStringPref(this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(this, "token"));
        getAPIResponce = new APIResponce(PaymentConfirmationActivity.this, Session.getStringPref(this, "token"), "https://www.edu-app.example/apis/update_payment_status.php", "update_payment_status", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responseCode, String responseMessage, String ResponceMethod, final JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                if (responseCode == 0) {
                    // A successful server reply still ends in a failure toast when isNext is
                    // false, which is how onPaymentError's report ends.
                    if (isNext) {
                        commonDialog = new CommonDialog(PaymentConfirmationActivity.this, "Payment Successful...!!!",
                                responseMessage, null, "Ok", null,
                                R.drawable.payment_success_check_icon,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            Intent intent = new Intent(PaymentConfirmationActivity.this, DashBoardActivity.class);
                                            // Clearing the task leaves DashBoardActivity as the
                                            // only screen, so pressing back cannot return to the
                                            // paid order.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            Util.ShowToast(PaymentConfirmationActivity.this, ex.getMessage());
                                        }
                                    }
                                },
                                null, null);
                        commonDialog.show();
                    } else {
                        Util.ShowToast(PaymentConfirmationActivity.this, "Payment Failed.Please try again!");
                    }
                } else if (responseCode == 2) {
                    Util.ShowToast(PaymentConfirmationActivity.this, responseMessage);
                    sessionExpireAction();
                } else if (responseCode == 606) {
                    Util.ShowDialog(PaymentConfirmationActivity.this, responseMessage);
                } else {
                    Util.ShowDialog(PaymentConfirmationActivity.this, responseMessage);
                }
            }
        }, 1);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        Loggers.D("razorpayPaymentID ", razorpayPaymentID);
        // Sends a timestamp as pay_request and the Checkout payment ID as pay_response, and marks
        // the order Completed.
        syncUpdateOrderData("Completed", System.currentTimeMillis() + "", razorpayPaymentID, true);


    }

    @Override
    public void onPaymentError(int code, String response) {
        Loggers.D("razorpayPaymentID ", code + "  code    " + response);
        // The error code goes as pay_request and the error text as pay_response, with status Fail
        // and isNext false.
        syncUpdateOrderData("Fail", code + "", response, false);
    }


    /**
     * Opens Checkout for the current order, with the order_id as description and the amount in
     * paise, the smallest INR unit. Exceptions while building the options or opening Checkout are
     * logged, and the screen stays as it is.
     */
    public void startPayment() {
        final Activity activity = this;
        final Checkout co = new Checkout();
        co.setImage(R.mipmap.ic_launcher);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", order_id);

            options.put("currency", "INR");
            if (promoCodeList != null && promoCodeList.getDATA() != null) {
                // For example, a promo final total of 499 becomes 49900.
                options.put("amount", promoCodeList.getDATA().getFinalTotal() * 100);
            } else {
                // Without a checked promo code the undiscounted sum is charged; for example,
                // 1100.0 becomes 110000.0.
                options.put("amount", totalamount * 100);
            }
            co.open(activity, options);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("This", "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * Returns the live list, not a copy; callers use it for the non-empty check.
     */
    public ArrayList<Packages> getSelectedList() {
        return packagesList;
    }

    /**
     * Creates a fresh list rather than appending, so ids from an earlier call never repeat.
     */
    public void createPackageIds() {
        subjectIds = new ArrayList<>();
        for (int i = 0; i < packagesList.size(); i++) {
            subjectIds.add(packagesList.get(i).getPackageId());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.payment_order, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_info) {
            // The info menu item shows the same payment mode dialog that opens on start.
            paymnetModeInfoDialog.show();
        }

        return super.onOptionsItemSelected(item);
    }
}
