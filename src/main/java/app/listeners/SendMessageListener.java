package app.listeners;

import com.bratedex.familysafety.activity.GroupChatActivity;

import app.circle.model.ChatMessage;
import d.c.d.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class SendMessageListener implements f_2{
	public final GroupChatActivity activity;

	public SendMessageListener(GroupChatActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void a(JSONObject response) {
		d.b.b.a.a_2.a("sendMessage : ", response, activity.logTag);
		try {
		String status = response.getString("status");
		String msg = response.getString("msg");

		if (status.equals("1")) {
			JSONObject jsonObject = response.getJSONObject("info");
			Gson gson = new Gson();
			// Requires an "info" object. If it is absent, getJSONObject throws and nothing is
			// added.
			ChatMessage chatMessage = gson.fromJson(jsonObject.toString(),
					new TypeToken<ChatMessage>(){}.getType());
			// The sent message is inserted at index 0, and scrolling to 0 brings it into view.
			activity.messages.add(0, chatMessage);
			activity.chatAdapter.notifyDataSetChanged();
			activity.recyclerChat.scrollToPosition(0);
			// The full history is requested again after the local insert.
			activity.loadChatHistory();
		} else {
			j.a(activity, "Error", msg);
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
	}
	
	@Override
	public void a(a_2 error) {
		d.b.b.a.a_2.a(error, d.b.b.a.a_2.a("error : "), activity.logTag);
	}
}
