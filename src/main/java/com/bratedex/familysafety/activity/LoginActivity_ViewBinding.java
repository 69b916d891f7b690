package com.bratedex.familysafety.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import c.b.DebouncingOnClickListener;
import c.b.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import d.c.b.ANRequest;
import d.c.b.Priority;
import d.e.FacebookException;
import d.e.p0.LoginClient;
import d.e.p0.LoginManager;
import d.g.a.c.b.a.d.GoogleSignInClient;
import d.g.a.c.b.a.d.h_2;
import d.g.a.c.d.r.j;
import app.listeners.LoginResponseListener;

import java.util.Arrays;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds LoginActivity's views and wires its click handlers. Every view is looked up as required.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        View eyeVisibleView = Utils.findRequiredView(source, R.id.eyeVisible, "field 'eyeVisible' and method 'eyeVisible'");
        target.eyeVisible = Utils.castView(eyeVisibleView, R.id.eyeVisible, "field 'eyeVisible'", ImageView.class);


        eyeVisibleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The flag, the eye icon and the password transformation must change together.
                // When the flag is true the password shows as plain text.
                if (!target . passwordVisible) {
                    target . passwordVisible = true;
                    target . eyeVisible.setImageResource(R.drawable.ic_eye);
                    target . edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    target . passwordVisible = false;
                    target . eyeVisible.setImageResource(R.drawable.ic_visible_eye);
                    target . edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });



        target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", MaterialEditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", MaterialEditText.class);

        View btnRegister = Utils.findRequiredView(source,R.id.btnRegister,"method 'btnRegister'");

        btnRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Activity activity = target;
                try {
                    Thread.sleep(1000);
                    // moduleInfo is expected to look like
                    // {"module":[{"moduleName":"Register","isActive":"0","msg":"..."}]}.
                    String moduleInfo = PreferenceManager.getDefaultSharedPreferences(activity).getString("moduleInfo", "");
                    JSONObject jsonObject = null;
                    boolean isActive = false;

                    // Only the first entry named "Register" counts. Any isActive value other than
                    // "0", such as "1" or "true", makes registration active.
                    if (!moduleInfo.isEmpty()) {
                        JSONObject jsonObject1 = new JSONObject(moduleInfo);
                        JSONArray jsonArray = jsonObject1.getJSONArray("module");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject2 = (JSONObject) jsonArray.get(i);

                            if (jsonObject2.getString("moduleName").equals("Register")) {
                                jsonObject = jsonObject2;
                                isActive = !jsonObject2.getString("isActive").equals("0");
                                break;
                            }
                        }
                    }

                    // When no module info is stored, registration stays open. Any JSON error
                    // thrown above is caught below, and then nothing opens.
                    if (moduleInfo.isEmpty() || isActive) {
                        Intent iReg = new Intent(activity, RegisterActivity.class);
                        activity.startActivity(iReg);
                    } else {
                        j.a(activity, "Error", jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


            View btnGoogleLogin = Utils.findRequiredView(source,R.id.btnGoogleLogin,"method 'btnGoogleLogin'");


            btnGoogleLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                GoogleSignInClient client = target.googleSignInClient;
                Context context = client.a;
                Intent loginIntent;
                // Pick the sign-in intent matching the available implementation
                switch (h_2.a[client.b() - 1]) {
                    case 1: {
                        GoogleSignInOptions options = (GoogleSignInOptions) client.c;
                        d.g.a.c.b.a.d.c.h_2.a.a("getFallbackSignInIntent()");
                        loginIntent = d.g.a.c.b.a.d.c.h_2.a(context, options);
                        loginIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        loginIntent = d.g.a.c.b.a.d.c.h_2.a(context, (GoogleSignInOptions) client.c);
                        break;
                    default: {
                        GoogleSignInOptions options = (GoogleSignInOptions) client.c;
                        d.g.a.c.b.a.d.c.h_2.a.a("getNoImplementationSignInIntent()");
                        loginIntent = d.g.a.c.b.a.d.c.h_2.a(context, options);
                        loginIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // The request code ties this intent to the Google branch in onActivityResult.
                target .startActivityForResult(loginIntent, target.googleSignInRequestCode);

            }
        });

        View btnFacbookLogin = Utils.findRequiredView(source,R.id.btnFacbookLogin,"method 'btnFacbookLogin'");

        btnFacbookLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Activity activity = target;
                LoginManager loginManager = LoginManager.b();
                Collection<String> permissions = Arrays.asList("public_profile", "email");
                // Only read permissions may be requested here
                if (permissions != null) {
                    for (String permission : permissions) {
                        if (LoginManager.a(permission)) {
                            throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                                    permission));
                        }
                    }
                }
                // The request goes through the LoginManager singleton. Its result reaches the
                // callback manager that onCreate registered with LoginManager.
                LoginClient.Request request = loginManager.a(permissions);
                loginManager.a(new LoginManager.ActivityStartActivityDelegate(activity), request);

            }
        });




            View btnLogin = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLogin'");

            btnLogin.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {

                    boolean validator = false;

                    // The email is checked first, so only one error shows at a time. validator
                    // becomes true only when neither check fails.
                    if (d.b.b.a.a_2.a(target.edtEmail, "")) {
                        j.a(target, "Error", "Please enter your email");
                    } else if (d.b.b.a.a_2.a(target.edtPassword, ""))
                        j.a(target, "Error", "Please enter your password");
                    else
                        validator = true;

                    if (validator) {

                        j.j(target);

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Both values are trimmed, so leading and trailing spaces never reach
                            // the login request.
                            jsonObject.put("userName", target.edtEmail.getText().toString().trim());
                            jsonObject.put("password", target.edtPassword.getText().toString().trim());
                            jsonObject.put("fcmToken", j.e(target));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ANRequest.PostRequestBuilder jsonBuilder = d.b.b.a.a_2.a("https://service.example/api/v1/login.php", jsonObject);
                        jsonBuilder.d_4 = "test";
                        jsonBuilder.a = Priority.MEDIUM;
                        // The response goes to LoginResponseListener. This handler does nothing
                        // further after sending the request.
                        new ANRequest<>(jsonBuilder).a(new LoginResponseListener(target));

                    }
                }
            });


            View txtForgot = Utils.findRequiredView(source,R.id.txtForgot,"method 'txtForgot'");

            txtForgot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Activity activity = target;
                Intent intent = new Intent(activity, ForgotPasswordActivity.class);
                activity.startActivity(intent);

            }
        });
    }
}
