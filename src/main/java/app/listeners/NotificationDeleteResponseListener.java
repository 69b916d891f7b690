package app.listeners;

import android.util.Log;
import android.view.View;

import com.bratedex.familysafety.activity.NotificationCircleActivity;

import logging.DebugLog;
import network.error.ApiError;
import network.callback.ApiCallback;
import utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public    class NotificationDeleteResponseListener implements ApiCallback
{

    public final NotificationCircleActivity activity;
    /**
     * Mode 1 switches the screen to its empty layout after a successful delete.
     */
    public final int mode;

    public NotificationDeleteResponseListener(NotificationCircleActivity activity
            ,
                                              int mode)
    {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(ApiError anError)
    {
        DebugLog.logError(anError, DebugLog.builder("error : "), activity.logTag);
        AppUtils.showAlert(activity, "Error",
                                  anError.getLocalizedMessage());
        AppUtils.hideProgress();
    }

    @Override
    public void onResponse(JSONObject result)
    {
        // A missing status or msg skips every layout change. The progress indicator is still
        // hidden below.
        try {
            String status = result.getString("status");
            String msg = result.getString("msg");

            if (status.equals("1"))
            {
                Log.e(activity.logTag, "deleteNotification : " + result);
                AppUtils.hideProgress();
                // After a successful delete in mode 1, the add layout is shown and the list and
                // delete-all icon are hidden. Other modes leave the layout as it is.
                if (mode == 1)
                {
                    activity.llAddLayout.setVisibility(View.VISIBLE);
                    activity.swipRefresh.setVisibility(View.GONE);
                    activity.imgAllDelete.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils.hideProgress();
    }
}
