/*
 * Completes a logout after the server replies and decides where the app goes next. On success it
 * stops the main screen's static timer and task, and clears the saved session, register id and
 * logged-in flag. It then reads the "moduleInfo" string stored at startup to check whether the
 * Login module is turned off. Network errors are only logged, and the progress dialog is hidden.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the main screen's logout reply. Status "1" stops the screen's timer, then opens the login
 * screen or shows the Login module's message.
 */
public class MainLogoutResponseListener implements JSONObjectRequestListener {
    public final MainScreenActivity activity;

    public MainLogoutResponseListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        try {
            String status = response.getString("status");
            String msg = response.getString("msg");

            if (status.equals("1")) {
                // Cancelled before the session is cleared, so the scheduled task does not run
                // again after logout.
                MainScreenActivity.timer.cancel();
                MainScreenActivity.timerTask.cancel();

                AppUtils.saveUserSession(activity, null);
                AppUtils.saveRegisterId(activity, null);
                AppUtils.setLoggedIn(activity, false);

                try {
                    // Sleeps on the callback's thread for one second. An interrupt falls into the
                    // catch below and skips navigation.
                    Thread.sleep(1000);
//                           get and parse saved module info
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                    String moduleInfo = prefs.getString("moduleInfo", "");
                    // With no saved info, an empty module list is parsed. The loop then finds
                    // nothing, and the else branch opens the login screen.
                    JSONObject jsonObject = new JSONObject(moduleInfo.isEmpty() ? "{\"module\":[]}" : moduleInfo);

                    JSONArray jsonArray = jsonObject.getJSONArray("module");

                    boolean moduleActive = false;
                    JSONObject loginModule = null;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject module = (JSONObject) jsonArray.get(i);

                        if (module.getString("moduleName").equals("Login")) {
                            loginModule = module;
                            // Only the exact value "0" counts as off. Any other value, such as
                            // "1", marks the module active.
                            if (!module.getString("isActive").equals("0"))
                                moduleActive = true;
                            break;
                        }
                    }

                    // a disabled Login module shows its message instead of opening the login screen
                    if (!moduleInfo.isEmpty() && !moduleActive && loginModule != null) {
                        AppUtils.showAlertDialog(activity, "Error", loginModule.getString("msg"));
                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        // Finishes this activity and those below it in the task, so Back cannot
                        // return to the logged-in screens.
                        activity.finishAffinity();
                    }
                } catch (Exception e) {
                    // Any failure here is only printed. The user stays on the main screen even
                    // though the session has already been cleared.
                    e.printStackTrace();
                }

            } else {
                AppUtils.showAlertDialog(activity, "Error", msg);
            }
            // Runs for both status outcomes and after the inner catch, but not when "status" or
            // "msg" is missing.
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
