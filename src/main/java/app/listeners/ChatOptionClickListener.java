/*
 * Dialog button handler that removes the message at the stored position from the holder's
 * ChatActivity. It ignores which button index was pressed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.ChatActivity;

public   class ChatOptionClickListener implements DialogInterface.OnClickListener
{

    public final int position;
    public final ChatAdapterListener holder;

    public ChatOptionClickListener(ChatAdapterListener holder, int position)
    {
        this.holder = holder;
        this.position = position;

    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        ChatActivity.removeMessage(holder.activity, position);
    }
}
