/*
 * Shows the circle chats as a horizontal strip and, below it, one circle's header (initial, name,
 * time, unread count, last message) with its member list. onCreate binds the views and builds both
 * adapters over the two static lists. It then posts a chat-history request whose response goes to
 * CircleListResponseHandler, given this activity. fetchCircleMembers posts the current circleId,
 * refreshes the header and refills circleMembers in place. onResume calls fetchCircleMembers
 * without a dialog on every resume except the first. Because both lists are static, every instance
 * of this activity shares them, and they outlive any one instance.
 */
package com.bratedex.familysafety.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.AllCirclChatAdapter;
import com.bratedex.familysafety.adapter.CircleMemberListAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.circle.model.ChatSummary;
import app.circle.model.CircleBrief;
import app.listeners.BaseActivity;
import app.listeners.CircleListResponseHandler;
import app.listeners.CircleMemberClickHandler;
import app.listeners.MessageChatListener;

import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {
    
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.recyclerMyCircle)
    public RecyclerView recyclerMyCircle;
    @BindView(R.id.recyclerCircleMember)
    public RecyclerView recyclerCircleMember;
    @BindView(R.id.txtLatter)
    public TextView txtLatter;
    @BindView(R.id.txtCircleName)
    public TextView txtCircleName;
    @BindView(R.id.txtLastMessage)
    public TextView txtLastMessage;
    @BindView(R.id.txtTime)
    public TextView txtTime;
    @BindView(R.id.txtMessageCounter)
    public TextView txtMessageCounter;
    /**
     * Read by fetchCircleMembers when it builds each request; this class never assigns it, so it
     * holds whatever value other code has set.
     */
    public String circleId;
    /**
     * Static, so it is shared by every instance and survives this activity; onCreate passes it to
     * chatAdapter.
     */
    public static ArrayList<CircleBrief> circleChats = new ArrayList<CircleBrief>();
    /**
     * Copied once in onCreate; the binding's group-chat click sends it as the "position" extra to
     * GroupChatActivity.
     */
    public int position = 0;
    /**
     * Static and refilled in place by fetchCircleMembers, so the same list object stays the one
     * handed to each member adapter.
     */
    public static ArrayList<ChatSummary> circleMembers = new ArrayList<ChatSummary>();
    public AllCirclChatAdapter chatAdapter;
    public CircleMemberListAdapter memberAdapter;
    /**
     * False until the first onResume after onCreate, so that resume skips fetchCircleMembers;
     * later resumes refresh the members quietly.
     */
    public boolean hasResumed = false;
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(MessageActivity.this);
        // Read only here, so a later change to MainScreenActivity.selectedCirclePosition does not
        // reach this instance.
        position = MainScreenActivity.selectedCirclePosition;
        txtTitle.setText("Messages");
        chatAdapter = new AllCirclChatAdapter(this, circleChats);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerMyCircle.setLayoutManager(linearLayoutManager);
        recyclerMyCircle.setAdapter(chatAdapter);
        // The click listener is set after setAdapter; MessageChatListener receives this activity.
        chatAdapter.listener = new MessageChatListener(MessageActivity.this);
    
        memberAdapter = new CircleMemberListAdapter(MessageActivity.this, circleMembers);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerCircleMember.setLayoutManager(linearLayoutManager2);
        recyclerCircleMember.setAdapter(memberAdapter);
        // This listener lasts only until the first successful fetchCircleMembers, which replaces
        // the adapter and its listener.
        memberAdapter.memberListener = new CircleMemberClickHandler(MessageActivity.this);
    
        // This method does not hide the dialog itself; the request below completes asynchronously.
        AppUtils.showProgressDialog(MessageActivity.this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(MessageActivity.this));
            jsonObject.put("fcmToken", AppUtils.getFcmToken(MessageActivity.this));
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent without the keys that
            // came after it.
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://service.example/api/v1/allchatcircle_history.php").addJSONObjectBody(jsonObject);
        builder.setTag("test");
        builder.setPriority(Priority.MEDIUM);
        // getAsJSONObject returns at once; the result reaches CircleListResponseHandler later.
        new ANRequest<>(builder).getAsJSONObject(new CircleListResponseHandler(MessageActivity.this));
    }
    
    /**
     * With showProgress false the progress dialog is not shown, which onResume relies on for refreshes. The request
     * carries circleId as it stands at call time.
     */
    public final void fetchCircleMembers(boolean showProgress) {
        if (showProgress) {
            AppUtils.showProgressDialog(MessageActivity.this);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(MessageActivity.this));
            // circleId is read now, so a value set after this call only affects the next request.
            jsonObject.put("circleId", circleId);
            jsonObject.put("fcmToken", AppUtils.getFcmToken(MessageActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(logTag, "getMemberListByIdjsonObject : " + jsonObject);
        ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://service.example/api/v1/member_listby_circleid.php").addJSONObjectBody(jsonObject);
        builder.setTag("test");
        builder.setPriority(Priority.MEDIUM);
        (new ANRequest<>(builder)).getAsJSONObject(new JSONObjectRequestListener() {
            
            // On error the header and member list keep their previous content; the dialog is
            // hidden even when showProgress was false.
            @Override
            public void onError(ANError error) {
                Log.e(logTag, "error : " + error.getMessage());
                AppUtils.hideProgressDialog();
            }
            
            @Override
            public void onResponse(JSONObject response) {
                Log.e(logTag, "getMemberListById : " + response);
                try {
                    // A missing status or msg makes getString throw a JSONException, which the
                    // outer catch only logs.
                    String status = response.getString("status");
                    String msg = response.getString("msg");
                    // Only status "1" updates the header and the member list. Any other status
                    // leaves the previous content on screen. The progress dialog is hidden in both branches and in
                    // onError.
                    if (status.equals("1")) {
                        AppUtils.hideProgressDialog();
                        JSONObject circleInfo = response.getJSONObject("info").getJSONObject("circleInfo");
                        // The badge shows the first character of the circle name, e.g. "Home"
                        // gives "H".
                        txtLatter.setText(String.valueOf(circleInfo.getString("circleName").charAt(0)));
                        txtCircleName.setText(circleInfo.getString("circleName"));
                        // A dateTime equal to the text "null" hides the time; GONE means it also
                        // gives up its space.
                        if (circleInfo.getString("dateTime").equals("null")) {
                            txtTime.setVisibility(View.GONE);
                        } else {
                            txtTime.setText(circleInfo.getString("dateTime"));
                            txtTime.setVisibility(View.VISIBLE);
                        }
                        // Only the exact string "0" hides the counter; INVISIBLE keeps its space
                        // so the row layout does not shift. A value such as "3" is shown as is.
                        if (circleInfo.getString("unreadCount").equals("0")) {
                            txtMessageCounter.setVisibility(View.INVISIBLE);
                        } else {
                            txtMessageCounter.setVisibility(View.VISIBLE);
                            txtMessageCounter.setText(circleInfo.getString("unreadCount"));
                        }
    
                        Log.e(logTag, "circleInfo : " + circleInfo.getString("lastMessage"));
                        // A non-empty lastMessage is shown with its sender, e.g. "Sender: Hello";
                        // an empty one shows the prompt text instead.
                        if (!circleInfo.getString("lastMessage").equals("")) {
                            txtLastMessage.setText(circleInfo.getString("senderFullname") + ": " + circleInfo.getString("lastMessage"));
                        } else {
                            txtLastMessage.setText("Tap to send / view message");
                        }
                        Gson jsonConverter = new Gson();
                        // The list is cleared and refilled rather than replaced, so the static
                        // list stays the same object.
                        circleMembers.clear();
                        // The TypeToken carries the generic element type, so Gson builds
                        // ChatSummary objects rather than plain maps.
                        ArrayList<ChatSummary> members = jsonConverter.fromJson(response.getJSONObject("info").getJSONArray("memberInfo").toString(), new TypeToken<ArrayList<ChatSummary>>() {
                        }.getType());
                        circleMembers.addAll(members);
                        // Detaching first, then attaching a new adapter and a default (vertical)
                        // layout manager, rebuilds every row from the refilled list.
                        recyclerCircleMember.setAdapter(null);
    
                        memberAdapter = new CircleMemberListAdapter(MessageActivity.this, circleMembers);
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(MessageActivity.this);
                        recyclerCircleMember.setLayoutManager(linearLayoutManager2);
                        recyclerCircleMember.setAdapter(memberAdapter);
                        // This inline listener replaces the CircleMemberClickHandler set in
                        // onCreate.
                        memberAdapter.memberListener = new CircleMemberListAdapter.OnMemberClickListener() {
                            // The position parameter is the clicked row index and hides the
                            // activity's position field inside this method.
                            @Override
                            public void onItemClick(int position) {
                                try {
                                    Thread.sleep(1000);
                                    boolean isModuleActive = false;
                                    // Reads the moduleInfo preference; when it is empty, an empty
                                    // module array is parsed instead, so the loop runs zero times.
                                    String moduleDetails = PreferenceManager.getDefaultSharedPreferences(MessageActivity.this).getString("moduleInfo", "");
                                    JSONObject moduleObj = new JSONObject(moduleDetails.isEmpty() ? "{\"module\":[]}" : moduleDetails);
                                    JSONArray aryModules = moduleObj.getJSONArray("module");
                                    JSONObject currentModuleData = null;
                                    // Stops at the first entry named "Single Chat"; any isActive
                                    // other than "0" counts as active.
                                    for (int i = 0; i < aryModules.length(); i++) {
                                        JSONObject tempModule = (JSONObject) aryModules.get(i);
                                        if (tempModule.getString("moduleName").equals("Single Chat")) {
                                            isModuleActive = !tempModule.getString("isActive").equals("0");
                                            currentModuleData = tempModule;
                                            break;
                                        }
                                    }
                                    // A disabled chat module shows its message instead of opening the chat
                                    if (moduleDetails.isEmpty() || isModuleActive || currentModuleData == null) {
                                        Intent intent = new Intent(MessageActivity.this, ChatActivity.class);
                                        // Sends the clicked member's row index, not the circle
                                        // position field.
                                        intent.putExtra("position",position);
                                        startActivity(intent);
                                    } else {
                                        AppUtils.showAlertDialog(MessageActivity.this, "Error", currentModuleData.getString("msg"));
                                    }
                                } catch (Exception e) {
                                    // Any exception here, including bad JSON in the stored module
                                    // info, is only logged and no screen opens.
                                    e.printStackTrace();
                                }
                            }
                        };
                    } else {
                        // On any status other than "1" only the dialog is hidden.
                        AppUtils.hideProgressDialog();
                    }
                } catch (JSONException e) {
                    // A missing key inside info stops the update part-way, so the header fields
                    // already set stay as they are.
                    Log.e(logTag, "JSONException : " + e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }
        });
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Resumes after the first one reload the members without a dialog, e.g. after coming back
        // from ChatActivity.
        if (hasResumed) {
            fetchCircleMembers(false);
        }
        hasResumed = true;
    
    }
}
