/*
 * Shows the circles in the static MainScreenActivity.circles list as rows with each circle's name
 * and first character, and attaches a DeleteCircleClickListener to each row. The adapter keeps no
 * list of its own. The count and every bind read that shared list directly, so changes to it show
 * only after the RecyclerView is notified.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.MainScreenActivity;

import app.ui.listeners.DeleteCircleClickListener;

import app.common.util.helpers.DebugLog;

public class MyCircleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ItemActionListener listener;

    /**
     * The context is not kept, and the constructor stores nothing.
     */
    public MyCircleListAdapter(Context context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DebugLog.inflate(parent, R.layout.item_circle_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.txtCircleName.setText(MainScreenActivity.circles.get(position).circleName);
        // The initial is the name's first char, so "Home" gives "H". An empty name makes charAt(0)
        // throw StringIndexOutOfBoundsException.
        holder.txtLatter.setText(String.valueOf(MainScreenActivity.circles.get(position).circleName.charAt(0)));

        // The listener keeps the position from this bind. It stays correct only until the list
        // changes without a rebind.
        holder.itemView.setOnClickListener(new DeleteCircleClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Size of the shared static list, read fresh on each call.
        return MainScreenActivity.circles.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCircleName)
        public TextView txtCircleName;
        @BindView(R.id.txtLatter)
        public TextView txtLatter;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    // for RecyclerView Events
    public interface ItemActionListener {

    }
}
