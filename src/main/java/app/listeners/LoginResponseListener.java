/*
 * Handles the login server's JSON reply for LoginActivity. The status string picks the path: "0"
 * shows msg in an error alert, "2" opens VerifyOtpActivity with a login extra, and any other value
 * saves info.registerId, opens MainScreenActivity and marks the user logged in. Both non-error
 * paths then finish the activity's task affinity. A network error is logged and shown in an alert,
 * and both callbacks hide the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.VerifyOtpActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements JSONObjectRequestListener {

    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onError(ANError apiError) {
        DebugLog.logError(apiError, DebugLog.builderOf("error : "), activity.logTag);
        AppUtils.showAlertDialog(activity, "Error", apiError.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("response : 3 ", response, activity.logTag);
        String status = null, msg, registerId;

        try {
            status = response.getString("status");
            // msg is read for every status, so a reply without it throws JSONException before any
            // branch runs.
            msg = response.getString("msg");

            if (status.equals("0")) {
                AppUtils.showAlertDialog(activity, "Error", msg);
            } else {
                if (status.equals("2")) {
                    Intent intent = new Intent(activity, VerifyOtpActivity.class);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, MainScreenActivity.class);

                    JSONObject info = response.getJSONObject("info");

                    // A missing info object or registerId throws before MainScreenActivity starts,
                    // so the user stays on the login screen.
                    registerId = info.getString("registerId");
                    AppUtils.saveRegisterId(activity, registerId);
                    activity.startActivity(intent);
                    AppUtils.setLoggedIn(activity, true);
                }
                // finishAffinity closes this activity and those below it in the same task, so
                // pressing back does not return to login.
                activity.finishAffinity();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs after the catch too, so the progress dialog is hidden even when the JSON is
        // malformed.
        AppUtils.hideProgressDialog();
    }

}
