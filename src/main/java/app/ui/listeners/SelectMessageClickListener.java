/*
 * Switches the message screen to the circle chat the user tapped. The position and circle id are
 * stored on the activity held by the adapter's MessageChatListener, and then that circle's members
 * are fetched again.
 */
package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.activity.MessageActivity;
import com.bratedex.familysafety.adapter.AllCirclChatAdapter;

import app.listeners.MessageChatListener;

public class SelectMessageClickListener implements View.OnClickListener {
    public final AllCirclChatAdapter adapter;
    public final int position;

    public SelectMessageClickListener(final AllCirclChatAdapter adapter,
                                      final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {

        MessageChatListener listener = (MessageChatListener) adapter.listener;
        listener.activity.position = position;
        // The static member list is emptied before fetching starts, so no members of the
        // previously shown circle are left in it.
        MessageActivity.circleMembers.clear();

        // The id is taken from the static circleChats list at the tapped position.
        listener.activity.circleId = MessageActivity.circleChats.get(position).circleId;
        listener.activity.fetchCircleMembers(true);
    }
}
