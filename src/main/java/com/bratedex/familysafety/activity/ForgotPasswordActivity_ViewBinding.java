/*
 * Wires the forgot-password screen's views to its activity. It looks up the number field and gives
 * the back, submit and login buttons their click handlers. Submit posts the trimmed number as
 * JSON, and the reply goes to a ForgotPasswordResponseListener built on the activity. Back and
 * login both just close the screen. unbind may run only once, and it drops the field that the
 * constructor set.
 */
package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.listeners.ForgotPasswordResponseListener;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.common.base.shared.data.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a MaterialEditText, so a
    // mismatched layout fails at bind time rather than on first use.
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edtNumber, "field 'edtNumber'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Input that is blank or all spaces shows a toast and sends nothing; for example "  "
        // trims to "" and stops here.
        if (target.edtNumber.getText().toString().trim().equals("")) {
          Toast.makeText(target, "Enter contact number!!", Toast.LENGTH_SHORT).show();
        } else {
          // Nothing in this class hides this dialog again.
          AppUtils.showProgressDialog(target);
          JSONObject object = new JSONObject();
          try {
            // If put fails, the trace is printed and the request still goes out, with an empty
            // JSON body.
            object.put("mobileNo", target.edtNumber.getText().toString().trim());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          ANRequest.PostRequestBuilder builder =
              new ANRequest.PostRequestBuilder("https://backend.example/api/v1/forgot_password.php");
          builder.addJSONObjectBody(object);
          builder.setTag("test");
          builder.setPriority(Priority.MEDIUM);
          new ANRequest<>(builder).getAsJSONObject(new ForgotPasswordResponseListener(target));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second call throws here rather than clearing fields of a screen that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNumber = null;
  }
}
