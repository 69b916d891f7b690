package app.listeners;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.bratedex.familysafety.activity.MainScreenActivity;

import java.util.ArrayList;

/**
 * Once the map is ready, it builds the location request, checks settings and starts updates.
 */
public class MainMapReadyCallback implements OnMapReadyCallback {

    public final MainScreenActivity activity;

    public MainMapReadyCallback(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        activity.map = googleMap;
        activity.requestLastLocation();

        // priority 100 request with the activity's update and fastest intervals
        (activity.locationRequest = new LocationRequest()).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        activity.locationRequest.setInterval(activity.updateInterval);
        // This must come after the interval step, because setInterval also sets the fastest
        // interval to a default of one sixth of the interval, e.g. 60,000 ms gives 10,000 ms.
        activity.locationRequest.setFastestInterval(activity.fastestInterval);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        LocationRequest currentRequest = activity.locationRequest;
        // Only a non-null request is added to the settings check.
        if (currentRequest != null) {
            requests.add(currentRequest);
        }
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest);

        // Updates are delivered on the main looper, so the callback may touch views and the map.
        LocationServices.getFusedLocationProviderClient(activity)
                .requestLocationUpdates(activity.locationRequest, new MainLocationUpdateCallback(activity), Looper.getMainLooper());
    }
}
