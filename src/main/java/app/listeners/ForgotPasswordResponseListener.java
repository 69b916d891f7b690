package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AlertController;

import com.bratedex.familysafety.activity.ForgotPasswordActivity;
import com.bratedex.familysafety.activity.ResetPasswordActivity;

import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the forgot-password reply. On success it points the user to the reset screen.
 */
public class ForgotPasswordResponseListener implements f_2 {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordResponseListener(final ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 error) {
        // This path only logs the error and calls j.a(); no dialog is shown.
        Log.e(activity.logTag, d.b.b.a.a_2.a("error : ").append(error.getMessage()).toString());
        j.a();
    }

    @Override
    public void a(JSONObject response) {
        // Runs with the trimmed number before the reply is parsed, so it runs whatever the status.
        j.a(activity, activity.edtNumber.getText().toString().trim());

        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            Log.e(activity.logTag, "forgotPwforgotPw : " + response);

            // Status "0" is the failure case. Any other value counts as success.
            if (status.equals("0")) {
                j.a(activity, "Error", msg);
            } else {
                j.a(activity, activity.edtNumber.getText().toString().trim());
                b.b.k.h_2.a_2 builder = new b.b.k.h_2.a_2(activity);
                builder.a.h = msg;
                builder.a.o = false;
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // OK opens ResetPasswordActivity and finishes this screen, so Back does
                        // not return here.
                        Intent intent = new Intent(activity, ResetPasswordActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                };
                AlertController.b_2 params = builder.a;
                params.i = "OK";
                params.j = okListener;
                builder.b();
            }

            // On success, j.a() runs here and again after the try block, so it runs twice.
            j.a();
        } catch (JSONException e) {
            // If status or msg is missing, no dialog is built, but the final j.a() still runs.
            e.printStackTrace();
        }

        j.a();
    }
}
