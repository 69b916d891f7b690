package app.listeners;

import com.bratedex.familysafety.activity.AddPlaceActivity;

import logging.DebugLog;
import network.error.ApiError;
import network.callback.ApiCallback;
import utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public    class PlaceDeleteResponseListener implements ApiCallback
{

    public final AddPlaceActivity activity;

    public PlaceDeleteResponseListener(AddPlaceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(ApiError anError)
    {
        DebugLog.logError(anError, DebugLog.builder("error : "), activity.tag);
        AppUtils.showAlert(activity, "Error",
                                  anError.getLocalizedMessage());
        AppUtils.hideProgress();
    }

    @Override
    public void onResponse(JSONObject result)
    {

        DebugLog.logJson("deletePlace" + "deletePlace" + "deletePlace : ",
                result, activity.tag);
        try {
            String status = result.getString("status");
            String msg = result.getString("msg");

            // Only status "1" hides the progress, shows msg as a success alert and reloads the
            // places. Other statuses show nothing.
            if (status.equals("1"))
            {
                AppUtils.hideProgress();
                AppUtils.showAlert(activity, "Success",
                                          msg);
                activity.loadPlaceHistory();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after success, other statuses and JSON parse failures alike, so the empty view
        // follows the current list.
        activity.updateEmptyView();
    }
}
