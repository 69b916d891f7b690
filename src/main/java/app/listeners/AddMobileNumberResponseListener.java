/*
 * Receives the server reply to adding a mobile number for the LoginActivity it was built with.
 * Both exits, onResponse and onError, end by hiding the progress dialog. The caller is expected to
 * show that dialog before sending the request. The number given at construction is stored only
 * after a success reply.
 */
package app.listeners;

import android.content.Intent;

import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.VerifyOtpActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the add-number reply. Status "1" saves the number and opens OTP verification; any other
 * status shows the server message.
 */
public    class AddMobileNumberResponseListener implements JSONObjectRequestListener
{
    public final LoginActivity activity;
    public final String mobileNumber;

    public AddMobileNumberResponseListener(LoginActivity activity, String mobileNumber)
    {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void onError(ANError anError)
    {
        DebugLog.logError(anError, DebugLog.builderOf("error : "), activity.logTag);
        AppUtils.showAlertDialog(activity, "Error",
                                  anError.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject result)
    {

        DebugLog.logJson("addMobilNumber : ", result, activity.logTag);

        try {
            // getString throws JSONException when status or msg is absent. The catch only prints
            // the trace, so the user sees no alert, and the dialog is still hidden at the end.
            String status = result.getString("status");
            String msg = result.getString("msg");

            if (status.equals("1"))
            {
                AppUtils.saveMobileNumber(activity,
                                              mobileNumber);
                Intent otpIntent = new Intent(
                        activity, VerifyOtpActivity.class);
                otpIntent.putExtra("login", "");
                activity.startActivity(otpIntent);
                // finishAffinity finishes this activity and those below it in the task with the
                // same affinity, so Back from the OTP screen does not return to login.
                activity.finishAffinity();
            }
            else
            {
                AppUtils.showAlertDialog(activity, "Error",
                                          msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils.hideProgressDialog();
    }
}
