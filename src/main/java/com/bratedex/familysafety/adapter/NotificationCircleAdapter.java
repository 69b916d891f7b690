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

/**
 * Shows SOS, travel, speed and place alerts from the caller's list. items is that same list
 * object, not a copy.
 */
public class NotificationCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<TravelRecord> items;
    public ItemActionListener listener;

    public NotificationCircleAdapter(Context context, ArrayList<TravelRecord> productList) {
        this.context = context;
        items = productList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = DebugLog.inflate(viewGroup, R.layout.item_notification_circle_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;

        holder.txtMemberName.setText(items.get(i).fullName);
        // The checks run in order: isSos wins over isTravel, which wins over isType. Each field
        // tested must be non-null, since equals is called on it.
        if (items.get(i).isSos.equals("SOS")) {
            holder.txtMsg.setText(items.get(i).fullName + " has sent an emergency alert, reach at the last location that we have is in the URL below www.google.com/maps?q=" + items.get(i).latitude + "," + items.get(i).longitude + " at " + items.get(i).locationDate);
        } else if (items.get(i).isTravel.equals("travels")) {
            // Any drivingType other than "transport" is shown as driving.
            if (items.get(i).drivingType.equals("transport")) {
                holder.txtMsg.setText("Boarded a " + items.get(i).vehicleType + " with " + items.get(i).vehicleType + " number " + items.get(i).vehicleNumber + " from " + items.get(i).startPlace + " to " + items.get(i).endPlace);
            } else {
                holder.txtMsg.setText("Driving from " + items.get(i).startPlace + " to " + items.get(i).endPlace + " with " + items.get(i).vehicleNumber);
            }
        } else if (items.get(i).isTravel.equals("Speed")) {
            holder.txtMsg.setText(items.get(i).fullName+" crossed speed limit.");
        } else {
            // Any isType other than "In" reads as leaving.
            if (items.get(i).isType.equals("In")) {
                holder.txtMsg.setText(items.get(i).fullName + " reached " + items.get(i).placeName);
            } else {
                holder.txtMsg.setText(items.get(i).fullName + " leave from " + items.get(i).placeName);
            }
        }
        // This runs after setText on every bind so the maps URL becomes clickable, because setText
        // replaces the links from the earlier text.
        Linkify.addLinks(holder.txtMsg, Linkify.WEB_URLS);

        Glide.with(context).load(items.get(i).profilePicture).into(holder.imgProfile);
        holder.txtTime.setText(items.get(i).locationDate);
        // The listener holds position i from this bind.
        holder.imgDelete.setOnClickListener(new NotificationMenuClickListener(this, i));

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
