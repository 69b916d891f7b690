/*
 * Handles the reply to sending a chat message. On status "1" it turns the returned "info" object
 * into a ChatMessage with Gson, inserts it at index 0, refreshes the adapter, scrolls there and
 * calls readChatHistory. Any other status shows msg in an error dialog, and network errors are
 * only logged.
 */
package app.listeners;

import com.bratedex.familysafety.activity.ChatActivity;

import app.circle.model.ChatMessage;
import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatSendResponseListener implements JSONObjectRequestListener {

    public final ChatActivity activity;

    public ChatSendResponseListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        DebugLog.logError(error, DebugLog.builderOf("error : "), activity.logTag);
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("sendMessage : ", response, activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {
                JSONObject msgInfo = response.getJSONObject("info");

                ChatMessage msgObj = new Gson()
                        .fromJson(msgInfo.toString(), new TypeToken<ChatMessage>() {}.getType());
                // The new message goes to index 0 and the view scrolls to that same position, so
                // it is the one shown.
                activity.messages.add(0, msgObj);
                activity.chatAdapter.notifyDataSetChanged();
                activity.recyclerChat.scrollToPosition(0);

                activity.readChatHistory();
            } else {
                AppUtils.showAlertDialog(activity, "Error", msg);
            }
        } catch (JSONException e) {
            // A missing status, msg or info key ends here with no dialog and no change to the
            // list.
            e.printStackTrace();
        }
    }
}
