package com.bratedex.familysafety.activity;

import android.accounts.Account;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.listeners.BaseActivity;
import app.listeners.FacebookAuthCompleteListener;
import app.listeners.FacebookLoginCallback;
import app.listeners.FacebookLoginCallback2;
import app.listeners.CountryListResponseHandler;
import app.listeners.LoginResponseHandler;
import app.listeners.TokenSaveListener;

import d.c.b.ANRequest;
import d.c.b.Priority;
import d.e.AccessToken;
import d.e.CallbackManager;
import d.e.o0.CallbackManagerImpl;
import d.e.o0.t;
import d.e.p0.LoginManager;
import d.g.a.c.b.a.d.GoogleSignInClient;
import d.g.a.c.b.a.d.GoogleSignInResult;
import d.g.a.c.b.a.d.c.h_2;
import d.g.a.c.m.m;
import d.g.a.c.d.r.j;
import d.g.a.c.d.m.ApiException;
import d.g.a.c.m.Task;
import d.g.a.c.m.j0;
import d.g.a.c.m.OnCompleteListener;
import d.g.b.k.FacebookAuthCredential;
import d.g.b.k.GoogleAuthCredential;
import d.g.b.k.AuthResult;
import d.g.b.k.FirebaseUser;
import d.g.b.k.h0.c0;
import d.g.b.k.h0.z;
import d.g.b.r.InstanceIdResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen offering email and password sign-in plus Google and Facebook sign-in. Google and
 * Facebook sign-ins go through FirebaseAuth and then post the user to the social login endpoint.
 */
public class LoginActivity extends BaseActivity {

    //Checking eye visible
    public boolean passwordVisible = false;
    @BindView(R.id.eyeVisible)
    public ImageView eyeVisible;

    public FirebaseAuth firebaseAuth;
    public CallbackManager callbackManager;
    public GoogleSignInClient googleSignInClient = null;
    public String authToken;

    /**
     * Must differ from every request code the Facebook callback manager handles. onActivityResult
     * runs the Google branch whenever this code matches, even after a Facebook callback has
     * already taken the result.
     */
    public int googleSignInRequestCode = 100;
    public ArrayList<String> pendingPermissions = new ArrayList<>();
    public ArrayList<String> grantedPermissions = new ArrayList<>();
    public ArrayList<String> deniedPermissions = new ArrayList<>();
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
        ButterKnife.bind(this);

        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(
                    "com.bratedex.familysafety",
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
            info = null;
        }
        // Logs a Base64 SHA digest of each signing certificate, the key hash format Facebook login
        // expects. A SHA-1 digest is 20 bytes, which Base64 turns into 28 characters. Flag 0 is
        // Base64.DEFAULT, so each logged string ends with a newline.
        for (Signature signature : info.signatures) {
            MessageDigest md;

            try {
                md = MessageDigest.getInstance("SHA");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                md = null;
            }
            md.update(signature.toByteArray());
            String something = Base64.encodeToString(md.digest(), 0);
            Log.d("KeyHash:", something);
        }


        Task<InstanceIdResult> instanceIdTask = FirebaseInstanceId.i().c();
        ((j0<InstanceIdResult>) instanceIdTask).a(m.a, new TokenSaveListener(this));

