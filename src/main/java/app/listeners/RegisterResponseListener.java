/*
 * Handles the registration reply. It saves the typed mobile number, then either shows the server's
 * error message or opens OTP verification, and always hides the progress dialog.
 */
package app.listeners;

import android.content.Intent;

import com.bratedex.familysafety.activity.RegisterActivity;
import com.bratedex.familysafety.activity.VerifyOtpActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponseListener implements JSONObjectRequestListener {

    public final RegisterActivity activity;

    public RegisterResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("REGISTERresponse : ",response,activity.logTag);
        // Saved before the status is read, so the number is stored even when the server rejects
        // the registration or the reply cannot be parsed.
        AppUtils.saveMobileNumber(activity,activity.edtNumber.getText().toString().trim());
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            // Only "0" counts as failure; any other status moves on to OTP verification.
            if (status.equals("0")) {
                AppUtils.showAlertDialog(activity,"Error",msg);
            } else {
                Intent i = new Intent(activity, VerifyOtpActivity.class);
                i.putExtra("login", "");
                // The registration screen is not finished, so Back from verification returns to
                // it.
                activity.startActivity(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on both status branches and after a JSON error.
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onError(ANError error) {
        DebugLog.logError(error,DebugLog.builderOf("error : "),activity.logTag);
        // A network failure shows the library's message in an alert before the progress dialog is
        // cleared.
        AppUtils.showAlertDialog(activity,"Error",error.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }
}
