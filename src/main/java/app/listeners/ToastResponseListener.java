/*
 * Handles a circle-action reply on the main screen. On status "1" it toasts the server message and
 * reloads the circle history. Any other status shows an error alert. The progress dialog is hidden
 * after every reply and error.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.bratedex.familysafety.activity.MainScreenActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ToastResponseListener implements JSONObjectRequestListener {
    public final MainScreenActivity activity;

    public ToastResponseListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("response 1 : ",response,activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            // Only "1" counts as success; any other value, including absent-but-parsed odd codes,
            // shows the message as an error.
            if (status.equals("1")) {
                // Prefixing "" turns a null message into the text "null" instead of passing null
                // to makeText.
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
                // The history reload is triggered only after a success, so a failure leaves the
                // shown history unchanged.
                activity.loadCircleHistory();
            } else {
                AppUtils.showAlertDialog(activity, "Error", msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after both status branches and after a JSON error.
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onError(ANError error) {
        Log.e(activity.logTag, DebugLog.builderOf("error : ").append(error.getMessage()).toString());
        AppUtils.hideProgressDialog();
    }
}
