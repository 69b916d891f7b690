/*
 * Handles the server reply to a notification delete for a NotificationCircleActivity. The caller's
 * mode decides what follows status "1": NotificationDeleteAllListener passes 1 and
 * NotificationCircleItemMenuListener passes 0. Any other status, or a reply missing status or msg,
 * leaves the list unchanged and shows nothing. Only a network error shows an alert.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.bratedex.familysafety.activity.NotificationCircleActivity;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public    class NotificationDeleteResponseListener implements JSONObjectRequestListener
{

    public final NotificationCircleActivity activity;
    /**
     * Set by the caller. Only 1 is tested, and every other value takes the reload path.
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
        try {
            String status = result.getString("status");
            String msg = result.getString("msg");

            if (status.equals("1"))
            {
                Log.e(activity.logTag, "deleteNotification : " + result);
                AppUtils.hideProgressDialog();
                // After a successful delete in mode 1, the add layout is shown and the list and
                // delete-all icon are hidden. Other modes (one row deleted) load the list again.
                if (mode == 1)
                {
                    activity.llAddLayout.setVisibility(View.VISIBLE);
                    activity.swipRefresh.setVisibility(View.GONE);
                    activity.imgAllDelete.setVisibility(View.GONE);
                }
                else
                {
                    // canLoadMore and pageNo are reset with the list because the reload starts
                    // again at page 1, and earlier paging may have turned further pages off.
                    activity.canLoadMore = true;
                    activity.notifications.clear();
                    activity.pageNo = 1;
                    activity.loadNotifications(false);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppUtils.hideProgressDialog();
    }
}
