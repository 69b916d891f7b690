/*
 * Drives the messages, one-to-one chat, group chat and notifications screens against the backend
 * replacement, for two registered users who share one circle. Setup registers both users, joins
 * Ravi to Asha's circle and keeps the module list. Tests then seed data through the backend's API
 * (message, event) or a Firebase-style push, and open screens through the inherited main, open and
 * started helpers. Each test checks both the screens' fields and the backend's store. Every screen
 * a test opens is recorded in opened, so teardown can close them all after the main screen's
 * timers stop.
 */
package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.listeners.CircleListResponseHandler;
import backend.Store;

/**
 * The messages screen, one-to-one and group chat, pushed messages (issue 9) and the notifications
 * feed (issue 10), for two users of one circle: Asha (its creator) and Ravi.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAndNotificationsTest extends BackendTest {

    /**
     * asha and ravi hold the registerIds that register returns; circle is the id createCircle
     * returns, which is also the conversation id of group messages (type "1").
     */
    private String asha, ravi, circle;

    @Before
    public void twoUsersInOneCircle() throws Exception {
        // Granted up front because these tests build MainScreenActivity directly and never answer
        // a permission screen the way AppStart does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        asha = register("Asha");
        ravi = register("Ravi");
        // Asha creates the circle and Ravi joins it through join_member_circle, so both
        // registerIds must exist before this call.
        circle = createCircle(asha, "Family", ravi);
        // Stores the module_maintenance reply under moduleInfo, as the splash screen would; no
        // test here passes through the splash screen.
        keepModules();
    }

    /** Closed chat screens stop observing pushed messages; the main screen's timers are stopped. */
    @After
    public void closeScreens() {
        // JUnit runs a subclass's @After before the base class's resetStaticState, so the timers
        // stop here, before the controllers are torn down.
        stopMainTimers();
        // Controllers are closed oldest first, in the order openMain and started added them.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void messagesScreenListsCirclesAndMembersAndSwitchesCircle() throws Exception {
        // A second circle makes the circle list hold 2 rows; Family stays first and is the one
        // shown on opening.
        createCircle(asha, "Work", ravi);
        message("0", "Hi Ravi");
        MessageActivity messages = open(main(ravi), R.id.imgChat, MessageActivity.class);
        assertEquals(2, messages.recyclerMyCircle.getAdapter().getItemCount());
        assertEquals("Family", messages.txtCircleName.getText().toString());
        assertEquals("Hi Ravi", text(row(messages.recyclerCircleMember, 0), R.id.txtMsg));
        // Asha's single unsent-to-read message gives Ravi an unread counter of "1" on her row in
        // Family.
        assertEquals("1", text(row(messages.recyclerCircleMember, 0), R.id.txtMessageCounter));

        row(messages.recyclerMyCircle, 1).performClick();
        idle();
        assertEquals("Work", messages.txtCircleName.getText().toString());
        // Work has no messages, so after switching circles the member row's counter is hidden.
        assertEquals(View.INVISIBLE, row(messages.recyclerCircleMember, 0).findViewById(R.id.txtMessageCounter).getVisibility());
    }

    @Test
    public void withoutACircleChatAndBellShowAToast() throws Exception {
        // Kiran belongs to no circle, and emptying the static list ensures no circle is left
        // loaded from an earlier screen.
        MainScreenActivity.circles.clear(); // a fresh start: no circles loaded yet
        MainScreenActivity main = main(register("Kiran"));
        for (int button : new int[]{R.id.imgChat, R.id.imgNotification}) {
            // Resetting before each tap makes the assertion see only this button's toast; idle
            // lets pending replies finish first.
            ShadowToast.reset();
            idle();
            main.findViewById(button).performClick();
            assertEquals("Please join circle!!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withoutAModuleEntryOrListBothChatsOpen() throws Exception {
        MessageActivity messages = open(main(ravi), R.id.imgChat, MessageActivity.class);
        // Both an empty stored module list and a list with no entries must still open both chats;
        // started asserts each intent names the expected screen.
        for (String modules : new String[]{"", NO_MODULE_ENTRIES}) {
            keepModules(modules);
            row(messages.recyclerCircleMember, 0).performClick();
            started(messages, ChatActivity.class);
            messages.findViewById(R.id.llGroup).performClick();
            started(messages, GroupChatActivity.class);
        }
        // a reply with no circle leaves the screen as it was
        new CircleListResponseHandler(messages).onResponse(new JSONObject("{\"status\":\"1\",\"msg\":\"\",\"info\":[]}"));
        // Ravi belongs only to Family, and a reply with an empty info array must not clear that
        // single row.
        assertEquals(1, messages.recyclerMyCircle.getAdapter().getItemCount());
    }

    @Test
    public void aRecycledMemberRowWithoutAMessageShowsNone() throws Exception {
        message("0", "Hi Ravi");
        MessageActivity messages = open(main(ravi), R.id.imgChat, MessageActivity.class);
        // The same holder is rebound to position 0 after lastMessage is emptied, as a recycled row
        // would be, so txtMsg must be cleared rather than keep "Hi Ravi".
        RecyclerView.ViewHolder holder = messages.recyclerCircleMember.findViewHolderForAdapterPosition(0);
        assertEquals("Hi Ravi", text(holder.itemView, R.id.txtMsg));
        MessageActivity.circleMembers.get(0).lastMessage = "";
        messages.recyclerCircleMember.getAdapter().onBindViewHolder(holder, 0);
        assertEquals("", text(holder.itemView, R.id.txtMsg));
    }

    @Test
    public void aFailedPageLoadStopsTheSpinnersAndLetsTheNextScrollTry() throws Exception {
        // 25 of each type is more than the 20 a first page holds, so scrolling to the top asks for
        // a second page.
        for (int i = 0; i < 25; i++) {
            message("0", "m" + i);
            message("1", "g" + i);
        }
        ChatActivity chat = chatWith(ravi);
        // chatWith added main, then MessageActivity, then ChatActivity to opened, so the
        // second-to-last entry is the MessageActivity.
        GroupChatActivity group = open(opened.get(opened.size() - 2).get(), R.id.llGroup, GroupChatActivity.class);
        System.setProperty("familysafety.backend", "http://127.0.0.1:1"); // nothing listens there
        // A scroll of -100000 reaches the top of each list and starts a page request that cannot
        // connect.
        chat.recyclerChat.scrollBy(0, -100000);
        group.recyclerChat.scrollBy(0, -100000);
        idle();
        assertFalse(chat.swipRefresh.isRefreshing() || chat.isLoading);
        // After the failure both the spinner and the loading flag must be off, otherwise the next
        // scroll would not try again.
        assertFalse(group.swipRefresh.isRefreshing() || group.loading);
    }

    @Test
    public void oneToOneChatSendsReadsAndDeletes() throws Exception {
        ChatActivity chat = chatWith(asha);
        chat.findViewById(R.id.btnSend).performClick();
        // An empty input only shows a toast; nothing is sent.
        assertEquals("Please enter message!!", ShadowToast.getTextOfLatestToast());
        send(chat, chat.edtMsg, "Hello");
        assertEquals("Hello", chat.messages.get(0).message);

        // Reopening as Ravi builds a new chain of screens; loading the conversation marks Asha's
        // message as read by him.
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
        // A message sent from the group screen is stored with messageType "1".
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
        // The member row at chat.position names the open conversation, so this push with type "0"
        // belongs to the open chat.
        push(message("0", "Are you home?"), MessageActivity.circleMembers.get(chat.position).circleId, "0");
        assertEquals("receive", chat.messages.get(0).sentReceive);
        assertEquals("Are you home?", text(row(chat.recyclerChat, 0), R.id.txtMsg));
    }

    @Test
    public void aPushForAnotherConversationIsNotShown() throws Exception {
        ChatActivity chat = chatWith(ravi);
        // A group push with type "1" arrives while a one-to-one chat is open and must leave that
        // chat empty.
        push(message("1", "Hello all"), circle, "1");
        assertEquals(0, chat.messages.size());
    }

    @Test
    public void olderMessagesLoadOnScrollingUp() throws Exception {
        for (int i = 0; i < 25; i++) {
            message("0", "m" + i);
        }
        ChatActivity chat = chatWith(ravi);
        assertEquals(20, chat.messages.size());
        chat.recyclerChat.scrollBy(0, -100000);
        idle();
        // The first page holds the newest 20 messages; after the older page is appended, the
        // oldest message, m0, is last.
        assertEquals("m0", last(chat.messages).message);
    }

    @Test
    public void feedShowsPlaceSosSpeedAndTravelEventsAndRefreshes() throws Exception {
        // add_place returns the placeId that the In and Out events below refer to; SOS and speed
        // events use placeId "0".
        String school = api("add_place", "registerId", asha, "circleId", circle, "placeName", "School",
                "latitude", "18.5", "longitude", "73.8", "rangeMeter", "150").getJSONObject("info").getString("placeId");
        event("", "In", school);
        event("", "Out", school);
        event("SOS", "In", "0");
        event("Speed", "In", "0");
        api("travels", "registerId", asha, "circleId", circle, "placeId", "0", "startPlace", "Home", "endPlace", "Office",
                "vehicleType", "Bus", "vehicleNumber", "MH12", "drivingType", "transport");

        NotificationCircleActivity feed = feed();
        RecyclerView list = feed.notificationAlertRecycler;
        // The feed lists newest first: the travel posted last is row 0, and the first event,
        // reaching School, is row 4.
        assertEquals("Boarded a Bus with Bus number MH12 from Home to Office", text(row(list, 0), R.id.txtMsg));
        assertEquals("Asha crossed speed limit.", text(row(list, 1), R.id.txtMsg));
        assertTrue(text(row(list, 2), R.id.txtMsg).startsWith("Asha has sent an emergency alert"));
        assertEquals("Asha leave from School", text(row(list, 3), R.id.txtMsg));
        assertEquals("Asha reached School", text(row(list, 4), R.id.txtMsg));

        event("SOS", "In", "0");
        pullDown(feed.swipRefresh);
        // One event posted after opening plus the 5 already shown gives 6 after the refresh.
        assertEquals(6, feed.notifications.size());
    }

    @Test
    public void deletesOneNotificationFromItsMenu() throws Exception {
        event("SOS", "In", "0");
        event("Speed", "In", "0");
        NotificationCircleActivity feed = feed();
        row(feed.notificationAlertRecycler, 0).findViewById(R.id.imgDelete).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        (menu instanceof ListView ? (ListView) menu : (ListView) menu.getChildAt(0)).performItemClick(null, 0, 0);
        idle();
        assertTrue(last(server.store().events).deletedBy.contains(ravi));
        assertEquals(1, feed.notifications.size());
        // Row 0 held the newest event, Speed, which is the last one stored, so only the SOS event
        // remains.
        assertEquals("SOS", feed.notifications.get(0).isSos);
    }

    @Test
    public void deletesAllAfterConfirming() throws Exception {
        event("SOS", "In", "0");
        event("Speed", "In", "0");
        NotificationCircleActivity feed = feed();
        feed.imgAllDelete.performClick();
        confirm();
        List<Store.Event> events = server.store().events;
        // Both events are marked deleted for Ravi, and the screen then shows llAddLayout.
        assertTrue(events.get(events.size() - 2).deletedBy.contains(ravi) && last(events).deletedBy.contains(ravi));
        assertEquals(View.VISIBLE, feed.llAddLayout.getVisibility());
    }

    @Test
    public void olderNotificationsLoadOnScrolling() throws Exception {
        for (int i = 0; i < 45; i++) {
            event("Speed", "In", "0");
        }
        NotificationCircleActivity feed = feed();
        // Pages hold 20 each: 20 on opening, 40 after one scroll, and 45 after the third request
        // returns the last 5.
        for (int size : new int[]{20, 40, 45}) {
            assertEquals(size, feed.notifications.size());
            feed.notificationAlertRecycler.scrollBy(0, 100000);
            idle();
        }
    }

    /** Asha's event in the circle, posted as the app's place, SOS and speed jobs post it. */
    private void event(String isSos, String isType, String placeId) throws Exception {
        // isSOS is "" for place events and "SOS" or "Speed" otherwise; isType "In" or "Out"
        // chooses reached or leave.
        api("inout_location", "registerId", asha, "circleId", circle, "placeId", placeId, "isSOS", isSos, "isType", isType);
    }

    /**
     * A message Asha sends to Ravi (type "0") or to the circle (type "1"), as stored. Like the chat
     * screens, a message to Ravi names their conversation as member_listby_circleid gives it.
     */
    private JSONObject message(String type, String text) throws Exception {
        // For a one-to-one message, the conversation id is the circleId of the first memberInfo
        // entry in Asha's member list.
        String conversation = type.equals("1") ? circle : api("member_listby_circleid", "registerId", asha, "circleId", circle)
                .getJSONObject("info").getJSONArray("memberInfo").getJSONObject(0).getString("circleId");
        // The returned info object carries the messageId, text, date, time and fullName that push
        // copies.
        return api("send_message", "registerId", asha, "circleId", conversation, "receiverId", type.equals("0") ? ravi : "",
                "message", text, "messageType", type).getJSONObject("info");
    }

    private ChatActivity chatWith(String registerId) {
        MessageActivity messages = open(main(registerId), R.id.imgChat, MessageActivity.class);
        // With two users in the circle, row 0 of the member list is the other user.
        row(messages.recyclerCircleMember, 0).performClick();
        return started(messages, ChatActivity.class);
    }

    private NotificationCircleActivity feed() {
        return open(main(ravi), R.id.imgNotification, NotificationCircleActivity.class);
    }

    private static void send(Activity chat, TextView input, String message) {
        // Idling before typing lets the screen's pending replies finish, and idling after lets the
        // send reply arrive.
        idle();
        input.setText(message);
        chat.findViewById(R.id.btnSend).performClick();
        idle();
    }

    private static void deleteFirst(RecyclerView list) {
        row(list, 0).performLongClick();
        confirm();
    }

    /** Delivers a message as Firebase would: the sent message's data and its conversation. */
    private static void push(JSONObject message, String conversation, String messageType) throws Exception {
        Bundle data = new Bundle();
        for (String key : new String[]{"messageId", "message", "date", "time", "fullName"}) {
            data.putString(key, message.getString(key));
        }
        // The conversation and type come from the caller, so a push can target a conversation
        // other than the one the message was sent in.
        data.putString("circleId", conversation);
        data.putString("messageType", messageType);
        // The service is created and handed the message directly; idle then runs what the delivery
        // queued on the main thread.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        idle();
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
