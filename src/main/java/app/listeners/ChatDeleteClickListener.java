/*
 * Dialog button handler that deletes one group-chat message. It keeps the list position it was
 * built with and, on click, hands the owner's chat activity and that position to
 * GroupChatActivity.removeMessage.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.GroupChatActivity;

public class ChatDeleteClickListener implements DialogInterface.OnClickListener {

    public final ChatGroupAdapterListener owner;
    public final int position;

    public ChatDeleteClickListener(ChatGroupAdapterListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The "which" argument is ignored, so whichever dialog button this is attached to performs
        // the removal.
        GroupChatActivity.removeMessage(owner.activity, position);
    }
}
