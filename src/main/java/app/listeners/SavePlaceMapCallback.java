package app.listeners;

import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

/**
 * Holds the activity only; this class overrides no callback methods.
 */
public class SavePlaceMapCallback implements d.l.a.f_2 {

    public final SavePlaceInMapActivity activity;

    public SavePlaceMapCallback(SavePlaceInMapActivity activity) {
        this.activity = activity;
    }
}
