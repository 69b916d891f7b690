package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratedex.familysafety.activity.ChatActivity;
import com.bratedex.familysafety.activity.GroupChatActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.MessageActivity;
import com.bratedex.familysafety.activity.NotificationCircleActivity;
import com.bratedex.familysafety.receiver.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.common.base.shared.data.util.AppUtils;
import backend.Store;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The messages screen, one-to-one and group chat, pushed messages (issue 9) and the notifications
 * feed (issue 10), for two users of one circle: Asha (the circle's creator) and Ravi.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAndNotificationsTest extends BackendTest {

    private static int users;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private String asha, ravi, circle;

    @Before
    public void twoUsersInOneCircle() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out; //DEBUG
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        asha = register("Asha");
        ravi = register("Ravi");
        circle = api("create_circle", "registerId", asha, "circleName", "Family").getJSONObject("info").getString("circleId");
        api("join_member_circle", "registerId", ravi, "circleId", circle);
    }

    /** Closed screens stop observing pushed messages; queued work (ButterKnife's click re-enabling) runs first. */
    @After
    public void closeScreens() {
        idle();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    // ---------------------------------------------------------------- issue 9: chat

    @Test
    public void messagesScreenListsCirclesAndMembersAndSwitchesCircle() throws Exception {
        String work = api("create_circle", "registerId", asha, "circleName", "Work").getJSONObject("info").getString("circleId");
        api("join_member_circle", "registerId", ravi, "circleId", work);
        api("send_message", "registerId", asha, "circleId", circle, "receiverId", ravi, "message", "Hi Ravi", "messageType", "0");

        MessageActivity messages = open(main(ravi), R.id.imgChat, MessageActivity.class);
        assertEquals(2, messages.recyclerMyCircle.getAdapter().getItemCount());
        assertEquals("Family", messages.txtCircleName.getText().toString());
        assertEquals("Hi Ravi", text(row(messages.recyclerCircleMember, 0), R.id.txtMsg));
        assertEquals("1", text(row(messages.recyclerCircleMember, 0), R.id.txtMessageCounter));

        row(messages.recyclerMyCircle, 1).performClick();
        idle();
        assertEquals("Work", messages.txtCircleName.getText().toString());
        assertEquals(View.INVISIBLE, row(messages.recyclerCircleMember, 0).findViewById(R.id.txtMessageCounter).getVisibility());
    }

    @Test
    public void withoutACircleChatAndBellShowAToast() throws Exception {
        MainScreenActivity.circles.clear(); // a fresh start: no circles loaded yet
        MainScreenActivity main = main(register("Kiran"));
        main.findViewById(R.id.imgChat).performClick();
        assertEquals("Please join circle!!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        idle();
        main.findViewById(R.id.imgNotification).performClick();
        assertEquals("Please join circle!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneToOneChatSendsReadsAndDeletes() throws Exception {
        ChatActivity chat = chatWith(asha);
        chat.findViewById(R.id.btnSend).performClick();
        assertEquals("Please enter message!!", ShadowToast.getTextOfLatestToast());
        send(chat, chat.edtMsg, "Hello");
        assertEquals("Hello", chat.messages.get(0).message);

        chat = chatWith(ravi);
        Store.Message sent = last(server.store().messages);
        assertEquals("receive", chat.messages.get(0).sentReceive);
        assertTrue(sent.readBy.contains(ravi));
        deleteFirst(chat.recyclerChat);
        assertEquals(0, chat.messages.size());
        assertTrue(sent.deletedBy.contains(ravi));
    }

    @Test
    public void groupChatSendsReadsAndDeletes() throws Exception {
        GroupChatActivity group = open(open(main(asha), R.id.imgChat, MessageActivity.class), R.id.llGroup, GroupChatActivity.class);
        send(group, group.edtMsg, "Dinner at eight");
        assertEquals("1", last(server.store().messages).messageType);

        group = open(open(main(ravi), R.id.imgChat, MessageActivity.class), R.id.llGroup, GroupChatActivity.class);
        assertEquals("Asha", text(row(group.recyclerChat, 0), R.id.txtName));
        assertEquals("Dinner at eight", text(row(group.recyclerChat, 0), R.id.txtMsg));
        deleteFirst(group.recyclerChat);
        assertEquals(0, group.messages.size());
        assertTrue(last(server.store().messages).deletedBy.contains(ravi));
    }

    @Test
    public void aPushedMessageShowsInTheOpenChat() throws Exception {
        ChatActivity chat = chatWith(ravi);
        JSONObject sent = api("send_message", "registerId", asha, "circleId", circle, "receiverId", ravi,
                "message", "Are you home?", "messageType", "0").getJSONObject("info");
        push(sent, MessageActivity.circleMembers.get(chat.position).circleId, "0");
        assertEquals("Are you home?", chat.messages.get(0).message);
        assertEquals("receive", chat.messages.get(0).sentReceive);
    }

    @Test
    public void aPushForAnotherConversationIsNotShown() throws Exception {
        ChatActivity chat = chatWith(ravi);
        JSONObject sent = api("send_message", "registerId", asha, "circleId", circle,
                "message", "Hello all", "messageType", "1").getJSONObject("info");
        push(sent, circle, "1");
        assertEquals(0, chat.messages.size());
    }

    @Test
    public void olderMessagesLoadOnScrollingUp() throws Exception {
        for (int i = 0; i < 25; i++) {
            api("send_message", "registerId", asha, "circleId", circle, "receiverId", ravi, "message", "m" + i, "messageType", "0");
        }
        ChatActivity chat = chatWith(ravi);
        assertEquals(20, chat.messages.size());
        scroll(chat.recyclerChat, -100000);
        assertEquals(25, chat.messages.size());
        assertEquals("m0", chat.messages.get(24).message);
    }

    // ---------------------------------------------------------------- issue 10: notifications feed

    @Test
    public void feedShowsPlaceSosSpeedAndTravelEventsAndRefreshes() throws Exception {
        String school = api("add_place", "registerId", asha, "circleId", circle, "placeName", "School",
                "latitude", "18.5", "longitude", "73.8", "rangeMeter", "150").getJSONObject("info").getString("placeId");
        event("isType", "In", "placeId", school);
        event("isType", "Out", "placeId", school);
        event("isSOS", "SOS", "isType", "In");
        event("isSOS", "Speed", "isType", "In");
        api("travels", "registerId", asha, "circleId", circle, "placeId", "0", "startPlace", "Home", "endPlace", "Office",
                "vehicleType", "Bus", "vehicleNumber", "MH12", "drivingType", "transport");

        NotificationCircleActivity feed = open(main(ravi), R.id.imgNotification, NotificationCircleActivity.class);
        RecyclerView list = feed.notificationAlertRecycler;
        assertEquals("Boarded a Bus with Bus number MH12 from Home to Office", text(row(list, 0), R.id.txtMsg));
        assertEquals("Asha crossed speed limit.", text(row(list, 1), R.id.txtMsg));
        assertTrue(text(row(list, 2), R.id.txtMsg).startsWith("Asha has sent an emergency alert"));
        assertEquals("Asha leave from School", text(row(list, 3), R.id.txtMsg));
        assertEquals("Asha reached School", text(row(list, 4), R.id.txtMsg));

        event("isSOS", "SOS", "isType", "In");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.swipRefresh)).onRefresh();
        idle();
        assertEquals(6, feed.notifications.size());
    }

    @Test
    public void deletesOneNotificationFromItsMenu() throws Exception {
        event("isSOS", "SOS", "isType", "In");
        event("isSOS", "Speed", "isType", "In");
        NotificationCircleActivity feed = open(main(ravi), R.id.imgNotification, NotificationCircleActivity.class);
        row(feed.notificationAlertRecycler, 0).findViewById(R.id.imgDelete).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = menu instanceof ListView ? (ListView) menu : (ListView) menu.getChildAt(0);
        items.performItemClick(null, 0, 0);
        idle();
        assertTrue(last(server.store().events).deletedBy.contains(ravi));
        assertEquals(1, feed.notifications.size());
        assertEquals("Asha has sent", text(row(feed.notificationAlertRecycler, 0), R.id.txtMsg).substring(0, 13));
    }

    @Test
    public void deletesAllAfterConfirming() throws Exception {
        event("isSOS", "SOS", "isType", "In");
        event("isSOS", "Speed", "isType", "In");
        NotificationCircleActivity feed = open(main(ravi), R.id.imgNotification, NotificationCircleActivity.class);
        feed.imgAllDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<Store.Event> events = server.store().events;
        assertTrue(events.get(events.size() - 2).deletedBy.contains(ravi) && last(events).deletedBy.contains(ravi));
        assertEquals(View.VISIBLE, feed.llAddLayout.getVisibility());
    }

    @Test
    public void olderNotificationsLoadOnScrolling() throws Exception {
        for (int i = 0; i < 45; i++) {
            event("isSOS", "Speed", "isType", "In");
        }
        NotificationCircleActivity feed = open(main(ravi), R.id.imgNotification, NotificationCircleActivity.class);
        assertEquals(20, feed.notifications.size());
        scroll(feed.notificationAlertRecycler, 100000);
        assertEquals(40, feed.notifications.size());
        scroll(feed.notificationAlertRecycler, 100000);
        assertEquals(45, feed.notifications.size());
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject api(String endpoint, String... keyValues) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/api/v1/" + endpoint + ".php")
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** A registered user with a verified number; returns its registerId. */
    private static String register(String name) throws Exception {
        String mobile = String.valueOf(8223400000L + ++users);
        api("register", "fullName", name, "emailId", mobile + "@example.com", "mobileNo", mobile, "password", "Secret123");
        return api("account_verify", "mobileNo", mobile, "otpCode", server.store().lastOtp(mobile))
                .getJSONObject("info").getString("registerId");
    }

    /** Asha's event in the circle, posted as the app's place, SOS and speed jobs post it. */
    private void event(String... keyValues) throws Exception {
        String[] all = new String[keyValues.length + 4];
        System.arraycopy(new String[]{"registerId", asha, "circleId", circle}, 0, all, 0, 4);
        System.arraycopy(keyValues, 0, all, 4, keyValues.length);
        api("inout_location", all);
    }

    /** The main screen of a user signed in as the sign-in leaves it. */
    private MainScreenActivity main(String registerId) {
        AppUtils.saveRegisterId(RuntimeEnvironment.getApplication(), registerId);
        AppUtils.setLoggedIn(RuntimeEnvironment.getApplication(), true);
        ActivityController<MainScreenActivity> main = Robolectric.buildActivity(MainScreenActivity.class).setup();
        opened.add(main);
        idle();
        return main.get();
    }

    /** Clicks a view and opens the screen it starts. */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return started(from, screen);
    }

    private <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) { try { java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled"); f.setAccessible(true); System.out.println("DEBUG circles=" + MainScreenActivity.circles.size() + " toast=" + ShadowToast.getTextOfLatestToast() + " enabled=" + f.get(null)); } catch (Exception e) { e.printStackTrace(); } } //DEBUG
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** The one-to-one chat of a signed-in user with the other member, opened from its row. */
    private ChatActivity chatWith(String registerId) {
        MessageActivity messages = open(main(registerId), R.id.imgChat, MessageActivity.class);
        row(messages.recyclerCircleMember, 0).performClick();
        return started(messages, ChatActivity.class);
    }

    private static void send(Activity chat, TextView input, String message) {
        idle();
        input.setText(message);
        chat.findViewById(R.id.btnSend).performClick();
        idle();
    }

    private static void deleteFirst(RecyclerView list) {
        row(list, 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Delivers a message as Firebase would: the data of a sent message and its conversation. */
    private static void push(JSONObject message, String conversation, String messageType) throws Exception {
        Bundle data = new Bundle();
        for (String key : new String[]{"messageId", "message", "date", "time", "fullName"}) {
            data.putString(key, message.getString(key));
        }
        data.putString("circleId", conversation);
        data.putString("messageType", messageType);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        idle();
    }

    private static void scroll(RecyclerView list, int dy) {
        list.scrollBy(0, dy);
        idle();
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** A row as laid out on the next frame. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
