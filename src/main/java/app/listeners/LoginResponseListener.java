package app.listeners;

import android.content.Intent;

import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.VerifyOtpActivity;

import app.util.DebugLog;
import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseListener implements f_2 {

    public final LoginActivity activity;

    public LoginResponseListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void a(a_2 apiError) {
        DebugLog.a(apiError, DebugLog.a("error : "), activity.TAG);
        j.a(activity, "Error", apiError.getLocalizedMessage());
        j.a();
    }

    @Override
    public void a(JSONObject jsonObject) {
        DebugLog.a("response : 3 ", jsonObject, activity.TAG);
        String status = null, msg, registerId;

        try {
            status = jsonObject.getString("status");
            msg = jsonObject.getString("msg");

            // Status "0" shows msg and stays on this screen; "2" opens OTP verification; any other
            // status requires info.registerId.
            if (status.equals("0")) {
                j.a(activity, "Error", msg);
            } else {
                if (status.equals("2")) {
                    Intent intent = new Intent(activity, VerifyOtpActivity.class);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, MainScreenActivity.class);

                    JSONObject info = jsonObject.getJSONObject("info");

                    registerId = info.getString("registerId");
                    j.b(activity, registerId);
                    activity.startActivity(intent);
                    j.a(activity, true);
                }
                // Both non-error branches finish the task's activities, so Back does not return to
                // login.
                activity.finishAffinity();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        j.a();
    }

}
