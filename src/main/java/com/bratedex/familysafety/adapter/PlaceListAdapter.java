/*
 * Shows a list of SafePlace entries as rows, each with the place name, a delete area and an edit
 * icon. Each row's delete and edit clicks go to DeletePlaceClickListener and
 * EditPlaceClickListener, both built with this adapter and the row position.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;

import app.ui.listeners.DeletePlaceClickListener;
import app.ui.listeners.EditPlaceClickListener;
import app.circle.model.SafePlace;

import app.common.util.helpers.DebugLog;

import java.util.ArrayList;

public class PlaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<SafePlace> places;
    public ItemActionListener listener;

    public PlaceListAdapter(Context context, ArrayList<SafePlace> places) {
        // The context is dropped. The list is kept as the same reference the caller passed, so the
        // rows show the caller's later edits once the adapter is notified.
        this.places = places;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the item_plan_list layout, whose ids must match the holder's three bound
        // fields.
        View view = DebugLog.inflate(parent, R.layout.item_plan_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.txtPlaceName.setText(places.get(position).placeName);

        // The delete and edit listeners both capture the position at bind time. They rely on it
        // staying valid until the next rebind.
        holder.llDelete.setOnClickListener(new DeletePlaceClickListener(this, position));
        holder.edtPlace.setOnClickListener(new EditPlaceClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Counts the places list as it is at call time.
        return places.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtPlaceName)
        public TextView txtPlaceName;
        @BindView(R.id.llDelete)
        public LinearLayout llDelete;
        @BindView(R.id.edtPlace)
        public ImageView edtPlace;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    // for RecyclerView Events
    public interface ItemActionListener {

    }
}
