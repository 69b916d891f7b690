/*
 * Handles the reply to a join-circle request from JoinCircleActivity. Status "1" closes that
 * screen, and any other status shows the server's "msg" in an error alert. A network error shows
 * the error's own message.
 */
package app.listeners;

import com.bratedex.familysafety.activity.JoinCircleActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinCircleListener implements JSONObjectRequestListener{
	public final JoinCircleActivity activity;

	public JoinCircleListener(JoinCircleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		DebugLog.logJson("response 8 : ", response, activity.logTag);
		
		try {
			String status = response.getString("status");
			String msg = response.getString("msg");
			
			if(status.equals("1")){
				activity.finish();
			}
		else {
			AppUtils.showAlertDialog(activity, "Error", msg);
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
	// Placed outside the try, so the progress dialog is hidden even when "status" or "msg" is
	// missing.
	AppUtils.hideProgressDialog();
	}
	
	@Override
	public void onError(ANError error) {
		DebugLog.logError(error, DebugLog.builderOf("error : "), activity.logTag);
		AppUtils.showAlertDialog(activity, "Error", error.getLocalizedMessage());
		AppUtils.hideProgressDialog();
	}
}
