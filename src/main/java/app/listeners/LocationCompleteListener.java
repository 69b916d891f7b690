package app.listeners;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

import app.circle.state.AppState;
import app.util.DebugLog;
import d.g.a.c.d.r.j;
import d.g.a.c.i.g.g_2;
import d.g.a.c.m.e_2;
import d.g.a.c.m.k;

public class LocationCompleteListener implements e_2 {
    public final SavePlaceInMapActivity activity;

    public LocationCompleteListener(SavePlaceInMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(k task) {
        if (task.d()) {
            Log.d(activity.TAG, "onComplete: found location!");
            try {
                // Requires the "edit" extra; without it this comparison throws, the catch below
                // logs it, and nothing is drawn.
                if (activity.intent.getStringExtra("edit").equals("edit")) {
                    // editPosition must be a valid index into AppState.safePlaces.
                    double lat = Double.valueOf(AppState.safePlaces.get(activity.editPosition).latitude);
                    double lng = Double.valueOf(AppState.safePlaces.get(activity.editPosition).longitude);
                    float rangeInMeters = Float.valueOf(AppState.safePlaces.get(activity.editPosition).range);
                    activity.txtRange.setText(rangeInMeters + " mts.");
                    // Edit mode zooms to the stored range, while a new place always uses 150
                    // below.
                    SavePlaceInMapActivity.moveCamera(activity, new LatLng(lat, lng),
                            activity.zoomForRadius(rangeInMeters));

                    // Geocoding runs before the map is set up; an empty result makes get(0) throw,
                    // leaving the map without marker or circle.
                    activity.addresses = activity.geocoder.getFromLocation(lat, lng, 1);
                    activity.addressText = activity.addresses.get(0).getAddressLine(0);
                    activity.txtAddress.setText(activity.addressText);

                    activity.map.a(false);
                    // mapType 0, 1 and 2 pass 1, 4 and 2; any other value passes 3.
                    if (activity.mapType == 0) {
                        activity.map.a(1);
                    } else {
                        if (activity.mapType == 1) {
                            activity.map.a(4);
                        } else {
                            if (activity.mapType == 2) {
                                activity.map.a(2);
                            } else {
                                activity.map.a(3);
                            }
                        }
                    }

                    activity.latLng = new com.google.android.gms.maps.model.LatLng(lat, lng);

                    g_2 markerOptions = new g_2();
                    markerOptions.a(activity.latLng);
                    markerOptions.g = j.b(R.drawable.ic_marker);
                    // rangeCircle receives what map.a returns for markerOptions, and marker below
                    // receives the result for circleOptions.
                    activity.rangeCircle = activity.map.a(markerOptions);

                    d.g.a.c.i.g.e_2 circleOptions = new d.g.a.c.i.g.e_2();
                    circleOptions.d_4 = activity.latLng;
                    // The stored range sets the circle radius here; a new place uses
                    // activity.radius instead.
                    circleOptions.e = rangeInMeters;
                    circleOptions.f = 1.0F;
                    circleOptions.g = activity.getResources().getColor(R.color.colorAccent);
                    circleOptions.h = activity.getResources().getColor(R.color.transparent_blue);
                    activity.marker = activity.map.a(circleOptions);

                    // Only edit mode moves the seek bar, to the stored range.
                    activity.seekBarRange.setProgress(rangeInMeters);

                } else {
                    // The task.b() value is cast to Location; null throws at getLatitude and ends
                    // in the catch.
                    Location currentLocation = (Location) task.b();
                    SavePlaceInMapActivity.moveCamera(activity, new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                            activity.zoomForRadius(150.0));

                    // Static fields, so these values are shared by every instance and outlive this
                    // activity.
                    SavePlaceInMapActivity.currentLatitude = currentLocation.getLatitude();
                    SavePlaceInMapActivity.currentLongitude = currentLocation.getLongitude();

                    activity.addresses = activity.geocoder.getFromLocation(SavePlaceInMapActivity.currentLatitude, SavePlaceInMapActivity.currentLongitude, 1);
                    activity.addressText = activity.addresses.get(0).getAddressLine(0);
                    activity.txtAddress.setText(activity.addressText);

                    activity.map.a(false);
                    if (activity.mapType == 0) {
                        activity.map.a(1);
                    } else {
                        if (activity.mapType == 1) {
                            activity.map.a(4);
                        } else {
                            if (activity.mapType == 2) {
                                activity.map.a(2);
                            } else {
                                activity.map.a(3);
                            }
                        }
                    }

                    activity.latLng = new LatLng(SavePlaceInMapActivity.currentLatitude, SavePlaceInMapActivity.currentLongitude);

                    g_2 markerOptions = new g_2();
                    markerOptions.a(activity.latLng);
                    markerOptions.g = j.b(R.drawable.ic_marker);
                    activity.rangeCircle = activity.map.a(markerOptions);

                    d.g.a.c.i.g.e_2 circleOptions = new d.g.a.c.i.g.e_2();
                    circleOptions.d_4 = activity.latLng;
                    circleOptions.e = activity.radius;
                    circleOptions.f = 1.0F;
                    circleOptions.g = activity.getResources().getColor(R.color.colorAccent);
                    circleOptions.h = activity.getResources().getColor(R.color.transparent_blue);
                    activity.marker = activity.map.a(circleOptions);
                }
            } catch (Exception e) {
                // Failures in either branch are only logged, so the user sees no message.
                Log.e(activity.TAG, DebugLog.a("Exception : ").append(e.getLocalizedMessage()).toString());
            }
        } else {
            // This branch only logs; the map is left untouched.
            Log.d(activity.TAG, "onComplete: current location is null");

        }
    }
}
