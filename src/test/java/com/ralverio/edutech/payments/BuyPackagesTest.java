/*
 * Walks the purchase flow under Robolectric as a student reaches it from the dashboard's More
 * menu: choosing packages, reviewing the order with its totals and promo codes, handing off to the
 * Razorpay checkout, asking for offline payment by home visit or at an office, and reading
 * purchase history. Results are checked both on screen and in the test server's JSON store,
 * through its orders, purchases and offline_payments arrays. The helpers build on each other:
 * fromMore opens a More entry, order uses it to select packages and reach the confirmation screen,
 * and promo submits a code on that screen.
 */
package com.ralverio.edutech.payments;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.NewChanges.Payments.PaymentSubjectSelectionActivity;
import com.ralverio.edutech.activities.NewChanges.Payments.paymentConfirmation.PaymentConfirmationActivity;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.OfflinePaymentActivity;
import com.ralverio.edutech.activities.PurchaseHistoryActivity;
import com.ralverio.edutech.dialogs.ApplyPromoCodeDialog;
import com.ralverio.edutech.dialogs.PaymnetModeInfoDialog;
import com.ralverio.edutech.dialogs.SubscriptionInfoDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing packages, paying online or offline, and the purchase history. */
public class BuyPackagesTest extends AppTestBase {
    /**
     * Row titles as the package list shows them; row() finds rows by this text. The totals
     * asserted below put Maths at Rs 800 and the combo at Rs 1500.
     */
    private static final String MATHS = "Engineering Mathematics I - Full Course";
    private static final String PHYSICS = "Engineering Physics - Full Course";
    private static final String COMBO = "Semester 2 Combo";

    @Test
    public void j45_choosePackages() {
        PaymentSubjectSelectionActivity buy = fromMore(R.id.navigation_buy);
        waitUntil(() -> row(buy, MATHS) != null);
        TabLayout tabs = buy.findViewById(R.id.tabs);
        assertEquals("Semester 1", tabs.getTabAt(0).getText().toString());
        View bought = row(buy, PHYSICS);
        // Physics is already bought, so its row shows a blocking overlay and a Purchased tag.
        assertEquals(View.VISIBLE, bought.findViewById(R.id.diableView).getVisibility());
        assertEquals("Purchased", text(bought, R.id.tvAvailabilityTag));
        // tap() sends real touch events, so the overlay takes them and nothing is selected;
        // performClick would bypass that.
        tap(bought);
        assertTrue(buy.selectedList.isEmpty());
        View maths = row(buy, MATHS);
        assertEquals("Rs. 800/-", text(maths, R.id.tvOfferPrice));
        tap(maths);
        assertTrue(find(row(buy, MATHS), CompoundButton.class).isChecked());
        click(buy, R.id.btnCLick);
        PaymentConfirmationActivity confirm = next(buy);
        // The confirmation screen lists the chosen package by title.
        assertEquals(MATHS, text(confirm.getWindow().getDecorView(), R.id.tvTitle));
    }

