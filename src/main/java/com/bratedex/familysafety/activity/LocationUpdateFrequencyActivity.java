/*
 * Shows a title and a vertical list of the eight update-frequency choices, passing the fixed array
 * to LocationUpdateFreqAdapter as its rows.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners.BaseActivity;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.LocationUpdateFreqAdapter;

public class LocationUpdateFrequencyActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.recyclerLocationFre)
    public RecyclerView recyclerLocationFre;

    public LocationUpdateFreqAdapter adapter;
    /**
     * The values are strings in ascending order from "2" to "30". The adapter takes this array as
     * its data, so adding or removing an entry changes the rows shown.
     */
    public String[] frequencies = {"2", "3", "5", "10", "15", "20", "25", "30"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_update_frequency);
        ButterKnife.bind(this);
        txtTitle.setText("Location Update Frequency");
        adapter = new LocationUpdateFreqAdapter(this, frequencies);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerLocationFre.setLayoutManager(layoutManager);
        recyclerLocationFre.setAdapter(adapter);
    }
}
