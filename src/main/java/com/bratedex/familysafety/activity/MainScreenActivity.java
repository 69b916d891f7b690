package com.bratedex.familysafety.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.DrawerCircleListAdapter;
import com.bratedex.familysafety.service.LocationService;

import app.listeners.AddLocationResponseListener;
import app.listeners.DrawerCircleSelectListener;
import app.listeners.MainLocationCallback;
import app.listeners.ProfileFetchListener;
import app.listeners.ToastResponseListener;
import app.circle.model.Circle;
import app.circle.model.CircleMember;
import app.circle.model.SafePlace;
import app.circle.state.AppState;

import d.c.b.e_2;
import d.g.a.c.d.r.j;
import d.g.a.c.h.h_2;
import d.g.a.c.i.g.d_2;
import d.g.a.c.i.g.f_2;
import d.g.a.c.i.g.g_2;
import d.g.a.c.m.k;
import d.g.a.c.m.m;
import d.g.b.m.n;
import d.g.b.m.o;
import d.g.b.m.t;
import d.g.b.m.x.y0;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainScreenActivity extends i_2 {
    public String logTag = "MainScreenActivity";

    /**
     * Shared by all instances. Latitude 0 means no fix yet, and speed is whole km/h.
     */
    public static double latitude = 0, longitude = 0;
    public static int batteryLevel = 0, speed = 0;
    public static String areaName = "", address;
    public static MainScreenActivity instance;
    public static ArrayList<Circle> circles = new ArrayList<>();
    public static int selectedCirclePosition = 0;
    /**
     * circleMarkers follows the member order of the selected circle, with null in this user's own
     * slot.
     */
    public static ArrayList<f_2> circleMarkers = new ArrayList<>();
    public static ArrayList<d_2> placeCircles = new ArrayList<>();
    public static ArrayList<f_2> placeMarkers = new ArrayList<>();
    public static Timer timer;
    public static TimerTask timerTask;

    @BindView(R.id.dialogAddPlace)
    public ImageView dialogAddPlace;
    @BindView(R.id.txtProfileName)
    public TextView txtProfileName;
    @BindView(R.id.drawerProfile)
    public ImageView drawerProfile;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.txtCounterNoti)
    public TextView txtCounterNoti;
    @BindView(R.id.circleListRecycler)
    public RecyclerView circleListRecycler;
    @BindView(R.id.imgDelete)
    public ImageView imgDelete;
    public d.g.a.c.i.b_2 map;
    public SupportMapFragment mapFragment;
    public Location lastLocation;
    public f_2 currentMarker;
    public ArrayList<CircleMember> members = new ArrayList<>();
    /**
     * Each entry is 1 once that member's speeding has been reported, otherwise 0. It is
     * index-aligned with members.
     */
    public ArrayList<Integer> overSpeedFlags = new ArrayList<>();

    public int trackingMode = 0, visibilityMode = 1;

    public BatteryManager batteryManager;
    public static Timer areaTimer;
    public static TimerTask areaTimerTask;
    public LocationManager locationManager;
    public boolean gpsEnabled;
    public h_2 locationClient;
    public Geocoder geocoder;
    public d.g.a.c.h.d_2 locationSettingsRequest;
    public DrawerCircleListAdapter circleAdapter;
    public LocationRequest locationRequest;
    public long updateInterval = 2000, fastestInterval = 1;
    public d.g.b.m.f_2 locationRef;
    /**
     * These start as outside and not inside, so the first fix inside a place sends "In".
     */
    public boolean isOutsidePlace = true, wasInsidePlace = false;
    public t valueListener = new t() {};
    public d.g.b.m.a_2 childListener = new d.g.b.m.a_2() {};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binds the @BindView fields. This must come before the permission request, because its
        // callback can run initScreen, which uses circleListRecycler straight away.
        ButterKnife.a(this);

        // Each onCreate overwrites this, so it always refers to the most recently created screen.
        instance = this;
        d.g.b.d_2 firebaseApp = d.g.b.d_2.f();
        if (firebaseApp == null) {
            throw new d.g.b.m.d_2("You must call FirebaseApp.initialize() first.");
        } else {
            firebaseApp.a();
            locationRef = d.g.b.m.i_2.a(firebaseApp, firebaseApp.c.c).a("location");
        }
        // initScreen runs only after both location permissions are granted. On denial only the
        // base handler runs, so the map fragment, drawer list and database listeners are never set
        // up.
        d.j.a.a.b_2.a(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                null, null, new d.j.a.a.a_2() {
                    @Override
                    public void a() {
                        initScreen(MainScreenActivity.this, savedInstanceState);
                    }

                    @Override
                    public void a(Context context, ArrayList<String> deniedPermissions) {
                        super.a(context, deniedPermissions);
                    }
                });

        batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);

        // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage from 0 to 100.
        batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

    }

    public static void initScreen(MainScreenActivity mainScreenActivity, Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = mainScreenActivity.getSharedPreferences("circle", MODE_PRIVATE);
        // Falls back to the first circle when no selection has been stored.
        selectedCirclePosition = sharedPreferences.getInt("circlePrefs", 0);
        mainScreenActivity.trackingMode = j.b(mainScreenActivity);
        mainScreenActivity.visibilityMode = j.f(mainScreenActivity);
        // Restore the state
        if (savedInstanceState != null
                && savedInstanceState.keySet().contains("location")) {
            mainScreenActivity.lastLocation = savedInstanceState.getParcelable("location");
        }
        mainScreenActivity.mapFragment = (SupportMapFragment) mainScreenActivity.getSupportFragmentManager()
                .a(R.id.map);
        // Without the fragment, no map callback is registered and only a toast is shown.
        if (mainScreenActivity.mapFragment != null) {
            mainScreenActivity.mapFragment.a(new MainLocationCallback(mainScreenActivity));
        } else {
            Toast.makeText(mainScreenActivity, "Error - Map Fragment was null!!", Toast.LENGTH_SHORT).show();
        }

        mainScreenActivity.geocoder = new Geocoder(mainScreenActivity, Locale.getDefault());

        j.j(mainScreenActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", j.d(mainScreenActivity));
            jsonObject.put("fcmToken", j.e(mainScreenActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(mainScreenActivity.logTag, "jsonObjectjsonObject : " + jsonObject);
        e_2.g_2 req = new e_2.g_2<>("https://backend.example/api/v1/user_details.php");
        req.a(jsonObject);
        req.a = d.c.b.i_2.MEDIUM;
        req.d_4 = "test";
        new e_2<>(req).a(new ProfileFetchListener(mainScreenActivity));

        // The adapter holds the static circles list itself. loadCircleHistory therefore changes
        // that list in place and calls notifyDataSetChanged rather than replacing it.
        mainScreenActivity.circleAdapter = new DrawerCircleListAdapter(mainScreenActivity, circles);
        mainScreenActivity.circleListRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        mainScreenActivity.circleListRecycler.setAdapter(mainScreenActivity.circleAdapter);
        mainScreenActivity.circleAdapter.circleListener = new DrawerCircleSelectListener(mainScreenActivity);

        // register the value listener on the location reference
        o valueQuery = mainScreenActivity.locationRef;
        d.g.b.m.x.u0 valueRegistration = new d.g.b.m.x.u0(valueQuery.a, mainScreenActivity.valueListener,
                new d.g.b.m.x.c1.k(valueQuery.b, valueQuery.c));
        // Both registrations below are built on the same "location" reference and use the fields
        // valueListener and childListener.
        y0.b.a(valueRegistration);
        valueQuery.a.b(new n(valueQuery, valueRegistration));

        // register the child listener on the location reference
        o childQuery = mainScreenActivity.locationRef;
        d.g.b.m.x.b_2 childRegistration = new d.g.b.m.x.b_2(childQuery.a, mainScreenActivity.childListener,
                new d.g.b.m.x.c1.k(childQuery.b, childQuery.c));
        y0.b.a(childRegistration);
        childQuery.a.b(new n(childQuery, childRegistration));

    }

    @Override
    public void onResume() {
        super.onResume();
        locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.d(logTag, "onResume: " + circles.size());
        // With GPS off, the location settings are checked first. Success still ends in
        // requestLastLocation through requestLocationFor.
        if (!gpsEnabled) {
            ArrayList<LocationRequest> locationRequestArray = new ArrayList<>();
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequestArray.add(locationRequest);
            locationSettingsRequest = new d.g.a.c.h.d_2(locationRequestArray,
                    true, false, null);
            locationClient = d.g.a.c.h.c_2.b(this);
            k<d.g.a.c.h.e_2> l =
                    locationClient.a(locationSettingsRequest);
            l.a(m.a, new d.g.a.c.m.g_2<d.g.a.c.h.e_2>() {
                @Override
                public void a(d.g.a.c.h.e_2 locationSettingsResponse) {
                    // All location settings are satisfied.
                    requestLocationFor(MainScreenActivity.this);
                }
            });

            l.a(m.a, new d.g.a.c.m.f_2() {
                @Override
                public void a(Exception e) {
                    // The failure is cast to read its status code, so the check assumes every
                    // failure here carries one.
                    int statusCode = ((d.g.a.c.d.m.b_2) e).d_4.e;
                    switch (statusCode) {
                        case 6:
                            // Resolution required: ask the user to turn on location
                            try {
                                d.g.a.c.d.m.i_2 resolvable = (d.g.a.c.d.m.i_2) e;
                                Status status = resolvable.d_4;
                                if (status.g != null) {
                                    // 214 is the request code that comes back with the user's
                                    // answer to the settings prompt.
                                    MainScreenActivity.this.startIntentSenderForResult(
                                            status.g.getIntentSender(), 214, null, 0, 0, 0);
                                }
                            } catch (IntentSender.SendIntentException sendEx) {
                                Log.e("GPS", "Unable to execute request.");
                            }
                            break;
                        case 8502:
                            // Location settings are not satisfied. However, we have no way
                            // to fix the settings so we won't show the dialog.
                            String errorMessage = "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings.";
                            Log.e("GPS", errorMessage);
                            break;
                    }
                }
            });

            l.a(m.a, new d.g.a.c.m.d_2() {
                @Override
                public void onCanceled() {
                    Log.e("GPS", "checkLocationSettings -> onCanceled");
                }
            });
        } else {
            requestLastLocation();
        }
        // This only moves the camera when a location was restored from saved state or kept from an
        // earlier fix. It uses zoom 17, closer than the 11 used when a fix arrives.
        if (lastLocation != null) {
            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            d.g.a.c.i.a_2 cameraUpdate = j.a(latLng, 17.0f);
            map.a(cameraUpdate);
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                loadCirclesFor(MainScreenActivity.this);
            }
        };
        // java.util.Timer runs the task on its own background thread, so the blocking geocoder
        // lookup and sendLocation here stay off the UI thread.
        areaTimer = new Timer();
        areaTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Zero is the starting value, so nothing is geocoded or sent until updateLocation
                // has stored a fix.
                if (latitude != 0) {
                    Geocoder myLocation = new Geocoder(MainScreenActivity.this, Locale.getDefault());
                    List<Address> myList = null;
                    try {
                        myList = myLocation.getFromLocation(AppState.lastLatitude, AppState.lastLongitude, 1);
                        address = myList.get(0).getAddressLine(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An empty geocoder result throws IndexOutOfBoundsException on get(0), which
                    // skips the area name, the battery refresh and the send for this tick.
                    if (myList != null) {
                        try {
                            areaName = myList.get(0).getFeatureName();
                            Log.e(logTag, "areaName : " + areaName);
                            batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                            sendLocation(MainScreenActivity.this);
                        } catch (IndexOutOfBoundsException i) {

                        }

                    }
                }
            }
        };
        // First run is immediate, then every 3000 ms. Each onResume creates a new Timer and task.
        areaTimer.schedule(areaTimerTask, 0, 3000);
        loadCircleHistory();
        loadPlaceHistory();

        // The profile photo and name are shown only while AppState.loading is set, with ic_profile
        // as the placeholder image.
        if (AppState.loading) {
            ((d.d.a.i_2) d.d.a.b_2.b(getApplicationContext()).a(j.h(getApplicationContext()).a.d)
                    .a(R.drawable.ic_profile))
                    .a(drawerProfile);
            txtProfileName.setText(j.h(getApplicationContext()).a.b);
        }
        // After 5000 ms the add-place button appears if any circle has loaded. loadCircleHistory
        // also shows it directly when its status is "1".
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (circles.size() > 0) {
                    dialogAddPlace.setVisibility(View.VISIBLE);
                }
            }
        }, 5000);

        // "0" means no unread items, so the badge is hidden.
        if (AppState.selectedRange.equals("0")) {
            txtCounterNoti.setVisibility(View.GONE);
        } else {
            txtCounterNoti.setVisibility(View.VISIBLE);
            txtCounterNoti.setText(AppState.selectedRange);
        }
    }

    public final void requestLastLocation() {
        k<Location> locationTask = d.g.a.c.h.c_2.a(MainScreenActivity.this)
                .b();
        locationTask.a(m.a, new d.g.a.c.m.g_2<Location>() {
            @Override
            public void a(Location location) {
                if (location != null) {
                    try {
                        // map type codes: 1 normal, 4 hybrid, 2 satellite, 3 terrain
                        if (trackingMode == 0) {
                            map.a(1);
                        } else if (trackingMode == 1) {
                            map.a(4);
                        } else if (trackingMode == 2) {
                            map.a(2);
                        } else {
                            map.a(3);
                        }
                        d.g.a.c.i.a_2 cameraUpdate = j.a(new LatLng(location.getLatitude(), location.getLongitude()), 11.0f);
                        map.a(cameraUpdate);

                        View customMarker = ((LayoutInflater) getApplicationContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_name_pin, null);
                        // UNSPECIFIED gives the layout its natural size. That size is needed for
                        // the bitmap, and layout must run before draw or nothing is painted.
                        customMarker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        ImageView pinIcon;
                        TextView speedTitle, markerName;
                        markerName = (TextView) customMarker.findViewById(R.id.sendpinname);
                        speedTitle = (TextView) customMarker.findViewById(R.id.txtSpeed);
                        pinIcon = (ImageView) customMarker.findViewById(R.id.pinIcon);
                        speedTitle.setVisibility(View.GONE);
                        // The pin shows the first character of the profile name. An empty name
                        // throws here, and the catch below then drops the whole update, including
                        // the service start.
                        markerName.setText(String.valueOf(j.h(MainScreenActivity.this).a.b.charAt(0)));

                        // Bitmap.createBitmap throws if the measured width or height is zero.
                        Bitmap returnedBitmap = Bitmap.createBitmap(customMarker.getMeasuredWidth(), customMarker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(returnedBitmap);
                        customMarker.layout(0, 0, customMarker.getMeasuredWidth(), customMarker.getMeasuredHeight());
                        customMarker.draw(canvas);
                        LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        // The previous own-position marker is removed first, so at most one exists
                        // at a time.
                        if (currentMarker != null) {
                            currentMarker.b();
                        }
                        g_2 markerOptions = new g_2();
                        markerOptions.a(mLatLng);
                        markerOptions.e = j.h(MainScreenActivity.this).a.b;
                        markerOptions.g = j.a(returnedBitmap);
                        currentMarker = map.a(markerOptions);
                        updateLocation(location);
                        Intent inService = new Intent(MainScreenActivity.this, LocationService.class);
                        // From Android 8 a service started from here must go through
                        // startForegroundService. That service then has to call startForeground
                        // within a few seconds.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(inService);
                        } else {
                            inService.setPackage(getPackageName());
                            startService(inService);
                        }

                    } catch (Exception ignored) {

                    }
                }
            }
        });
        locationTask.a(m.a, new d.g.a.c.m.f_2() {
            @Override
            public void a(Exception e) {
                Log.d("MapDemoActivity", "Error trying to get last GPS location");
                e.printStackTrace();
            }
        });
    }

    public void updateLocation(Location location) {
        // Double.toString followed by parseDouble gives back exactly the same value, so the
        // geocoder sees the fix's own coordinates.
        String lat = Double.toString(location.getLatitude());
        String lng = Double.toString(location.getLongitude());

        try {

            List<Address> myAddress;

            //Récupération de la liste des adresses du point
            myAddress = geocoder.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lng), 1);

            if (myAddress != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // getSpeed is in metres per second. Multiplying by 3.6 gives km/h, truncated by
                // the int cast: 2.5 m/s becomes 9, and 1.0 m/s becomes 3.
                if (location.getSpeed() == 0.0) {
                    speed = 0;
                } else {
                    speed = (int) (location.getSpeed() * 3.6);
                }
                batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // The area timer geocodes these shared copies. loadCircleHistory also writes them
                // from the server's record for this user.
                AppState.lastLatitude = latitude;
                AppState.lastLongitude = longitude;


                Geocoder myLocation = new Geocoder(this, Locale.getDefault());
                List<Address> myList = null;
                try {
                    myList = myLocation.getFromLocation(AppState.lastLatitude, AppState.lastLongitude, 1);
                    address = myList.get(0).getAddressLine(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                areaName = myList.get(0).getFeatureName();
                // placeCircles index i matches AppState.safePlaces index i, because
                // loadPlaceHistory fills both in the same loop.
                if (placeCircles.size() > 0) {
                    for (int i = 0; i < placeCircles.size(); i++) {
                        d_2 circle = placeCircles.get(i);
                        LatLngBounds mLatLngBounds = null;
                        if (circle != null) {
                            // the circle bounds are formed by two corners: northeast at 45 degrees
                            // and southwest at 225 degrees, radius * sqrt(2) away from the center
                            LatLngBounds.a_2 mLatLngBoundsBuilder = new LatLngBounds.a_2();
                            // With a radius of 100, each corner lies 141.4 away. The test box is
                            // therefore the square drawn around the circle, and points in its
                            // corners, up to 141 from the centre, also count as inside.
                            mLatLngBoundsBuilder.a(j.a(circle.a(), circle.b() * Math.sqrt(2), 45));
                            mLatLngBoundsBuilder.a(j.a(circle.a(), circle.b() * Math.sqrt(2), 225));
                            mLatLngBounds = mLatLngBoundsBuilder.a();
                        }
                        if (mLatLngBounds.a(new LatLng(latitude, longitude))) {
                            // Enter and exit are edge-triggered: "In" is sent only on the
                            // outside-to-inside change and "Out" only on the reverse, so staying
                            // put sends nothing. The one flag pair is shared by every place.
                            if (isOutsidePlace) {
                                isOutsidePlace = false;
                                wasInsidePlace = true;
                                AppState.searchText = AppState.safePlaces.get(i).placeName;
                                sendInOutStatus(j.d(this), latitude, longitude,
                                        AppState.safePlaces.get(i).placeId, "In", "");
                            }
                        } else if (wasInsidePlace && !isOutsidePlace) {
                            isOutsidePlace = true;
                            wasInsidePlace = false;
                            AppState.searchText = "";
                            sendInOutStatus(j.d(this), latitude, longitude,
                                    AppState.safePlaces.get(i).placeId, "Out", "");
                        }
                    }
                }

                LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                currentMarker.a(mLatLng);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts an enter, exit or SOS event for the selected circle. It needs a loaded circle at
     * selectedCirclePosition. A type of "SOS" is sent as isType "In" with the reason in isSOS.
     */
    public final void sendInOutStatus(String registerId, double lat, double lng, String placeId, String isType, String isSOS) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", registerId);
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", lng);
            jsonObject.put("circleId", circles.get(selectedCirclePosition).circleId);
            jsonObject.put("placeId", placeId);
            if (isType.equals("SOS")) {
                jsonObject.put("isSOS", isSOS);
                jsonObject.put("isType", "In");
            } else {
                jsonObject.put("isType", isType);
            }
            jsonObject.put("fcmToken", j.e(this));
            Log.e(logTag, "setInOutStatussetInOutStatusjsonObject : " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        e_2.g_2 req = new e_2.g_2<>("https://backend.example/api/v1/inout_location.php");
        req.a(jsonObject);
        req.a = d.c.b.i_2.MEDIUM;
        req.d_4 = "test";
        new e_2<>(req).a(new d.c.f.f_2() {
            @Override
            public void a(JSONObject response) {
                Log.e(logTag, "setInOutStatussetInOutStatus : " + response);
            }

            @Override
            public void a(d.c.d.a_2 error) {
                Log.e(logTag, "error : " + error.getMessage());
            }
        });

    }

    public final void loadCircleHistory() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", j.d(this));
            jsonObject.put("fcmToken", j.e(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        e_2.g_2 req = new e_2.g_2<>("https://backend.example/api/v1/cirlce_history.php");
        req.a(jsonObject);
        req.a = d.c.b.i_2.MEDIUM;
        req.d_4 = "test";
        new e_2<>(req).a(new d.c.f.f_2() {
            @Override
            public void a(JSONObject response) {
                Log.e(logTag, "JSONObjectresponse : " + response);
                try {
                    String status = response.getString("status");
                    response.getString("msg");
                    if (status.equals("1")) {
                        dialogAddPlace.setVisibility(View.VISIBLE);
                        circles.clear();
                        JSONArray jsonArray = response.getJSONArray("info");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Circle circle = new Circle();
                            JSONObject json = jsonArray.getJSONObject(i);
                            circle.setRegisterId(json.getString("registerId"));
                            circle.setCircleId(json.getString("circleId"));
                            circle.setCircleName(json.getString("circleName"));
                            circle.setCreateDate(json.getString("createDate"));
                            circle.setCreateFullName(json.getString("createFullName"));
                            // Every circle overwrites the unread count, so the badge ends up
                            // showing the count of the last circle in the response.
                            AppState.selectedRange = json.getString("unreadCount");
                            if (AppState.selectedRange.equals("0")) {
                                txtCounterNoti.setVisibility(View.GONE);
                            } else {
                                txtCounterNoti.setVisibility(View.VISIBLE);
                                txtCounterNoti.setText(AppState.selectedRange);
                            }
                            circle.setMembers((new d.g.c.j()).a(json.getJSONArray("memberList").toString(), new d.g.c.d0.a_2<ArrayList<CircleMember>>() {
                            }.a()));
                            circles.add(circle);
                        }
                        if (circles.size() == 0) {
                            dialogAddPlace.setVisibility(View.GONE);
                        }
                        // If the stored selection pointed one past the new end, for example
                        // position 2 after the list shrinks to 2 circles, it steps back to 1. The
                        // new value is stored and then read back before use.
                        if (circles.size() == selectedCirclePosition && selectedCirclePosition != 0) {
                            j.b(MainScreenActivity.this, selectedCirclePosition - 1);
                            selectedCirclePosition = j.a(MainScreenActivity.this);
                        }
                        Log.e(logTag, "selectredCirclePosition : " + selectedCirclePosition);
                        circleAdapter.notifyDataSetChanged();

                        // Member markers are drawn only when the circle has someone besides the
                        // user. A circle of one removes every member marker instead.
                        if (circles.get(selectedCirclePosition).getMembers().size() > 1) {
                            try {
                                int myPosition = -1;
                                if (j.h(MainScreenActivity.this).a().a() != null) {
                                    for (int memberIndex = 0; memberIndex < circles.get(selectedCirclePosition).getMembers().size(); memberIndex++) {
                                        if (j.h(MainScreenActivity.this).a().a().equals(circles.get(selectedCirclePosition).getMembers().get(memberIndex).memberId)) {
                                            AppState.lastLatitude = Double.parseDouble(circles.get(selectedCirclePosition).getMembers().get(memberIndex).latitude);
                                            AppState.lastLongitude = Double.parseDouble(circles.get(selectedCirclePosition).getMembers().get(memberIndex).longitude);
                                            AppState.currentAddress = circles.get(selectedCirclePosition).getMembers().get(memberIndex).locationDate;
                                            Intent inService = new Intent(MainScreenActivity.this, LocationService.class);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                startForegroundService(inService);
                                            } else {
                                                inService.setPackage(getPackageName());
                                                startService(inService);
                                            }
                                            // Records where this user sits in the member list. The
                                            // matching slot in circleMarkers holds null, so marker
                                            // indexes stay equal to member indexes while
                                            // currentMarker draws the own position.
                                            myPosition = memberIndex;
                                        }
                                    }
                                    for (int i = 0; i < circles.get(selectedCirclePosition).getMembers().size(); i++) {
                                        if (myPosition == i) {
                                            // When the marker list already has one slot per
                                            // member, the own slot is replaced. Otherwise a null
                                            // is inserted at i, keeping later members at their
                                            // member index.
                                            if (circleMarkers.size() == circles.get(selectedCirclePosition).getMembers().size()) {
                                                circleMarkers.remove(i);
                                            }
                                            circleMarkers.add(i, null);
                                        } else {
                                            View customMarker = null;
                                            LayoutInflater mInflater = (LayoutInflater) getApplicationContext()
                                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            // A speed of exactly "0" uses the pin layout without
                                            // the speed label. Any other string uses the variant
                                            // that shows it.
                                            if (circles.get(selectedCirclePosition).getMembers().get(i).speed.equals("0")) {
                                                customMarker = mInflater.inflate(R.layout.item_name_pin, null);
                                            } else {
                                                customMarker = mInflater.inflate(R.layout.item_name_pin_visible, null);
                                            }
                                            customMarker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                                            ImageView pinIcon;
                                            TextView speedTitle, markerName;
                                            markerName = (TextView) customMarker.findViewById(R.id.sendpinname);
                                            speedTitle = (TextView) customMarker.findViewById(R.id.txtSpeed);
                                            pinIcon = (ImageView) customMarker.findViewById(R.id.pinIcon);
                                            speedTitle.setText(circles.get(selectedCirclePosition).getMembers().get(i).speed + " kmh");
                                            markerName.setText(String.valueOf(circles.get(selectedCirclePosition).getMembers().get(i).fullName.charAt(0)));

                                            Bitmap returnedBitmap = Bitmap.createBitmap(customMarker.getMeasuredWidth(), customMarker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(returnedBitmap);
                                            customMarker.layout(0, 0, customMarker.getMeasuredWidth(), customMarker.getMeasuredHeight());
                                            customMarker.draw(canvas);
                                            // Let's add a marker
                                            LatLng mLatLng = new LatLng(Double.valueOf(circles.get(selectedCirclePosition).getMembers().get(i).latitude),
                                                    Double.valueOf(circles.get(selectedCirclePosition).getMembers().get(i).longitude));
                                            // When the list is already sized to the members,
                                            // existing markers are updated in place instead of
                                            // being added again. The branch below appends, so on a
                                            // first pass markers are created in member order.
                                            if (circleMarkers.size() == circles.get(selectedCirclePosition).getMembers().size()) {
                                                circleMarkers.get(i).a(j.a(returnedBitmap));
                                                Log.e(logTag, "markerArrayList if : " + circleMarkers.size());
                                                // This compares object references. mLatLng is built
                                                // fresh on every pass, so the position is set every
                                                // time.
                                                if (circleMarkers.get(i).a() != mLatLng) {
                                                    circleMarkers.get(i).a(mLatLng);
                                                }
                                            } else {
                                                g_2 markerOptions = new g_2();
                                                markerOptions.a(mLatLng);
                                                markerOptions.a(circles.get(selectedCirclePosition).getMembers().get(i).fullName);
                                                markerOptions.a(j.a(returnedBitmap));
                                                f_2 mCurrentMarker = map.a(markerOptions);
                                                Log.e(logTag, "markerArrayList else : " + mLatLng + "name : " + circles.get(selectedCirclePosition).getMembers().get(i).fullName);
                                                circleMarkers.add(mCurrentMarker);
                                            }
                                        }
                                    }
                                }
                            } catch (NullPointerException ex) {
                                Log.e(logTag, "NullPointerException : " + ex.getLocalizedMessage());
                            }
                        } else {
                            for (int i = 0; i < circleMarkers.size(); i++) {
                                if (circleMarkers.get(i) != null) {
                                    circleMarkers.get(i).b();
                                }
                            }
                            circleMarkers.clear();
                        }
                        //Check for Speeding
                        getMemberList(MainScreenActivity.this).clear();
                        for (int i = 0; i < circles.get(selectedCirclePosition).getMembers().size(); i++) {
                            if (!j.d(MainScreenActivity.this).equals(circles.get(selectedCirclePosition).getMembers().get(i).memberId)) {
                                getMemberList(MainScreenActivity.this).add(circles.get(selectedCirclePosition).getMembers().get(i));
                            }
                        }
                        for (int i = 0; i < getMemberList(MainScreenActivity.this).size(); i++) {
                            Log.e(logTag, "overSpeedIntList :  " + getOverSpeedFlags(MainScreenActivity.this).size() + " size : " + getMemberList(MainScreenActivity.this).size());
                            // overSpeedFlags is index-aligned with members. When the two sizes
                            // match, the existing flags are kept. Otherwise a 0 is inserted at i,
                            // so a longer member list gets new unreported slots.
                            if (getOverSpeedFlags(MainScreenActivity.this).size() == getMemberList(MainScreenActivity.this).size()) {
                                if (getOverSpeedFlags(MainScreenActivity.this).get(i) == 1) {
                                    getOverSpeedFlags(MainScreenActivity.this).set(i, 1);
                                }
                            } else {
                                getOverSpeedFlags(MainScreenActivity.this).add(i, 0);
                            }
                            // Only members with isSpeed "1" are checked. Speed and alertSpeed are
                            // compared as whole numbers parsed from their strings.
                            if (getMemberList(MainScreenActivity.this).get(i).isSpeed.equals("1")) {
                                if (Integer.parseInt(getMemberList(MainScreenActivity.this).get(i).speed) > Integer.parseInt(getMemberList(MainScreenActivity.this).get(i).alertSpeed)) {
                                    // report the over speeding only once until the member slows down
                                    if (getOverSpeedFlags(MainScreenActivity.this).get(i) != 1) {
                                        // Reports the other member's id and position, not this
                                        // device's. It uses place id "0", type "SOS" and reason
                                        // "Speed", which sendInOutStatus sends as isType "In" with
                                        // isSOS "Speed".
                                        postInOutStatus(MainScreenActivity.this, getMemberList(MainScreenActivity.this).get(i).memberId,
                                                Double.parseDouble(getMemberList(MainScreenActivity.this).get(i).latitude),
                                                Double.parseDouble(getMemberList(MainScreenActivity.this).get(i).longitude),
                                                "0", "SOS", "Speed");
                                        getOverSpeedFlags(MainScreenActivity.this).set(i, 1);
                                    }
                                } else {
                                    // Any speed at or under the limit clears the flag, so the next
                                    // time the limit is exceeded it is reported again. For
                                    // example, 80 with alertSpeed 80 clears it.
                                    if (getOverSpeedFlags(MainScreenActivity.this).get(i) == 1) {
                                        getOverSpeedFlags(MainScreenActivity.this).set(i, 0);
                                    }
                                }
                            }
                        }


                    } else {
                        // Any status other than "1" clears the circles, the drawer list and every
                        // member marker.
                        dialogAddPlace.setVisibility(View.GONE);
                        circles.clear();
                        if (circleAdapter != null) {
                            circleAdapter.notifyDataSetChanged();
                        }
                        for (int i = 0; i < circleMarkers.size(); i++) {
                            if (circleMarkers.get(i) != null) {
                                circleMarkers.get(i).b();
                            }
                        }
                        circleMarkers.clear();
                    }
                    // The delete icon is shown only while at least one circle is loaded.
                    if (circles.size() == 0) {
                        imgDelete.setVisibility(View.GONE);
                    } else {
                        imgDelete.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Log.e(logTag, "JSONException : " + e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void a(d.c.d.a_2 error) {

                Log.e(logTag, "error : " + error.getMessage());

            }
        });
    }

    public static ArrayList<CircleMember> getMemberList(MainScreenActivity mainScreenActivity) {
        return mainScreenActivity.members;
    }

    public static ArrayList<Integer> getOverSpeedFlags(MainScreenActivity mainScreenActivity) {
        return mainScreenActivity.overSpeedFlags;
    }

    /**
     * Forwards the arguments in order, so the fourth one lands in placeId, the fifth in isType and
     * the sixth in isSOS, whatever the parameter names here say.
     */
    public static void postInOutStatus(MainScreenActivity mainScreenActivity, String s, double v, double v1, String isSOS, String in, String speed) {
        mainScreenActivity.sendInOutStatus(s, v, v1, isSOS, in, speed);
    }

    public static void onDialogIgnored(@SuppressWarnings("unused") DialogInterface d) {
    }

    public static void onDialogConfirmed(DialogInterface d, int btn) {
    }

    public static void onDialogCancelled(DialogInterface d, int btn) {
    }

    public static d.g.a.c.i.b_2 getMap(MainScreenActivity mainScreenActivity) {
        return mainScreenActivity.map;
    }

    /**
     * Sends the new circle name. The reply goes to ToastResponseListener, and this method does not
     * reload circles itself.
     */
    public static void createCircle(MainScreenActivity mainScreenActivity, String circleName) {
        j.j(mainScreenActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", j.d(mainScreenActivity));
            jsonObject.put("circleName", circleName);
            jsonObject.put("fcmToken", j.e(mainScreenActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        e_2.g_2 req = new e_2.g_2<>("https://backend.example/api/v1/create_circle.php");
        req.a(jsonObject);
        req.a = d.c.b.i_2.MEDIUM;
        req.d_4 = "test";
        new e_2<>(req).a(new ToastResponseListener(mainScreenActivity));
    }

    public final void showAddCircleDialog() {
        Dialog dialog = new Dialog(MainScreenActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_add_circle);

        TextView txtBack, txtCreate;
        EditText edtCircleName;
        txtBack = (TextView) dialog.findViewById(R.id.txtBack);
        txtCreate = (TextView) dialog.findViewById(R.id.txtCreate);
        edtCircleName = (EditText) dialog.findViewById(R.id.edtCircleName);
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        txtCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Names that are empty or only whitespace are refused, and the trimmed name is
                // what gets sent.
                if (!edtCircleName.getText().toString().trim().equals("")) {
                    dialog.dismiss();
                    createCircle(MainScreenActivity.this, edtCircleName.getText().toString().trim());
                } else {
                    j.a(MainScreenActivity.this, "Error", "Please enter circle name");
                }
            }
        });

        dialog.show();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // lastLocation may be null. initScreen checks only that the key exists, so a restored
        // value can also be null.
        outState.putParcelable("location", lastLocation);
        super.onSaveInstanceState(outState);
    }

    /**
     * Sends the shared snapshot of position, battery, speed and area name. Apart from the updates
     * in updateLocation, the area timer in onResume calls it only after refreshing areaName and
     * battery.
     */
    public static void sendLocation(MainScreenActivity mainScreenActivity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", j.d(mainScreenActivity));
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("battery", batteryLevel);
            jsonObject.put("speed", speed);
            jsonObject.put("areaName", areaName);
            jsonObject.put("fcmToken", j.e(mainScreenActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        e_2.g_2 req = new e_2.g_2<>("https://backend.example/api/v1/add_location.php");
        req.a(jsonObject);
        req.a = d.c.b.i_2.MEDIUM;
        req.d_4 = "test";
        new e_2<>(req).a(new AddLocationResponseListener(mainScreenActivity));
    }

    public final void loadPlaceHistory() {
        JSONObject jsonObject = new JSONObject();
        try {
            SharedPreferences sharedpreferences = getSharedPreferences("circle_id", MODE_PRIVATE);
            jsonObject.put("circleId", sharedpreferences.getString("circleidPrefs", ""));
            jsonObject.put("registerId", j.d(this));
            jsonObject.put("fcmToken", j.e(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        e_2.g_2 req = new e_2.g_2<>("https://backend.example/api/v1/place_history.php");
        req.a(jsonObject);
        req.a = d.c.b.i_2.MEDIUM;
        req.d_4 = "test";
        new e_2<>(req).a(new d.c.f.f_2() {
            @Override
            public void a(JSONObject response) {
                Log.e(logTag, "getPlaceHistoryMain : " + response);
                try {

                    String status = response.getString("status");
                    response.getString("msg");
                    if (status.equals("1")) {
                        ArrayList<SafePlace> safePlaces = (new d.g.c.j()).a(response.getJSONArray("info").toString(), new d.g.c.d0.a_2<ArrayList<SafePlace>>() {
                        }.b);
                        AppState.safePlaces.clear();
                        AppState.safePlaces.addAll(safePlaces);

                        // Old place markers and circles are removed from the map before redrawing.
                        // The two lists grow together, so index i exists in both.
                        if (placeCircles.size() != 0) {
                            for (int i = 0; i < placeCircles.size(); i++) {
                                placeMarkers.get(i).b();
                                placeCircles.get(i).c();
                            }
                            placeCircles.clear();
                            placeMarkers.clear();
                        }
                        for (int i = 0; i < AppState.safePlaces.size(); i++) {
                            LatLng mLatLng = new LatLng(Double.valueOf(AppState.safePlaces.get(i).latitude),
                                    Double.valueOf(AppState.safePlaces.get(i).longitude));
                            LayoutInflater mInflater = (LayoutInflater) getApplicationContext()
                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View mCustomMarkerView = mInflater.inflate(R.layout.item_place_pin, null);
                            mCustomMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                            Bitmap returnedBitmap = Bitmap.createBitmap(mCustomMarkerView.getMeasuredWidth(), mCustomMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(returnedBitmap);
                            mCustomMarkerView.layout(0, 0, mCustomMarkerView.getMeasuredWidth(), mCustomMarkerView.getMeasuredHeight());
                            mCustomMarkerView.draw(canvas);
                            g_2 markerOptions = new g_2();
                            markerOptions.a(mLatLng);
                            markerOptions.e = AppState.safePlaces.get(i).placeName;
                            markerOptions.g = j.a(returnedBitmap);
                            f_2 mCurrentMarker = map.a(markerOptions);
                            d.g.a.c.i.g.e_2 circleOptions = new d.g.a.c.i.g.e_2();
                            circleOptions.d_4 = mLatLng;
                            circleOptions.e = Float.parseFloat(AppState.safePlaces.get(i).rangeMeter);
                            circleOptions.f = 1.0f;
                            circleOptions.g = getResources().getColor(R.color.green_stroke);
                            circleOptions.h = getResources().getColor(R.color.green_circle);
                            d_2 addedCircle = map.a(circleOptions);

                            placeMarkers.add(mCurrentMarker);
                            placeCircles.add(addedCircle);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void a(d.c.d.a_2 error) {

                Log.e(logTag, "error : " + error.getMessage());
                j.a();
            }
        });
    }

    /**
     * Tries the store app's market link first. If no app can open it, startActivity throws and the
     * web page is opened instead.
     */
    public void openPlayStore(DialogInterface dialog, int which) {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception anfe) {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    /**
     * Any touch hides the soft keyboard. The event is still passed on, so views receive it as
     * usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null) {
            ((InputMethodManager) MainScreenActivity.this.getSystemService(INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(logTag, "onStart: ");
    }

    /**
     * Static entry point so the timer task can reload circles on this screen.
     */
    public static void loadCirclesFor(MainScreenActivity mainScreenActivity) {
        mainScreenActivity.loadCircleHistory();
    }

    /**
     * Static entry point used by the location settings success callback.
     */
    public static void requestLocationFor(MainScreenActivity mainScreenActivity) {
        mainScreenActivity.requestLastLocation();
    }

    public static void selectTrackingMode(MainScreenActivity mainScreenActivity, int trackingMode,
                                          RadioButton radioNoTrack, RadioButton radioTrackLocation,
                                          RadioButton radioTrackSatelite, RadioButton radioTrackHybrid) {
        mainScreenActivity.applyTrackingMode(
                trackingMode, radioNoTrack, radioTrackLocation,
                radioTrackSatelite, radioTrackHybrid);
    }

    public static void selectVisibilityMode(MainScreenActivity mainScreenActivity, int visibilityMode,
                                            RadioButton radioFrontByDefaultModel, RadioButton radioBackByDefaultModel) {
        mainScreenActivity.applyVisibilityMode(
                visibilityMode, radioFrontByDefaultModel, radioBackByDefaultModel);
    }

    /**
     * Only 0 to 3 are handled. Each one checks its radio button, stores the mode and sets the map
     * type. Any other value changes nothing.
     */
    public final void applyTrackingMode(int trackingMode,
                                        RadioButton radioNoTrack,
                                        RadioButton radioTrackLocation,
                                        RadioButton radioTrackSatelite, RadioButton radioTrackHybrid) {
        // map type codes: 1 normal, 4 hybrid, 2 satellite, 3 terrain
        switch (trackingMode) {
            case 0: {
                radioNoTrack.setChecked(true);
                radioTrackLocation.setChecked(false);
                radioTrackSatelite.setChecked(false);
                radioTrackHybrid.setChecked(false);
                this.trackingMode = 0;
                j.c(this, 0);
                map.a(1);
                break;
            }
            case 1: {
                radioNoTrack.setChecked(false);
                radioTrackLocation.setChecked(true);
                radioTrackSatelite.setChecked(false);
                radioTrackHybrid.setChecked(false);
                this.trackingMode = 1;
                j.c(this, 1);
                map.a(4);
                break;
            }
            case 2: {
                radioNoTrack.setChecked(false);
                radioTrackLocation.setChecked(false);
                radioTrackSatelite.setChecked(true);
                radioTrackHybrid.setChecked(false);
                this.trackingMode = 2;
                j.c(this, 2);
                map.a(2);
                break;
            }
            case 3: {
                radioNoTrack.setChecked(false);
                radioTrackLocation.setChecked(false);
                radioTrackSatelite.setChecked(false);
                radioTrackHybrid.setChecked(true);
                this.trackingMode = 3;
                j.c(this, 3);
                map.a(3);
                break;
            }
        }
    }

    /**
     * Only 0 and 1 are handled. Each one checks its radio button and stores the mode. Any other
     * value changes nothing.
     */
    public final void applyVisibilityMode(int visibilityMode, RadioButton radioFrontByDefaultModel, RadioButton radioBackByDefaultModel) {
        switch (visibilityMode) {
            case 0: {
                map.b(true);
                radioFrontByDefaultModel.setChecked(true);
                radioBackByDefaultModel.setChecked(false);
                this.visibilityMode = 0;
                j.d(this, 0);
                break;
            }
            case 1: {
                map.b(false);
                radioFrontByDefaultModel.setChecked(false);
                radioBackByDefaultModel.setChecked(true);
                this.visibilityMode = 1;
                j.d(this, 1);
                break;
            }
        }
    }

}
