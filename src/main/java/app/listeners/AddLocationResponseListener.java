/*
 * Receives the server's reply to a location upload started from the main screen. It writes the
 * reply and any failure to the main screen's log tag, and nothing on screen changes.
 */
package app.listeners;

import android.util.Log;

import com.bratedex.familysafety.activity.MainScreenActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The location upload reply is only logged; no branch hides the progress dialog or shows anything.
 */
public class AddLocationResponseListener implements JSONObjectRequestListener {
    public final MainScreenActivity activity;

    public AddLocationResponseListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // Network failures go to the same log tag through DebugLog; no dialog is shown.
        DebugLog.logError(error,DebugLog.builderOf("error : "),activity.logTag);
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("addLocationresponse : ",response,activity.logTag);
        try {
            // getString throws JSONException when "status" or "msg" is absent, which lands in the
            // catch below and is logged.
            String status = response.getString("status");
            String msg = response.getString("msg");
            status.equals("1");
        } catch (JSONException e) {
            Log.e(activity.logTag, DebugLog.builderOf("JSONException : ").append(e.getLocalizedMessage()).toString());
            e.printStackTrace();
        }
    }
}
