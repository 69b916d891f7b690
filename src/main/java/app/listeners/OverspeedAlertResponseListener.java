/*
 * Handles the reply to setting a speed alert. Network errors are logged and shown with their
 * localized message, and a reply whose status is not "1" shows msg as an error. In either case the
 * progress dialog is hidden at the end.
 */
package app.listeners;

import com.bratedex.familysafety.activity.OverspeedAlertActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class OverspeedAlertResponseListener implements JSONObjectRequestListener {

    public final OverspeedAlertActivity activity;

    public OverspeedAlertResponseListener(OverspeedAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        DebugLog.logError(error, DebugLog.builderOf("error : "), activity.logTag);

        // The error dialog is shown before the progress dialog is hidden, the same order
        // onResponse uses.
        AppUtils.showAlertDialog(activity, "Error", error.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("setSpeedAlert : ", response, activity.logTag);

        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            // A status other than "1" shows msg as an error. Success is silent.
            if (!status.equals("1")) {
                AppUtils.showAlertDialog(activity, "Error", msg);
            }
        } catch (JSONException e) {
            // If status or msg is missing, no dialog is shown, but hideProgressDialog() below still runs.
            e.printStackTrace();
        }

        // Runs after the try block, so the progress dialog closes whether parsing succeeded or
        // threw.
        AppUtils.hideProgressDialog();
    }
}
