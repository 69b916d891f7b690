/*
 * Binds the reset-password screen's views to ResetPasswordActivity and wires its four click
 * handlers. The eye icon flips passwordVisible and the password field's masking together. Submit
 * validates the new password and the OTP, then posts mobile number, password and OTP as JSON, and
 * ResetPasswordResponseListener takes the reply. The login button checks the stored "moduleInfo"
 * preference before opening LoginActivity. unbind clears the view fields and may run only once.
 */
package com.bratedex.familysafety.activity;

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
import app.listeners.ResetPasswordResponseListener;
import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.eyeVisible = Utils.castView(view = Utils.findRequiredView(source, R.id.eyeVisible, "field 'eyeVisible' and method 'eyeVisible'"), R.id.eyeVisible, "field 'eyeVisible'", ImageView.class);
    // The eye handler registered here reads edtPassword, which is bound a few lines below; this
    // works because the handler only runs on a later click, after the constructor has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // toggles the password between plain and masked text
        if (!target.passwordVisible) {
          // passwordVisible must stay in step with the icon and the transformation method, because
          // the next click decides its branch from this flag alone.
          target.passwordVisible = true;
          target.eyeVisible.setImageResource(R.drawable.ic_eye);
          target.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
          target.passwordVisible = false;
          target.eyeVisible.setImageResource(R.drawable.ic_visible_eye);
          target.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
      }
    });
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", MaterialEditText.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The checks run in order and stop at the first failure, so one click shows at most one
        // dialog: an empty password, then AppUtils.isValidPassword, then an empty OTP. For
        // example, a valid password with an empty OTP field reaches the last branch, and only a
        // valid password plus a non-empty OTP sets valid.
        boolean valid = false;
        if (DebugLog.textEquals(target.edtPassword, "")) {
          AppUtils.showAlertDialog(target, "Error", "Please enter new password");
        } else if (!AppUtils.isValidPassword(target.edtPassword.getText().toString())) {
          AppUtils.showAlertDialog(target, "Error", "Invalid Password!!  \n\nPassword must be at least one uppercase, one lowercase, minimum 8 character and maximum 15 character!");
        } else if (!DebugLog.textEquals(target.edtOtp, "")) {
          valid = true;
        } else {
          AppUtils.showAlertDialog(target, "Error", "Please enter otp send your mobile number");
        }
        if (valid) {
          // The progress dialog appears before the request is built; nothing in this handler
          // closes it.
          AppUtils.showProgressDialog(target);

          // request object
          JSONObject request = new JSONObject();
          try {
            // The mobile number comes from AppUtils storage, not from the screen. Password and OTP
            // are trimmed, so leading or trailing spaces are not sent, although the validity check
            // above ran on the untrimmed password.
            request.put("mobileNo", AppUtils.getMobileNumber(target));
            request.put("password", target.edtPassword.getText().toString().trim());
            request.put("otpCode", target.edtOtp.getText().toString().trim());
          } catch (JSONException e) {
            e.printStackTrace();
          }

          // The JSON body goes through DebugLog.createRequest; getAsJSONObject sends it and passes
          // the parsed reply to ResetPasswordResponseListener, which holds the activity.
          ANRequest.PostRequestBuilder builder = DebugLog.createRequest("https://service.example/api/v1/reset_password.php", request);
          builder.setTag("test");
          builder.setPriority(Priority.MEDIUM);
          new ANRequest<>(builder).getAsJSONObject(new ResetPasswordResponseListener(target));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        JSONObject loginModule = null;
        try {
          // Waits one second before reading the preferences. An InterruptedException from the wait
          // lands in the catch below like any JSON error, and then no screen is opened.
          Thread.sleep(1000L);
          // A missing "moduleInfo" gives an empty string, read as an empty module list.
          String moduleInfo = PreferenceManager.getDefaultSharedPreferences(target).getString("moduleInfo", "");
          JSONArray modules = new JSONObject(moduleInfo.isEmpty() ? "{\"module\":[]}" : moduleInfo).getJSONArray("module");
          boolean loginActive = false;
          // Only the first module named "Login" counts; an "isActive" value of "0" means disabled
          // and any other string means enabled. A list with no such module leaves loginModule
          // null, so the login screen opens.
          for (int i = 0; i < modules.length(); i++) {
            JSONObject module = (JSONObject) modules.get(i);
            if (module.getString("moduleName").equals("Login")) {
              loginActive = !module.getString("isActive").equals("0");
              loginModule = module;
              break;
            }
          }
          // a disabled login module shows its message instead of opening the login screen
          if (!moduleInfo.isEmpty() && !loginActive && loginModule != null) {
            AppUtils.showAlertDialog(target, "Error", loginModule.getString("msg"));
            return;
          }
          target.startActivity(new Intent(target, LoginActivity.class));
          target.finish();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eyeVisible = null;
    target.edtPassword = null;
    target.edtOtp = null;
  }
}
