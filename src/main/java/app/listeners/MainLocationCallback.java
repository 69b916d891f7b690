package app.listeners;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.bratedex.familysafety.activity.MainScreenActivity;

import d.g.a.c.h.a_2;
import d.g.a.c.h.c_2;
import d.g.a.c.i.b_2;
import d.g.a.c.i.d_2;

import java.util.ArrayList;

/**
 * Once the map is ready, it builds the location request, checks settings and starts updates.
 */
public class MainLocationCallback implements d_2 {

    public final MainScreenActivity activity;

    public MainLocationCallback(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 googleMap) {
        activity.map = googleMap;
        activity.requestLastLocation();

        // priority 100 request with the activity's update and fastest intervals
        (activity.locationRequest = new LocationRequest()).a(100);
        LocationRequest request = activity.locationRequest;
        long interval = activity.updateInterval;
        // The update interval is passed to LocationRequest.a before it is stored.
        LocationRequest.a(interval);
        request.e = interval;
        // If the fastest interval is not set yet, it defaults to one sixth of the interval, e.g.
        // 60,000 ms gives 10,000 ms.
        if (!request.g) {
            request.f = (long) (interval / 6.0);
        }
        // This must come after the interval step, because it replaces that default and sets the
        // flag.
        LocationRequest fastestRequest = activity.locationRequest;
        long fastestInterval = activity.fastestInterval;
        LocationRequest.a(fastestInterval);
        fastestRequest.g = true;
        fastestRequest.f = fastestInterval;

        ArrayList<LocationRequest> requests = new ArrayList<>();
        LocationRequest currentRequest = activity.locationRequest;
        // Only a non-null request is added to the settings check.
        if (currentRequest != null) {
            requests.add(currentRequest);
        }
        d.g.a.c.h.d_2 settingsRequest = new d.g.a.c.h.d_2(requests, false, false, null);
        c_2.b(activity).a(settingsRequest);

        // Updates are delivered on the main looper, so the callback may touch views and the map.
        new a_2(activity)
                .a(activity.locationRequest, new MainLocationUpdateCallback(activity), Looper.getMainLooper());
    }
}
