/*
 * Sets up the login screen and carries both social sign-in paths to the app's server. onCreate
 * logs the signing key hashes, hands the Firebase instance id task to TokenSaveListener, builds
 * the Google sign-in client, wires the Facebook login button and LoginManager to one
 * CallbackManager, and starts a country-list request. A Google result comes back through
 * onActivityResult and is turned into a Firebase credential by firebaseAuthWithGoogle, while
 * Facebook tokens go through handleFacebookAccessToken. The Google path ends in sendSocialLogin,
 * which posts the Firebase user's profile to the social-login endpoint. Fields are public so
 * LoginActivity_ViewBinding and the listener classes can read and set them.
 */
package com.bratedex.familysafety.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.listeners.BaseActivity;
import app.listeners.FacebookAuthCompleteListener;
import app.listeners.FacebookLoginCallback;
import app.listeners.FacebookLoginManagerCallback;
import app.listeners.CountryListResponseHandler;
import app.listeners.LoginResponseHandler;
import app.listeners.TokenSaveListener;
import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    //Checking eye visible
    public boolean passwordVisible = false;
    /**
     * Assigned by LoginActivity_ViewBinding, which also attaches the click listener that flips
     * passwordVisible and swaps this icon.
     */
    @BindView(R.id.eyeVisible)
    public ImageView eyeVisible;

    /**
     * Set in onCreate and read through the activity by the static handleFacebookAccessToken, so it
     * must exist before any Facebook token arrives.
     */
    public FirebaseAuth firebaseAuth;
    /**
     * One manager is shared by the login button and LoginManager; onActivityResult forwards every
     * result to it, whatever the request code.
     */
    public CallbackManager callbackManager;
    /**
     * Stays null until onCreate runs; the Google button in the binding class asks it for the
     * sign-in intent.
     */
    public GoogleSignInClient googleSignInClient = null;
    public String selectedCountry;

    /**
     * Passed to startActivityForResult by the Google button, and matched in onActivityResult to
     * pick out the Google sign-in result.
     */
    public int googleSignInRequestCode = 100;
    public ArrayList<String> countryNames = new ArrayList<>();
    public ArrayList<String> countryCodes = new ArrayList<>();
    public ArrayList<String> countryLabels = new ArrayList<>();
    /**
     * Bound in LoginActivity_ViewBinding; onCreate gives it the email and public_profile read
     * permissions and its own callback.
     */
    @BindView(R.id.login_button)
    public LoginButton loginButton;

    @BindView(R.id.edtEmail)
    public MaterialEditText edtEmail;

    @BindView(R.id.edtPassword)
    public MaterialEditText edtPassword;


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the binding looks up its views in the
        // inflated layout, and loginButton is used further down.
        ButterKnife.bind(this);

        PackageInfo info;
        try {
            // Looks up this app's own package with GET_SIGNATURES so the loop below can read its
            // signing certificates.
            info = getPackageManager().getPackageInfo(
                    "com.bratedex.familysafety",
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
            info = null;
        }
        // Logs a Base64 SHA digest of each signing certificate, the key hash format Facebook login
        // expects. A SHA-1 digest is 20 bytes, which Base64 turns into 28 characters. With
        // Base64.DEFAULT each logged string ends with a newline.
        for (Signature signature : info.signatures) {
            MessageDigest md;

            try {
                md = MessageDigest.getInstance("SHA");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                md = null;
            }
            md.update(signature.toByteArray());
            String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            Log.d("KeyHash:", keyHash);
        }


        Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();
        // The completion listener is posted on the main thread, so TokenSaveListener can touch the
        // activity directly.
        instanceIdTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new TokenSaveListener(this));

        // Default sign-in options rebuilt with the web client id as server client id
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        firebaseAuth = FirebaseAuth.getInstance();
        // These are the same two permissions the Facebook button in the binding class requests
        // through LoginManager.
        loginButton.setReadPermissions(
                "email",
                "public_profile");

        callbackManager = CallbackManager.Factory.create();

        // Both callbacks hang off the same callbackManager, so one forward in onActivityResult
        // reaches whichever login flow was started.
        loginButton.registerCallback(callbackManager, new FacebookLoginCallback(LoginActivity.this));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginManagerCallback(this));

        // The progress dialog is shown before the country-list GET request is queued.
        AppUtils.showProgressDialog(this);

        // GET request tagged "test" at medium priority; its JSON response goes to
        // CountryListResponseHandler with this activity.
        ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>("https://service.example/api/v1/country_list.php");
        builder.setTag("test");
        builder.setPriority(Priority.MEDIUM);
        new ANRequest<>(builder).getAsJSONObject(new CountryListResponseHandler(LoginActivity.this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forward the result to the Facebook callback registered for this request code
        callbackManager.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 is treated as a Google result; other codes were already handled by
        // the Facebook forward above.
        if (requestCode == googleSignInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; that case is
                // only logged and Firebase is never called.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d(logTag, "firebaseAuthWithGoogle:" + account.getId());
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                Log.w(logTag, "Google sign in failed", e);
            }

        }

    }

    /**
     * Trades a Facebook access token for a Firebase credential and signs in; the activity-scoped
     * listener hands the outcome to FacebookAuthCompleteListener.
     */
    public static void handleFacebookAccessToken(LoginActivity activity, AccessToken token) {
        Log.d(activity.logTag, "handleFacebookAccessToken:" + token);

        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        activity.firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, new FacebookAuthCompleteListener(activity));
    }


    public final void firebaseAuthWithGoogle(String idToken) {
        Log.e(logTag, "firebaseAuthWithGoogle");
        // Only the Google id token is used; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        // Stays null when sign-in fails, and sendSocialLogin does nothing for a
                        // null user, so a failure ends with just the toast.
                        FirebaseUser firebaseUser = null;
                        if (task.isSuccessful()) {
                            Log.d(LoginActivity.this.logTag, "signInWithCredential:success");
                            firebaseUser = firebaseAuth.getCurrentUser();
                        } else {
                            Log.w(LoginActivity.this.logTag, "signInWithCredential:failure", task.getException());
                            Toast.makeText(LoginActivity.this, "Authentication Failed.", Toast.LENGTH_SHORT).show();
                        }

                        sendSocialLogin(LoginActivity.this, firebaseUser, "gmail");
                    }
                });
    }

    /**
     * Sends nothing, and shows no progress dialog, when the user is null or has no display name;
     * for example, a signed-in account without a display name never reaches the server.
     */
    public static void sendSocialLogin(LoginActivity activity, FirebaseUser firebaseUser, String socialType) {
        if (firebaseUser != null) {

            String username = firebaseUser.getDisplayName();
            if (username != null) {
                String email = firebaseUser.getEmail();
                String uid = firebaseUser.getUid();
                Uri photoUrl = firebaseUser.getPhotoUrl();

                AppUtils.showProgressDialog(activity);


                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("fullName", username);
                    jsonObject.put("emailId", email);
                    // Social logins always send an empty mobile number.
                    jsonObject.put("mobileNo", "");
                    jsonObject.put("socialId", uid);
                    jsonObject.put("socialType", socialType);
                    // When the account has no photo, photoUrl is null and JSONObject.put leaves
                    // the key out of the body.
                    jsonObject.put("profilePicture", photoUrl);
                    jsonObject.put("fcmToken", AppUtils.getFcmToken(activity));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Builds the POST request for the social-login endpoint with this JSON body.
                ANRequest.PostRequestBuilder jsonBuilder = DebugLog.createLoggedRequest(jsonObject,
                        DebugLog.builderOf("jsonObjectjsonObject : "), activity.logTag,
                        "https://service.example/api/v1/social_login.php", jsonObject);
                jsonBuilder.setTag("test");
                jsonBuilder.setPriority(Priority.MEDIUM);
                // LoginResponseHandler receives the Firebase uid together with the activity.
                new ANRequest<>(jsonBuilder).getAsJSONObject(new LoginResponseHandler(activity, uid));
            }
        }
    }

}