    @Test
    public void j46_reviewOrderAndPaymentModeInfo() {
        PaymentConfirmationActivity confirm = order(MATHS, COMBO);
        // The payment mode info dialog opens by itself when the confirmation screen starts.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaymnetModeInfoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Six seconds of looper time are enough for it to close itself; the info menu item then
        // reopens it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(confirm).clickMenuItem(R.id.action_info);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Rs 2300 is Maths at 800 plus the combo at 1500.
        assertEquals("Rs. 2300.0", text(confirm, R.id.tvTotalAmount));
        RecyclerView list = confirm.findViewById(R.id.recyclerView);
        // Remove controls are found by content description. Removing Maths leaves the combo and
        // lowers the total by 800, to 1500.
        click(described(list.getChildAt(0), "Remove package").get(0));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(COMBO, text(list.getChildAt(0), R.id.tvTitle));
        assertEquals("Rs. 1500.0", text(confirm, R.id.tvTotalAmount));
        click(described(list.getChildAt(0), "Remove package").get(0));
        // Removing the last package closes the screen.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void j47_applyPromoCode() {
        PaymentConfirmationActivity confirm = order(MATHS, COMBO);
        // OLD20 is refused with a toast and the promo field keeps its placeholder; the same dialog
        // stays open for a second code.
        ApplyPromoCodeDialog dialog = promo(confirm, "OLD20");
        waitUntil(() -> "Invalid Code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Apply Promocode/Offers", text(confirm, R.id.edtPromocode));
        ((EditText) dialog.findViewById(R.id.input_rate)).setText("save10");
        // Entered in lower case; the applied label shows it upper-cased.
        click(dialog.findViewById(R.id.btnSubmit));
        waitUntil(() -> text(confirm, R.id.edtPromocode).equals("SAVE10 APPLIED"));
        // Ten percent off 2300 is 230, leaving 2070. The discounted total gains a "/-" suffix that
        // the plain one lacks.
        assertEquals("Rs. 2070.0/-", text(confirm, R.id.tvTotalAmount));
        assertEquals("10 %", text(confirm, R.id.tvCouponcode));
        assertEquals("Pay Online", text(confirm, R.id.btnCLick));
        // Clearing the code restores the placeholder and the full total.
        click(confirm, R.id.btnValidatePromocodeCLick);
        assertEquals("Apply Promocode/Offers", text(confirm, R.id.edtPromocode));
        assertEquals("Rs. 2300.0", text(confirm, R.id.tvTotalAmount));
    }

    @Test
    public void j48_payOnline() throws Exception {
        PaymentConfirmationActivity confirm = order(MATHS);
        click(confirm, R.id.btnCLick);
        // Checkout starts asynchronously, so the test waits for the started intent.
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(2, orders().size());
        Intent checkout = shadowOf(confirm).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", checkout.getComponent().getClassName());
        JSONObject options = new JSONObject(checkout.getStringExtra("OPTIONS"));
        // The amount is in paise: Rs 800 times 100 gives 80000.
        assertEquals(80000, options.getDouble("amount"), 0);
        // The order id travels in the checkout description.
        assertEquals(confirm.order_id, options.getString("description"));
        assertEquals("Pending", lastOrder().get("status").getAsString());
        // The checkout result is delivered by calling the success callback directly with a payment
        // id.
        confirm.onPaymentSuccess("pay_TEST123");
        waitUntil(() -> "Completed".equals(lastOrder().get("status").getAsString()));
        assertEquals("pay_TEST123", lastOrder().get("pay_response").getAsString());
        waitUntil(() -> "Payment Successful...!!!".equals(dialogTitle()));
        clickDialogPositive();
        // Accepting the success dialog returns to the dashboard.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paymentError_marksOrderFailed() {
        PaymentConfirmationActivity confirm = order(MATHS);
        click(confirm, R.id.btnCLick);
        // Waiting for order_id ensures the error callback has an order to mark.
        waitUntil(() -> confirm.order_id != null);
        confirm.onPaymentError(0, "Payment cancelled by user");
        waitUntil(() -> "Payment Failed.Please try again!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Fail", lastOrder().get("status").getAsString());
        // The purchases array holds a single entry afterwards, so the failure adds no purchase.
        assertEquals(1, server.db().getAsJsonArray("purchases").size());
    }

    @Test
    public void j49_prepaidOrderCompletesWithoutCheckout() {
        PaymentConfirmationActivity confirm = order(MATHS);
        // With the ENROLLED code no payment is needed: the button reads Proceed and the offline
        // option is hidden.
        promo(confirm, "ENROLLED");
        waitUntil(() -> text(confirm, R.id.btnCLick).equals("Proceed"));
        assertEquals(View.GONE, confirm.findViewById(R.id.tvOffilenPayment).getVisibility());
        click(confirm, R.id.btnCLick);
        waitUntil(() -> "Completed".equals(lastOrder().get("status").getAsString()));
        assertEquals("Offline", lastOrder().get("pay_response").getAsString());
        // No checkout activity is started; the order completes with pay_response "Offline".
        assertNull(shadowOf(confirm).getNextStartedActivity());
        waitUntil(() -> "Payment Successful...!!!".equals(dialogTitle()));
    }

