/*
 * Handles the reply to a forgot-password request. It first saves the trimmed number from the input
 * field; status "0" then shows msg as an error. Any other status shows msg in a non-cancelable
 * dialog whose OK button opens ResetPasswordActivity and finishes this screen. The progress dialog
 * is hidden on both the error path and the response path.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.bratedex.familysafety.activity.ForgotPasswordActivity;
import com.bratedex.familysafety.activity.ResetPasswordActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordResponseListener implements JSONObjectRequestListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordResponseListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // This path only logs the error and calls AppUtils.hideProgressDialog(); no dialog is shown.
        Log.e(activity.logTag, DebugLog.builderOf("error : ").append(error.getMessage()).toString());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        // The number is saved before parsing, so it is stored even when the reply has no status or
        // reports an error.
        AppUtils.saveMobileNumber(activity, activity.edtNumber.getText().toString().trim());

        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            Log.e(activity.logTag, "forgotPwforgotPw : " + response);

            // Only "0" counts as failure; any other status, including unexpected values, takes the
            // success branch.
            if (status.equals("0")) {
                AppUtils.showAlertDialog(activity, "Error", msg);
            } else {
                AppUtils.saveMobileNumber(activity, activity.edtNumber.getText().toString().trim());
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(msg);
                // Not cancelable, so the user can leave this dialog only through OK, which leads
                // to the reset screen.
                builder.setCancelable(false);
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(activity, ResetPasswordActivity.class);
                        activity.startActivity(intent);
                        // Finishing takes the forgot-password screen off the back stack, so Back
                        // from the reset screen does not return here.
                        activity.finish();
                    }
                };
                builder.setPositiveButton("OK", okListener);
                builder.show();
            }

            // On success, hideProgressDialog() runs here and again after the try block, so it runs
            // twice.
            AppUtils.hideProgressDialog();
        } catch (JSONException e) {
            // If status or msg is missing, no dialog is built, but the final hideProgressDialog() still
            // runs.
            e.printStackTrace();
        }

        AppUtils.hideProgressDialog();
    }
}
