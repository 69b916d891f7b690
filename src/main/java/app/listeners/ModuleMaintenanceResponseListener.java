/*
 * Stores the server's module list during the splash screen and can optionally continue startup. A
 * success reply writes "info" to the default shared preferences. When navigateOnSuccess is set,
 * SplashScreenActivity.checkAppVersion runs next. A non-success reply shows "msg" in an alert, and
 * a network error is only logged. In both of those cases the previously stored "moduleInfo" stays
 * unchanged.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bratedex.familysafety.activity.SplashScreenActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the splash reply. Status "1" stores the "info" string under "moduleInfo", the key
 * MainLogoutResponseListener later parses.
 */
public class ModuleMaintenanceResponseListener implements JSONObjectRequestListener{
	public final SplashScreenActivity activity;
	/**
	 * When false, the stored module info is refreshed without moving on from the splash screen.
	 */
	public final boolean navigateOnSuccess;

	public ModuleMaintenanceResponseListener(SplashScreenActivity activity,
								   boolean navigateOnSuccess){
		this.activity = activity;
		this.navigateOnSuccess = navigateOnSuccess;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		Log.d(activity.logTag, "onResponse: " + response.toString());

		try {
			String status = response.getString("status");
			String msg = response.getString("msg");

			if (status.equals("1")) {
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
				// A missing "info" throws, so nothing is stored and neither navigation nor
				// hideProgressDialog() runs.
				prefs.edit().putString("moduleInfo", response.getString("info")).apply();

				if (navigateOnSuccess) {
					// Runs after apply(), which updates the in-memory preferences at once, so
					// anything that reads "moduleInfo" next already sees the new value.
					SplashScreenActivity.checkAppVersion(activity);
				}
			} else {
				AppUtils.showAlertDialog(activity, "Error", msg);
			}
			AppUtils.hideProgressDialog();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onError(ANError error) {
		DebugLog.logError(error, DebugLog.builderOf("error : "), activity.logTag);
		AppUtils.hideProgressDialog();
	}
}
