/*
 * Shows a one-to-one chat thread in a RecyclerView. getItemViewType sends received messages to the
 * left layout and all others to the right one, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then fills the text, the time and a date header. The header is decided
 * by comparing each message's date with the next message in the same list, so the list's order
 * matters. Every row gets a MessageLongClickListener built from this adapter and the row position.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;

import app.circle.model.ChatMessage;
import app.ui.listeners.MessageLongClickListener;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's own list object, not a copy. Edits made to it appear only after the
     * adapter is notified.
     */
    public ArrayList<ChatMessage> messages;
    public OnMessageActionListener messageListener;
    /**
     * These are the view type ids that getItemViewType returns and onCreateViewHolder matches.
     */
    public int leftViewType = 0;
    public int rightViewType = 1;

    /**
     * The context argument is not stored; layouts are inflated from the parent's context.
     */
    public ChatAdapter(Context context, ArrayList<ChatMessage> messages) {
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Any view type other than leftViewType gets the right-hand layout.
        if (viewType == leftViewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyViewHolder viewHolder = (MyViewHolder) holder;

        ChatMessage message;

        message = messages.get(position);

        viewHolder.txtMsg.setText(message.message);

        String nextMessageDate = "";
        // For position 4 in a 5-message list, 4 < 4 fails, so nothing is read past the end and
        // nextMessageDate stays empty.
        if (position < messages.size() - 1) {
            nextMessageDate = messages.get(position + 1).date;
        }
        String currentMessageDate = message.date;

        TextView dateView = viewHolder.txtChatDate;

        // the date is shown only where the following message has another date, or on the last one
        if (!nextMessageDate.equals("") && currentMessageDate.equals(nextMessageDate)) {
            dateView.setVisibility(View.GONE);
            dateView.setText("");

        } else {
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(currentMessageDate);
        }

        // Reads the time from the same list entry as message.
        viewHolder.txtTime.setText(messages.get(position).time);
        // Replaces any listener the recycled row had, so a long press carries this bind's
        // position.
        viewHolder.itemView.setOnLongClickListener(new MessageLongClickListener(this, position));


    }

    public interface OnMessageActionListener {

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only the exact, case-sensitive string "receive" gives the left layout and any other
        // value goes right. A null sentReceive throws here.
        if (messages.get(position).sentReceive.equals("receive")) {
            return leftViewType;
        } else {
            return rightViewType;
        }

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtMsg)
        public TextView txtMsg;
        @BindView(R.id.txtChatDate)
        public TextView txtChatDate;
        @BindView(R.id.txtTime)
        public TextView txtTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
