/*
 * Handles the password-reset reply. A "0" status shows the server message as an error. Any other
 * status shows the message in a dialog that cannot be cancelled, and its OK button goes to the
 * login screen unless the cached module list marks Login inactive. The progress dialog is hidden
 * in every reply and error path.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.ResetPasswordActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordResponseListener implements JSONObjectRequestListener {
    public final ResetPasswordActivity activity;

    public ResetPasswordResponseListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            // Logs the whole reply under the activity's tag.
            Log.e(activity.logTag,"resetPw"+"resetPw"+"resetPw : "+response);
            if (status.equals("0")) {
                AppUtils.showAlertDialog(activity,"Error",msg);
            } else {
                AlertDialog.Builder a_builder = new AlertDialog.Builder(activity);
                a_builder.setMessage(msg);
                // Non-cancelable, so only the OK button can close the dialog and move on.
                a_builder.setCancelable(false);
                DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Blocks the thread running the click handler for one second before
                            // the module list is read.
                            Thread.sleep(1000);
                            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
                            // moduleInfo is the module list cached in default shared preferences;
                            // "" is returned when nothing is cached.
                            String moduleInfo = sharedPref.getString("moduleInfo", "");

                            // An empty moduleInfo is read as an empty module list.
                            JSONObject jsonObject = new JSONObject(moduleInfo.isEmpty() ? "{\"module\":[]}" : moduleInfo);
                            JSONArray jsonArray = jsonObject.getJSONArray("module");
                            String loginModuleMessage;
                            boolean loginModuleStatus = false;
                            JSONObject loginModuleOject=null;
                            // The server may disable the login module; show its message instead of the login screen
                            for(int i=0; i<jsonArray.length(); i++){
                                JSONObject eachModuleJsonObj = (JSONObject) jsonArray.get(i);
                                if(eachModuleJsonObj.getString("moduleName").equals("Login")){
                                    loginModuleOject = eachModuleJsonObj;
                                    // Example: isActive "0" gives false, while "1" or any other
                                    // string gives true.
                                    loginModuleStatus = ((!eachModuleJsonObj.getString("isActive").equals("0")) ? true : false);
                                    break;
                                }
                            }
                            // The return keeps this screen open with the server's message; login
                            // opens unless a Login entry is inactive.
                            if(!moduleInfo.isEmpty()){
                                if (!loginModuleStatus && loginModuleOject != null){
                                    loginModuleMessage = loginModuleOject.getString("msg");
                                    AppUtils.showAlertDialog(activity, "Error", loginModuleMessage);
                                    return;
                                }
                            }
                            // Reached when no module info is cached, no Login entry exists or
                            // Login is active.
                            activity.startActivity(new Intent(activity, LoginActivity.class));
                            // Only this screen is finished; earlier activities stay on the back
                            // stack.
                            activity.finish();
                        } catch (Exception e) {
                            // Malformed module JSON or a Login entry missing "isActive" or "msg"
                            // ends here: the dialog has closed and the screen stays put.
                            e.printStackTrace();
                        }
                    }
                };
                a_builder.setPositiveButton("OK", okListener);
                a_builder.show();
            }
            // On success hideProgressDialog() runs here and again after the try; on a parse failure
            // only the later call runs.
            AppUtils.hideProgressDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The final hide also covers the path where a JSON error skips the one inside the try.
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onError(ANError error) {
        // A network failure is only logged; the progress dialog is cleared and the user stays on
        // the reset screen.
        Log.e(activity.logTag, DebugLog.builderOf("error : ").append(error.getMessage()).toString());
        AppUtils.hideProgressDialog();
    }
}
