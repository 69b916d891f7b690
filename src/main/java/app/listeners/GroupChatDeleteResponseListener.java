/*
 * Removes a chat message from the group-chat screen once the server confirms the deletion. The
 * callback changes the activity's shared messages list and chatAdapter. onError only logs, so a
 * failed request leaves the list as it was.
 */
package app.listeners;

import com.bratedex.familysafety.activity.GroupChatActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to deleting the group-chat message held at a fixed position in the
 * activity's list.
 */
public class GroupChatDeleteResponseListener implements JSONObjectRequestListener {
    public final GroupChatActivity activity;
    /**
     * Index into activity.messages, taken when the delete was sent. It must still point to the
     * same message when the reply arrives.
     */
    public final int position;

    public GroupChatDeleteResponseListener(GroupChatActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("readChatHistory : ", response, activity.logTag);
        try {
            String status = response.getString("status");
            // The value is unused, but a reply without "msg" throws here and the removal is
            // skipped.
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
    public void onError(ANError error) {
        DebugLog.logError(error, DebugLog.builderOf("error : "), activity.logTag);
    }
}
