package app.listeners;

import com.bratedex.familysafety.activity.ChatActivity;

import app.circle.model.ChatMessage;
import d.b.b.a.a_2;
import d.c.f.f_2;
import d.g.a.c.d.r.j;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to sending a chat message.
 */
public class ChatSendResponseListener implements f_2 {

    public final ChatActivity activity;

    public ChatSendResponseListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.c.d.a_2 error) {
        // A failed send is only logged. The message list is left untouched.
        a_2.a(error, a_2.a("error : "), activity.logTag);
    }

    @Override
    public void a(JSONObject response) {
        a_2.a("sendMessage : ", response, activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {
                JSONObject msgInfo = response.getJSONObject("info");

                // The reply's info object is turned back into a ChatMessage, so the list holds the
                // stored form.
                ChatMessage msgObj = (ChatMessage) new d.g.c.j()
                        .a(msgInfo.toString(), new d.g.c.d0.a_2<ChatMessage>() {}.b);
                // The newest message goes at index 0; scrolling to 0 then brings it into view.
                activity.messages.add(0, msgObj);
                activity.chatAdapter.notifyDataSetChanged();
                activity.recyclerChat.scrollToPosition(0);

                // Marks the history as read after the new message is shown.
                activity.readChatHistory();
            } else {
                j.a(activity, "Error", msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
