/*
 * Tests the account flows: registering, verifying the OTP, finishing the registration wizard,
 * login, recovery, password change, logout and the web pages. Each test builds the screen the way
 * the app would open it, or takes it from the previous screen through next(). It then drives the
 * views with the AppTestBase helpers. Results are checked in three places: intents the screens
 * started, Session prefs, and the server's own records (db(), lastOtp). AppTestBase resets the
 * server before each test, so every test starts from the seed data. The helpers at the end build
 * intents, type OTP digits, read field errors and find tap targets inside recycler rows.
 */
package com.ralverio.edutech.accounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.LoadWebViewActivity;
import com.ralverio.edutech.activities.LostPhoneActivity;
import com.ralverio.edutech.activities.Phase3.ChangePasswordScreenActivity;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.activities.Phase3.ForgotPasswordScreenActivity;
import com.ralverio.edutech.activities.Phase3.LoginScreenActivity;
import com.ralverio.edutech.activities.Phase3.NewRegisterationActivity;
import com.ralverio.edutech.activities.Phase3.RegisterLoginActivity;
import com.ralverio.edutech.activities.Phase3.RegisterScreenActivity;
import com.ralverio.edutech.activities.Phase3.SelectLocartionActivity;
import com.ralverio.edutech.activities.Phase3.SplashScreenActivity;
import com.ralverio.edutech.activities.Phase3.VerifyOtpScreenActivity;
import com.ralverio.edutech.fragments.RegisterStep1Fragment;
import com.ralverio.edutech.fragments.RegisterStep2Fragment;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.utils.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per account job (J2-J13), each started the way the app starts it. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void j2_registerNewAccount() {
        // Each click on Register here leaves one field in error. The fields are filled in the
        // order those errors appear: name, mobile (a five-digit number is rejected), email, then
        // location.
        RegisterScreenActivity reg = Robolectric.buildActivity(RegisterScreenActivity.class).setup().get();
        click(reg, R.id.btnRegister);
        assertEquals("Please enter full name", error(reg, R.id.input_layout_fullname));
        type(reg, R.id.input_fullname, "Asha Rao");
        type(reg, R.id.input_mobile, "98765");
        click(reg, R.id.btnRegister);
        assertEquals("Please enter valid mobile number", error(reg, R.id.input_layout_mobile));
        type(reg, R.id.input_mobile, "9876522222");
        type(reg, R.id.input_email, "asha@");
        click(reg, R.id.btnRegister);
        assertEquals("Please enter valid email id", error(reg, R.id.input_layout_email));
        type(reg, R.id.input_email, "asha@example.com");
        click(reg, R.id.btnRegister);
        assertEquals("Please select location", error(reg, R.id.input_layout_location));

        // pick "Dadar" in the location screen and hand its result back
        click(reg, R.id.input_location);
        // peek does not consume the for-result request, so next(reg) can still build the picker,
        // and the same intent is kept for receiveResult below.
        Intent request = shadowOf(reg).peekNextStartedActivityForResult().intent;
        SelectLocartionActivity picker = next(reg);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // The location rows come from the server, so the test polls until row 1 has been bound.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        // Robolectric does not carry a finished activity's result back by itself. The picker's
        // result intent is fed to the registration screen's onActivityResult here.
        shadowOf(reg).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Dadar, Mumbai", text(reg, R.id.input_location));

        click(reg, R.id.btnRegister);
        // The registration reply is asynchronous. The test peeks until a start appears, then takes
        // it with getNextStartedActivity on the next line.
        waitUntil(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Intent otp = shadowOf(reg).getNextStartedActivity();
        assertEquals(VerifyOtpScreenActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876522222", otp.getStringExtra("mobilenumber"));
        assertEquals("2", otp.getStringExtra("vas_location"));
        // A non-null code shows that the server recorded an OTP for the new number.
        assertNotNull(server.lastOtp("9876522222"));
    }

    @Test
    public void j3_verifyOtpAndResend() {
        // Opens the OTP screen directly, with the extras the registration screen passes (see
        // otpIntent).
        VerifyOtpScreenActivity otp = Robolectric.buildActivity(VerifyOtpScreenActivity.class, otpIntent("9876533333")).setup().get();
        click(otp, R.id.tvResend);
        waitUntil(() -> "Success".equals(dialogTitle()));
        // After a resend, the resend link is no longer clickable while the success dialog shows.
        assertFalse(otp.findViewById(R.id.tvResend).isClickable());
        clickDialogPositive();

        String code = server.lastOtp("9876533333");
        // The wrong code is whichever fixed code differs from the real one. If the server sent
        // 111111, then 222222 is typed, so this attempt always fails.
        typeOtp(otp, code.equals("111111") ? "222222" : "111111");
        click(otp, R.id.btnLogin);
        waitUntil(() -> "Oops!".equals(dialogTitle()));
        clickDialogPositive();

        // typeOtp reads six characters, so the recorded code must be at least six characters long,
        // or charAt throws.
        typeOtp(otp, code);
        click(otp, R.id.btnLogin);
        waitUntil(() -> "Thank You For Registration".equals(dialogTitle()));
        clickDialogPositive();
        assertEquals(NewRegisterationActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        // A verified OTP leaves both a session token and a user id in the prefs.
        assertTrue(Session.getStringPref(otp, "token").length() > 0);
        assertTrue(Session.getStringPref(otp, "userid").length() > 0);
    }

    @Test
    public void j4_completeRegistrationInThreeSteps() {
        // Logging in as this seed account starts the registration wizard, and next() builds that
        // wizard.
        NewRegisterationActivity wizard = next(loginAs("9876500000", "secret"));
        RegisterStep1Fragment step1 = fragment(wizard, RegisterStep1Fragment.class);
        // Step 1 opens prefilled with the name the server holds for the account.
        assertEquals("New Student", text(step1.getView(), R.id.input_fullname));
        click(step1.getView().findViewById(R.id.btnLogin));

        RegisterStep2Fragment step2 = fragment(wizard, RegisterStep2Fragment.class);
        // Step 2's sub-pages and their cards come into being only after server replies. card()
        // returns null until then, so it is safe to poll.
        waitUntil(() -> step2.registerSubStep1Fragment != null && card(step2.registerSubStep1Fragment, 0) != null);
        click(card(step2.registerSubStep1Fragment, 0));        // Engineering
        waitUntil(() -> card(step2.registerSubStep2Fragment, 0) != null);
        click(card(step2.registerSubStep2Fragment, 0));        // Mumbai University
        waitUntil(() -> card(step2.registerSubStep3Fragment, 0) != null);
        click(card(step2.registerSubStep3Fragment, 0));        // Computer Engineering
        click(step2.getView().findViewById(R.id.btnLogin));

        // The step 3 subject list also loads from the server. The wait needs both the fragment's
        // view and a bound first row.
        waitUntil(() -> wizard.registerStep3Fragment.getView() != null
                && ((RecyclerView) wizard.registerStep3Fragment.getView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView subjects = wizard.registerStep3Fragment.getView().findViewById(R.id.recyclerView);
        // The first row may show a semester box or a subject's own box. firstShownBox picks
        // whichever visible chkBox comes first.
        click(firstShownBox(subjects.findViewHolderForAdapterPosition(0).itemView));
        click(wizard.registerStep3Fragment.getView().findViewById(R.id.btnCLickAction));

        // Finishing step 3 is what sets ISLOGGEDIN, and it then opens the dashboard.
        waitUntil(() -> Session.getBooleanPref(wizard, "ISLOGGEDIN"));
        assertEquals(DashBoardActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        // The server stores the chosen subjects on the user record.
        assertTrue(user("9876500000").getAsJsonArray("subject_ids").size() > 0);
        // the chapter screens re-read the chosen subjects from this pref
        String chosen = Session.getStringPref(wizard, "SELECTEDEDUCATIONLEVEL");
        assertFalse(new Gson().fromJson(chosen, EducationLevelList.class).getDATA().isEmpty());
    }

    @Test
    public void j5_resumeUnfinishedRegistration() {
        // This account has not finished registering. Login sends it to the wizard but leaves
        // ISLOGGEDIN false.
        LoginScreenActivity login = loginAs("9876500000", "secret");
        assertEquals(NewRegisterationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Session.getBooleanPref(login, "ISLOGGEDIN"));

        // the app is opened again from the launcher
        Session.setBooleanPref(login, "ISWAKTHROUGH", true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // Four seconds of looper time let the splash screen's delayed work run before its started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(NewRegisterationActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j6_loginWithPasswordAndRememberMe() {
        // The landing screen's login button leads to the login screen with no number handed over.
        RegisterLoginActivity landing = Robolectric.buildActivity(RegisterLoginActivity.class).setup().get();
        click(landing, R.id.btnLogin);
        LoginScreenActivity login = next(landing);
        // with no number handed over the login screen asks Play services for a phone hint
        Intent hint = shadowOf(login).getNextStartedActivityForResult().intent;
        assertNotNull(hint);
        type(login, R.id.input_username, "9876543210");
        type(login, R.id.input_password, "wrong");
        ((CheckBox) login.findViewById(R.id.chkRemberMe)).setChecked(true);
        click(login, R.id.btnLogin);
        // The test waits for any dialog, because only its message text is checked.
        waitUntil(() -> dialogTitle() != null);
        assertTrue(dialogMessage().contains("Invalid"));
        assertFalse(Session.getBooleanPref(login, "ISLOGGEDIN"));
        clickDialogPositive();

        type(login, R.id.input_password, "secret");
        click(login, R.id.btnLogin);
        waitUntil(() -> Session.getBooleanPref(login, "ISLOGGEDIN"));
        assertEquals(DashBoardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // A fresh login screen with no extras must refill the remembered number and password and
        // keep the box checked.
        LoginScreenActivity again = Robolectric.buildActivity(LoginScreenActivity.class).setup().get();
        assertEquals("9876543210", text(again, R.id.input_username));
        assertEquals("secret", text(again, R.id.input_password));
        assertTrue(((CheckBox) again.findViewById(R.id.chkRemberMe)).isChecked());
    }

    @Test
    public void j7_reverifyUnverifiedAccountAtLogin() {
        // This seed account exists on the server but is unverified. Login answers with an "Oops!"
        // dialog, and its positive button sends a new OTP and opens the OTP screen.
        LoginScreenActivity login = loginScreen("9876511111");
        type(login, R.id.input_password, "secret");
        click(login, R.id.btnLogin);
        waitUntil(() -> "Oops!".equals(dialogTitle()));
        clickDialogPositive();                                            // Proceed
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent otp = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyOtpScreenActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876511111", otp.getStringExtra("mobilenumber"));
        // The server recorded a fresh OTP for the re-verification.
        assertNotNull(server.lastOtp("9876511111"));
    }

    @Test
    public void j8_forgotPassword() {
        // The forgot-password screen opens with the number from the login screen already filled
        // in.
        LoginScreenActivity login = loginScreen("9876543210");
        click(login, R.id.btnForgotPassword);
        ForgotPasswordScreenActivity forgot = next(login);
        assertEquals("9876543210", text(forgot, R.id.input_username));
        // Three attempts give three outcomes: empty, short, then a valid number that the server
        // accepts.
        type(forgot, R.id.input_username, "");
        click(forgot, R.id.btnLogin);
        assertEquals("Enter mobile number", error(forgot, R.id.input_layout_username));
        type(forgot, R.id.input_username, "98765");
        click(forgot, R.id.btnLogin);
        assertEquals("Enter valid mobile number", error(forgot, R.id.input_layout_username));
        type(forgot, R.id.input_username, "9876543210");
        click(forgot, R.id.btnLogin);
        waitUntil(() -> "Success".equals(dialogTitle()));
        clickDialogPositive();

        // back on the login screen with the number filled in; the new password came by SMS
        LoginScreenActivity back = next(forgot);
        assertEquals("9876543210", text(back, R.id.input_username));
        // The new password is read from the same record lastOtp returns, which is where the server
        // keeps the SMS it would send.
        type(back, R.id.input_password, server.lastOtp("9876543210"));
        click(back, R.id.btnLogin);
        waitUntil(() -> Session.getBooleanPref(back, "ISLOGGEDIN"));
    }

    @Test
    public void j9_reportLostPhone() {
        // This screen reports bad input through a snackbar, not through a TextInputLayout error.
        LoginScreenActivity login = loginScreen("9876543210");
        click(login, R.id.btnLostPhone);
        LostPhoneActivity lost = next(login);
        click(lost, R.id.btnLogin);
        assertEquals("Enter mobile number", snackbar(lost));
        type(lost, R.id.input_username, "98765");
        click(lost, R.id.btnLogin);
        // An extra idle runs queued main-thread work before the second snackbar text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter valid mobile number", snackbar(lost));
        type(lost, R.id.input_username, "9876543210");
        click(lost, R.id.btnLogin);
        waitUntil(() -> "Email sent Successfully".equals(dialogTitle()));
        clickDialogPositive();
        // Confirming the sent-mail dialog finishes the screen.
        assertTrue(lost.isFinishing());
    }

    @Test
    public void j10_changePassword() {
        // Changing the password needs a logged-in session, so the seed student logs in first.
        login();
        ChangePasswordScreenActivity change = Robolectric.buildActivity(ChangePasswordScreenActivity.class).setup().get();
        click(change, R.id.btnLogin);
        assertEquals("Enter password", error(change, R.id.input_layout_password));
        type(change, R.id.input_password, "secret");
        type(change, R.id.input_new_password, "fresh1");
        type(change, R.id.input_confirm_password, "fresh2");
        click(change, R.id.btnLogin);
        // The expected text must match the app's message character for character.
        assertEquals("new and confirm password is mismath", error(change, R.id.input_layout_confirm_password));
        type(change, R.id.input_confirm_password, "fresh1");
        click(change, R.id.btnLogin);
        waitUntil(() -> "Password Change Successfully".equals(dialogTitle()));
        clickDialogPositive();
        assertTrue(change.isFinishing());
        // The server's user record holds the new password after the change.
        assertEquals("fresh1", user("9876543210").get("password").getAsString());
    }

    @Test
    public void j11_logout() {
        // The dashboard is opened already logged in, and the login's own start has been cleared.
        DashBoardActivity dash = openDashboard();
        moreMenu(dash, R.id.navigation_logout);
        assertEquals("Are you sure you want to logout?", dialogMessage());
        clickDialogPositive();                                            // Yes
        assertEquals(RegisterLoginActivity.class.getName(), shadowOf(dash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Session.getBooleanPref(dash, "ISLOGGEDIN"));
        // Logout leaves the token as an empty string.
        assertEquals("", Session.getStringPref(dash, "token"));
    }

    @Test
    public void j12_readTermsAndPrivacy() {
        LoginScreenActivity login = loginScreen("9876543210");
        click(login, R.id.tvTermsConsitions);
        // next() consumes each started intent, so the second click's page is the next one in the
        // queue.
        assertPage(next(login), "Terms & Conditions", "terms");
        click(login, R.id.tvPrivacyPolicy);
        assertPage(next(login), "Privacy Policy", "privacy");
    }

    @Test
    public void j13_readAboutUs() {
        DashBoardActivity dash = openDashboard();
        moreMenu(dash, R.id.navigation_about);
        // About Us is reached through the More menu of the dashboard.
        assertPage(next(dash), "About Us", "about_us");
    }

    // ---- helpers ----

    private void assertPage(LoadWebViewActivity page, String title, String pageKey) {
        // Checks the toolbar title, then waits until the WebView has been given data. The HTML
        // must equal the server's pages[pageKey] entry exactly.
        assertEquals(title, text(page, R.id.toolbarTitle));
        WebView web = page.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String expected = server.db().getAsJsonObject("pages").get(pageKey).getAsString();
        assertEquals(expected, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Carries the extras the OTP screen reads: the mobile number, email, name and location id.
     */
    static Intent otpIntent(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyOtpScreenActivity.class);
        intent.putExtra("mobilenumber", mobile);
        intent.putExtra("vas_email", "ravi@example.com");
        intent.putExtra("fullname", "Ravi Kumar");
        intent.putExtra("vas_location", "3");
        return intent;
    }

    static void typeOtp(Activity otp, String code) {
        // The OTP screen has one box per digit, so code character i goes into box i.
        int[] ids = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6};
        for (int i = 0; i < ids.length; i++) {
            type(otp, ids[i], String.valueOf(code.charAt(i)));
        }
    }

    /** The login screen as ForgotPassword returns to it (number handed over, so no hint picker). */
    static LoginScreenActivity loginScreen(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginScreenActivity.class);
        intent.putExtra("mob_num_forgot", mobile);
        return Robolectric.buildActivity(LoginScreenActivity.class, intent).setup().get();
    }

    /**
     * Returns once the login screen has started something. The intent is only peeked, so callers
     * can still read it through next() or getNextStartedActivity.
     */
    LoginScreenActivity loginAs(String mobile, String password) {
        LoginScreenActivity login = loginScreen(mobile);
        type(login, R.id.input_password, password);
        click(login, R.id.btnLogin);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    static String error(Activity activity, int layoutId) {
        // String.valueOf turns a missing error into "null", so an absent error fails assertEquals
        // with a readable value.
        return String.valueOf(((TextInputLayout) activity.findViewById(layoutId)).getError());
    }

    /** The tap target (bgImage, whose id the adapter replaces by the position) of card i. */
    static View card(Fragment page, int i) {
        // Returns null instead of throwing, so it can be polled inside waitUntil while the page or
        // its rows are still missing.
        if (page == null || page.getView() == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(i);
        // The tap target is the second child (index 1) of the row's crdView.
        return holder == null ? null : ((ViewGroup) holder.itemView.findViewById(R.id.crdView)).getChildAt(1);
    }

    /** The first check box on screen in a subject row: a semester box, or a subject's own box. */
    static View firstShownBox(View root) {
        // A box counts only if it is a CheckBox with id chkBox and is itself VISIBLE. The search
        // checks the visibility of the box only, not of its parents.
        if (root instanceof CheckBox && root.getId() == R.id.chkBox && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstShownBox(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
