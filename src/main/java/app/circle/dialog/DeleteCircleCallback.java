/*
 * Handles the JSON reply to a delete request made from a DeleteBottomSheetDialog, as an Android
 * Networking listener. On status "1" it shows the server's msg, removes the map markers held in
 * MainScreenActivity.circleMarkers, and asks DeleteBottomSheetDialog.loadCircleHistory to reload.
 * Any other status shows msg as an error. A network error shows its text and hides the progress
 * dialog.
 */
package app.circle.dialog;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCircleCallback implements JSONObjectRequestListener {
    public final DeleteBottomSheetDialog dialog;

    public DeleteCircleCallback(DeleteBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(ANError apiError) {
        AppUtils.showAlertDialog(dialog.getActivity(), "Error", apiError.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject jResponse) {
        DebugLog.logJson("onResponse : ", jResponse, "responsec");
        try {
            String status = jResponse.getString("status");
            String msg = jResponse.getString("msg");

            // The progress dialog is hidden before the status check, so both branches close it. A
            // reply missing status or msg throws before this line and leaves it showing.
            AppUtils.hideProgressDialog();
            if (status.equals("1")) {
                AppUtils.showAlertDialog(dialog.getActivity(), "Success", msg);
                // The deleted circle's member pins go; the main screen draws the next circle's.
                for (int i = 0; i < MainScreenActivity.circleMarkers.size(); i++) {
                    if (MainScreenActivity.circleMarkers.get(i) != null) {
                        MainScreenActivity.circleMarkers.get(i).remove();
                    }
                }
                // Clearing after the loop also drops null slots, so the next drawing starts from
                // an empty list.
                MainScreenActivity.circleMarkers.clear();
                DeleteBottomSheetDialog.loadCircleHistory(dialog);
            } else {
                AppUtils.showAlertDialog(dialog.getActivity(), "Error", msg);
            }

        } catch (JSONException e) {
            // Parse failures are only printed, and the user sees no alert.
            e.printStackTrace();
        }

    }
}
