/*
 * Decides where the splash screen goes once the startup check replies. Status "1" shows the update
 * dialog. Any other status waits two seconds, then opens the main screen for a logged-in user.
 * Otherwise it opens login unless the cached module list has an inactive Login entry, in which
 * case the server's message is shown instead.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.SplashScreenActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashResponseListener implements JSONObjectRequestListener {
    public final SplashScreenActivity activity;

    public SplashResponseListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // Errors are only logged, so a failed check leaves the app on the splash screen with no
        // navigation.
        DebugLog.logError(error,DebugLog.builderOf("error : "),activity.logTag);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");

            if (status.equals("1")) {
                // Status "1" goes only to the update dialog; no navigation is scheduled on this
                // branch.
                activity.showUpdateDialog();
            } else {
                // The Handler is created on the thread running this callback, and the navigation
                // runs 2000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Context ctx = activity.getApplicationContext();
                        // Login state is read from the private "Login" preference file, key
                        // "login", defaulting to false.
                        SharedPreferences pref = ctx.getSharedPreferences("Login", Context.MODE_PRIVATE);
                        boolean isLoggedIn = pref.getBoolean("login", false);
                        if (isLoggedIn) {
                            activity.startActivity(new Intent(activity, MainScreenActivity.class));
                            // Finishing the splash keeps it off the back stack once the main
                            // screen opens.
                            activity.finish();
                        } else {
                            try {
                                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
                                // Module info comes from default shared preferences, a different
                                // store from the "Login" file read above; "" means nothing is
                                // cached.
                                String moduleInfo = sharedPref.getString("moduleInfo", "");

                                // An empty moduleInfo is read as an empty module list.
                                JSONObject jsonObject = new JSONObject(moduleInfo.isEmpty() ? "{\"module\":[]}" : moduleInfo);
                                JSONArray jsonArray = jsonObject.getJSONArray("module");
                                String loginModuleMessage;
                                boolean loginModuleStatus = false;
                                JSONObject loginModuleOject = null;
                                // The server may disable the login module; show its message instead of the login screen
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject eachModuleJsonObj = (JSONObject) jsonArray.get(i);
                                    if (eachModuleJsonObj.getString("moduleName").equals("Login")) {
                                        loginModuleOject = eachModuleJsonObj;
                                        // Any isActive value other than "0" counts as active; with
                                        // no "Login" entry the login screen opens.
                                        loginModuleStatus = ((!eachModuleJsonObj.getString("isActive").equals("0")) ? true : false);
                                        break;
                                    }
                                }
                                if (!moduleInfo.isEmpty()) {
                                    // An inactive Login entry shows its "msg" and returns, leaving
                                    // the splash screen open with the alert.
                                    if (!loginModuleStatus && loginModuleOject != null) {
                                        loginModuleMessage = loginModuleOject.getString("msg");
                                        AppUtils.showAlertDialog(activity, "Error", loginModuleMessage);
                                        return;
                                    }
                                }
                                // Reached when module info is empty, there is no Login entry or
                                // Login is active.
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                                activity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 2000);
            }
            // Runs right after scheduling, before the delayed navigation; a JSON error in the
            // reply skips it.
            AppUtils.hideProgressDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
