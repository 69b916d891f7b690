/*
 * Keeps a speed alert row's label in step with its seek bar and holds the limit at a floor of 15
 * km/h. Only the row's holder is stored.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import com.bratedex.familysafety.adapter.SpeedAlertAdapter;

public class SpeedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SpeedAlertAdapter.MyViewHolder holder;

    public SpeedSeekBarListener(final SpeedAlertAdapter adapter,
                                final SpeedAlertAdapter.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // lower values snap back to 15 km/h
        if (progress > 16) {
            holder.txtSpeed.setText(progress + " kmh");
        } else {
            holder.txtSpeed.setText("15 kmh");
            holder.seekBar.setProgress(15);
        }
    }

    /**
     * Touch start and stop need no handling, because the label updates on every progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
