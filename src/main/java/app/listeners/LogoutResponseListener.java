package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.circle.model.UserResponse;

import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.SettingActivity;

import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the logout reply: on status "1" runs the j calls below, then opens login unless the
 * cached module list marks Login inactive.
 */
public class LogoutResponseListener implements f_2 {
    public final SettingActivity activity;

    public LogoutResponseListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(JSONObject response) {
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {
                // The cast selects the UserResponse overload of j.a, since a bare null would be
                // ambiguous.
                j.a((Context) activity, (UserResponse) null);
                j.b(activity, null);
                j.a(activity, false);
                try {
                    Thread.sleep(1000);
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
                    String moduleInfo = sharedPref.getString("moduleInfo", "");
                    // An empty moduleInfo makes this constructor throw, and the catch below then
                    // shows neither the message nor the login screen.
                    JSONObject jsonObject = new JSONObject(moduleInfo);
                    JSONArray jsonArray = jsonObject.getJSONArray("module");
                    String loginModuleMessage;
                    boolean loginModuleStatus = false;
                    JSONObject loginModuleOject=null;
                    // The server may disable the login module; show its message instead of the login screen
                    for(int i=0; i<jsonArray.length(); i++){
                        JSONObject eachModuleJsonObj = (JSONObject) jsonArray.get(i);
                        if(eachModuleJsonObj.getString("moduleName").equals("Login")){
                            loginModuleOject = eachModuleJsonObj;
                            // Any isActive value other than "0" counts as active; with no "Login"
                            // entry the status stays false.
                            loginModuleStatus = ((!eachModuleJsonObj.getString("isActive").equals("0")) ? true : false);
                            break;
                        }
                    }
                    if(!moduleInfo.isEmpty() && !loginModuleStatus){
                        loginModuleMessage = loginModuleOject.getString("msg");
                        j.a(activity, "Error", loginModuleMessage);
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
                j.a(activity,"Error",msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure returns before j.a(); the success and non-"1" paths both reach it.
            return;
        }
        j.a();
    }

    @Override
    public void a(a_2 error) {
        d.b.b.a.a_2.a(error,d.b.b.a.a_2.a("error : "),activity.logTag);
        // The error path calls j.j instead of j.a and shows no message.
        j.j(activity);
    }
}
