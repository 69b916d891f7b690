package app.ui.listeners;

import android.view.View;

import com.bratedex.familysafety.adapter.ChatAdapter;

import app.listeners.ChatAdapterListener;
import app.listeners.ChatOptionClickListener;
import app.listeners.DismissClickListener;

/**
 * Asks for confirmation before deleting a chat message on long press.
 */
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
        int selectedPosition = position;
        // confirmation dialog: message, not cancelable, YES deletes, NO dismisses
        b.b.k.h_2.a_2 builder1 = new b.b.k.h_2.a_2(listener.activity);
        builder1.a.h = "Delete message?";
        builder1.a.o = false;
        // The YES handler keeps the position this listener was created with, not a position read
        // at tap time.
        ChatOptionClickListener positiveListener = new ChatOptionClickListener(listener, selectedPosition);
        builder1.a.i = "YES";
        builder1.a.j = positiveListener;
        DismissClickListener negativeListener = new DismissClickListener(listener);
        builder1.a.k = "NO";
        builder1.a.l = negativeListener;
        builder1.b();
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
