/*
 * Handles the server reply to OTP verification for VerifyOtpActivity. Only status "0" counts as
 * failure and shows msg. Any other status is treated as success: the registerId is saved,
 * MainScreenActivity starts, the logged-in flag is set and the task is finished. Every path ends
 * by hiding the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.VerifyOtpActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public    class VerifyOtpResponseListener implements JSONObjectRequestListener
{

    public final VerifyOtpActivity activity;

    public VerifyOtpResponseListener(VerifyOtpActivity activity)
    {
        this.activity = activity;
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
        DebugLog.logJson("response 6 : ", result, activity.logTag);
        try {
            String status = result.getString("status");
            String msg = result.getString("msg");

            if (status.equals("0"))
            {
                AppUtils.showAlertDialog(activity, "Error",
                                          msg);
            }
            else
            {
                Intent dashboardIntent = new Intent(
                        activity, MainScreenActivity.class);

                // If info or registerId is missing, getJSONObject or getString throws before
                // startActivity, so the user stays on this screen with no alert.
                JSONObject infoObject = result.getJSONObject("info");
                AppUtils.saveRegisterId(activity,
                                              infoObject.getString(
                                                      "registerId"));
                activity.startActivity(dashboardIntent);
                AppUtils.setLoggedIn(activity, true);
                // finishAffinity finishes this activity and those below it with the same affinity,
                // so Back from the main screen does not return here.
                activity.finishAffinity();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AppUtils.hideProgressDialog();
    }
}
