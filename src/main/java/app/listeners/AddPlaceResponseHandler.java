/*
 * Receives the server reply to an edit-place request sent from the map screen, and mirrors the
 * add-place handler. A network error is logged and shown in an alert. A reply with status "1"
 * opens a success dialog whose OK button closes the screen. The final hide call sits after the try
 * block, so the progress dialog opened before the request is closed after any reply.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPlaceResponseHandler implements JSONObjectRequestListener {
    /**
     * The screen that posted the add request; it gives the log tag and the dialog context, and it
     * is finished on success.
     */
    public final SavePlaceInMapActivity activity;

    public AddPlaceResponseHandler(SavePlaceInMapActivity savePlaceInMapActivity) {
        this.activity = savePlaceInMapActivity;
    }

    @Override
    public void onError(ANError apiError) {
        DebugLog.logError(apiError, DebugLog.builderOf("error : "), this.activity.logTag);
        AppUtils.showAlertDialog(this.activity, "Error", apiError.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("addPlaceaddPlaceaddPlace : ", response, this.activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            // Any status other than "1" shows nothing to the user; the reply is only logged above.
            if (status.equals("1")) {
                // The error dialog layout is reused, with its title text replaced by "Success".
                View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_error, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();

                ((TextView) dialogView.findViewById(R.id.txtTitle)).setText("Success");
                ((TextView) dialogView.findViewById(R.id.txtMessage)).setText(msg);
                ((TextView) dialogView.findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing before dismissing returns the user to the previous screen as
                        // soon as OK is tapped.
                        activity.finish();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        } catch (JSONException e) {
            // A missing "status" or "msg" key lands here, so no dialog appears.
            e.printStackTrace();
        }
        AppUtils.hideProgressDialog();
    }
}
