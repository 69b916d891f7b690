/*
 * Binds the chat screen's views and its back and send buttons. Send reads the trimmed text from
 * edtMsg and posts it with the sender's registerId, the selected member's circleId, that member's
 * memberId as receiverId, and messageType "0". It then clears the box, and
 * ChatSendResponseListener handles the reply. An empty or whitespace-only entry shows a toast
 * instead of sending. unbind clears the five view fields, and only once.
 */
package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bratedex.familysafety.R;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;
import app.listeners.ChatSendResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    public ChatActivity_ViewBinding(final ChatActivity target, View view) {
        this.target = target;
        target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.recyclerChat = Utils.findRequiredViewAsType(view, R.id.recyclerChat, "field 'recyclerChat'", RecyclerView.class);
        target.swipRefresh = Utils.findRequiredViewAsType(view, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
        target.imgProfile = Utils.findRequiredViewAsType(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.edtMsg = Utils.findRequiredViewAsType(view, R.id.edtMsg, "field 'edtMsg'", EditText.class);

        Utils.findRequiredView(view, R.id.imgBack, "method 'imgBack'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.finish();
            }
        });

        Utils.findRequiredView(view, R.id.btnSend, "method 'btnSend'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {

                final ChatActivity activity = target;
                // Trimming first means a message of only spaces counts as empty.
                if (!activity.edtMsg.getText().toString().trim().equals("")) {

                    final String message = activity.edtMsg.getText().toString().trim();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("registerId", AppUtils.getRegisterId(activity));
                        // activity.position indexes MessageActivity.circleMembers, so the circle
                        // and receiver are those of the member opened in ChatActivity.
                        jsonObject.put("circleId", MessageActivity.circleMembers.get(activity.position).circleId);
                        jsonObject.put("receiverId", MessageActivity.circleMembers.get(activity.position).memberId);
                        // The trimmed text is what gets sent, so leading and trailing spaces never
                        // reach the server.
                        jsonObject.put("message", message);
                        jsonObject.put("messageType", "0");
                        jsonObject.put("fcmToken", AppUtils.getFcmToken(activity));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    ANRequest.PostRequestBuilder request = DebugLog.createLoggedRequest(jsonObject,
                                    DebugLog.builderOf("JSONException : "),
                                    activity.logTag,
                                    "https://service.example/api/v1/send_message.php",
                                    jsonObject);
                    request.setTag("test");
                    request.setPriority(Priority.MEDIUM);
                    new ANRequest<>(request).getAsJSONObject(new ChatSendResponseListener(activity));
                    // The box is cleared as soon as the request is queued, before any reply, so
                    // the text is gone from the box whatever the reply turns out to be.
                    activity.edtMsg.setText("");
                } else {
                    Toast.makeText(activity, "Please enter message!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are nulled; the listeners remain on the views.
        target.txtTitle = null;
        target.recyclerChat = null;
        target.swipRefresh = null;
        target.imgProfile = null;
        target.edtMsg = null;
    }
}
