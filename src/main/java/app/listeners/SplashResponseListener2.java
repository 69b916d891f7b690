package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bratedex.familysafety.activity.SplashScreenActivity;

import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the splash reply. Status "1" stores the "info" string under "moduleInfo", the key
 * LoginResponseListener3 later parses.
 */
public class SplashResponseListener2 implements f_2{
	public final SplashScreenActivity activity;
	public final boolean navigateOnSuccess;

	public SplashResponseListener2(SplashScreenActivity activity,
								   boolean navigateOnSuccess){
		this.activity = activity;
		this.navigateOnSuccess = navigateOnSuccess;
	}
	
	@Override
	public void a(JSONObject response) {
		Log.d(activity.logTag, "onResponse: " + response.toString());

		try {
			String status = response.getString("status");
			String msg = response.getString("msg");

			if (status.equals("1")) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
				// A missing "info" throws, so nothing is stored and neither navigation nor j.a()
				// runs.
				prefs.edit().putString("moduleInfo", response.getString("info")).apply();

				// When navigateOnSuccess is false, the reply only refreshes the stored module
				// info.
				if (navigateOnSuccess) {
					SplashScreenActivity.checkAppVersion(activity);
				}
			} else {
				j.a(activity, "Error", msg);
			}
			j.a();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void a(a_2 error) {
		d.b.b.a.a_2.a(error, d.b.b.a.a_2.a("error : "), activity.logTag);
		j.j(activity);
	}
}
