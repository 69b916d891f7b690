package com.bratedex.familysafety.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.bratedex.familysafety.R;

import d.b.b.a.a_2;
import d.c.b.e_2;
import d.c.b.i_2;
import d.g.a.c.d.r.j;

import app.listeners.ChatSendResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the chat views and the back and send clicks onto the activity.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    public ChatActivity_ViewBinding(final ChatActivity target, View view) {
        target.txtTitle = c_2.b(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.recyclerChat = c_2.b(view, R.id.recyclerChat, "field 'recyclerChat'", RecyclerView.class);
        target.swipRefresh = c_2.b(view, R.id.swipRefresh, "field 'swipRefresh'", SwipeRefreshLayout.class);
        target.imgProfile = c_2.b(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        target.edtMsg = c_2.b(view, R.id.edtMsg, "field 'edtMsg'", EditText.class);

        c_2.a(view, R.id.imgBack, "method 'imgBack'").setOnClickListener(new b_2() {
            public void a(View v) {
                target.finish();
            }
        });

        c_2.a(view, R.id.btnSend, "method 'btnSend'").setOnClickListener(new b_2() {
            public void a(View v) {

                final ChatActivity activity = target;
                // Blank or whitespace-only input sends nothing and shows a toast. Otherwise the
                // trimmed text is sent.
                if (!activity.edtMsg.getText().toString().trim().equals("")) {

                    final String message = activity.edtMsg.getText().toString().trim();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("registerId", j.d(activity));
                        // The member at activity.position supplies both the circle id and the
                        // receiver id.
                        jsonObject.put("circleId", MessageActivity.circleMembers.get(activity.position).circleId);
                        jsonObject.put("receiverId", MessageActivity.circleMembers.get(activity.position).memberId);
                        jsonObject.put("message", message);
                        jsonObject.put("messageType", "0");
                        jsonObject.put("fcmToken", j.e(activity));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    e_2.g_2 request = a_2.a(jsonObject,
                                    a_2.a("JSONException : "),
                                    activity.logTag,
                                    "https://service.example/api/v1/send_message.php",
                                    jsonObject);
                    request.d_4 = "test";
                    request.a = i_2.MEDIUM;
                    e_2 apiRequest = new e_2<>(request);
                    // ChatSendResponseListener handles the reply. The message list is not changed
                    // here.
                    apiRequest.a(new ChatSendResponseListener(activity));
                    // The input is cleared as soon as the request starts, before any reply.
                    activity.edtMsg.setText("");
                } else {
                    Toast.makeText(activity, "Please enter message!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
