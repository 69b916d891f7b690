/*
 * Runs the one-time-code screen: it shows the stored mobile number, takes one character in each of
 * six boxes, and starts a 60-second countdown that onDestroy cancels. A single OtpTextWatcher
 * class, with one instance per box, moves focus forward when a box is filled and back when it is
 * cleared, and swaps that box's indicator background. Filling the sixth box joins all six boxes in
 * order and posts the mobile number, the code and the FCM token with Fast Android Networking. The
 * reply goes to VerifyOtpResponseListener, with a progress dialog shown before the request.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bratedex.familysafety.R;

import app.listeners.BaseActivity;
import app.listeners.OtpResendTimer;
import app.listeners.VerifyOtpResponseListener;

import app.common.util.helpers.DebugLog;
import app.common.base.shared.data.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyOtpActivity extends BaseActivity {

   @BindView(R.id.txtNumber)
   public TextView txtNumber;
   /**
    * Built and started in onCreate and kept only so onDestroy can cancel it.
    */
   public CountDownTimer resendTimer;

   @BindView(R.id.edt1)
   public EditText edt1;

   @BindView(R.id.edt2)
   public EditText edt2;

   @BindView(R.id.edt3)
   public EditText edt3;

   @BindView(R.id.edt4)
   public EditText edt4;

   @BindView(R.id.edt5)
   public EditText edt5;

   @BindView(R.id.edt6)
   public EditText edt6;

   /**
    * Indicator views, one under each box with the same number, switched between the filled and
    * default pin drawables by the watchers.
    */
   @BindView(R.id.view1)
   public View view1;
   @BindView(R.id.view2)
   public View view2;
   @BindView(R.id.view3)
   public View view3;
   @BindView(R.id.view4)
   public View view4;
   @BindView(R.id.view5)
   public View view5;
   @BindView(R.id.view6)
   public View view6;


   @BindView(R.id.txtCounter)
   public TextView txtCounter;

   @BindView(R.id.btnResendOtp)
   public LinearLayout btnResendOtp;


   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_verify_otp);
      // Binding has to follow setContentView and come before any use of the @BindView fields,
      // which stay null until it runs.
      ButterKnife.bind(this);

      // The same stored number is read again when the code is submitted, so the shown and sent
      // numbers match.
      txtNumber.setText(AppUtils.getMobileNumber(this));


      // Each watcher keeps its own box so that onTextChanged can pick its case from that box's id.
      edt1.addTextChangedListener(new OtpTextWatcher(edt1));
      edt2.addTextChangedListener(new OtpTextWatcher(edt2));
      edt3.addTextChangedListener(new OtpTextWatcher(edt3));
      edt4.addTextChangedListener(new OtpTextWatcher(edt4));
      edt5.addTextChangedListener(new OtpTextWatcher(edt5));
      edt6.addTextChangedListener(new OtpTextWatcher(edt6));
      // 60000 ms in total with a tick every 1000 ms gives 60 ticks, and start() returns the timer
      // itself, so the field holds the running instance.
      resendTimer = new OtpResendTimer(this, 60000, 1000).start();
   }

   @Override
   protected void onDestroy() {
      // The countdown stops with the screen, so it updates no views of a closed one.
      resendTimer.cancel();
      super.onDestroy();
   }


   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }


   // Moves focus between the PIN boxes and submits the code once the last box is filled
   public class OtpTextWatcher implements TextWatcher {

      /**
       * The box this watcher listens to, and its id selects the case in onTextChanged.
       */
      public View view;

      public OtpTextWatcher(View view) {
         this.view = view;
      }


      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         // Length 1 counts as a filled box and length 0 as a cleared one, while any other length
         // changes neither focus nor background.
         String text = s.toString();
         switch (view.getId()) {

            // The first box has no earlier box, so clearing it only resets its background and
            // focus stays where it is.
            case R.id.edt1:
               if (text.length() == 1) {
                  view1.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
                  edt2.requestFocus();
               } else if (text.length() == 0) {

                  view1.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));

               }
               break;

            // Boxes two to five follow one pattern: filling one moves focus to the next box, and
            // clearing one moves focus back to the previous box.
            case R.id.edt2:
               if (text.length() == 1) {
                  edt3.requestFocus();

                  view2.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
               } else if (text.length() == 0) {
                  view2.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));

                  edt1.requestFocus();
               }
               break;

            case R.id.edt3:
               if (text.length() == 1) {
                  edt4.requestFocus();

                  view3.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
               } else if (text.length() == 0) {
                  view3.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));

                  edt2.requestFocus();
               }
               break;

            case R.id.edt4:
               if (text.length() == 1) {
                  edt5.requestFocus();

                  view4.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
               } else if (text.length() == 0) {
                  view4.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));

                  edt3.requestFocus();
               }
               break;

            case R.id.edt5:
               if (text.length() == 1) {
                  edt6.requestFocus();

                  view5.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
               } else if (text.length() == 0) {
                  view5.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));

                  edt4.requestFocus();
               }
               break;

            // Only the last box submits, and each time it goes from empty to one character a new
            // request is sent, so clearing and retyping it submits again.
            case R.id.edt6:
               if (text.length() == 1) {
                  view6.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
                  // Focus stays on the last box, because there is no next box.
                  edt6.requestFocus();


                  // The code is assembled in box order, so boxes holding 1, 2, 3, 4, 5 and 6 give
                  // "123456". The first five go through DebugLog.appendTrimmedText and the sixth
                  // is trimmed and appended here.
                  StringBuilder builder = new StringBuilder();
                  DebugLog.appendTrimmedText(edt1, builder);
                  DebugLog.appendTrimmedText(edt2, builder);
                  DebugLog.appendTrimmedText(edt3, builder);
                  DebugLog.appendTrimmedText(edt4, builder);
                  DebugLog.appendTrimmedText(edt5, builder);
                  String otp = builder.append(edt6.getText().toString().trim()).toString();
                  AppUtils.showProgressDialog(VerifyOtpActivity.this);
                  JSONObject parameter = new JSONObject();
                  // A JSONException is only printed, and the request is still sent with whatever
                  // keys were put before the failure.
                  try {
                     parameter.put("mobileNo", AppUtils.getMobileNumber(VerifyOtpActivity.this));
                     parameter.put("otpCode", otp);
                     parameter.put("fcmToken", AppUtils.getFcmToken(VerifyOtpActivity.this));
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }

                  String url = "https://service.example/api/v1/account_verify.php";

                  ANRequest.PostRequestBuilder requestBuilder = DebugLog.createLoggedRequest(parameter, DebugLog.builderOf("otpotpotp : "), logTag, url, parameter);
                  // The "test" tag lets Fast Android Networking cancel requests by tag, and the
                  // resend request in the binding class uses the same tag.
                  requestBuilder.setTag("test");
                  requestBuilder.setPriority(Priority.MEDIUM);

                  // The listener is given this activity and handles the JSON reply.
                  new ANRequest<>(requestBuilder).getAsJSONObject(new VerifyOtpResponseListener(VerifyOtpActivity.this));
               } else if (text.length() == 0) {
                  // Clearing the last box resets its indicator and sends focus back to the fifth
                  // box without sending anything.
                  view6.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));

                  edt5.requestFocus();
               }
               break;
         }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
   }
}
