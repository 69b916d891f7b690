package com.bratedex.familysafety.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import d.c.b.e_2;
import d.c.b.i_2;

import app.listeners.RegisterResponseListener;
import app.common.base.shared.data.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the form fields from the layout and sets the handlers for the code label, password eye,
 * back and create.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        target.edtName = c_2.b(source, R.id.edtName, "field 'edtName'", MaterialEditText.class);
        target.edtEmail = c_2.b(source, R.id.edtEmail, "field 'edtEmail'", MaterialEditText.class);
        target.edtPassword = c_2.b(source, R.id.edtPassword, "field 'edtPassword'", MaterialEditText.class);
        target.edtNumber = c_2.b(source, R.id.edtNumber, "field 'edtNumber'", MaterialEditText.class);
        target.spCountry = c_2.b(source, R.id.spCountry, "field 'spCountry'", Spinner.class);
        // The same view serves as the txtCode field and as a click target that opens the country
        // spinner.
        View view = c_2.a(source, R.id.txtCode, "field 'txtCode' and method 'btnCOdes'");
        target.txtCode = c_2.a(view, R.id.txtCode, "field 'txtCode'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                target.spCountry.performClick();
            }
        });
        view = c_2.a(source, R.id.eyeVisible, "field 'eyeVisible' and method 'eyeVisible'");
        target.eyeVisible = c_2.a(view, R.id.eyeVisible, "field 'eyeVisible'", ImageView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View c) {
                // Each tap flips passwordVisible. True shows the password as plain text with
                // ic_eye, and false masks it again with ic_visible_eye.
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
        c_2.a(source, R.id.btnBack, "method 'back'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.finish();

            }
        });
        c_2.a(source, R.id.btnCreate, "method 'btnCreate'").setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                // cancel stays true unless every check passes. Checks run in order and only the
                // first failing one is shown, for example an empty name hides any password error.
                boolean cancel = true;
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
                    AppUtils.showProgressDialog(target);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Name, email, number and password are trimmed before sending, and
                        // countryInfo is sent as stored.
                        jsonObject.put("fullName", target.edtName.getText().toString().trim());
                        jsonObject.put("emailId", target.edtEmail.getText().toString().trim());
                        jsonObject.put("mobileNo", target.edtNumber.getText().toString().trim());
                        jsonObject.put("password", target.edtPassword.getText().toString().trim());
                        jsonObject.put("countryInfo", target.selectedCountry);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    e_2.g_2 request = new e_2.g_2<>("https://api.app-server.example/api/v1/register.php");
                    request.a(jsonObject);
                    request.d_4 = "test";
                    request.a = i_2.MEDIUM;
                    e_2 apiRequest = new e_2<>(request);
                    apiRequest.a(new RegisterResponseListener(target));
                }
            }

        });
    }
}
