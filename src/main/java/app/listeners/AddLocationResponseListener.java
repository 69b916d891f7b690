package app.listeners;

import android.util.Log;

import com.bratedex.familysafety.activity.MainScreenActivity;

import d.c.d.a_2;
import d.c.f.f_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The location upload reply is only logged; no branch calls j.a() or shows anything.
 */
public class AddLocationResponseListener implements f_2 {
    public final MainScreenActivity activity;

    public AddLocationResponseListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 error) {
        d.b.b.a.a_2.a(error,d.b.b.a.a_2.a("error : "),activity.logTag);
    }

    @Override
    public void a(JSONObject response) {
        d.b.b.a.a_2.a("addLocationresponse : ",response,activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            // The result is discarded, so status "1" and other values behave the same.
            status.equals("1");
        } catch (JSONException e) {
            Log.e(activity.logTag, d.b.b.a.a_2.a("JSONException : ").append(e.getLocalizedMessage()).toString());
            e.printStackTrace();
        }
    }
}
