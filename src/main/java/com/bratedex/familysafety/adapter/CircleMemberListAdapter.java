/*
 * Lists chat summaries, one row per conversation. Each row shows a profile picture loaded through
 * Glide, the sender's name, a time, the last message and an unread counter. Rows are bound
 * straight from the members list by position. A tap on a row goes to an ExpandMemberClickListener
 * given this adapter and the position.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;

import app.circle.model.ChatSummary;
import app.ui.listeners.ExpandMemberClickListener;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CircleMemberListAdapter extends RecyclerView.Adapter<CircleMemberListAdapter.MyViewHolder> {

    /**
     * Kept for the Glide loads in onBindViewHolder.
     */
    public Context context;
    public ArrayList<ChatSummary> members;
    public OnMemberClickListener memberListener;

    public CircleMemberListAdapter(Context context, ArrayList<ChatSummary> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public CircleMemberListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_member_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CircleMemberListAdapter.MyViewHolder holder, final int position) {

        // Loading into the same ImageView again replaces the earlier Glide request, so a recycled
        // row ends up with this member's picture.
        Glide.with(context).load(members.get(position).profilePicture).into(holder.imgProfile);

        holder.txtName.setText(members.get(position).senderFullname);

        holder.txtTime.setText(members.get(position).dateTime);


        // The count is a string, so only exactly "0" hides it; "00" or an empty string would still
        // show. INVISIBLE keeps the badge's space so the row does not shift.
        if (members.get(position).unreadCount.equals("0")) {
            holder.txtMessageCounter.setVisibility(View.INVISIBLE);
        } else {
            holder.txtMessageCounter.setVisibility(View.VISIBLE);
            // Both branches set visibility, so a recycled row never keeps another member's badge.
            holder.txtMessageCounter.setText(members.get(position).unreadCount);
        }

        // An empty message clears the text a recycled row may still show.
        if (!members.get(position).lastMessage.equals("")) {
            holder.txtMsg.setText(members.get(position).lastMessage);
        } else {
            holder.txtMsg.setText("");
        }

        holder.itemView.setOnClickListener(new ExpandMemberClickListener(this, position));


    }

    /**
     * Callback that takes the tapped row's position.
     */
    public interface OnMemberClickListener {
        void onItemClick(int position);
    }


    @Override
    public int getItemCount() {
        return members.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProfile)
        public ImageView imgProfile;
        @BindView(R.id.txtName)
        public TextView txtName;
        @BindView(R.id.txtMsg)
        public TextView txtMsg;
        @BindView(R.id.txtTime)
        public TextView txtTime;
        @BindView(R.id.txtMessageCounter)
        public TextView txtMessageCounter;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
