package app.listeners;

import com.bratedex.familysafety.activity.ChatActivity;

import d.c.d.a_2;
import d.c.f.f_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to deleting one chat message at a given position.
 */
public class ChatHistoryDeleteResponseListener implements f_2 {

    public final ChatActivity activity;
    public final int position;

    public ChatHistoryDeleteResponseListener(ChatActivity activity, int position) {
        this.activity = activity;
        // The position is captured when the request is made. The list must not shift before the
        // reply arrives.
        this.position = position;
    }

    @Override
    public void a(a_2 error) {
        d.b.b.a.a_2.a(error, d.b.b.a.a_2.a("error : "), activity.logTag);
    }

    @Override
    public void a(JSONObject response) {
        d.b.b.a.a_2.a("readChatHistory : ", response, activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            // The local item is removed only when status is "1". Any other status leaves the list
            // as it was.
            if (status.equals("1")) {
                activity.messages.remove(position);
                activity.chatAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
