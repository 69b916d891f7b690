/*
 * Shows the chat of one circle, chosen by the "position" intent extra, which is an index into
 * MessageActivity.circleChats. On creation it binds views, registers with EventNotifier, sets up a
 * reversed list over messages, and posts both a read request and a request for page pageNo. The
 * scroll and pull-to-refresh listeners are built on this activity and share the paging fields with
 * loadMessageHistory. Pushed messages arrive through update, which prepends those for this circle.
 * removeMessage posts a delete for one list index, and onDestroy drops the observer registration.
 */
package com.bratedex.familysafety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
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
import app.circle.event.EventNotifier;
import app.listeners.BaseActivity;
import app.listeners.ChatGroupAdapterListener;
import app.listeners.GroupChatDeleteResponseListener;
import app.listeners.GroupChatRefreshListener;
import app.listeners.GroupChatScrollListener;
import app.circle.model.ChatMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.ChatGroupAdapter;

import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends BaseActivity implements Observer {

    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.txtLatter)
    public TextView txtLatter;
    @BindView(R.id.recyclerChat)
    public RecyclerView recyclerChat;
    @BindView(R.id.swipRefresh)
    public SwipeRefreshLayout swipRefresh;
    @BindView(R.id.edtMsg)
    public EditText edtMsg;

    public ChatGroupAdapter chatAdapter;
    /**
     * Backing list shared with chatAdapter; because the layout is reversed, index 0 is drawn at
     * the bottom of the screen.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
    public int pastVisibleItems, visibleItemCount, totalItemCount;
    /**
     * Page sent by loadMessageHistory; this class reads it there and never advances it.
     */
    public int pageNo = 1;
    /**
     * Cleared whenever a history request finishes or fails; no method in this class sets it to
     * true.
     */
    public boolean loading;
    public boolean canLoadMore = true;
    /**
     * firstPage and firstPageSize record the size of the first successful page, and later pages
     * are measured against it to decide canLoadMore.
     */
    public boolean firstPage = true;
    public int firstPageSize;
    /**
     * -1 until onCreate reads the extra, which defaults to 0 when absent.
     */
    public int position = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        ButterKnife.bind(this);
        EventNotifier.instance.addObserver(this);
        // An index past the end of circleChats makes the next line throw
        // IndexOutOfBoundsException.
        position = getIntent().getIntExtra("position", 0);
        txtTitle.setText(MessageActivity.circleChats.get(position).circleName);
        // Shows the first character of the circle name; an empty name throws
        // StringIndexOutOfBoundsException.
        txtLatter.setText(String.valueOf(MessageActivity.circleChats.get(position).circleName.charAt(0)));
        chatAdapter = new ChatGroupAdapter(this, messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With reverse layout and stack-from-end, item 0 is drawn at the bottom. A message
        // prepended in update therefore lands at the bottom, and pages appended by
        // loadMessageHistory appear above the rows already shown.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerChat.setHasFixedSize(true);
        recyclerChat.setLayoutManager(layoutManager);
        recyclerChat.setAdapter(chatAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(recyclerChat.getItemAnimator())).setSupportsChangeAnimations(false);
        chatAdapter.messageListener = new ChatGroupAdapterListener(this);
        // The read request and the first history request run independently, and their replies can
        // arrive in either order.
        readChatHistory();
        loadMessageHistory();
        recyclerChat.addOnScrollListener(new GroupChatScrollListener(this, layoutManager));
        swipRefresh.setOnRefreshListener(new GroupChatRefreshListener(this));
    }

    /**
     * Posts the register id, circle id, message type "1" and FCM token. The reply's status and msg
     * are fetched and then discarded, so a missing key only prints a trace, and a network error is
     * only logged.
     */
    public final void readChatHistory() {
        JSONObject object = new JSONObject();
        try {
            object.put("registerId", AppUtils.getRegisterId(this));
            object.put("circleId", MessageActivity.circleChats.get(position).circleId);
            object.put("messageType", "1");
            object.put("fcmToken", AppUtils.getFcmToken(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(logTag, "readChatHistoryJson : " + object);
        ANRequest.PostRequestBuilder request =
                new ANRequest.PostRequestBuilder("https://backend.example/api/v1/read_chat_message.php");
        request.addJSONObjectBody(object);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError error) {
                Log.e(logTag, "error : " + error);
            }

            @Override
            public void onResponse(JSONObject response) {
                Log.e(logTag, "readChatHistory : " + response);
                try {
                    response.getString("status");
                    response.getString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches page pageNo of this circle's messages and appends them. onError stops the refresh
     * indicator and resets loading, so another pull can try again.
     */
    public final void loadMessageHistory() {
        swipRefresh.setRefreshing(true);
        JSONObject object = new JSONObject();
        try {
            object.put("registerId", AppUtils.getRegisterId(this));
            object.put("circleId", MessageActivity.circleChats.get(position).circleId);
            object.put("pageNo", pageNo);
            object.put("messageType", "1");
            object.put("fcmToken", AppUtils.getFcmToken(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder request =
                new ANRequest.PostRequestBuilder<>("https://backend.example/api/v1/message_history.php");
        request.addJSONObjectBody(object);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // canLoadMore is reset to false for every reply and is set back to true only by a
                // full page below. A parse failure or a status other than "1" therefore stops
                // further paging.
                canLoadMore = false;
                loading = false;
                swipRefresh.setRefreshing(false);
                Log.e(logTag, "chatHistory : " + response);
                try {
                    String status = response.getString("status");
                    String msg = response.getString("msg");
                    JSONArray jsonArray = response.getJSONArray("info");
                    if (status.equals("1")) {
                        ArrayList<ChatMessage> chatMessages = new Gson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<ChatMessage>>() {
                        }.getType());

                        // Example: the first page returns 20 items, so firstPageSize becomes 20. A
                        // later page of 20 keeps canLoadMore true, and a page of 7 leaves it
                        // false. If the first page is empty the limit becomes 0, and every later
                        // page then counts as full.
                        if (firstPage) {
                            firstPageSize = chatMessages.size();
                            firstPage = false;
                        }

                        if (chatMessages.size() >= firstPageSize) {
                            canLoadMore = true;
                        }

                        // New items are appended at the end of the list, which the reversed layout
                        // draws at the top.
                        messages.addAll(chatMessages);
                        // Only page 1 scrolls to index 0, the bottom row; later pages do not move
                        // the scroll.
                        if (pageNo == 1) {
                            recyclerChat.scrollToPosition(0);
                        }
                        chatAdapter.notifyDataSetChanged();
                    } else {
                        // The server's msg text becomes the body of the alert.
                        AppUtils.showAlertDialog(GroupChatActivity.this, "Error", msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError error) {
                Log.e(logTag, "error : " + error);
                loading = false;
                swipRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Static, so it can be called with the activity passed in. activity.position picks the circle,
     * while the position argument is an index into activity.messages, and an index outside that
     * list throws before anything is sent. The same index is handed to
     * GroupChatDeleteResponseListener along with the activity.
     */
    public static void removeMessage(GroupChatActivity activity, int position) {
        JSONObject object = new JSONObject();
        try {
            object.put("registerId", AppUtils.getRegisterId(activity));
            object.put("circleId", MessageActivity.circleChats.get(activity.position).circleId);
            object.put("removeId", activity.messages.get(position).messageId);
            object.put("removeType", "0");
            object.put("messageType", "1");
            object.put("fcmToken", AppUtils.getFcmToken(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder request =
                new ANRequest.PostRequestBuilder("https://backend.example/api/v1/remove_chat_message.php");
        request.addJSONObjectBody(object);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new GroupChatDeleteResponseListener(activity, position));
    }

    @Override
    public void update(Observable o, Object arg) {
        // arg must be an Intent, and any other object sent through EventNotifier throws
        // ClassCastException. The payload is the "myjson" extra, which Gson parses.
        Intent intent = (Intent) arg;
        String message = intent.getStringExtra("myjson");
        ChatMessage chatMessage = new Gson().fromJson(message, ChatMessage.class);
        // A message of another conversation is not shown here.
        if (!"1".equals(chatMessage.messageType) || !MessageActivity.circleChats.get(position).circleId.equals(chatMessage.circleId)) {
            return;
        }
        // Prepending to index 0 puts the message on the bottom row of the reversed list.
        messages.add(0, chatMessage);
        chatAdapter.notifyDataSetChanged();
        // The read request is posted again after each push that is accepted.
        readChatHistory();
    }

    @Override
    public void onDestroy() {
        // A closed screen no longer receives pushed messages.
        EventNotifier.instance.deleteObserver(this);
        super.onDestroy();
    }
}
