package app.listeners;

import android.util.Log;

import com.bratedex.familysafety.activity.SosAlertActivity;

import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONObject;

/**
 * Handles the SOS status reply; any reply closes the SOS screen unchecked, while an error leaves
 * it open.
 */
public class SosStatusListener implements f_2 {
    public final SosAlertActivity activity;

    public SosStatusListener(SosAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 error) {
        Log.e(activity.logTag, d.b.b.a.a_2.a("error : ").append(error.getMessage()).toString());
        j.a();
    }

    @Override
    public void a(JSONObject response) {
        Log.e(activity.logTag, "setInOutStatussetInOutStatus : " + response);
        j.a();
        activity.finish();
    }
}
