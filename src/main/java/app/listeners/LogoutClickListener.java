/*
 * Confirm handler for the logout dialog on the main screen. It closes the drawer, shows the
 * progress dialog and posts the stored register id and FCM token to the logout endpoint. The reply
 * is handled asynchronously by MainLogoutResponseListener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.Gravity;

import com.bratedex.familysafety.activity.MainScreenActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final MainScreenActivity activity;

    public LogoutClickListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
        AppUtils.showProgressDialog(activity);
        JSONObject body = new JSONObject();
        // If a put fails, the exception is only printed and the body is sent with whatever fields
        // were already added.
        try {
            body.put("registerId", AppUtils.getRegisterId(activity));
            body.put("fcmToken", AppUtils.getFcmToken(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder requestBuilder = DebugLog.createRequest("https://service.example/api/v1/logout.php", body);
        // The tag groups this request so the networking library can cancel it by tag.
        requestBuilder.setTag("test");
        requestBuilder.setPriority(Priority.MEDIUM);
        // Fires the request without blocking; the dialog handler returns before any reply arrives.
        new ANRequest<>(requestBuilder).getAsJSONObject(new MainLogoutResponseListener(activity));
    }
}
