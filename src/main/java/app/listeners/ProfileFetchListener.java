/*
 * Handles the user-details reply on the main screen. On status "1" it copies four profile fields
 * into a new UserInfo and saves it as the user session. It then fills the drawer header from the
 * stored session, records the drawer image's drawing cache in AppState and asks the activity for
 * the last location. Every reply and every error ends by hiding the progress dialog.
 */
package app.listeners;

import android.util.Log;

import app.circle.state.AppState;
import app.circle.model.UserInfo;
import app.circle.model.UserResponse;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.MainScreenActivity;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFetchListener implements JSONObjectRequestListener {
    public final MainScreenActivity activity;

    public ProfileFetchListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("getUserDeatilsById : ",response,activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {
                JSONObject info = response.getJSONObject("info");

                // Only registerId, fullName, mobileNo and profilePicture are kept in the session
                // object.
                UserResponse userResponse = new UserResponse();
                UserInfo userInfo = new UserInfo();
                userInfo.registerId = info.getString("registerId");
                userInfo.fullName = info.getString("fullName");
                // The unused getString calls still require these keys: a missing one throws
                // JSONException before the session is saved, so the header and location steps are
                // skipped.
                info.getString("emailId");
                userInfo.mobileNo = info.getString("mobileNo");
                userInfo.profilePicture = info.getString("profilePicture");
                info.getString("isEmailVerify");
                info.getString("isMobileVerify");
                info.getString("isActive");
                info.getString("fcmToken");
                info.getString("createDate");
                userResponse.userInfo = userInfo;

                // The header below reads the name and picture back through getUserSession rather
                // than from userResponse.
                AppUtils.saveUserSession(activity, userResponse);

                // Load the stored profile picture into the drawer header
                Glide.with(activity.getApplicationContext()).load(AppUtils.getUserSession(activity.getApplicationContext()).userInfo.profilePicture)
                        .placeholder(R.drawable.ic_profile).into(activity.drawerProfile);
                activity.txtProfileName.setText(AppUtils.getUserSession(activity.getApplicationContext()).userInfo.fullName);
                // Copies whatever the drawer image view's drawing cache currently holds into the
                // shared AppState.profileBitmap.
                AppState.profileBitmap = activity.drawerProfile.getDrawingCache();
                // The location request only follows a successful profile load; a non-"1" status
                // goes straight to hiding the progress dialog.
                activity.requestLastLocation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached on success, on a non-"1" status and after a JSON error.
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onError(ANError error) {
        Log.e(activity.logTag, DebugLog.builderOf("error : ").append(error.getMessage()).toString());
        AppUtils.hideProgressDialog();
    }
}
