/*
 * Lists the members of one circle, read live from MainScreenActivity.circles at groupIndex rather
 * than from a list held here. Each row shows the member's name and a Glide-loaded picture. A
 * remove button is shown or hidden by a flag fixed at construction. A tap on that button goes to a
 * RemoveMemberClickListener given this adapter and the position.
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
import com.bratedex.familysafety.activity.MainScreenActivity;

import app.ui.listeners.RemoveMemberClickListener;

import com.bumptech.glide.Glide;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MyViewHolder> {

    public Context context;
    public OnMemberRemoveListener removeListener;
    /**
     * Index into MainScreenActivity.circles; it must stay valid for every call, because each bind
     * and count looks it up again.
     */
    public int groupIndex = 0;
    public boolean hideRemoveButton;

    public MemberListAdapter(Context context, int groupIndex, boolean hideRemoveButton) {
        this.context = context;
        this.groupIndex = groupIndex;
        this.hideRemoveButton = hideRemoveButton;
    }

    @Override
    public MemberListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MemberListAdapter.MyViewHolder holder, final int position) {
        // Reads the shared list on every bind, so edits there appear only after the adapter is
        // notified.
        holder.txtMemberName.setText(MainScreenActivity.circles.get(groupIndex).members.get(position).fullName);

        // Both branches set visibility, so a recycled row follows the current flag.
        if (hideRemoveButton) {
            holder.imgRemove.setVisibility(View.GONE);
        } else {
            holder.imgRemove.setVisibility(View.VISIBLE);
        }

        // The listener is set even when the button is hidden, but a GONE view receives no clicks.
        holder.imgRemove.setOnClickListener(new RemoveMemberClickListener(this, position));
        Glide.with(context).load(MainScreenActivity.circles.get(groupIndex).members.get(position).profilePicture).into(holder.imgProfile);
    }

    public interface OnMemberRemoveListener {

    }

    @Override
    public int getItemCount() {
        // If the circle list or this group changes size without the adapter being notified, this
        // count and the binds can disagree.
        return MainScreenActivity.circles.get(groupIndex).members.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtMemberName)
        public TextView txtMemberName;
        @BindView(R.id.imgRemove)
        public ImageView imgRemove;
        @BindView(R.id.imgProfile)
        public ImageView imgProfile;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
