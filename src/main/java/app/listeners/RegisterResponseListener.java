package app.listeners;

import android.content.Intent;

import com.bratedex.familysafety.activity.RegisterActivity;
import com.bratedex.familysafety.activity.VerifyOtpActivity;

import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the register reply: a status of "0" shows the server's msg, any other status opens OTP
 * verification.
 */
public class RegisterResponseListener implements f_2 {

    public final RegisterActivity activity;

    public RegisterResponseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject response) {
        d.b.b.a.a_2.a("REGISTERresponse : ",response,activity.logTag);
        // Runs before the status is read, so it happens for failed registrations too.
        j.a(activity,activity.edtNumber.getText().toString().trim());
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("0")) {
                j.a(activity,"Error",msg);
            } else {
                Intent i = new Intent(activity, VerifyOtpActivity.class);
                i.putExtra("login", "");
                activity.startActivity(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached on both branches and after a JSON parse failure.
        j.a();
    }

    @Override
    public void a(a_2 error) {
        d.b.b.a.a_2.a(error,d.b.b.a.a_2.a("error : "),activity.logTag);
        j.a(activity,"Error",error.getLocalizedMessage());
        j.a();
    }
}
