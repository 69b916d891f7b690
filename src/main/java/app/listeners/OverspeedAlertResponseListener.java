package app.listeners;

import com.bratedex.familysafety.activity.OverspeedAlertActivity;

import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to saving the speed alert setting.
 */
public class OverspeedAlertResponseListener implements f_2 {

    public final OverspeedAlertActivity activity;

    public OverspeedAlertResponseListener(OverspeedAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 error) {
        d.b.b.a.a_2.a(error, d.b.b.a.a_2.a("error : "), activity.logTag);

        j.a(activity, "Error", error.getLocalizedMessage());
        j.a();
    }

    @Override
    public void a(JSONObject response) {
        d.b.b.a.a_2.a("setSpeedAlert : ", response, activity.logTag);

        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            // A dialog appears only for status "1". Every other status is silent.
            if (status.equals("1")) {
                j.a(activity, "Error", msg);
            }
        } catch (JSONException e) {
            // If status or msg is missing, no dialog is shown, but j.a() below still runs.
            e.printStackTrace();
        }

        j.a();
    }
}
