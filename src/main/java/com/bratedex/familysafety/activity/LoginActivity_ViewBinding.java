/*
 * Binds LoginActivity's views and click handlers in the ButterKnife style. The constructor finds
 * each required view in source, stores some of them in the activity's public fields, and attaches
 * debounced listeners for the password eye, register, Google, Facebook, email login and
 * forgot-password buttons. The handlers read state that onCreate sets up, such as
 * googleSignInClient and googleSignInRequestCode, so they rely on onCreate having run. unbind
 * clears the field references and the stored target.
 */
package com.bratedex.familysafety.activity;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;
import app.listeners.LoginResponseListener;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is how a second unbind is detected.
     */
    private LoginActivity target;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the layout has no view with this id, so every id looked up
        // here must be in activity_login.
        View eyeVisibleView = Utils.findRequiredView(source, R.id.eyeVisible, "field 'eyeVisible' and method 'eyeVisible'");
        target.eyeVisible = Utils.castView(eyeVisibleView, R.id.eyeVisible, "field 'eyeVisible'", ImageView.class);


        eyeVisibleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // passwordVisible true means the password shows as plain text with ic_eye; false
                // masks it again with ic_visible_eye.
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
                    // Waits one second on the click thread; an interrupt is caught by the catch at
                    // the end.
                    Thread.sleep(1000);
                    // Module info is read from the default shared preferences as a JSON string,
                    // with an empty string when none is stored.
                    String moduleInfo = PreferenceManager.getDefaultSharedPreferences(activity).getString("moduleInfo", "");
                    JSONObject registerModule = null;
                    boolean isActive = false;

                    if (!moduleInfo.isEmpty()) {
                        JSONObject moduleInfoJson = new JSONObject(moduleInfo);
                        JSONArray modules = moduleInfoJson.getJSONArray("module");

                        for (int i = 0; i < modules.length(); i++) {
                            JSONObject module = (JSONObject) modules.get(i);

                            // The first module named "Register" wins; it counts as inactive only
                            // when "isActive" is exactly "0", so "1" or any other string leaves
                            // registration open.
                            if (module.getString("moduleName").equals("Register")) {
                                registerModule = module;
                                isActive = !module.getString("isActive").equals("0");
                                break;
                            }
                        }
                    }

                    // When no module info, or no "Register" entry, is stored, registration stays
                    // open. Any JSON error thrown above is caught below, and then nothing opens.
                    if (moduleInfo.isEmpty() || isActive || registerModule == null) {
                        Intent intent = new Intent(activity, RegisterActivity.class);
                        activity.startActivity(intent);
                    } else {
                        // An inactive Register module shows its own "msg" text in an error dialog
                        // instead of opening registration.
                        AppUtils.showAlertDialog(activity, "Error", registerModule.getString("msg"));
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
                // The sign-in result comes back to LoginActivity.onActivityResult under
                // googleSignInRequestCode.
                Intent loginIntent = target.googleSignInClient.getSignInIntent();
                target .startActivityForResult(loginIntent, target.googleSignInRequestCode);

            }
        });

        View btnFacbookLogin = Utils.findRequiredView(source,R.id.btnFacbookLogin,"method 'btnFacbookLogin'");

        btnFacbookLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Activity activity = target;
                // The result reaches FacebookLoginManagerCallback through the callbackManager that
                // onActivityResult forwards to.
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));

            }
        });




            View btnLogin = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLogin'");

            btnLogin.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {

                    boolean isValid = false;

                    // The email is checked first, so only one error shows at a time. isValid
                    // becomes true only when neither check fails.
                    if (DebugLog.textEquals(target.edtEmail, "")) {
                        AppUtils.showAlertDialog(target, "Error", "Please enter your email");
                    } else if (DebugLog.textEquals(target.edtPassword, ""))
                        AppUtils.showAlertDialog(target, "Error", "Please enter your password");
                    else
                        isValid = true;

                    if (isValid) {

                        // The progress dialog opens only after both fields pass the empty checks.
                        AppUtils.showProgressDialog(target);

                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Email and password are trimmed before they go into the request body.
                            jsonObject.put("userName", target.edtEmail.getText().toString().trim());
                            jsonObject.put("password", target.edtPassword.getText().toString().trim());
                            jsonObject.put("fcmToken", AppUtils.getFcmToken(target));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // POST to the login endpoint, tagged "test" at medium priority; the
                        // response goes to LoginResponseListener with the activity.
                        ANRequest.PostRequestBuilder jsonBuilder = DebugLog.createRequest("https://service.example/api/v1/login.php", jsonObject);
                        jsonBuilder.setTag("test");
                        jsonBuilder.setPriority(Priority.MEDIUM);
                        new ANRequest<>(jsonBuilder).getAsJSONObject(new LoginResponseListener(target));

                    }
                }
            });


            View txtForgot = Utils.findRequiredView(source,R.id.txtForgot,"method 'txtForgot'");

            txtForgot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Activity activity = target;
                // Opens ForgotPasswordActivity with no extras.
                Intent intent = new Intent(activity, ForgotPasswordActivity.class);
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws IllegalStateException, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four view fields are cleared; the click listeners stay attached to their views.
        target.eyeVisible = null;
        target.loginButton = null;
        target.edtEmail = null;
        target.edtPassword = null;
    }
}
