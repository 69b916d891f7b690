package app.listeners;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.MainScreenActivity;

import d.b.b.a.a_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirm-logout button: closes the drawer, then posts registerId and fcmToken to logout, handled
 * by MainLogoutResponseListener.
 */
public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final MainScreenActivity activity;

    public LogoutClickListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.drawerLayout.a(3);
        j.j(activity);
        JSONObject object = new JSONObject();
        try {
            object.put("registerId", j.d(activity));
            object.put("fcmToken", j.e(activity));
        } catch (JSONException e) {
            // If a put fails, the request is still sent with the fields added so far.
            e.printStackTrace();
        }
        d.c.b.e_2.g_2 requestBuilder = a_2.a("https://service.example/api/v1/logout.php", object);
        requestBuilder.d_4 = "test";
        requestBuilder.a = d.c.b.i_2.MEDIUM;
        new d.c.b.e_2<>(requestBuilder).a(new MainLogoutResponseListener(activity));
    }
}
