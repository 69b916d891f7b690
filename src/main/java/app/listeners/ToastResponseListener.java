package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.bratedex.familysafety.activity.MainScreenActivity;

import d.b.b.a.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main-screen reply handler: status "1" toasts msg and reloads circle history; any other status
 * shows msg as an error.
 */
public class ToastResponseListener implements f_2 {
    public final MainScreenActivity activity;

    public ToastResponseListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject response) {
        a_2.a("response 1 : ",response,activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {
                Toast.makeText(activity, "" + msg, Toast.LENGTH_SHORT).show();
                activity.loadCircleHistory();
            } else {
                j.a(activity, "Error", msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after both branches and after a parse failure.
        j.a();
    }

    @Override
    public void a(d.c.d.a_2 error) {
        // Errors are only logged; nothing is shown.
        Log.e(activity.logTag, a_2.a("error : ").append(error.getMessage()).toString());
        j.a();
    }
}