    @Test
    public void j50_offlinePaymentByVisit() {
        PaymentConfirmationActivity confirm = order(MATHS);
        click(confirm, R.id.tvOffilenPayment);
        OfflinePaymentActivity offline = next(confirm);
        RecyclerView dates = offline.findViewById(R.id.recycklerViewDates);
        RecyclerView times = offline.findViewById(R.id.recycklerViewTime);
        // Each submit reports one missing field at a time, in the order date, time, address.
        click(offline, R.id.btnCallToHome);
        assertEquals("Select date", dialogMessage());
        // The second date entry is tomorrow, as the stored request date below shows.
        click(dates.getChildAt(1));
        click(offline, R.id.btnCallToHome);
        assertEquals("Select time", dialogMessage());
        click(times.getChildAt(0));
        click(offline, R.id.btnCallToHome);
        assertEquals("Enter Adrress", ((TextInputLayout) offline.findViewById(R.id.input_layout_address)).getError().toString());
        type(offline, R.id.input_address, "12 MG Road, Pune");
        click(offline, R.id.btnCallToHome);
        waitUntil(() -> server.db().getAsJsonArray("offline_payments").size() == 1);
        JsonObject request = server.db().getAsJsonArray("offline_payments").get(0).getAsJsonObject();
        // Tomorrow comes from the test machine's clock and is formatted as yyyy-MM-dd to match the
        // stored date.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // vopd_type 1 marks the home-visit request; package_ids is stored as a JSON array of
        // strings holding the ordered package's id.
        assertEquals("1", request.get("vopd_type").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(tomorrow.getTime()), request.get("date").getAsString());
        assertEquals("10:00 AM", request.get("time").getAsString());
        assertEquals("[\"1\"]", request.get("package_ids").toString());
        waitUntil(() -> String.valueOf(dialogTitle()).contains("We got your information."));
        clickDialogPositive();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j51_offlinePaymentAtOffice() {
        // Opened straight from More, with no order in progress.
        OfflinePaymentActivity offline = fromMore(R.id.navigation_offline_payment);
        RecyclerView offices = offline.findViewById(R.id.recyclerView);
        // Waits until both offices from the server are laid out.
        waitUntil(() -> offices.getChildCount() == 2);
        click(offline, R.id.btnCallToLocation);
        // Submitting with no office chosen asks for a location first.
        assertEquals("Select Location", dialogMessage());
        assertEquals("Pune", text(offices.getChildAt(1), R.id.tvLocation));
        // The second office, Pune, is chosen through its content-described button; the request
        // then carries location_id 2 and vopd_type 2.
        click(described(offices, "Choose this office").get(1));
        click(offline, R.id.btnCallToLocation);
        waitUntil(() -> server.db().getAsJsonArray("offline_payments").size() == 1);
        JsonObject request = server.db().getAsJsonArray("offline_payments").get(0).getAsJsonObject();
        assertEquals("2", request.get("vopd_type").getAsString());
        assertEquals("2", request.get("location_id").getAsString());
        waitUntil(() -> String.valueOf(dialogTitle()).contains("Request Submitted"));
    }

    @Test
    public void j52_purchaseHistoryAndInvoice() {
        PurchaseHistoryActivity history = fromMore(R.id.navigation_purchase_history);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 1);
        View purchase = list.getChildAt(0);
        // The single purchase is the Physics package at Rs 800, paid in two instalments, and the
        // first leaves Rs 300 outstanding.
        assertEquals("Rs. 800", text(purchase, R.id.tvAmount));
        assertEquals(PHYSICS, text(((RecyclerView) purchase.findViewById(R.id.recyclerViewPAckage)).getChildAt(0), R.id.notificationTitle));
        RecyclerView instalments = purchase.findViewById(R.id.recyclerView);
        assertEquals(2, instalments.getChildCount());
        assertEquals("Installment - 1", text(instalments.getChildAt(0), R.id.notificationTitle));
        assertEquals("Balance: Rs. 300", text(instalments.getChildAt(0), R.id.tvValidityTimeTime));
        // Downloading the invoice enqueues one DownloadManager request for invoice_1.pdf under the
        // server's media path.
        click(described(purchase, "Download invoice").get(0));
        DownloadManager downloads = (DownloadManager) history.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(server.baseUrl() + "/media/invoice_1.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void subscribePrompt_opensPackagesOnItsSemester() {
        DashBoardActivity dash = openDashboard();
        // The dialog is shown directly, named for Semester 2.
        new SubscriptionInfoDialog(dash, "Semester 2").show();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubscribe));
        PaymentSubjectSelectionActivity buy = next(dash);
        TabLayout tabs = buy.findViewById(R.id.tabs);
        // The three semester tabs must load before the selection is read; the selected tab must be
        // the semester the dialog named.
        waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals("Semester 2", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void emptyPromoCodeIsRefused() {
        PaymentConfirmationActivity confirm = order(MATHS);
        // A code of only spaces is refused: a toast asks for a code, the dialog stays open and the
        // total is unchanged.
        ApplyPromoCodeDialog dialog = promo(confirm, "  ");
        assertEquals("Enter Promo Code", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("Rs. 800.0", text(confirm, R.id.tvTotalAmount));
    }

    // ---- helpers ----

    /** Opens More on the dashboard and picks the entry, as a user does; returns the screen it starts. */
    private <T extends Activity> T fromMore(int item) {
        DashBoardActivity dash = openDashboard();
        moreMenu(dash, item);
        return next(dash);
    }

    /** Chooses the packages on the Choose Package screen and goes on to the payment screen. */
    private PaymentConfirmationActivity order(String... packages) {
        PaymentSubjectSelectionActivity buy = fromMore(R.id.navigation_buy);
        // Only the first name is waited for; the rest are expected in the same loaded list. At
        // least one name is needed, or packages[0] throws.
        waitUntil(() -> row(buy, packages[0]) != null);
        for (String name : packages) {
            // Each row is looked up again by name and tapped by touch, so a disabled row stays
            // unselected.
            tap(row(buy, name));
        }
        click(buy, R.id.btnCLick);
        return next(buy);
    }

    private ApplyPromoCodeDialog promo(PaymentConfirmationActivity confirm, String code) {
        // Tapping the promo field opens the dialog, taken as the latest one; it is returned so a
        // test can enter a second code.
        click(confirm, R.id.edtPromocode);
        ApplyPromoCodeDialog dialog = (ApplyPromoCodeDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_rate)).setText(code);
        click(dialog.findViewById(R.id.btnSubmit));
        return dialog;
    }

    /** The list row (a child of a RecyclerView) showing the text. */
    private static View row(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views whose text contains the given string; only the first
        // match is used.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) {
            return null;
        }
        View view = found.get(0);
        // Climbs from the matching view to the direct child of its RecyclerView. For text outside
        // any list the climb passes the root view and the cast fails.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Views whose content description holds the text (list rows renumber their ids). */
    private static ArrayList<View> described(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    /** A finger tap: a disabled or unclickable view ignores it, unlike performClick(). */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at point (1,1), 10 ms apart, make a click that goes through the view's
        // own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        // Drains the main looper so the click's effects can be seen when tap returns.
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static JsonArray orders() {
        return server.db().getAsJsonArray("orders");
    }

    private static JsonObject lastOrder() {
        // The newest order is the last element; an empty array makes this throw.
        return orders().get(orders().size() - 1).getAsJsonObject();
    }
}
