/*
 * Drives the account screens under Robolectric to check their input rules and refusals: login
 * field checks, the OTP screen's empty-box check, resend lock and SMS autofill, duplicate sign-up,
 * location search with no match, the registration wizard's education and subject steps, and a
 * wrong old password. Each test builds its activity directly, types and clicks through helpers
 * shared with AppTestBase and AccountJobsTest, and then idles the main looper or waits on a
 * condition before asserting on field errors, dialogs, snackbars, toasts or started activities.
 * The private helpers wizard and educationStep log a seed user in first, so every wizard test
 * depends on that login storing a user id.
 */
package com.ralverio.edutech.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;
import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ChangePasswordScreenActivity;
import com.ralverio.edutech.activities.Phase3.LoginScreenActivity;
import com.ralverio.edutech.activities.Phase3.NewRegisterationActivity;
import com.ralverio.edutech.activities.Phase3.RegisterScreenActivity;
import com.ralverio.edutech.activities.Phase3.SelectLocartionActivity;
import com.ralverio.edutech.activities.Phase3.VerifyOtpScreenActivity;
import com.ralverio.edutech.fragments.RegisterStep2Fragment;
import com.ralverio.edutech.models.locations.LocationData;
import com.ralverio.edutech.utils.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.ralverio.edutech.accounts.AccountJobsTest.card;
import static com.ralverio.edutech.accounts.AccountJobsTest.error;
import static com.ralverio.edutech.accounts.AccountJobsTest.loginScreen;
import static com.ralverio.edutech.accounts.AccountJobsTest.otpIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules and error paths the account jobs rest on. */
public class AccountRulesTest extends AppTestBase {

    @Test
    public void loginChecksFieldsBeforeSending() {
        // The three clicks walk the login checks in order, and each attempt stops at the first
        // rule that fails: an empty number, then a five-digit number refused as invalid, then a
        // ten-digit number with no password.
        LoginScreenActivity login = loginScreen("");
        type(login, R.id.input_username, "");
        click(login, R.id.btnLogin);
        assertEquals("Please enter  mobile number", error(login, R.id.input_layout_username));
        type(login, R.id.input_username, "98765");
        click(login, R.id.btnLogin);
        assertEquals("Please enter valid mobile number", error(login, R.id.input_layout_username));
        // Once the number is ten digits the username check passes, so the error moves to the
        // password layout instead.
        type(login, R.id.input_username, "9876543210");
        click(login, R.id.btnLogin);
        assertEquals("Enter password", error(login, R.id.input_layout_password));
    }

    @Test
    public void otpWithEmptyBoxIsRefused() {
        VerifyOtpScreenActivity otp = Robolectric.buildActivity(VerifyOtpScreenActivity.class, otpIntent("9876533333")).setup().get();
        // Only the first OTP box is filled, so the code is incomplete and the screen must refuse
        // it with a snackbar.
        type(otp, R.id.otp1, "1");
        click(otp, R.id.btnLogin);
        // Idling the main looper lets the snackbar post before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter valid OTP", snackbar(otp));
    }

    @Test
    public void resendIsLockedForSixtySeconds() {
        VerifyOtpScreenActivity otp = Robolectric.buildActivity(VerifyOtpScreenActivity.class, otpIntent("9876533333")).setup().get();
        click(otp, R.id.tvResend);
        // The resend request has to succeed first; the countdown label is only checked once the
        // Success dialog is up.
        waitUntil(() -> "Success".equals(dialogTitle()));
        TextView resend = otp.findViewById(R.id.tvResend);
        assertTrue(resend.getText().toString().startsWith(" Wait for "));
        // Advancing the looper by 61 seconds, one past the sixty-second lock, lets the countdown
        // end, after which the label resets to Resend Code and the view takes clicks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend Code", resend.getText().toString());
        assertTrue(resend.isClickable());
    }

