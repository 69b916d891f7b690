package app.circle.dialog;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveMemberCallback implements JSONObjectRequestListener {

    public final DeleteBottomSheetDialog dialog;

    public RemoveMemberCallback(DeleteBottomSheetDialog dialog) {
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
            // Any other status shows msg under "Error". A missing status or msg key throws
            // JSONException, which is logged; the progress dialog is hidden either way.
            if (status.equals("1")) {
                AppUtils.showAlertDialog(dialog.getActivity(), "Success", msg);
                AppUtils.hideProgressDialog();
                // remove() is called on each non-null marker before the list is cleared; null slots
                // are skipped.
                for (int i = 0; i < MainScreenActivity.circleMarkers.size(); i++) {
                    if (MainScreenActivity.circleMarkers.get(i) != null) {
                        MainScreenActivity.circleMarkers.get(i).remove();
                    }
                }
                MainScreenActivity.circleMarkers.clear();
                // The circles are reloaded only after the markers are cleared.
                DeleteBottomSheetDialog.loadCircleHistory(dialog);
            } else {
                AppUtils.showAlertDialog(dialog.getActivity(), "Error", msg);
                AppUtils.hideProgressDialog();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.hideProgressDialog();
        }

    }
}
