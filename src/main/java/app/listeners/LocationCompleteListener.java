/*
 * Handles the location request result for SavePlaceInMapActivity and sets the map up around one
 * point. When the intent's edit extra equals edit, the point and range come from the
 * AppState.safePlaces entry at activity.editPosition. Otherwise the point is the task's location,
 * copied into the activity's static currentLatitude and currentLongitude, and the radius is
 * activity.rangeMeters. Both paths move the camera, show the geocoded address, set the map type,
 * then add a marker and a range circle and keep them, with latLng, on the activity. An exception
 * on the success path is logged and stops setup; a failed task is only logged.
 */
package app.listeners;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

import app.circle.state.AppState;
import app.common.util.helpers.DebugLog;

import java.io.IOException;

public class LocationCompleteListener implements OnCompleteListener<Location> {
    public final SavePlaceInMapActivity activity;

    public LocationCompleteListener(SavePlaceInMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        if (task.isSuccessful()) {
            Log.d(activity.logTag, "onComplete: found location!");
            try {
                if (activity.intent.getStringExtra("edit").equals("edit")) {
                    // All three values come from the same AppState.safePlaces entry, at index
                    // activity.editPosition.
                    double lat = Double.valueOf(AppState.safePlaces.get(activity.editPosition).latitude);
                    double lng = Double.valueOf(AppState.safePlaces.get(activity.editPosition).longitude);
                    float rangeInMeters = Float.valueOf(AppState.safePlaces.get(activity.editPosition).rangeMeter);
                    // The float prints with a decimal, so a range of 200 shows as 200.0 mts.
                    activity.txtRange.setText(rangeInMeters + " mts.");
                    // The zoom comes from activity.zoomForRadius for the stored range, where the
                    // new-place branch uses a fixed 150.0 instead.
                    SavePlaceInMapActivity.moveCamera(activity, new LatLng(lat, lng),
                            activity.zoomForRadius(rangeInMeters));

                    // Geocoding runs before the map is set up; a failed or empty lookup leaves the
                    // address out, and the marker and circle are still drawn.
                    showAddress(lat, lng);

                    // This turns off the map's my-location layer; the marker added below shows the
                    // point instead.
                    activity.map.setMyLocationEnabled(false);
                    // mapType 0 is normal, 1 hybrid, 2 satellite and any other value terrain.
                    if (activity.mapType == 0) {
                        activity.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    } else {
                        if (activity.mapType == 1) {
                            activity.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        } else {
                            if (activity.mapType == 2) {
                                activity.map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                            } else {
                                activity.map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                            }
                        }
                    }

                    // The point is saved on the activity as latLng, and both the marker and the
                    // circle are centred on it.
                    activity.latLng = new LatLng(lat, lng);

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(activity.latLng);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
                    // The returned map objects are kept on the activity so other code can reach
                    // them, as SavePlaceRangeSeekListener does with rangeCircle when the seek bar
                    // moves.
                    activity.marker = activity.map.addMarker(markerOptions);

                    CircleOptions circleOptions = new CircleOptions();
                    circleOptions.center(activity.latLng);
                    // The stored range sets the circle radius here; a new place uses
                    // activity.rangeMeters instead.
                    circleOptions.radius(rangeInMeters);
                    circleOptions.strokeWidth(1.0F);
                    circleOptions.strokeColor(activity.getResources().getColor(R.color.colorAccent));
                    circleOptions.fillColor(activity.getResources().getColor(R.color.transparent_blue));
                    activity.rangeCircle = activity.map.addCircle(circleOptions);

                    // The seek bar is moved to the stored range so its position matches the circle
                    // drawn above.
                    activity.seekBarRange.setProgress(rangeInMeters);

                } else {
                    // A null result throws at getLatitude and ends in the catch.
                    Location currentLocation = task.getResult();
                    // A new place opens at the zoom activity.zoomForRadius gives for 150.0 metres,
                    // whatever rangeMeters holds.
                    SavePlaceInMapActivity.moveCamera(activity, new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                            activity.zoomForRadius(150.0));

                    // These are static fields of SavePlaceInMapActivity, shared by every instance.
                    // They are written before showAddress and latLng read them back.
                    SavePlaceInMapActivity.currentLatitude = currentLocation.getLatitude();
                    SavePlaceInMapActivity.currentLongitude = currentLocation.getLongitude();

                    showAddress(SavePlaceInMapActivity.currentLatitude, SavePlaceInMapActivity.currentLongitude);

                    // The same mapType choice as in the edit branch above.
                    activity.map.setMyLocationEnabled(false);
                    if (activity.mapType == 0) {
                        activity.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    } else {
                        if (activity.mapType == 1) {
                            activity.map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        } else {
                            if (activity.mapType == 2) {
                                activity.map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                            } else {
                                activity.map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                            }
                        }
                    }

                    activity.latLng = new LatLng(SavePlaceInMapActivity.currentLatitude, SavePlaceInMapActivity.currentLongitude);

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(activity.latLng);
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
                    activity.marker = activity.map.addMarker(markerOptions);

                    CircleOptions circleOptions = new CircleOptions();
                    circleOptions.center(activity.latLng);
                    // Here the radius is the current rangeMeters, so a new place's circle starts
                    // at whatever value the seek bar last wrote there.
                    circleOptions.radius(activity.rangeMeters);
                    circleOptions.strokeWidth(1.0F);
                    circleOptions.strokeColor(activity.getResources().getColor(R.color.colorAccent));
                    circleOptions.fillColor(activity.getResources().getColor(R.color.transparent_blue));
                    activity.rangeCircle = activity.map.addCircle(circleOptions);
                }
            } catch (Exception e) {
                // A failure at any step in either branch ends here and is only logged. Map objects
                // added before that step stay on the map.
                Log.e(activity.logTag, DebugLog.builderOf("Exception : ").append(e.getLocalizedMessage()).toString());
            }
        } else {
            // A failed task only logs; the map is left as it was.
            Log.d(activity.logTag, "onComplete: current location is null");

        }
    }

    /**
     * Shows the first address line of the point. An IOException or an empty answer leaves the
     * address as it was.
     */
    private void showAddress(double lat, double lng) {
        try {
            activity.addresses = activity.geocoder.getFromLocation(lat, lng, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the lookup throws, activity.addresses keeps its earlier value. A non-empty earlier
        // list is then shown again.
        if (activity.addresses != null && !activity.addresses.isEmpty()) {
            activity.addressText = activity.addresses.get(0).getAddressLine(0);
            activity.txtAddress.setText(activity.addressText);
        }
    }
}
