/*
 * Binds RegisterActivity's views and wires four clicks. The country code text opens the country
 * spinner, the eye icon toggles password masking, back closes the screen, and create validates the
 * form and posts it. Validation stops at the first failing field and shows one alert. Only when
 * every check passes is a JSON body built and sent, with the reply handled by
 * RegisterResponseListener. unbind nulls the seven bound fields once.
 */
package com.bratedex.familysafety.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.listeners.RegisterResponseListener;
import app.common.base.shared.data.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", MaterialEditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", MaterialEditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", MaterialEditText.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", MaterialEditText.class);
        target.spCountry = Utils.findRequiredViewAsType(source, R.id.spCountry, "field 'spCountry'", Spinner.class);
        // txtCode is both a stored field and a click target. A tap forwards to the spinner through
        // performClick, so the spinner's own selection UI picks the country.
        View view = Utils.findRequiredView(source, R.id.txtCode, "field 'txtCode' and method 'btnCOdes'");
        target.txtCode = Utils.castView(view, R.id.txtCode, "field 'txtCode'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.spCountry.performClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.eyeVisible, "field 'eyeVisible' and method 'eyeVisible'");
        target.eyeVisible = Utils.castView(view, R.id.eyeVisible, "field 'eyeVisible'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View c) {
                // passwordVisible holds the current state. The first tap shows plain text with
                // ic_eye, and the next tap restores masking with ic_visible_eye.
                if(!target.passwordVisible){
                    target.passwordVisible=true;

                    target.eyeVisible.setImageResource(R.drawable.ic_eye);
                    target.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else{
                    target.passwordVisible=false;

                    target.eyeVisible.setImageResource(R.drawable.ic_visible_eye);
                    target.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        Utils.findRequiredView(source, R.id.btnBack, "method 'back'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();

            }
        });
        Utils.findRequiredView(source, R.id.btnCreate, "method 'btnCreate'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Stays true until every check passes. Checks run in order and only the first
                // failure is reported; for example, an empty name and an empty email show only the
                // name message.
                boolean cancel = true;
                // The emptiness checks use the untrimmed text, while trimmed values are sent. A
                // name of only spaces passes here and reaches the server as an empty string.
                if (target.edtName.getText().toString().equals("")) {
                    AppUtils.showAlertDialog(target, "Error", "Please enter your name");
                } else if (target.edtEmail.getText().toString().equals("")) {
                    AppUtils.showAlertDialog(target, "Error", "Please enter email id");
                } else if (target.edtPassword.getText().toString().equals("")) {
                    AppUtils.showAlertDialog(target, "Error", "Please enter password");
                } else if (!AppUtils.isValidPassword(target.edtPassword.getText().toString())) {
                    AppUtils.showAlertDialog(target, "Error",
                            "Invalid Password!!  \n\n"+
                                    "Password must be at least one uppercase, one lowercase, minimum 8 character and maximum 15 character!");
                } else if (target.edtNumber.getText().toString().equals("")) {
                    AppUtils.showAlertDialog(target, "Error", "Please enter contact number");
                }  else if ("".equals(target.selectedCountry)) {
                    AppUtils.showAlertDialog(target, "Error", "Please select country");
                } else {
                    cancel = false;
                }

                if (!cancel) {
                    // The progress dialog is shown only after validation passes and is not closed
                    // in this class.
                    AppUtils.showProgressDialog(target);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("fullName", target.edtName.getText().toString().trim());
                        jsonObject.put("emailId", target.edtEmail.getText().toString().trim());
                        jsonObject.put("mobileNo", target.edtNumber.getText().toString().trim());
                        jsonObject.put("password", target.edtPassword.getText().toString().trim());
                        jsonObject.put("countryInfo", target.selectedCountry);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>("https://api.app-server.example/api/v1/register.php");
                    request.addJSONObjectBody(jsonObject);
                    request.setTag("test");
                    request.setPriority(Priority.MEDIUM);
                    // Returns at once; RegisterResponseListener handles the reply.
                    new ANRequest<>(request).getAsJSONObject(new RegisterResponseListener(target));
                }
            }

        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtName = null;
        target.edtEmail = null;
        target.edtPassword = null;
        target.edtNumber = null;
        target.spCountry = null;
        target.txtCode = null;
        target.eyeVisible = null;
    }
}
