package com.bratedex.familysafety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.ChatAdapter;

import d.c.b.e_2;
import d.c.b.i_2;
import d.c.f.f_2;
import d.b.b.a.a_2;
import d.g.a.c.d.r.j;

import app.circle.event.EventNotifier;
import app.circle.model.ChatMessage;
import app.listeners.BaseActivity;
import app.listeners.ChatAdapterListener;
import app.listeners.ChatHistoryDeleteResponseListener;
import app.listeners.ChatRefreshListener;
import app.listeners.ChatScrollListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat with the circle member chosen by the position extra. It observes EventNotifier so that
 * pushed messages are inserted at the top.
 */
public class ChatActivity extends BaseActivity implements Observer {
    @BindView
    public TextView txtTitle;
    @BindView
    public RecyclerView recyclerChat;
    @BindView
    public SwipeRefreshLayout swipRefresh;
    @BindView
    public EditText edtMsg;
    @BindView
    public ImageView imgProfile;
    public ChatAdapter chatAdapter;
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * Stays -1 until onCreate reads the extra.
     */
    public int position = -1;
    public boolean isLoading;
    /**
     * Pages start at 1. Page 1 also scrolls the list back to position 0.
     */
    public int pageNo = 1;
    public boolean hasMore = true;
    public int initialCount;
    public boolean isFirstLoad = true;
    public int lastScrollPosition;
    public int lastVisibleItem;
    public int unreadCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // Registered for the activity's lifetime. update() receives the Intent that carries each
        // pushed message.
        EventNotifier.instance.addObserver(this);
        // Defaults to 0. It indexes MessageActivity.circleMembers, which every request in this
        // class reads.
        position = getIntent().getIntExtra("position", 0);
        d.d.a.b_2.a(this).a(MessageActivity.circleMembers.get(position).profileImage).a(imgProfile);
        txtTitle.setText(MessageActivity.circleMembers.get(position).name);
        chatAdapter = new ChatAdapter(this, messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(1, false);
        layoutManager.j(1);
        layoutManager.b(true);
        layoutManager.a(true);
        recyclerChat.setHasFixedSize(true);
        recyclerChat.setLayoutManager(layoutManager);
        recyclerChat.setAdapter(chatAdapter);
        ((b.t.d.g_2) Objects.requireNonNull(recyclerChat.getItemAnimator())).setSupportsChangeAnimations(false);
        chatAdapter.messageListener = new ChatAdapterListener(this);
        // Marks the conversation as read, then fetches the first page of history.
        readChatHistory();
        loadMessageHistory();
        recyclerChat.addOnScrollListener(new ChatScrollListener(this, layoutManager));
        swipRefresh.setOnRefreshListener(new ChatRefreshListener(this));
    }

    /**
     * Reports type "0" messages of this circle as read. The reply is only logged.
     */
    public final void readChatHistory() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", j.d(this));
            jsonObject.put("circleId", MessageActivity.circleMembers.get(position).circleId);
            jsonObject.put("messageType", "0");
            jsonObject.put("fcmToken", j.e(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        e_2.g_2 request = a_2.a(jsonObject,
                a_2.a("readChatHistoryJson : "),
                logTag,
                "https://service.example/api/v1/read_chat_message.php",
                jsonObject);
        request.d_4 = "test";
        request.a = i_2.MEDIUM;
        e_2 apiRequest = new e_2<>(request);
        apiRequest.a(new f_2() {
            @Override
            public void a(JSONObject jsonObject) {
                a_2.a("readChatHistory : ", jsonObject, logTag);
                try {
                    jsonObject.getString("status");
                    jsonObject.getString("msg");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(d.c.d.a_2 anError) {
                a_2.a(anError, a_2.a("error : "), logTag);
            }
        });
    }

    /**
     * position is the message index in messages. activity.position is the member index used for
     * the circle id.
     */
    public static void removeMessage(final ChatActivity activity, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", j.d(activity));
            jsonObject.put("circleId", MessageActivity.circleMembers.get(activity.position).circleId);
            jsonObject.put("removeId", activity.messages.get(position).messageId);
            jsonObject.put("removeType", "0");
            jsonObject.put("messageType", "0");
            jsonObject.put("fcmToken", j.e(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        e_2.g_2 request = a_2.a("https://service.example/api/v1/remove_chat_message.php",
                        jsonObject);
        request.d_4 = "test";
        request.a = i_2.MEDIUM;
        e_2 apiRequest = new e_2<>(request);
        apiRequest.a(new ChatHistoryDeleteResponseListener(activity, position));
    }

    /**
     * Fetches page pageNo and appends it. The spinner shown here is stopped only by the success
     * callback.
     */
    public final void loadMessageHistory() {

        swipRefresh.setRefreshing(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", j.d(this));
            jsonObject.put("circleId", MessageActivity.circleMembers.get(position).circleId);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("messageType", "0");
            jsonObject.put("fcmToken", j.e(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        e_2.g_2 request = new e_2.g_2<>("https://service.example/api/v1/message_history.php");
        request.a(jsonObject);
        request.d_4 = "test";
        request.a = i_2.MEDIUM;
        e_2 apiRequest = new e_2<>(request);
        apiRequest.a(new f_2() {
            @Override
            public void a(JSONObject jsonObject) {
                // Both flags reset on every success. hasMore turns back on only when a page is at
                // least as large as the first one.
                hasMore = false;
                isLoading = false;
                swipRefresh.setRefreshing(false);
                a_2.a("chatHistory : ", jsonObject, logTag);

                try {
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    JSONArray jsonArray = jsonObject.getJSONArray("info");

                    if (status.equals("1")) {
                        Type listType = new d.g.c.d0.a_2<ArrayList<ChatMessage>>() {
                        }.b;
                        ArrayList<ChatMessage> chatMessages = (ArrayList<ChatMessage>) new d.g.c.j().a(jsonArray.toString(), listType);
                        // The first page's size acts as the page size. If the first page has 20
                        // messages, a later page of 20 keeps hasMore true and a page of 12 ends
                        // paging.
                        if (isFirstLoad) {
                            initialCount = chatMessages.size();
                            isFirstLoad = false;
                        }
                        if (chatMessages.size() >= initialCount) {
                            hasMore = true;
                        }
                        // Pages are appended after earlier ones, while pushed messages go to index
                        // 0, so index 0 holds the newest.
                        messages.addAll(chatMessages);
                        if (pageNo == 1) {
                            recyclerChat.scrollToPosition(0);
                        }
                        chatAdapter.notifyDataSetChanged();
                    } else {
                        j.a(ChatActivity.this, "Error", msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void a(d.c.d.a_2 error) {
                a_2.a(error, a_2.a("error : "), logTag);
            }
        });
    }

    @Override
    public void update(Observable observable, Object o) {
        // The observed argument must be an Intent whose "myjson" extra holds one ChatMessage as
        // JSON.
        String message = ((Intent) o).getStringExtra("myjson");
        ChatMessage chatMessage = new d.g.c.j().a(message, ChatMessage.class);
        // Inserted as the newest message, then reported as read to the server.
        messages.add(0, chatMessage);
        chatAdapter.notifyDataSetChanged();
        readChatHistory();
    }
}
