/*
 * Turns a list of TravelRecord entries into notification rows with the member name, a message
 * chosen from the record's flags, the time, the profile picture and a delete icon.
 * onBindViewHolder builds the message by testing isSos, then isTravel, then isType, so the first
 * flag that matches decides the text. Web URLs in the message are made clickable. The delete icon
 * gets a NotificationMenuClickListener that holds the adapter and the row position.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;

import app.circle.model.TravelRecord;
import app.ui.listeners.NotificationMenuClickListener;

import app.common.util.helpers.DebugLog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class NotificationCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<TravelRecord> items;
    public ItemActionListener listener;

    public NotificationCircleAdapter(Context context, ArrayList<TravelRecord> records) {
        this.context = context;
        // Keeps the caller's list itself, not a copy, so changes the caller makes show after a
        // notify.
        items = records;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = DebugLog.inflate(parent, R.layout.item_notification_circle_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        holder.txtMemberName.setText(items.get(position).fullName);
        // SOS wins over every other flag. isSos, isTravel and isType are each compared with equals
        // called on the field, so each one reached must be non-null or a NullPointerException is
        // thrown.
        if (items.get(position).isSos.equals("SOS")) {
            holder.txtMsg.setText(items.get(position).fullName + " has sent an emergency alert, reach at the last location that we have is in the URL below www.google.com/maps?q=" + items.get(position).latitude + "," + items.get(position).longitude + " at " + items.get(position).locationDate);
        } else if (items.get(position).isTravel.equals("travels")) {
            if (items.get(position).drivingType.equals("transport")) {
                holder.txtMsg.setText("Boarded a " + items.get(position).vehicleType + " with " + items.get(position).vehicleType + " number " + items.get(position).vehicleNumber + " from " + items.get(position).startPlace + " to " + items.get(position).endPlace);
            } else {
                // Any drivingType other than "transport" takes this branch. For example,
                // startPlace A, endPlace B and vehicleNumber X1 give "Driving from A to B with
                // X1".
                holder.txtMsg.setText("Driving from " + items.get(position).startPlace + " to " + items.get(position).endPlace + " with " + items.get(position).vehicleNumber);
            }
        } else if (items.get(position).isTravel.equals("Speed")) {
            holder.txtMsg.setText(items.get(position).fullName+" crossed speed limit.");
        } else {
            // Records with no SOS, travel or speed flag are place events. "In" means arrival, and
            // any other isType value is shown as leaving placeName.
            if (items.get(position).isType.equals("In")) {
                holder.txtMsg.setText(items.get(position).fullName + " reached " + items.get(position).placeName);
            } else {
                holder.txtMsg.setText(items.get(position).fullName + " leave from " + items.get(position).placeName);
            }
        }
        // Runs after setText because it scans the text already in the view. It makes the maps link
        // in SOS messages tappable.
        Linkify.addLinks(holder.txtMsg, Linkify.WEB_URLS);

        // Glide loads profilePicture into the row's image view using the adapter's stored context.
        Glide.with(context).load(items.get(position).profilePicture).into(holder.imgProfile);
        holder.txtTime.setText(items.get(position).locationDate);
        // The listener holds the position from this bind.
        holder.imgDelete.setOnClickListener(new NotificationMenuClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProfile)
        public ImageView imgProfile;
        @BindView(R.id.imgDelete)
        public ImageView imgDelete;
        @BindView(R.id.txtMemberName)
        public TextView txtMemberName;
        @BindView(R.id.txtMsg)
        public TextView txtMsg;
        @BindView(R.id.txtTime)
        public TextView txtTime;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    // for RecyclerView Events
    public interface ItemActionListener {

    }
}
