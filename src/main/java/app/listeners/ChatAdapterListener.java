/*
 * Holds the ChatActivity for the chat adapter's message actions. ChatOptionClickListener reads its
 * activity field to remove messages.
 */
package app.listeners;

import com.bratedex.familysafety.activity.ChatActivity;
import com.bratedex.familysafety.adapter.ChatAdapter;

public class ChatAdapterListener implements ChatAdapter.OnMessageActionListener
{
    public final ChatActivity activity;

    public ChatAdapterListener(ChatActivity activity)
    {
        this.activity = activity;
    }
}
