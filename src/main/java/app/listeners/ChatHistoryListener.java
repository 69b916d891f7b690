package app.listeners;

import com.bratedex.familysafety.activity.GroupChatActivity;

import d.c.d.a_2;
import d.c.f.f_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a chat-history read for the message held at a fixed position in the
 * activity's list.
 */
public class ChatHistoryListener implements f_2 {
    public final GroupChatActivity activity;
    public final int position;

    public ChatHistoryListener(GroupChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void a(JSONObject response) {
        d.b.b.a.a_2.a("readChatHistory : ", response, activity.logTag);
        try {
            String status = response.getString("status");
            // getString throws when "msg" is absent, so such a reply removes nothing.
            response.getString("msg");

            if (status.equals("1")) {
                activity.messages.remove(position);
                activity.chatAdapter.notifyDataSetChanged();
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