    @Test
    public void smsRetrieverFillsOtpBoxes() {
        VerifyOtpScreenActivity otp = Robolectric.buildActivity(VerifyOtpScreenActivity.class, otpIntent("9876533333")).setup().get();
        Bundle extras = new Bundle();
        // The broadcast mirrors what the Play services SMS Retriever delivers: a success status
        // plus the message body that holds the six-digit code.
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS);
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your EduTech OTP is 401927 sgwi7VCcydn");
        otp.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
        // The code 401927 is spread one digit per box, so the first box holds 4 and the sixth
        // holds 7.
        assertEquals("4", text(otp, R.id.otp1));
        assertEquals("7", text(otp, R.id.otp6));
    }

    @Test
    public void registeredNumberCannotSignUpAgain() {
        RegisterScreenActivity reg = Robolectric.buildActivity(RegisterScreenActivity.class).setup().get();
        type(reg, R.id.input_fullname, "Test Student");
        // The assertions below expect this number to be known already, so the sign-up must be
        // refused.
        type(reg, R.id.input_mobile, "9876543210");
        type(reg, R.id.input_email, "test.student@example.com");
        LocationData location = new LocationData();
        location.setLocation_id(1);
        // Tapping the location field starts the picker; that started intent is answered with
        // RESULT_OK and a LocationData with id 1 under the data extra.
        click(reg, R.id.input_location);
        shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", location));
        click(reg, R.id.btnRegister);
        waitUntil(() -> dialogTitle() != null);
        assertTrue(dialogMessage().contains("already registered"));
        // Nothing may be started after the refusal, so registration does not go on to another
        // screen.
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void locationSearchWithoutMatchSaysSo() {
        SelectLocartionActivity picker = Robolectric.buildActivity(SelectLocartionActivity.class).setup().get();
        // The search is typed only once the progress bar is gone, that is after the location list
        // has loaded; typing earlier would filter an empty list.
        waitUntil(() -> picker.findViewById(R.id.progressbarview).getVisibility() == View.GONE);
        type(picker, R.id.edtSearch, "Nagpur");
        assertEquals("No search result found", text(picker, R.id.tvErrorMessage));
    }

    @Test
    public void educationStepNeedsAllThreeChoices() {
        RegisterStep2Fragment step2 = educationStep();
        // Pressing next with no card chosen in any of the three sub-steps must raise the Oops
        // dialog.
        click(step2.getView().findViewById(R.id.btnLogin));
        assertEquals("Oops!", dialogTitle());
        assertEquals("Please select all information.", dialogMessage());
    }

    @Test
    public void educationStepWorksAfterTheScreenIsRecreated() {
        ActivityController<NewRegisterationActivity> wizard = wizard();
        RegisterStep2Fragment before = fragment(wizard.get(), RegisterStep2Fragment.class);
        // The first cards must be shown before recreating, so the rebuild happens with the step's
        // fragments already in place.
        waitUntil(() -> card(before.registerSubStep1Fragment, 0) != null);
        // recreate destroys and rebuilds the activity, so the step fragment is looked up again and
        // all three choices are made on the new instance.
        wizard.recreate();
        RegisterStep2Fragment step2 = fragment(wizard.get(), RegisterStep2Fragment.class);
        waitUntil(() -> card(step2.registerSubStep1Fragment, 0) != null);
        click(card(step2.registerSubStep1Fragment, 0));
        waitUntil(() -> card(step2.registerSubStep2Fragment, 0) != null);
        click(card(step2.registerSubStep2Fragment, 0));
        waitUntil(() -> card(step2.registerSubStep3Fragment, 0) != null);
        click(card(step2.registerSubStep3Fragment, 0));
        // The first card is picked in each sub-step, and SelectedBranch ends at 0 to match the
        // third sub-step's first card.
        assertEquals(0, step2.SelectedBranch);
    }

    @Test
    public void autonomousCollegeIsPickedFromSearchableList() {
        RegisterStep2Fragment step2 = educationStep();
        click(card(step2.registerSubStep1Fragment, 0));
        waitUntil(() -> card(step2.registerSubStep2Fragment, 1) != null);
        // Card 1 of the second sub-step opens a dialog with a searchable college list instead of
        // moving straight on.
        click(card(step2.registerSubStep2Fragment, 1));        // "Autonomous Colleges"
        ListView colleges = ShadowDialog.getLatestDialog().findViewById(R.id.select_college);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.search_et)).setText("spit");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, colleges.getAdapter().getCount());
        shadowOf(colleges).performItemClick(0);
        // Picking the one remaining college sets SelectedUniversity to 1 and loads the branch
        // cards, and the first card's title is read through its parent view.
        assertEquals(1, step2.SelectedUniversity);
        waitUntil(() -> card(step2.registerSubStep3Fragment, 0) != null);
        assertEquals("Computer Engineering", text((View) card(step2.registerSubStep3Fragment, 0).getParent(), R.id.tvTitle));
    }

    @Test
    public void subjectStepNeedsOneSubject() {
        // Pressing the subject step's action with no subject chosen must only show a toast.
        click(wizard().get().registerStep3Fragment.getView().findViewById(R.id.btnCLickAction));
        assertEquals("Min one subject need to select", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        // The change-password screen needs a logged-in session before it can check the old
        // password against the server.
        login();
        ChangePasswordScreenActivity change = Robolectric.buildActivity(ChangePasswordScreenActivity.class).setup().get();
        type(change, R.id.input_password, "not-mine");
        type(change, R.id.input_new_password, "fresh1");
        type(change, R.id.input_confirm_password, "fresh1");
        click(change, R.id.btnLogin);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("old password"));
        // The screen must not finish after the refusal.
        assertTrue(!change.isFinishing());
    }

    /** Logs the not-yet-registered seed user in and opens the wizard, as the login screen does. */
    private ActivityController<NewRegisterationActivity> wizard() {
        // The wizard is built only after the login has stored a non-empty userid, because the
        // login must finish before the wizard opens.
        LoginScreenActivity login = loginScreen("9876500000");
        type(login, R.id.input_password, "secret");
        click(login, R.id.btnLogin);
        waitUntil(() -> Session.getStringPref(login, "userid").length() > 0);
        return Robolectric.buildActivity(NewRegisterationActivity.class).setup();
    }

    /** The wizard's education step, once its first cards are shown. */
    private RegisterStep2Fragment educationStep() {
        RegisterStep2Fragment step2 = fragment(wizard().get(), RegisterStep2Fragment.class);
        // The field is checked for null first, so card is never handed a sub-step fragment that
        // the step has not created yet.
        waitUntil(() -> step2.registerSubStep1Fragment != null && card(step2.registerSubStep1Fragment, 0) != null);
        return step2;
    }
}