        // Default sign-in options rebuilt with the web client id as server client id
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.s;
        new HashSet<>();
        new HashMap<>();
        t.a(defaultOptions);
        ArrayList defaultScopes = defaultOptions.e;
        HashSet scopes = new HashSet<>(defaultScopes);
        boolean serverAuthRequested = defaultOptions.h;
        boolean forceRefreshToken = defaultOptions.i;
        String serverClientId = defaultOptions.j;
        Account account = defaultOptions.f;
        String hostedDomain = defaultOptions.k;
        Map<Integer, d.g.a.c.b.a.d.c.a_2> extensions = GoogleSignInOptions.a(defaultOptions.l);
        String logSessionId = defaultOptions.m;
        // The web client id replaces the server client id from the defaults. All other option
        // values are copied over unchanged.
        String webClientId = getString(R.string.default_web_client_id);
        t.b(webClientId);
        // Only a null server client id in the defaults, or one equal to the web client id,
        // satisfies this condition.
        t.a(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.o);
        // When both r and q are present, q is dropped and only r is kept.
        if (scopes.contains(GoogleSignInOptions.r) && scopes.contains(GoogleSignInOptions.q)) {
            scopes.remove(GoogleSignInOptions.q);
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p);
        }
        ArrayList scopeList = new ArrayList<>(scopes);
        GoogleSignInOptions gso = new GoogleSignInOptions(3, scopeList, account, true, serverAuthRequested,
                forceRefreshToken, webClientId, hostedDomain, extensions, logSessionId);
        t.a(gso);
        googleSignInClient = new GoogleSignInClient(this, gso);

        firebaseAuth = FirebaseAuth.getInstance();
        loginButton.setReadPermissions(
                "email",
                "public_profile");

        CallbackManagerImpl callbackManagerImpl = new CallbackManagerImpl();
        // Both listeners below share this one callback manager, and onActivityResult forwards
        // every result to it.
        callbackManager = callbackManagerImpl;

        loginButton.getLoginManager().a(callbackManagerImpl, new FacebookLoginCallback(LoginActivity.this));
        LoginManager.b().a(callbackManager, new FacebookLoginCallback2(this));

        j.j(this);

        ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>("https://service.example/api/v1/country_list.php");
        builder.d_4 = "test";
        builder.a = Priority.MEDIUM;
        new ANRequest<>(builder).a(new CountryListResponseHandler(LoginActivity.this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Forward the result to the Facebook callback for this request code, else to a static one
        CallbackManagerImpl.Callback callback = ((CallbackManagerImpl) callbackManager).a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            CallbackManagerImpl.Callback staticCallback = CallbackManagerImpl.a(Integer.valueOf(requestCode));
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == googleSignInRequestCode) {
            GoogleSignInResult result = h_2.a(data);
            GoogleSignInAccount signInAccount = result.e;
            // A successful status alone is not enough. Without an account the task is built as a
            // failure from the status, so the ApiException path handles it.
            Task<GoogleSignInAccount> task = result.d.k() && signInAccount != null
                    ? j.d(signInAccount)
                    : j.a(t.a(result.d));
            try {
                GoogleSignInAccount account = task.a(ApiException.class);
                Log.d(tag, "firebaseAuthWithGoogle:" + account.e);
                firebaseAuthWithGoogle(account.f);
            } catch (ApiException e) {
                Log.w(tag, "Google sign in failed", e);
            }

        }

    }

    /**
     * Static so listeners can call it with the activity. It swaps the Facebook access token for a
     * Firebase credential and signs in; FacebookAuthCompleteListener takes the result.
     */
    public static void handleFacebookAccessToken(LoginActivity activity, AccessToken token) {
        Log.d(activity.tag, "handleFacebookAccessToken:" + token);

        FacebookAuthCredential credential = new FacebookAuthCredential(token.h);
        activity.firebaseAuth.a(credential)
                .a(activity, new FacebookAuthCompleteListener(activity));
    }


    /**
     * Signs in to Firebase with the Google token. It always calls sendSocialLogin with type
     * "gmail", even on failure.
     */
    public final void firebaseAuthWithGoogle(String idToken) {
        Log.e(tag, "firebaseAuthWithGoogle");
        GoogleAuthCredential credential = new GoogleAuthCredential(idToken, null);
        firebaseAuth.a(credential)
                .a(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        FirebaseUser firebaseUser = null;
                        if (task.d()) {
                            Log.d(LoginActivity.this.tag, "signInWithCredential:success");
                            firebaseUser = firebaseAuth.f;
                        } else {
                            Log.w(LoginActivity.this.tag, "signInWithCredential:failure", task.a());
                            Toast.makeText(LoginActivity.this, "Authentication Failed.", Toast.LENGTH_SHORT).show();
                        }

                        sendSocialLogin(LoginActivity.this, firebaseUser, "gmail");
                    }
                });
    }

    /**
     * Posts the Firebase user's profile to the social login endpoint. Nothing is sent when the
     * user is null or has no name.
     */
    public static void sendSocialLogin(LoginActivity activity, FirebaseUser firebaseUser, String socialType) {
        if (firebaseUser != null) {

            z userInfo = ((c0) firebaseUser).e;
            String username = userInfo.f;
            if (username != null) {
                String email = userInfo.i;
                String uid = userInfo.d_4;
                // Parse the photo url lazily, as the user info keeps it as a string
                if (!TextUtils.isEmpty(userInfo.g) && userInfo.h == null) {
                    // The parsed Uri is stored back into userInfo, so later calls reuse it and
                    // skip parsing.
                    userInfo.h = Uri.parse(userInfo.g);
                }
                Uri photoUrl = userInfo.h;

                j.j(activity);


                JSONObject jsonObject = new JSONObject();
                try {
                    // org.json removes a key when its value is null. A user without an email or
                    // photo therefore sends no emailId or profilePicture key at all.
                    jsonObject.put("fullName", username);
                    jsonObject.put("emailId", email);
                    jsonObject.put("mobileNo", "");
                    jsonObject.put("socialId", uid);
                    jsonObject.put("socialType", socialType);
                    jsonObject.put("profilePicture", photoUrl);
                    jsonObject.put("fcmToken", j.e(activity));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ANRequest.PostRequestBuilder jsonBuilder = d.b.b.a.a_2.a(jsonObject,
                        d.b.b.a.a_2.a("jsonObjectjsonObject : "), activity.tag,
                        "https://service.example/api/v1/social_login.php", jsonObject);
                jsonBuilder.d_4 = "test";
                jsonBuilder.a = Priority.MEDIUM;
                new ANRequest<>(jsonBuilder).a(new LoginResponseHandler(activity, uid));
            }
        }
    }

}
