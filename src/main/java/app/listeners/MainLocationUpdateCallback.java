/*
 * Receives batches of location fixes. For each fix, while a user session with user info exists, it
 * logs the fix, passes it to the activity's updateLocation, and writes it to activity.locationRef
 * under the user's registerId.
 */
package app.listeners;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.bratedex.familysafety.activity.MainScreenActivity;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

public class MainLocationUpdateCallback extends LocationCallback {

    public final MainScreenActivity activity;

    public MainLocationUpdateCallback(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        for (Location location : locationResult.getLocations()) {
            // Fixes that arrive with no session or no user info are skipped rather than ending the
            // loop, so later fixes in the same batch are still checked.
            if (AppUtils.getUserSession(activity) == null || AppUtils.getUserSession(activity).userInfo == null) {
                continue;
            }
            Log.d(activity.logTag, DebugLog.builderOf("onLocationResult: ").append(location.getLongitude()).append("  ")
                    .append(location.getLatitude()).append("  ").append(AppUtils.getUserSession(activity).userInfo.registerId).toString());

            activity.updateLocation(location);

            // write the location under "location/<user id>"
            String userId = AppUtils.getUserSession(activity).userInfo.registerId;
            // The write is queued without waiting.
            activity.locationRef.child(userId).setValue(location);
        }
    }
}
