/*
 * Handles the profile fetch reply. It marks the profile as loaded and hides the progress dialog
 * first. On status "1" it builds a UserResponse from the "info" object and saves it as the
 * session; other statuses show msg as an error, and network errors show their localized message.
 */
package app.listeners;

import android.util.Log;

import com.bratedex.familysafety.activity.ProfileAndCircleActivity;

import app.circle.model.UserInfo;
import app.circle.model.UserResponse;
import app.circle.state.AppState;
import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileResponseListener implements JSONObjectRequestListener {

    public final ProfileAndCircleActivity activity;

    public ProfileResponseListener(ProfileAndCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        DebugLog.logError(error, DebugLog.builderOf("error : "), activity.logTag);

        AppUtils.showAlertDialog(activity, "Error", error.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        // Set before any parsing, so the flag is true even when the reply reports failure or is
        // malformed.
        AppState.profileLoaded = true;
        Log.e(activity.logTag, "response 4 : " + response);

        AppUtils.hideProgressDialog();

        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {
                JSONObject info = response.getJSONObject("info");
                UserResponse user = new UserResponse();
                // Only registerId, fullName, mobileNo and profilePicture are copied into this
                // UserInfo.
                UserInfo userInfo = new UserInfo();
                userInfo.registerId = info.getString("registerId");
                userInfo.fullName = info.getString("fullName");
                // These reads keep no value but still throw JSONException when a key is absent,
                // which skips the session save below.
                info.getString("emailId");
                userInfo.mobileNo = info.getString("mobileNo");
                userInfo.profilePicture = info.getString("profilePicture");
                info.getString("isEmailVerify");
                info.getString("isMobileVerify");
                info.getString("isActive");
                info.getString("fcmToken");
                info.getString("createDate");
                user.userInfo = userInfo;

                AppUtils.saveUserSession(activity, user);
            } else {
                AppUtils.showAlertDialog(activity, "Error", msg);
            }
        } catch (JSONException e) {
            // No session is saved on this path, and the progress dialog was already hidden above.
            e.printStackTrace();
        }
    }
}
