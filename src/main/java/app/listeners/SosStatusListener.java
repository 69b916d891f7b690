/*
 * Handles the reply to the SOS status report. Any reply is logged, the progress dialog is hidden
 * and the SOS screen is closed.
 */
package app.listeners;

import android.util.Log;

import com.bratedex.familysafety.activity.SosAlertActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONObject;

public class SosStatusListener implements JSONObjectRequestListener {
    public final SosAlertActivity activity;

    public SosStatusListener(SosAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        Log.e(activity.logTag, DebugLog.builderOf("error : ").append(error.getMessage()).toString());
        // On failure the SOS screen stays open.
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e(activity.logTag, "setInOutStatussetInOutStatus : " + response);
        // Reply content is not checked: any status closes the screen after hiding the progress
        // dialog.
        AppUtils.hideProgressDialog();
        // finish() runs after hideProgressDialog so the dialog is cleared before the screen
        // closes.
        activity.finish();
    }
}
