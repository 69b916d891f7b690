/*
 * Confirms the deletion of a one-to-one chat message on a long press. The adapter's message
 * listener must be a ChatAdapterListener, and its activity hosts the alert. YES hands the listener
 * and row position to ChatOptionClickListener, and NO passes the listener to DismissClickListener.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bratedex.familysafety.adapter.ChatAdapter;

import app.listeners.ChatAdapterListener;
import app.listeners.ChatOptionClickListener;
import app.listeners.DismissClickListener;

public class MessageLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter adapter;
    public final int position;

    public MessageLongClickListener(final ChatAdapter adapter,
                                    final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(final View v) {
        ChatAdapterListener listener = (ChatAdapterListener) adapter.messageListener;
        // confirmation dialog: message, not cancelable, YES deletes, NO dismisses
        AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity);
        builder.setMessage("Delete message?");
        // Because the dialog cannot be cancelled, it closes only through YES or NO.
        builder.setCancelable(false);
        ChatOptionClickListener positiveListener = new ChatOptionClickListener(listener, position);
        builder.setPositiveButton("YES", positiveListener);
        DismissClickListener negativeListener = new DismissClickListener(listener);
        builder.setNegativeButton("NO", negativeListener);
        builder.show();
        // Returning true consumes the long press, so no ordinary click is also delivered for the
        // same touch.
        return true;
    }
}
