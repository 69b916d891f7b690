package app.listeners;

import android.util.Log;

import app.circle.state.AppState;
import app.circle.model.UserInfo;
import app.circle.model.UserResponse;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.MainScreenActivity;

import d.b.b.a.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the user-details reply; only a status of "1" updates the profile, and other statuses
 * show nothing.
 */
public class ProfileFetchListener implements f_2 {
    public final MainScreenActivity activity;

    public ProfileFetchListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject response) {
        a_2.a("getUserDeatilsById : ",response,activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {
                JSONObject jsonObject = response.getJSONObject("info");

                UserResponse userResponse = new UserResponse();
                UserInfo userInfo = new UserInfo();
                userInfo.registerId = jsonObject.getString("registerId");
                userInfo.fullName = jsonObject.getString("fullName");
                // Unused fields are still read with getString, so a reply missing any of them
                // throws and skips the whole profile update.
                jsonObject.getString("emailId");
                userInfo.mobileNo = jsonObject.getString("mobileNo");
                userInfo.profilePicture = jsonObject.getString("profilePicture");
                jsonObject.getString("isEmailVerify");
                jsonObject.getString("isMobileVerify");
                jsonObject.getString("isActive");
                jsonObject.getString("fcmToken");
                jsonObject.getString("createDate");
                userResponse.userInfo = userInfo;

                // The header below reads the name and picture back through j.h rather than from
                // userResponse.
                j.a(activity, userResponse);

                // Load the stored profile picture into the drawer header
                ((d.d.a.i_2) d.d.a.b_2.b(activity.getApplicationContext()).a(j.h(activity.getApplicationContext()).userInfo.profilePicture)
                        .a(R.drawable.ic_profile)).a(activity.drawerProfile);
                activity.txtProfileName.setText(j.h(activity.getApplicationContext()).userInfo.fullName);
                AppState.profileBitmap = activity.drawerProfile.getDrawingCache();
                // The location request happens only after a successful profile reply.
                activity.requestLastLocation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs for every reply, including other statuses and parse failures.
        j.a();
    }

    @Override
    public void a(d.c.d.a_2 error) {
        Log.e(activity.logTag, a_2.a("error : ").append(error.getMessage()).toString());
        j.a();
    }
}
