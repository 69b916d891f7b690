/*
 * Keeps a reference to the message screen for the chat adapter callback; this class declares no
 * callback methods of its own.
 */
package app.listeners;

import com.bratedex.familysafety.activity.MessageActivity;
import com.bratedex.familysafety.adapter.AllCirclChatAdapter;

public class MessageChatListener implements AllCirclChatAdapter.AllCircleChatCallback {
    public final MessageActivity activity;

    public MessageChatListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }
}
