/*
 * Renders a group chat thread: received messages use the left group layout and all others the
 * right one. Each row shows the text, the time, the sender's full name and a date header. The
 * header hides when the next message in the list has the same date, so a row depends on its
 * neighbour's data. Long presses go to a GroupMessageLongClickListener given this adapter and the
 * row position.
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
import app.ui.listeners.GroupMessageLongClickListener;

import java.util.ArrayList;

public class ChatGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ChatMessage> messages;
    public OnGroupMessageActionListener messageListener;
    public int leftViewType = 0;
    public int rightViewType = 1;

    public ChatGroupAdapter(Context context, ArrayList<ChatMessage> messages) {
        // Keeps the caller's list itself, so the rows match the list only once the caller notifies
        // the adapter after edits.
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == leftViewType) {
            // These group layouts differ from the one-to-one ones, but each must contain txtMsg,
            // txtChatDate, txtTime and txtName for the shared holder.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_chat_left, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_chat_right, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        final ChatMessage message = messages.get(position);
        viewHolder.txtMsg.setText(message.message);

        String nextMessageDate = "";
        // Example with dates A, A, B at positions 0 to 2: position 0 hides its date, position 1
        // shows A, and position 2 shows B because no next message exists.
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


        // Reads the time from the same entry as message.
        viewHolder.txtTime.setText(messages.get(position).time);
        viewHolder.itemView.setOnLongClickListener(new GroupMessageLongClickListener(this, position));
        // Set on every bind, right-hand rows included, so both layouts need txtName.
        viewHolder.txtName.setText(message.fullName);
    }

    public interface OnGroupMessageActionListener {

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The match is exact and case-sensitive, and a null sentReceive throws before any layout
        // is chosen.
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
        @BindView(R.id.txtName)
        public TextView txtName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
