/*
 * Handles the server reply to deleting a place from AddPlaceActivity. The progress dialog is
 * hidden before the reply is parsed. onError shows the error text, hides the dialog and leaves the
 * empty view untouched.
 */
package app.listeners;

import com.bratedex.familysafety.activity.AddPlaceActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public    class PlaceDeleteResponseListener implements JSONObjectRequestListener
{

    public final AddPlaceActivity activity;

    public PlaceDeleteResponseListener(AddPlaceActivity activity)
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

        DebugLog.logJson("deletePlace" + "deletePlace" + "deletePlace : ",
                result, activity.logTag);
        AppUtils.hideProgressDialog();
        try {
            String status = result.getString("status");
            String msg = result.getString("msg");

            // Only status "1" shows msg as a success alert and reloads the places. Other statuses
            // show nothing.
            if (status.equals("1"))
            {
                AppUtils.showAlertDialog(activity, "Success",
                                          msg);
                activity.loadPlaceHistory();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after the try and catch, so it follows every reply that reaches onResponse. That
        // includes a non-success status and a reply missing status or msg, where nothing was
        // deleted or reloaded.
        activity.updateEmptyView();
    }
}
