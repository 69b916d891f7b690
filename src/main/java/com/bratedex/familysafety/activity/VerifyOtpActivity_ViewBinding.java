/*
 * Fills VerifyOtpActivity's bound fields from its view tree by id through ButterKnife's Utils
 * lookups. Those lookups throw if a required view is missing or of the wrong type, and their
 * description strings name the field in that error. It also wires the resend button: a click shows
 * a progress dialog and posts the stored mobile number with Fast Android Networking, and
 * ResendOtpResponseListener handles the reply. unbind clears nothing, so the target keeps its view
 * references.
 */
package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bratedex.familysafety.R;

import app.common.util.helpers.DebugLog;
import app.common.base.shared.data.util.AppUtils;
import app.listeners.ResendOtpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyOtpActivity_ViewBinding implements Unbinder {

   public VerifyOtpActivity_ViewBinding(VerifyOtpActivity target, View source) {
      // Plain views are fetched with findRequiredView, and typed fields with
      // findRequiredViewAsType, which also checks the class.
      target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txtNumber, "field 'txtNumber'", TextView.class);
      target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edt1'", EditText.class);
      target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt2, "field 'edt2'", EditText.class);
      target.edt3 = Utils.findRequiredViewAsType(source, R.id.edt3, "field 'edt3'", EditText.class);
      target.edt4 = Utils.findRequiredViewAsType(source, R.id.edt4, "field 'edt4'", EditText.class);
      target.edt5 = Utils.findRequiredViewAsType(source, R.id.edt5, "field 'edt5'", EditText.class);
      target.edt6 = Utils.findRequiredViewAsType(source, R.id.edt6, "field 'edt6'", EditText.class);
      target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
      target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
      target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
      target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
      target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
      target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
      target.txtCounter = Utils.findRequiredViewAsType(source, R.id.txtCounter, "field 'txtCounter'", TextView.class);
      // The resend button is looked up once, so the same instance is both cast into the field and
      // given the click listener.
      View view = Utils.findRequiredView(source, R.id.btnResendOtp, "field 'btnResendOtp' and method 'btnResendOtp'");
      target.btnResendOtp = Utils.castView(view, R.id.btnResendOtp, "field 'btnResendOtp'", LinearLayout.class);
      // DebouncingOnClickListener ignores clicks that arrive right after one it accepted, so a quick
      // double tap sends a single resend request.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            // Requests a new OTP for the stored mobile number
            AppUtils.showProgressDialog(target);
            JSONObject parameter = new JSONObject();
            try {
               // Only the mobile number is sent, and a JSONException is printed while the request
               // is still made.
               parameter.put("mobileNo", AppUtils.getMobileNumber(target));
            } catch (JSONException e) {
               e.printStackTrace();
            }
            ANRequest.PostRequestBuilder requestBuilder = DebugLog.createRequest("https://service.example/api/v1/resend_otp.php", parameter);
            // This shares the "test" tag and medium priority with the verify request, so
            // cancelling by tag affects both.
            requestBuilder.setTag("test");
            requestBuilder.setPriority(Priority.MEDIUM);
            // The reply goes to ResendOtpResponseListener with the activity as its target.
            new ANRequest<>(requestBuilder).getAsJSONObject(new ResendOtpResponseListener(target));
         }
      });
   }

   @Override
   public void unbind() {
   }
}
