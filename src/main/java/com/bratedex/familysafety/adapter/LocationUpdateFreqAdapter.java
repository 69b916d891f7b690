/*
 * Lists location update intervals from a string array, one radio-button row per entry, and checks
 * the row whose index equals selectedPosition. Row taps and radio taps go to two listeners that
 * are given this adapter and the holder but no position.
 */
package com.bratedex.familysafety.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;

import app.ui.listeners.LocationFreqClickListener;
import app.ui.listeners.LocationFreqRowClickListener;

public class LocationUpdateFreqAdapter extends RecyclerView.Adapter<LocationUpdateFreqAdapter.MyViewHolder> {

    public Context context;
    public String[] options;
    /**
     * -1 leaves every row unchecked until it is set.
     */
    public int selectedPosition = -1;


    public LocationUpdateFreqAdapter(Context context, String[] options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public LocationUpdateFreqAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_update_freq_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LocationUpdateFreqAdapter.MyViewHolder holder, final int position) {
        // An entry "5" shows as "5 minutes"; the text is used as given, with no number check.
        holder.txtMinutes.setText(options[position] + " minutes");
        holder.radioButton.setChecked(position == selectedPosition);

        holder.itemView.setOnClickListener(new LocationFreqClickListener(this, holder));
        holder.radioButton.setOnClickListener(new LocationFreqRowClickListener(this, holder));
    }


    @Override
    public int getItemCount() {
        return options.length;
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtMinutes)
        public TextView txtMinutes;
        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
