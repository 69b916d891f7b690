package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.SettingActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the logout reply: on status "1" clears the stored session, then opens login unless the
 * cached module list marks Login inactive.
 */
public class LogoutResponseListener implements JSONObjectRequestListener {
    public final SettingActivity activity;

    public LogoutResponseListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {
                AppUtils.saveUserSession(activity, null);
                AppUtils.saveRegisterId(activity, null);
                AppUtils.setLoggedIn(activity, false);
                try {
                    Thread.sleep(1000);
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
                    String moduleInfo = sharedPref.getString("moduleInfo", "");
                    // An empty moduleInfo is read as an empty module list.
                    JSONObject jsonObject = new JSONObject(moduleInfo.isEmpty() ? "{\"module\":[]}" : moduleInfo);
                    JSONArray jsonArray = jsonObject.getJSONArray("module");
                    boolean loginModuleActive = false;
                    JSONObject loginModule=null;
                    // The server may disable the login module; show its message instead of the login screen
                    for(int i=0; i<jsonArray.length(); i++){
                        JSONObject eachModuleJsonObj = (JSONObject) jsonArray.get(i);
                        if(eachModuleJsonObj.getString("moduleName").equals("Login")){
                            loginModule = eachModuleJsonObj;
                            // Any isActive value other than "0" counts as active; with no "Login"
                            // entry the login screen opens.
                            loginModuleActive = !eachModuleJsonObj.getString("isActive").equals("0");
                            break;
                        }
                    }
                    if(!moduleInfo.isEmpty() && !loginModuleActive && loginModule != null){
                        AppUtils.showAlertDialog(activity, "Error", loginModule.getString("msg"));
                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back does not return to settings.
                        activity.finishAffinity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showAlertDialog(activity,"Error",msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure returns before hideProgressDialog(); the success and non-"1" paths both reach it.
            return;
        }
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onError(ANError error) {
        DebugLog.logError(error,DebugLog.builderOf("error : "),activity.logTag);
        AppUtils.hideProgressDialog();
    }
}
