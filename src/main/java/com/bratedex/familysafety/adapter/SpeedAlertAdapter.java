/*
 * Lists circle members, each with a switch, a seek bar and a submit button for setting that
 * member's speed alert. Each bind shows the name and picture and sets the switch and seek bar from
 * isSpeed and alertSpeed. The seek bar, speed text, info text and submit button are shown only
 * when the alert is on. Three listeners get this adapter and, as each needs, the holder and the
 * row position, so later clicks and drags act on the row as it was bound.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;

import app.circle.model.CircleMember;
import app.ui.listeners.SpeedSeekBarListener;
import app.ui.listeners.SpeedCheckedChangeListener;
import app.ui.listeners.SpeedSubmitClickListener;

import app.common.util.helpers.DebugLog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SpeedAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<CircleMember> items;
    public ItemActionListener listener;

    public SpeedAlertAdapter(Context context, ArrayList<CircleMember> members) {
        this.context = context;
        items = members;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DebugLog.inflate(parent, R.layout.item_speed_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // Attached before setProgress below, so this listener is already in place when that call
        // reports the new progress.
        holder.seekBar.setOnSeekBarChangeListener(new SpeedSeekBarListener(this, holder));
        holder.txtName.setText(items.get(position).fullName);

        Glide.with(context).load(items.get(position).profilePicture).into(holder.imgProfile);
        // Logs the raw isSpeed value at error level on every bind.
        Log.e("isSpeed", "isSpeed : " + items.get(position).isSpeed);
        // Only "1" turns the alert on. alertSpeed must then parse as an int, or Integer.valueOf
        // throws NumberFormatException.
        // A recycled holder still has the listener of the row it showed before: it is taken off
        // first, so setChecked below reaches no listener and sends nothing.
        holder.switchDrag.setOnCheckedChangeListener(null);
        if (items.get(position).isSpeed.equals("1")) {
            holder.switchDrag.setChecked(true);
            holder.seekBar.setProgress(Integer.valueOf(items.get(position).alertSpeed));
            holder.seekBar.setVisibility(View.VISIBLE);
            holder.txtSpeed.setVisibility(View.VISIBLE);
            holder.txtInfo.setVisibility(View.VISIBLE);
            holder.btnSubmit.setVisibility(View.VISIBLE);
        } else {
            // The off branch leaves the seek bar progress as it was, so a recycled holder keeps
            // the last row's value while hidden.
            holder.switchDrag.setChecked(false);
            holder.seekBar.setVisibility(View.GONE);
            holder.txtSpeed.setVisibility(View.GONE);
            holder.txtInfo.setVisibility(View.GONE);
            holder.btnSubmit.setVisibility(View.GONE);
        }
        // This listener holds both the holder and the position from this bind.
        holder.switchDrag.setOnCheckedChangeListener(new SpeedCheckedChangeListener(this, holder, position));

        // The submit listener gets the same position and holder as the switch listener, both fixed
        // at this bind.
        holder.btnSubmit.setOnClickListener(new SpeedSubmitClickListener(this, position, holder));


    }

    @Override
    public int getItemCount() {
        // The row count is the size of the members list passed to the constructor, which the
        // adapter holds by reference.
        return items.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seekBar)
        public SeekBar seekBar;
        @BindView(R.id.txtSpeed)
        public TextView txtSpeed;
        @BindView(R.id.txtName)
        public TextView txtName;
        @BindView(R.id.txtInfo)
        public TextView txtInfo;
        @BindView(R.id.btnSubmit)
        public TextView btnSubmit;
        @BindView(R.id.imgProfile)
        public ImageView imgProfile;
        @BindView(R.id.switchDrag)
        public SwitchCompat switchDrag;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    // for RecyclerView Events
    public interface ItemActionListener {

    }
}
