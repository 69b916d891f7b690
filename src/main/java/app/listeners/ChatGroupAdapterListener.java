/*
 * Holds the group chat screen so that chat adapter callbacks, and the delete dialog handler that
 * reads its activity field, can reach that screen.
 */
package app.listeners;

import com.bratedex.familysafety.activity.GroupChatActivity;
import com.bratedex.familysafety.adapter.ChatGroupAdapter;

public class ChatGroupAdapterListener implements ChatGroupAdapter.OnGroupMessageActionListener {
    public final GroupChatActivity activity;

    public ChatGroupAdapterListener(GroupChatActivity activity) {
        this.activity = activity;
    }
}
