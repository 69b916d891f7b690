/*
 * Handles the server reply to deleting one chat message. On status "1" it removes the message at
 * the stored position from the activity's list and refreshes the adapter; network errors are only
 * logged.
 */
package app.listeners;

import com.bratedex.familysafety.activity.ChatActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatHistoryDeleteResponseListener implements JSONObjectRequestListener {

    public final ChatActivity activity;
    /**
     * Index into activity.messages captured when the delete was requested; it must still point at
     * the same message when the reply arrives.
     */
    public final int position;

    public ChatHistoryDeleteResponseListener(ChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onError(ANError error) {
        DebugLog.logError(error, DebugLog.builderOf("error : "), activity.logTag);
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("readChatHistory : ", response, activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {
                activity.messages.remove(position);
                activity.chatAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
