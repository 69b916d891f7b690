package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.adapter.ChatGroupAdapter;

import app.listeners.ChatDeleteClickListener;
import app.listeners.ChatGroupAdapterListener;
import app.listeners.DismissDialogListener;

/**
 * Asks for confirmation before deleting a group chat message on long press.
 */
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
        int selectedPosition = position;
        // confirmation dialog: message, not cancelable, YES deletes, NO dismisses
        b.b.k.h_2.a_2 builder1 = new b.b.k.h_2.a_2(listener.activity);
        builder1.a.h = "Delete message?";
        builder1.a.o = false;
        // The YES handler keeps the position this listener was created with, not a position read
        // at tap time.
        ChatDeleteClickListener positiveListener = new ChatDeleteClickListener(
                listener,
                selectedPosition
        );
        builder1.a.i = "YES";
        builder1.a.j = positiveListener;
        DismissDialogListener negativeListener = new DismissDialogListener(listener);
        builder1.a.k = "NO";
        builder1.a.l = negativeListener;
        builder1.b();
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
