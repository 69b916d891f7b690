/*
 * Handles the reply to sending a group-chat message. On status "1", Gson converts the returned
 * "info" object into a ChatMessage, which is added to the activity's messages list and shown.
 * readChatHistory then reloads the conversation. Other statuses show "msg" in an alert, and
 * network errors are only logged.
 */
package app.listeners;

import com.bratedex.familysafety.activity.GroupChatActivity;

import app.circle.model.ChatMessage;
import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageListener implements JSONObjectRequestListener{
	public final GroupChatActivity activity;

	public SendMessageListener(GroupChatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		DebugLog.logJson("sendMessage : ", response, activity.logTag);
		try {
		String status = response.getString("status");
		String msg = response.getString("msg");

		if (status.equals("1")) {
			JSONObject info = response.getJSONObject("info");
			Gson gson = new Gson();
			ChatMessage chatMessage = gson.fromJson(info.toString(),
					new TypeToken<ChatMessage>(){}.getType());
			// Inserted at the head and scrolled to position 0, so the sent message is in view
			// before the history reload.
			activity.messages.add(0, chatMessage);
			activity.chatAdapter.notifyDataSetChanged();
			activity.recyclerChat.scrollToPosition(0);
			activity.readChatHistory();
		} else {
			AppUtils.showAlertDialog(activity, "Error", msg);
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
	}
	
	@Override
	public void onError(ANError error) {
		DebugLog.logError(error, DebugLog.builderOf("error : "), activity.logTag);
	}
}
