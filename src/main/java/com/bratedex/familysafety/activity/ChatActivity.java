/*
 * Runs a one-to-one text chat with a circle member chosen by the "position" extra as an index into
 * MessageActivity.circleMembers. On creation it posts a read mark and asks for page pageNo of the
 * history. Pages are appended to messages, which the adapter shows in a reversed layout so that
 * index 0 sits at the bottom. It registers with EventNotifier so that pushed messages for the same
 * circle are inserted at index 0, and it unregisters in onDestroy. Paging fields such as
 * isLoading, pageNo and hasMore are public, and this activity is handed to the scroll and refresh
 * listeners.
 */
package com.bratedex.familysafety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.ChatAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.circle.event.EventNotifier;
import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;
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

public class ChatActivity extends BaseActivity implements Observer {
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.recyclerChat)
    public RecyclerView recyclerChat;
    @BindView(R.id.swipRefresh)
    public SwipeRefreshLayout swipRefresh;
    @BindView(R.id.edtMsg)
    public EditText edtMsg;
    @BindView(R.id.imgProfile)
    public ImageView imgProfile;
    public ChatAdapter chatAdapter;
    /**
     * Pushed messages go in at index 0, which the reversed layout draws at the bottom; history
     * pages are appended at the end.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    /**
     * Holds -1 until onCreate reads the extra; it indexes MessageActivity.circleMembers, not
     * messages.
     */
    public int position = -1;
    public boolean isLoading;
    /**
     * Sent unchanged in each history request; no method in this class advances it.
     */
    public int pageNo = 1;
    /**
     * Reset to false by each successful response, and set true again only while pages stay at
     * least as large as the first one.
     */
    public boolean hasMore = true;
    /**
     * Size of the first page received, used as the threshold for hasMore.
     */
    public int initialCount;
    public boolean isFirstLoad = true;
    public int pastVisibleItems;
    public int totalItemCount;
    public int visibleItemCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        EventNotifier.instance.addObserver(this);
        position = getIntent().getIntExtra("position", 0);
        // position must be a valid index; otherwise get throws before any view is filled.
        Glide.with(this).load(MessageActivity.circleMembers.get(position).profilePicture).into(imgProfile);
        txtTitle.setText(MessageActivity.circleMembers.get(position).senderFullname);
        chatAdapter = new ChatAdapter(this, messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A reversed layout with stack-from-end puts item 0 at the bottom and fills the list
        // upward.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerChat.setHasFixedSize(true);
        recyclerChat.setLayoutManager(layoutManager);
        recyclerChat.setAdapter(chatAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerChat.getItemAnimator())).setSupportsChangeAnimations(false);
        chatAdapter.messageListener = new ChatAdapterListener(this);
        // Both requests are asynchronous and independent of each other; the read mark does not
        // wait for the history.
        readChatHistory();
        loadMessageHistory();
        recyclerChat.addOnScrollListener(new ChatScrollListener(this, layoutManager));
        swipRefresh.setOnRefreshListener(new ChatRefreshListener(this));
    }

    /**
     * Posts the member's circleId with messageType "0" to mark the conversation read; the reply is
     * only logged, and its status is not acted on.
     */
    public final void readChatHistory() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(this));
            jsonObject.put("circleId", MessageActivity.circleMembers.get(position).circleId);
            jsonObject.put("messageType", "0");
            jsonObject.put("fcmToken", AppUtils.getFcmToken(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = DebugLog.createLoggedRequest(jsonObject,
                DebugLog.builderOf("readChatHistoryJson : "),
                logTag,
                "https://service.example/api/v1/read_chat_message.php",
                jsonObject);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                DebugLog.logJson("readChatHistory : ", jsonObject, logTag);
                try {
                    jsonObject.getString("status");
                    jsonObject.getString("msg");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError anError) {
                DebugLog.logError(anError, DebugLog.builderOf("error : "), logTag);
            }
        });
    }

    /**
     * The position parameter indexes activity.messages, while activity.position still picks the
     * member. The reply and that index go to ChatHistoryDeleteResponseListener, and this method
     * does not change the list itself.
     */
    public static void removeMessage(final ChatActivity activity, final int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(activity));
            jsonObject.put("circleId", MessageActivity.circleMembers.get(activity.position).circleId);
            jsonObject.put("removeId", activity.messages.get(position).messageId);
            jsonObject.put("removeType", "0");
            jsonObject.put("messageType", "0");
            jsonObject.put("fcmToken", AppUtils.getFcmToken(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = DebugLog.createRequest("https://service.example/api/v1/remove_chat_message.php",
                        jsonObject);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new ChatHistoryDeleteResponseListener(activity, position));
    }

    /**
     * Fetches page pageNo and appends it. The spinner shown here is stopped by either callback.
     */
    public final void loadMessageHistory() {

        swipRefresh.setRefreshing(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(this));
            jsonObject.put("circleId", MessageActivity.circleMembers.get(position).circleId);
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("messageType", "0");
            jsonObject.put("fcmToken", AppUtils.getFcmToken(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>("https://service.example/api/v1/message_history.php");
        request.addJSONObjectBody(jsonObject);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // Cleared first, so a status other than "1" or a parse error leaves hasMore false.
                hasMore = false;
                isLoading = false;
                swipRefresh.setRefreshing(false);
                DebugLog.logJson("chatHistory : ", jsonObject, logTag);

                try {
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    // "info" is read before the status check, so a reply without it throws here
                    // and neither the list nor the alert is updated.
                    JSONArray jsonArray = jsonObject.getJSONArray("info");

                    if (status.equals("1")) {
                        Type listType = new TypeToken<ArrayList<ChatMessage>>() {
                        }.getType();
                        ArrayList<ChatMessage> chatMessages = new Gson().fromJson(jsonArray.toString(), listType);
                        // Example: a first page of 20 sets initialCount to 20; a later page of 20
                        // keeps hasMore true, while a page of 7 leaves it false.
                        if (isFirstLoad) {
                            initialCount = chatMessages.size();
                            isFirstLoad = false;
                        }
                        if (chatMessages.size() >= initialCount) {
                            hasMore = true;
                        }
                        messages.addAll(chatMessages);
                        // On the first page the view moves to item 0, which the reversed layout
                        // shows at the bottom.
                        if (pageNo == 1) {
                            recyclerChat.scrollToPosition(0);
                        }
                        chatAdapter.notifyDataSetChanged();
                    } else {
                        AppUtils.showAlertDialog(ChatActivity.this, "Error", msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(ANError error) {
                DebugLog.logError(error, DebugLog.builderOf("error : "), logTag);
                isLoading = false;
                swipRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void update(Observable observable, Object arg) {
        // arg must be an Intent carrying the message JSON under "myjson"; any other object makes
        // the cast throw.
        String message = ((Intent) arg).getStringExtra("myjson");
        ChatMessage chatMessage = new Gson().fromJson(message, ChatMessage.class);
        // A message of another conversation is not shown here.
        if (!"0".equals(chatMessage.messageType) || !MessageActivity.circleMembers.get(position).circleId.equals(chatMessage.circleId)) {
            return;
        }
        // Adding at index 0 puts the new message at the bottom; the read request is then sent
        // again.
        messages.add(0, chatMessage);
        chatAdapter.notifyDataSetChanged();
        readChatHistory();
    }

    @Override
    public void onDestroy() {
        // A closed screen no longer receives pushed messages.
        EventNotifier.instance.deleteObserver(this);
        super.onDestroy();
    }
}
