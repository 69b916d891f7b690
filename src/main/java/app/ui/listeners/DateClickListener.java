/*
 * Handles a tap on a date in the location-history date list. It highlights the tapped row, moves
 * the adapter's selection to it, clears the activity's map and reloads the history for that date.
 * The adapter, the row's view holder and the row's position are captured when the row is bound.
 * The activity is reached through the adapter's date listener, which must be a
 * DateSelectedListener.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.UserLocationHistoryActivity;
import com.bratedex.familysafety.adapter.DateAdapter;

import app.listeners.DateSelectedListener;

public class DateClickListener implements View.OnClickListener {
    public final DateAdapter adapter;
    public final DateAdapter.MyViewHolder holder;
    public final int position;

    public DateClickListener(final DateAdapter adapter,
                             final DateAdapter.MyViewHolder holder,
                             final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The tapped row is styled as selected right away, before the adapter rebinds anything.
        holder.txtDate.setTextColor(adapter.context.getResources().getColor(R.color.white));
        holder.txtDate.setBackground(adapter.context.getResources().getDrawable(R.drawable.ic_date_background_blue));

        // Rebinding the previously selected row lets the adapter redraw it as unselected. The
        // check skips this when the same row is tapped again.
        if (adapter.selectedPosition != position) {
            adapter.notifyItemChanged(adapter.selectedPosition);
            adapter.selectedPosition = position;

        }
        DateSelectedListener listener = (DateSelectedListener)adapter.dateListener;
        GoogleMap mapHelper = listener.activity.map;
        // If the activity has no map yet, the click ends with a NullPointerException before
        // anything is cleared or loaded.
        if (mapHelper == null) { throw null; }

        // clear the map before loading the selected day
        mapHelper.clear();
        SupportMapFragment mapFragment = (SupportMapFragment) listener.activity.getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is requested again with the activity as its callback, and then the history for
        // the chosen date is loaded.
        mapFragment.getMapAsync(listener.activity);
        UserLocationHistoryActivity activity = listener.activity;
        activity.loadDate(activity.dates.get(position).value);
    }
}
