/*
 * Walks the account flows from the splash screen: email login, registration, OTP entry and resend,
 * password reset, Google and Facebook sign-in, the push-token upload and key-hash logging. Each
 * test gets its own mobile number and derived email, so users it registers on the test backend
 * never collide with another test's. Screens are driven by filling fields, then calling click(),
 * which idles the main looper. next() pops the activity intent that was started. Backend state is
 * prepared directly with api() and read from server.store(), for example the last OTP sent to a
 * number.
 */
package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.EditText;

import com.bratedex.familysafety.activity.ForgotPasswordActivity;
import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.RegisterActivity;
import com.bratedex.familysafety.activity.ResetPasswordActivity;
import com.bratedex.familysafety.activity.SplashScreenActivity;
import com.bratedex.familysafety.activity.VerifyOtpActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Base64;
import java.util.function.Predicate;

import app.common.base.shared.data.util.AppUtils;
import app.listeners.ResetPasswordResponseListener;
import backend.Store;

/**
 * Sign-in, registration, OTP and password reset, each from the screen the app opens (issue 4).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {

    /**
     * A static counter shared across instances. JUnit builds a new instance per test, so each test
     * takes the next value: 7012300001 first, then 7012300002, and so on.
     */
    private static long numbers = 7012300000L;
    private final String mobile = String.valueOf(++numbers);
    private final String email = mobile + "@example.com";

    /**
     * The host's part: the permissions a user grants, and the certificate an installed app is signed with.
     */
    @Before
    public void setUpHost() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Gives the installed package a signing certificate, so code that reads the app's own
        // signature finds one; the key-hash test depends on this.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("3082010a0282010100")};
    }

    @Test
    public void signsInWithEmailAndPassword() throws Exception {
        String registerId = verifiedUser();
        LoginActivity login = login(email, "Secret123");
        // getNextStartedActivity removes the intent it returns from the queue, so each next() call
        // sees a later start.
        assertEquals(MainScreenActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(registerId, AppUtils.getRegisterId(login));
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        verifiedUser();
        LoginActivity login = login(email, "Wrong123");
        assertEquals("Invalid email or password.", dialogMessage());
        // A null result means no screen was started after the failed login.
        assertNull(next(login));
    }

    @Test
    public void unverifiedUserIsSentToOtp() throws Exception {
        // Registering through api without account_verify leaves the user unverified.
        api("register", "fullName", "Ravi", "emailId", email, "mobileNo", mobile, "password", "Secret123");
        Intent otp = next(login(email, "Secret123"));
        assertEquals(VerifyOtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("login", otp.getStringExtra("login"));
    }

    @Test
    public void emptyEmailIsRefused() {
        LoginActivity login = login("", "Secret123");
        assertEquals("Please enter your email", dialogMessage());
        assertNull(next(login));
    }

    @Test
    public void loginAndRegisterFetchTheCountryList() {
        LoginActivity login = openLogin();
        RegisterActivity register = started(click(login, R.id.btnRegister), RegisterActivity.class);
        // Both screens fill their country choices from the backend, so each count must equal the
        // size of the store's list.
        assertEquals(server.store().countries.size(), login.countryNames.size());
        assertEquals(server.store().countries.size(), register.spCountry.getAdapter().getCount());
    }

    @Test
    public void registersAndOpensOtp() {
        VerifyOtpActivity otp = registerWith("Secret123");
        assertEquals(mobile, otp.txtNumber.getText().toString());
        String[] country = server.store().countries.get(0);
        // Leaving the spinner alone registers the first country, stored as its first two fields
        // joined by an underscore.
        assertEquals(country[0] + "_" + country[1], userWhere(u -> u.mobileNo.equals(mobile)).countryInfo);
    }

    @Test
    public void registerRefusesAWeakPassword() {
        RegisterActivity register = fillRegister("secret12");
        assertTrue(dialogMessage().startsWith("Invalid Password!!"));
        // The weak password is refused before any screen is started.
        assertNull(next(register));
    }

    @Test
    public void verifiesTheOtp() {
        VerifyOtpActivity otp = registerWith("Secret123");
        typeOtp(otp, server.store().lastOtp(mobile));
        assertEquals(MainScreenActivity.class.getName(), next(otp).getComponent().getClassName());
        // A successful verification records the "login" flag in the "Login" preferences.
        assertTrue(otp.getSharedPreferences("Login", 0).getBoolean("login", false));
    }

    @Test
    public void wrongOtpShowsTheError() {
        VerifyOtpActivity otp = registerWith("Secret123");
        // Picks a code that is sure to differ from the real one: "000000" unless that happens to
        // be the sent code, and "111111" then.
        typeOtp(otp, "000000".equals(server.store().lastOtp(mobile)) ? "111111" : "000000");
        assertEquals("Invalid OTP, please try again.", dialogMessage());
        assertNull(next(otp));
    }

    @Test
    public void resendsTheOtpAfterSixtySeconds() {
        VerifyOtpActivity otp = registerWith("Secret123");
        String first = server.store().lastOtp(mobile);
        // Resend starts disabled. Advancing 61 simulated seconds passes the sixty-second wait, and
        // 2 more seconds let the new request finish. After that a different code is stored and the
        // button is disabled again.
        assertFalse(otp.btnResendOtp.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        click(otp, R.id.btnResendOtp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(first, server.store().lastOtp(mobile));
        assertFalse(otp.btnResendOtp.isEnabled());
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        verifiedUser();
        ForgotPasswordActivity forgot = started(click(openLogin(), R.id.txtForgot), ForgotPasswordActivity.class);
        forgot.edtNumber.setText(mobile);
        click(forgot, R.id.btnSubmit);
        // The reset screen is looked for only after the success dialog has been accepted.
        confirm();
        ResetPasswordActivity reset = started(forgot, ResetPasswordActivity.class);
        reset.edtOtp.setText(server.store().lastOtp(mobile));
        reset.edtPassword.setText("Changed123");
        click(reset, R.id.btnSubmit);
        confirm();
        assertEquals(LoginActivity.class.getName(), next(reset).getComponent().getClassName());
        // Logging in against the backend with the new password proves the reset reached the
        // server.
        assertEquals("1", api("login", "userName", email, "password", "Changed123").getString("status"));
    }

    @Test
    public void withoutAModuleEntryOrListLoginAndRegisterStillOpen() throws Exception {
        LoginActivity login = openLogin();
        // First case: the module entry is gone, yet Register still opens and the reset screen's
        // login button still returns to login.
        keepModules(NO_MODULE_ENTRIES);
        started(click(login, R.id.btnRegister), RegisterActivity.class);
        // Built with no intent extras, as the reset screen would be without a prior
        // forgot-password step.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next(click(reset, R.id.btnLogin)).getComponent().getClassName());

        // Second case: an empty module list.
        keepModules("");
        assertEquals(LoginActivity.class.getName(), next(click(reset, R.id.btnLogin)).getComponent().getClassName());
        // Feeds a success reply straight to the listener without a network call, then checks that
        // accepting the dialog goes to login.
        new ResetPasswordResponseListener(reset).onResponse(new JSONObject().put("status", "1").put("msg", "Password changed."));
        confirm();
        assertEquals(LoginActivity.class.getName(), next(reset).getComponent().getClassName());
    }

    @Test
    public void googleSignInAsksForTheMobileNumber() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.btnGoogleLogin);
        // Taking the for-result intent lets receiveResult answer exactly that request with the
        // provider's result.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("id", "g" + mobile).putExtra("idToken", token("g" + mobile)));
        idle();
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edtNumber)).setText(mobile);
        dialog.findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals(VerifyOtpActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals(mobile, AppUtils.getMobileNumber(login));
    }

    @Test
    public void facebookSignInPostsTheUser() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.btnFacbookLogin);
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("access_token", token("f" + mobile)));
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The Facebook account is found on the server by its social id and saved with the type
        // "facebook".
        assertEquals("facebook", userWhere(u -> u.socialId.equals("f" + mobile)).socialType);
    }

    @Test
    public void pushTokenIsStoredAndSent() throws Exception {
        String registerId = verifiedUser();
        LoginActivity login = login(email, "Secret123");
        String token = AppUtils.getFcmToken(login);
        assertFalse(token.isEmpty());
        // The token saved on the phone must match the one the backend keeps for this user.
        assertEquals(token, server.store().user(registerId).fcmToken);
    }

    @Test
    public void logsTheSigningKeyHash() {
        openLogin();
        // The log tag comes from the signature installed in setup.
        assertFalse(ShadowLog.getLogsForTag("KeyHash:").isEmpty());
    }

    private LoginActivity openLogin() {
        // The splash screen moves on by itself; idling 3 simulated seconds lets that happen before
        // the login intent is read.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return started(splash, LoginActivity.class);
    }

    private LoginActivity login(String user, String password) {
        LoginActivity login = openLogin();
        login.edtEmail.setText(user);
        login.edtPassword.setText(password);
        // Returns the login screen after the click and idle, so callers can read its dialogs or
        // the intents it started.
        return click(login, R.id.btnLogin);
    }

    private RegisterActivity fillRegister(String password) {
        // Registration is reached from the login screen's Register button.
        RegisterActivity register = started(click(openLogin(), R.id.btnRegister), RegisterActivity.class);
        register.edtName.setText("Ravi");
        register.edtEmail.setText(email);
        register.edtPassword.setText(password);
        register.edtNumber.setText(mobile);
        return click(register, R.id.btnCreate);
    }

    private VerifyOtpActivity registerWith(String password) {
        return started(fillRegister(password), VerifyOtpActivity.class);
    }

    /**
     * The code must have at least six characters, or substring throws. Each of the six boxes gets
     * one character, and the idle after the last one lets the entered code take effect.
     */
    private static void typeOtp(VerifyOtpActivity otp, String code) {
        EditText[] boxes = {otp.edt1, otp.edt2, otp.edt3, otp.edt4, otp.edt5, otp.edt6};
        for (int i = 0; i < 6; i++) {
            boxes[i].setText(code.substring(i, i + 1));
        }
        idle();
    }

    private static Store.User userWhere(Predicate<Store.User> test) {
        // findFirst().get() throws NoSuchElementException when no user matches, which fails the
        // test.
        return server.store().users.values().stream().filter(test).findFirst().get();
    }

    private String verifiedUser() throws Exception {
        api("register", "fullName", "Ravi", "emailId", email, "mobileNo", mobile, "password", "Secret123");
        // Verifies with the last code the store sent to this number and returns the registerId
        // from the reply's info object.
        return api("account_verify", "mobileNo", mobile, "otpCode", server.store().lastOtp(mobile))
                .getJSONObject("info").getString("registerId");
    }

    /**
     * What a provider hands back: a token whose claims carry the account.
     */
    private static String token(String id) throws Exception {
        // The claims give the account's id, name and email, all built from the id passed in.
        String claims = new JSONObject().put("sub", id).put("name", "Ravi " + id).put("email", id + "@example.com").toString();
        // Shaped as three dot-separated parts: a fixed first part, the claims as URL-safe base64
        // without padding, and an empty last part.
        return "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes("UTF-8")) + ".";
    }

    /**
     * Returns the same activity so a click can be chained into next() or started().
     */
    private static <T extends Activity> T click(T activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return activity;
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }
}
