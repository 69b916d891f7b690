/*
 * Handles the reply to resending an OTP. Status "0" shows msg as an error. Any other status starts
 * a 60-second countdown that shows the remaining seconds in txtCounter and keeps the resend button
 * disabled until it ends. The progress dialog is hidden after either outcome.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.bratedex.familysafety.activity.VerifyOtpActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ResendOtpResponseListener implements JSONObjectRequestListener {

    public final VerifyOtpActivity activity;

    public ResendOtpResponseListener(VerifyOtpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        DebugLog.logError(error, DebugLog.builderOf("error : "), activity.logTag);

        AppUtils.showAlertDialog(activity, "Error", error.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {

        DebugLog.logJson("response 7 : ", response, activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("0")) {
                AppUtils.showAlertDialog(activity, "Error", msg);
            } else {
                // Ticks every 1000 ms over 60000 ms; millisUntilFinished / 1000 uses integer
                // division, so 59,400 ms shows 59.
                new CountDownTimer(60000L, 1000L) {
                    public void onTick(long millisUntilFinished) {
                        activity.txtCounter.setText(String.valueOf(millisUntilFinished / 1000L));
                        // Disabled on each tick and re-enabled only in onFinish, once the 60
                        // seconds are over.
                        activity.btnResendOtp.setEnabled(false);
                    }

                    public void onFinish() {
                        activity.txtCounter.setText("0");
                        activity.btnResendOtp.setEnabled(true);
                    }
                }.start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the try block, so the progress dialog also closes when status or msg is
        // missing.
        AppUtils.hideProgressDialog();
    }
}
