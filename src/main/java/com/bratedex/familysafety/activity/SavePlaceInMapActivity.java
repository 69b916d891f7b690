/*
 * Lets the user pick a point on a Google map and shows its address and a range circle; outside add
 * mode it also shows the point's distance from the user. onCreate reads the stored map type and
 * traffic choice and picks add, edit or distance-only mode from intent extras. It then requests
 * the map asynchronously and asks for the device's last location. onMapReady keeps the map and
 * installs MapClickListener, which replaces the marker and circle on every tap. setMapTypeChecked
 * and setYesNoChecked keep the dialog radios, the fields, AppUtils storage and the map in step,
 * and they need the map to exist.
 */
package com.bratedex.familysafety.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.base.shared.data.util.AppUtils;
import app.listeners.BaseActivity;
import app.listeners.LocationCompleteListener;
import app.listeners.SavePlaceRangeSeekListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.bratedex.familysafety.R;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class SavePlaceInMapActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * mapType holds 0 to 3 (normal, hybrid, satellite, terrain) and yesNoSelection holds 0 for
     * traffic on or 1 for off, matching the cases in setMapTypeChecked and setYesNoChecked.
     * editPosition stays -1 unless the "edit" extra is present.
     */
    public int mapType=0,yesNoSelection=1,editPosition=-1;
    /**
     * Radius in metres of the circle drawn on each tap; each new circle takes whatever value this
     * field holds at tap time.
     */
    public float rangeMeters=150f;
    // google map
    public GoogleMap map;

    // Geocoder
    public Geocoder geocoder;
    /**
     * addressText holds the first address line of the last geocoded tap. addresses keeps the
     * previous lookup when a new one throws.
     */
    public String addressText;
    public List<Address> addresses;
    /**
     * The last tapped point, rebuilt on each tap.
     */
    public LatLng latLng;

    // current Lat and Lng
    public static double currentLatitude, currentLongitude;
    /**
     * marker and rangeCircle are removed and replaced on each tap, so both must be non-null before
     * the first tap.
     */
    public Marker marker;
    public Circle rangeCircle;

    // intent
    public Intent intent;

    @BindView(R.id.imgSave)
    public ImageView imgSave;
    @BindView(R.id.avayFromDistance)
    public CardView avayFromDistance;
    @BindView(R.id.txtAway)
    public TextView txtAway;
    @BindView(R.id.txtRange)
    public TextView txtRange;
    @BindView(R.id.seekBarRange)
    public IndicatorSeekBar seekBarRange;
    @BindView(R.id.txtAddress)
    public TextView txtAddress;
    @BindView(R.id.txtTitle)
    public TextView txtTitle;

    // fusedLocationClient
    public FusedLocationProviderClient fusedLocationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_place_in_map);

        // butter knife
        ButterKnife.bind(this);

        // selected map type
        mapType=AppUtils.getMapType(this);

        // map yes no selection
        yesNoSelection=AppUtils.getMapOption(this);

        // intent
        intent = this.getIntent();

        try {
            // getStringExtra returns null when "edit" is absent, and the NullPointerException from
            // calling equals on it is caught, which leaves edit mode off. The title text set here
            // is what the save dialog in the view binding tests for edit mode; position defaults
            // to 0.
            if (intent.getStringExtra("edit").equals("edit")){
                txtTitle.setText("Edit place");
                editPosition=intent.getIntExtra("position",0);
            }
        } catch (NullPointerException e) {
        }

        // Unlike "edit", "arg" is not guarded, so callers must supply it. "add" shows the save
        // button and range controls; any other value gives the read-only distance view.
        if (intent.getStringExtra("arg").equals("add")) {

            imgSave.setVisibility(View.VISIBLE);
            seekBarRange.setVisibility(View.VISIBLE);
            txtRange.setVisibility(View.VISIBLE);

        } else {
            txtTitle.setText("Anyplace distance");

            imgSave.setVisibility(View.GONE);
            seekBarRange.setVisibility(View.GONE);
            txtRange.setVisibility(View.GONE);

        }

        // getting map fragment from view
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // onMapReady runs later, so map stays null until then; the map-type and traffic setters
        // rely on it.
        mapFragment.getMapAsync(this);

        // geocoder
        geocoder = new Geocoder(this, Locale.getDefault());

        // fusedLocationClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        try {
            /*
             * Get last location of the device
             */
            Task<Location> task = fusedLocationClient.getLastLocation();
            // LocationCompleteListener handles the result on the main thread. A SecurityException,
            // thrown when location permission is not granted, is only logged.
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LocationCompleteListener(this));
        } catch (SecurityException e) {
            Log.e(logTag, "SecurityException : " + e.getLocalizedMessage());
        }

        // seekbar range set
        seekBarRange.setOnSeekChangeListener(new SavePlaceRangeSeekListener(this));


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        // a tap on the map chooses the point
        googleMap.setOnMapClickListener(new MapClickListener(this, googleMap));
    }

    /**
     * animateCamera needs activity.map, so this may only be called after onMapReady.
     */
    public static void moveCamera(SavePlaceInMapActivity activity, LatLng latLng, float zoom) {
        Log.d(activity.logTag, "moveCamera: moving the camera to: lat: " + latLng.latitude + ", lng: " + latLng.longitude );
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        activity.map.animateCamera(update);
    }

    /**
     * Returns the calculated zoom level, based on current radius of the displayed circle
     * @return zoom level
     */
    public final float zoomForRadius(double radius) {
        // The radius is widened by half, and then each doubling relative to 500 m lowers the zoom
        // by one level from 16. Example: radius 150 becomes 225, scale 0.45, log2 about -1.15,
        // zoom about 17.15; radius 1000 becomes 1500, scale 3, zoom about 14.42. A radius of 0
        // makes the log negative infinity and the zoom infinite.
        radius += radius / 2;
        double scale = radius / 500;
        return (float) (16 - Math.log(scale) / Math.log(2));
    }

    /**
     * Get the distance between two geo points with L.distanceTo()
     * @return Returns the distance in meters
     */
    public static double distanceBetween(SavePlaceInMapActivity activity, double lat1, double lng1, double lat2, double lng2) {
        // The provider names given to Location are only labels. distanceTo returns metres as a
        // float, which is widened to double here.
        Location l1 = new Location("point a");
        l1.setLatitude(lat1);
        l1.setLongitude(lng1);

        Location l2 = new Location("point b");
        l2.setLatitude(lat2);
        l2.setLongitude(lng2);

        return l1.distanceTo(l2);
    }

    /**
     * Static entry points that forward to the instance setters below.
     */
    public static void selectYesNo(SavePlaceInMapActivity activity, int position, RadioButton yes, RadioButton no) {
        activity.setYesNoChecked(position,yes,no);
    }

    public static void selectMapType(SavePlaceInMapActivity activity, int position, RadioButton normal, RadioButton hybride, RadioButton satelite, RadioButton terrain) {
        activity.setMapTypeChecked(position,normal,hybride,satelite,terrain);
    }

    /**
     * Position 0 turns traffic on and stores 0 through setMapOption; position 1 turns it off and
     * stores 1. Any other position changes nothing.
     */
    public final void setYesNoChecked(int position, RadioButton yes, RadioButton no) {
        // map must be set, since both cases call setTrafficEnabled on it. setChecked fires any
        // check-change listeners on the radios when their state actually changes.
        switch (position) {
            case 0:
                map.setTrafficEnabled(true);
                yes.setChecked(true);
                no.setChecked(false);
                yesNoSelection=0;
                AppUtils.setMapOption(this,0);
                break;
            case 1:
                map.setTrafficEnabled(false);
                yes.setChecked(false);
                no.setChecked(true);
                yesNoSelection=1;
                AppUtils.setMapOption(this,1);
                break;
        }
    }

    /**
     * Keeps exactly one radio checked and holds mapType, the value stored through setMapType and the
     * map's type in step. Positions outside 0–3 change nothing.
     */
    public final void setMapTypeChecked(int position, RadioButton normal, RadioButton hybride, RadioButton satelite, RadioButton terrain) {
        // Each case sets all four radios first, then the field, storage and the map. As with
        // setYesNoChecked, map must already be set, and setChecked may fire the radios' own
        // listeners.
        switch (position) {
            case 0:

                normal.setChecked(true);
                hybride.setChecked(false);
                satelite.setChecked(false);
                terrain.setChecked(false);
                mapType=0;
                AppUtils.setMapType(this,0);
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case 1:

                normal.setChecked(false);
                hybride.setChecked(true);
                satelite.setChecked(false);
                terrain.setChecked(false);
                mapType=1;
                AppUtils.setMapType(this,1);
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;

            case 2:

                normal.setChecked(false);
                hybride.setChecked(false);
                satelite.setChecked(true);
                terrain.setChecked(false);
                mapType=2;
                AppUtils.setMapType(this,2);
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;

            case 3:

                normal.setChecked(false);
                hybride.setChecked(false);
                satelite.setChecked(false);
                terrain.setChecked(true);
                mapType=3;
                AppUtils.setMapType(this,3);
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;

        }
    }

    /**
     * A tap on the map: the tapped point becomes the chosen one. It gets the camera, the address,
     * a new marker and circle and, outside add mode, the distance from the user's position.
     */
    public static class MapClickListener implements GoogleMap.OnMapClickListener {
        public final SavePlaceInMapActivity activity;
        public final GoogleMap map;

        public MapClickListener(SavePlaceInMapActivity activity, GoogleMap map) {
            this.activity = activity;
            this.map = map;
        }

        @Override
        public void onMapClick(LatLng latLng) {
            // Zoom is computed from the current circle's radius, which is read before the circle
            // is replaced below.
            SavePlaceInMapActivity.moveCamera(activity, latLng, activity.zoomForRadius(activity.rangeCircle.getRadius()));
            try {
                // Geocoding asks for at most one result. On IOException the assignment never
                // happens, so addresses keeps the previous tap's list and that address is shown
                // again below.
                activity.addresses = activity.geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }


            String arg = activity.intent.getStringExtra("arg");


            // arg is read again on every tap and must be non-null, as in onCreate.
            if (arg.equals("add"))
            {
                activity.avayFromDistance.setVisibility(View.GONE);
            } else {
                activity.avayFromDistance.setVisibility(View.VISIBLE);
            }
            DecimalFormat decimalFormat = new DecimalFormat("#.###");
            int unitSystem = AppUtils.getDistanceUnit(activity);
            // Distance from the stored current position to the tapped point, converted from metres
            // to kilometres.
            double distanceKm = SavePlaceInMapActivity.distanceBetween(activity, SavePlaceInMapActivity.currentLatitude, SavePlaceInMapActivity.currentLongitude, latLng.latitude, latLng.longitude) / 1000.0d;
            // Unit 1 is metric, matching the "Metric" label in SettingActivity; any other value is
            // imperial.
            if (unitSystem == 1) {
                String kilometersText = decimalFormat.format(distanceKm);
                Double kilometers = Double.valueOf(kilometersText);
                // Kilometres are first rounded to three decimals, so metres have whole-metre
                // resolution at best. For example, 1.23456 km shows "1.235 kilometer", while 0.25
                // km falls below one and is shown as about 250 metres.
                if (kilometers < 1.0d) {
                    Double meters = kilometers * 1000.0d;
                    activity.txtAway.setText(String.valueOf(meters) + " meter away from you");
                } else {
                    activity.txtAway.setText(kilometersText + " kilometer away from you");
                }
            } else {
                // kilometres to feet; a mile is 5280 feet
                float feet = (float) (Float.valueOf(decimalFormat.format(distanceKm)).floatValue() * 3280.84d);
                // Feet are computed from the rounded kilometres. Anything below 5281 feet shows
                // whole feet, and anything above shows miles with two decimals. For example, 0.5
                // km gives about 1640 feet, and 2 km gives about 6562 feet, shown as 1.24 miles.
                if (feet < 5281.0f) {
                    String format = String.format("%.0f", Float.valueOf(feet));
                    activity.txtAway.setText(format + " feet away from you");
                } else {
                    String format = String.format("%.2f", Float.valueOf(feet / 5280.0f));
                    activity.txtAway.setText(format + " miles away from you");
                }
            }
            // When no address is found, the address text keeps its previous value.
            if (activity.addresses != null && !activity.addresses.isEmpty()) {
                activity.addressText = activity.addresses.get(0).getAddressLine(0);
                activity.txtAddress.setText(activity.addressText);
            }


            // Turns off the my-location layer, then swaps the old marker and circle for new ones
            // at the tapped point. remove must run on the old objects before their fields are
            // overwritten, or they would stay on the map with no reference left to them.
            map.setMyLocationEnabled(false);
            activity.marker.remove();
            activity.rangeCircle.remove();
            activity.latLng = new LatLng(latLng.latitude, latLng.longitude);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(activity.latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
            activity.marker = map.addMarker(markerOptions);
            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(activity.latLng);
            // The circle's radius is rangeMeters at tap time. It is drawn with a one-pixel accent
            // outline and a fill from the transparent_blue colour resource.
            circleOptions.radius(activity.rangeMeters);
            circleOptions.strokeWidth(1.0f);
            circleOptions.strokeColor(activity.getResources().getColor(R.color.colorAccent));
            circleOptions.fillColor(activity.getResources().getColor(R.color.transparent_blue));
            activity.rangeCircle = map.addCircle(circleOptions);
        }
    }
}
