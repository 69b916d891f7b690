/*
 * Confirms the deletion of a group chat message on a long press. The adapter's message listener
 * must be a ChatGroupAdapterListener, and its activity hosts the alert. YES hands the listener and
 * row position to ChatDeleteClickListener, and NO passes the listener to DismissDialogListener.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bratedex.familysafety.adapter.ChatGroupAdapter;

import app.listeners.ChatDeleteClickListener;
import app.listeners.ChatGroupAdapterListener;
import app.listeners.DismissDialogListener;

public class GroupMessageLongClickListener implements View.OnLongClickListener {
    public final ChatGroupAdapter adapter;
    public final int position;

    public GroupMessageLongClickListener(final ChatGroupAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(final View v) {
        ChatGroupAdapterListener listener = (ChatGroupAdapterListener) adapter.messageListener;
        // confirmation dialog: message, not cancelable, YES deletes, NO dismisses
        AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity);
        builder.setMessage("Delete message?");
        // Because the dialog cannot be cancelled, it closes only through YES or NO.
        builder.setCancelable(false);
        ChatDeleteClickListener positiveListener = new ChatDeleteClickListener(
                listener,
                position
        );
        builder.setPositiveButton("YES", positiveListener);
        DismissDialogListener negativeListener = new DismissDialogListener(listener);
        builder.setNegativeButton("NO", negativeListener);
        builder.show();
        // Returning true consumes the long press, so no ordinary click is also delivered for the
        // same touch.
        return true;
    }
}
