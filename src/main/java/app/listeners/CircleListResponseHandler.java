/*
 * Loads the message screen's circles from a server reply. On a success reply with at least one
 * entry, the static circleChats list is replaced, the chat adapter is refreshed, a current
 * circleId is picked and that circle's members are fetched. A network error is only logged and
 * closes the progress dialog, with no alert.
 */
package app.listeners;

import android.util.Log;

import com.bratedex.familysafety.activity.MessageActivity;

import app.circle.model.CircleBrief;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class CircleListResponseHandler implements JSONObjectRequestListener {
    public final MessageActivity activity;

    public CircleListResponseHandler(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onError(ANError apiError) {
        Log.e(this.activity.logTag, DebugLog.builderOf("error : ").append(apiError.getMessage()).toString());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("getCircleList : ", response, this.activity.logTag);
        try {
            String status = response.getString("status");
            // The message is read only so that a reply without "msg" fails into the catch below.
            response.getString("msg");
            // A reply without circles is handled as one without success.
            if (status.equals("1") && response.getJSONArray("info").length() > 0) {
                AppUtils.hideProgressDialog();
                Gson gson = new Gson();
                // circleChats is static and shared, so clearing it before adding replaces its
                // contents instead of appending duplicates.
                MessageActivity.circleChats.clear();
                // Gson maps each object in "info" onto CircleBrief by field name.
                ArrayList<CircleBrief> circles = gson.fromJson(response.getJSONArray("info").toString(), new TypeToken<ArrayList<CircleBrief>>() {}.getType());
                MessageActivity.circleChats.addAll(circles);
                this.activity.chatAdapter.notifyDataSetChanged();
                // With several circles the activity's position picks one; for example, three
                // circles with position 2 take the third circle's circleId. With exactly one
                // circle, index 0 is used whatever position holds.
                if (MessageActivity.circleChats.size() > 1) {
                    this.activity.circleId = MessageActivity.circleChats.get(this.activity.position).circleId;
                } else {
                    this.activity.circleId = MessageActivity.circleChats.get(0).circleId;
                }
                // Called only after circleId is set, so the member fetch uses the chosen circle.
                this.activity.fetchCircleMembers(true);
                return;
            }
            // Any other reply ends here without touching the list.
            AppUtils.hideProgressDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
