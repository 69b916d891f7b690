/*
 * Performs the same frequency selection as LocationFreqClickListener, attached here to the whole
 * row. It moves the adapter's selection, redraws every option and shows a toast with the chosen
 * value from options.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.bratedex.familysafety.adapter.LocationUpdateFreqAdapter;

public class LocationFreqRowClickListener implements View.OnClickListener {
    public final LocationUpdateFreqAdapter adapter;
    public final LocationUpdateFreqAdapter.MyViewHolder holder;

    public LocationFreqRowClickListener(final LocationUpdateFreqAdapter adapter,
                                        final LocationUpdateFreqAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        adapter.selectedPosition = holder.getAdapterPosition();
        // Rebinding every option from 0 to options.length - 1 lets each row compare itself with
        // the new selectedPosition.
        adapter.notifyItemRangeChanged(0, adapter.options.length);
        Toast.makeText(adapter.context, "Selected " + adapter.options[holder.getAdapterPosition()] + " minutes", Toast.LENGTH_SHORT).show();
    }
}
