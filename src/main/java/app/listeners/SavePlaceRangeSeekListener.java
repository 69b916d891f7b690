package app.listeners;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * The range seek bar: its value is the place radius in metres, the one add and edit send. The
 * circle on the map and txtRange follow it.
 */
public class SavePlaceRangeSeekListener implements OnSeekChangeListener {

    public final SavePlaceInMapActivity activity;

    public SavePlaceRangeSeekListener(SavePlaceInMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        activity.rangeMeters = seekParams.progress;
        activity.txtRange.setText(activity.rangeMeters + " mts.");
        // The circle is drawn once the location is known.
        if (activity.rangeCircle != null) {
            activity.rangeCircle.setRadius(activity.rangeMeters);
        }
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
