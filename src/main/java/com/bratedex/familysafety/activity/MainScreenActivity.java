/*
 * Drives a map screen that shows the device's own position, the members of a selected circle and
 * the circle's saved places. It also uploads position, battery, speed and area name, and reports
 * entering or leaving places and members going over their speed limits. onCreate asks for location
 * permission, and only on grant does initScreen run: it restores saved choices, starts the async
 * map, requests the profile and wires the circle drawer. onResume makes sure location is available
 * and fetches a fix. It then starts two timers, one reloading circles every five seconds and one
 * geocoding and uploading the position every three seconds. Most shared state lives in static
 * fields and in AppState, read and written by the timer threads, the network callbacks and
 * listener classes handed this activity.
 */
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.DrawerCircleListAdapter;
import com.bratedex.familysafety.service.LocationService;

import app.listeners.AddLocationResponseListener;
import app.listeners.DrawerCircleSelectListener;
import app.listeners.MainMapReadyCallback;
import app.listeners.ProfileFetchListener;
import app.listeners.ToastResponseListener;
import app.circle.model.Circle;
import app.circle.model.CircleMember;
import app.circle.model.SafePlace;
import app.circle.state.AppState;
import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An activity whose state is split in two. Some fields are static so timer tasks and listener
 * classes can reach them: the position, the circles, the marker lists and the timers. Others are
 * per instance: the map, settings, member list and speed flags. The static instance field holds
 * the activity most recently created.
 */
public class MainScreenActivity extends AppCompatActivity {
    public String logTag = "MainScreenActivity";

    /**
     * Own position as set by updateLocation. Both stay 0 until the first fix, and the area timer
     * treats latitude 0 as no fix yet, so nothing is geocoded or uploaded before then.
     */
    public static double latitude = 0, longitude = 0;
    /**
     * batteryLevel is the charge percentage from BatteryManager, read at start, on each fix and
     * before each upload. speed is in whole km/h, set by updateLocation.
     */
    public static int batteryLevel = 0, speed = 0;
    /**
     * Filled by reverse geocoding: address is the first address line and areaName the feature
     * name, which is what sendLocation uploads. A failed lookup leaves both at their previous
     * values, and address starts as null.
     */
    public static String areaName = "", address;
    public static MainScreenActivity instance;
    public static ArrayList<Circle> circles = new ArrayList<>();
    /**
     * Index into circles of the circle shown on the map. It is read from preferences at start and
     * pulled back to the last index when the list shrinks below it. Requests that need a circle id
     * call circles.get with this index, so the list must be longer than it at that moment.
     */
    public static int selectedCirclePosition = 0;
    /**
     * One entry per member of the selected circle, at that member's index. The signed-in user's
     * own slot holds null, because the own position is drawn by currentMarker instead.
     */
    public static ArrayList<Marker> circleMarkers = new ArrayList<>();
    /**
     * Map circles of the saved places, in the order of AppState.safePlaces. Index i in this list,
     * in placeMarkers and in safePlaces therefore names the same place, and updateLocation relies
     * on that match.
     */
    public static ArrayList<com.google.android.gms.maps.model.Circle> placeCircles = new ArrayList<>();
    public static ArrayList<Marker> placeMarkers = new ArrayList<>();
    /**
     * Drives the circle reload. It is replaced, together with areaTimer, on each onResume.
     */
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
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    /**
     * Filled here only from the saved instance state and saved back in onSaveInstanceState. When
     * present, onResume centres the camera on it.
     */
    public Location lastLocation;
    /**
     * Marker for the signed-in user's own position. requestLastLocation replaces it on each fix,
     * and updateLocation moves it.
     */
    public Marker currentMarker;
    /**
     * Members of the selected circle other than the signed-in user, rebuilt on each circle reload
     * for the speed check.
     */
    public ArrayList<CircleMember> members = new ArrayList<>();
    /**
     * One flag per entry of members, at the same index. A flag is 1 once an over-speed alert was
     * sent for that member, 0 otherwise, and the flags survive reloads while the member count
     * stays the same.
     */
    public ArrayList<Integer> overSpeedFlags = new ArrayList<>();

    /**
     * mapType codes: 0 normal, 1 hybrid, 2 satellite, 3 terrain. trafficMode codes: 0 traffic
     * shown, 1 traffic hidden. initScreen overwrites both with the stored choices.
     */
    public int mapType = 0, trafficMode = 1;

    public BatteryManager batteryManager;
    /**
     * Geocodes and uploads the position every three seconds. It is created together with timer in
     * onResume.
     */
    public static Timer areaTimer;
    public static TimerTask areaTimerTask;
    public LocationManager locationManager;
    /**
     * Whether the GPS provider was on at the last onResume. When it is off, the location settings
     * are checked before a fix is requested.
     */
    public boolean gpsEnabled;
    public SettingsClient settingsClient;
    public Geocoder geocoder;
    public LocationSettingsRequest locationSettingsRequest;
    public DrawerCircleListAdapter circleAdapter;
    public LocationRequest locationRequest;
    public long updateInterval = 2000, fastestInterval = 1;
    public DatabaseReference locationRef;
    /**
     * Presence state for the place check in updateLocation. isOutsidePlace true with
     * wasInsidePlace false means inside no place, and both flip together on each In or Out report.
     */
    public boolean isOutsidePlace = true, wasInsidePlace = false;
    public ValueEventListener valueListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };
    public ChildEventListener childListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };

    /**
     * Binds the views, publishes this activity in instance and asks for both location permissions.
     * The rest of the setup, initScreen, runs only from the grant callback, so on denial it is not
     * run at all.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        instance = this;
        locationRef = FirebaseDatabase.getInstance().getReference("location");
        Permissions.check(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                null, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        initScreen(MainScreenActivity.this, savedInstanceState);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        super.onDenied(context, deniedPermissions);
                    }
                });

        // First battery percentage. It is refreshed before each upload by the area timer and on
        // each fix in updateLocation.
        batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);

        batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

    }

    /**
     * Set-up that runs once permission is granted. It restores the selected circle index and map
     * choices, starts the async map load, posts the profile request, attaches the drawer list and
     * registers the database listeners. It is static and takes the activity, so the permission
     * callback can call it with the outer instance.
     */
    public static void initScreen(MainScreenActivity mainScreenActivity, Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = mainScreenActivity.getSharedPreferences("circle", MODE_PRIVATE);
        // The stored index may point past the circle list loaded later; loadCircleHistory pulls it
        // back in range.
        selectedCirclePosition = sharedPreferences.getInt("circlePrefs", 0);
        mainScreenActivity.mapType = AppUtils.getMapType(mainScreenActivity);
        mainScreenActivity.trafficMode = AppUtils.getMapOption(mainScreenActivity);
        // Restore the state
        if (savedInstanceState != null
                && savedInstanceState.keySet().contains("location")) {
            mainScreenActivity.lastLocation = savedInstanceState.getParcelable("location");
        }
        // The map is delivered asynchronously to MainMapReadyCallback, built on this activity. If
        // the fragment is missing, only a toast is shown and no map callback is registered.
        mainScreenActivity.mapFragment = (SupportMapFragment) mainScreenActivity.getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mainScreenActivity.mapFragment != null) {
            mainScreenActivity.mapFragment.getMapAsync(new MainMapReadyCallback(mainScreenActivity));
        } else {
            Toast.makeText(mainScreenActivity, "Error - Map Fragment was null!!", Toast.LENGTH_SHORT).show();
        }

        // Geocoder for the device locale, used by updateLocation for the first lookup of each fix.
        mainScreenActivity.geocoder = new Geocoder(mainScreenActivity, Locale.getDefault());

        // The progress dialog is shown before the profile request, and ProfileFetchListener
        // receives the reply.
        AppUtils.showProgressDialog(mainScreenActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(mainScreenActivity));
            jsonObject.put("fcmToken", AppUtils.getFcmToken(mainScreenActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(mainScreenActivity.logTag, "jsonObjectjsonObject : " + jsonObject);
        // Posts registerId and fcmToken to the user details endpoint. Every request in this
        // activity uses the same tag and medium priority.
        ANRequest.PostRequestBuilder req = new ANRequest.PostRequestBuilder<>("https://backend.example/api/v1/user_details.php");
        req.addJSONObjectBody(jsonObject);
        req.setPriority(Priority.MEDIUM);
        req.setTag("test");
        new ANRequest<>(req).getAsJSONObject(new ProfileFetchListener(mainScreenActivity));

        // The adapter is built over the static circles list. DrawerCircleSelectListener gets this
        // activity so it can act when a drawer entry is picked.
        mainScreenActivity.circleAdapter = new DrawerCircleListAdapter(mainScreenActivity, circles);
        mainScreenActivity.circleListRecycler.setLayoutManager(new LinearLayoutManager(mainScreenActivity, LinearLayoutManager.VERTICAL, false));
        mainScreenActivity.circleListRecycler.setAdapter(mainScreenActivity.circleAdapter);
        mainScreenActivity.circleAdapter.circleListener = new DrawerCircleSelectListener(mainScreenActivity);

        // register the value listener on the location reference
        // Both registrations below are built on the same "location" reference and use the fields
        // valueListener and childListener.
        mainScreenActivity.locationRef.addValueEventListener(mainScreenActivity.valueListener);

        // register the child listener on the location reference
        mainScreenActivity.locationRef.addChildEventListener(mainScreenActivity.childListener);

    }

    /**
     * Runs on each return to the screen. It makes sure location is available or asks for it,
     * fetches the last fix and re-centres on a restored location. It also restarts the two timers,
     * reloads circles and places, and refreshes the profile header and the unread badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        locationManager = (LocationManager) this
                .getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        Log.d(logTag, "onResume: " + circles.size());
        // With GPS off, a single high-accuracy request is checked against the device settings.
        // Success leads straight to requestLocationFor; a resolvable failure starts the system
        // prompt to turn location on.
        if (!gpsEnabled) {
            ArrayList<LocationRequest> locationRequestArray = new ArrayList<>();
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequestArray.add(locationRequest);
            locationSettingsRequest = new LocationSettingsRequest.Builder()
                    .addAllLocationRequests(locationRequestArray).setAlwaysShow(true).build();
            settingsClient = LocationServices.getSettingsClient(this);
            Task<LocationSettingsResponse> settingsTask =
                    settingsClient.checkLocationSettings(locationSettingsRequest);
            // All three listeners run on the main thread, because the success path touches the map
            // and views.
            settingsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<LocationSettingsResponse>() {
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    // All location settings are satisfied.
                    requestLocationFor(MainScreenActivity.this);
                }
            });

            settingsTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // The failure is cast to ApiException to read its status code. Only the two
                    // codes below are acted on, and any other code falls through the switch with
                    // nothing done.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        case 6:
                            // Resolution required: ask the user to turn on location
                            try {
                                // The status carries a pending intent; it is started only when a
                                // resolution exists. The outcome comes back to this activity under
                                // request code 214.
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                Status status = resolvable.getStatus();
                                if (status.getResolution() != null) {
                                    MainScreenActivity.this.startIntentSenderForResult(
                                            status.getResolution().getIntentSender(), 214, null, 0, 0, 0);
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

            settingsTask.addOnCanceledListener(TaskExecutors.MAIN_THREAD, new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    Log.e("GPS", "checkLocationSettings -> onCanceled");
                }
            });
        } else {
            // With GPS already on, the fix is fetched directly with no settings check.
            requestLastLocation();
        }
        // The restored location centres the camera at zoom 17, closer than the zoom 11 that
        // requestLastLocation uses.
        if (lastLocation != null) {
            LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 17.0f);
            map.moveCamera(cameraUpdate);
        }
        // The timers of an earlier visit are stopped, so each return to this screen replaces them
        // rather than adding another circle reload and location upload.
        if (timer != null) {
            timer.cancel();
            areaTimer.cancel();
        }
        // Circle reload every 5 s, first after 5 s. java.util.Timer runs its tasks on its own
        // background thread, not the main thread.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                loadCirclesFor(MainScreenActivity.this);
            }
        };
        timer.schedule(timerTask, 5000, 5000);
        // Starts at once and repeats every 3 s.
        areaTimer = new Timer();
        areaTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (latitude != 0) {
                    Geocoder areaGeocoder = new Geocoder(MainScreenActivity.this, Locale.getDefault());
                    List<Address> addresses = null;
                    try {
                        // Reverse geocodes the position kept in AppState, not the static latitude
                        // and longitude, and the circle reload may have set AppState from the
                        // server's copy. An empty or null result throws on get(0). An empty result
                        // then throws again in the block below, which catches it, so an upload
                        // happens only when the lookup returns at least one address.
                        addresses = areaGeocoder.getFromLocation(AppState.lastLatitude, AppState.lastLongitude, 1);
                        address = addresses.get(0).getAddressLine(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (addresses != null) {
                        try {
                            areaName = addresses.get(0).getFeatureName();
                            Log.e(logTag, "areaName : " + areaName);
                            // Battery is re-read just before each upload, so the report carries a
                            // fresh percentage.
                            batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                            // Uploads the static latitude and longitude with the area name just
                            // found.
                            sendLocation(MainScreenActivity.this);
                        } catch (IndexOutOfBoundsException ignored) {

                        }

                    }
                }
            }
        };
        areaTimer.schedule(areaTimerTask, 0, 3000);
        // Circles and places are requested on every resume. Circles are also reloaded by the
        // timer, while places are reloaded only here.
        loadCircleHistory();
        loadPlaceHistory();

        // The profile photo and name are shown only while AppState.profileLoaded is set, with ic_profile
        // as the placeholder image.
        if (AppState.profileLoaded) {
            // The header image and name come from the stored user session; Glide loads the picture
            // into the drawer with a placeholder.
            Glide.with(getApplicationContext()).load(AppUtils.getUserSession(getApplicationContext()).userInfo.profilePicture)
                    .placeholder(R.drawable.ic_profile)
                    .into(drawerProfile);
            txtProfileName.setText(AppUtils.getUserSession(getApplicationContext()).userInfo.fullName);
        }
        // After 5 s the add-place button is shown if circles have arrived by then.
        // loadCircleHistory also shows or hides it as replies come in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (circles.size() > 0) {
                    dialogAddPlace.setVisibility(View.VISIBLE);
                }
            }
        }, 5000);

        // unreadCount is a string. "0" hides the badge, and any other value is shown as it is;
        // loadCircleHistory updates it.
        if (AppState.unreadCount.equals("0")) {
            txtCounterNoti.setVisibility(View.GONE);
        } else {
            txtCounterNoti.setVisibility(View.VISIBLE);
            txtCounterNoti.setText(AppState.unreadCount);
        }
    }

    /**
     * Fetches the fused provider's last known fix. On success it applies the stored map type,
     * centres at zoom 11, redraws the own marker, runs updateLocation and starts LocationService.
     * The provider passes null when it holds no fix, and then nothing happens; on failure the
     * error is only logged.
     */
    public final void requestLastLocation() {
        Task<Location> locationTask = LocationServices.getFusedLocationProviderClient(MainScreenActivity.this)
                .getLastLocation();
        locationTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    try {
                        // Codes 0, 1 and 2 pick normal, hybrid and satellite. Any other value, 3
                        // or out of range, gives terrain.
                        if (mapType == 0) {
                            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        } else if (mapType == 1) {
                            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        } else if (mapType == 2) {
                            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        } else {
                            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        }
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 11.0f);
                        map.moveCamera(cameraUpdate);

                        // The pin is a layout turned into a bitmap: it is measured at its natural
                        // size, a bitmap of that size is made, and the view is laid out to that
                        // size and drawn onto the bitmap's canvas.
                        View customMarker = ((LayoutInflater) getApplicationContext()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_name_pin, null);
                        customMarker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        ImageView pinIcon;
                        TextView speedTitle, markerName;
                        markerName = (TextView) customMarker.findViewById(R.id.sendpinname);
                        speedTitle = (TextView) customMarker.findViewById(R.id.txtSpeed);
                        pinIcon = (ImageView) customMarker.findViewById(R.id.pinIcon);
                        speedTitle.setVisibility(View.GONE);
                        // The own pin hides the speed text and shows the first letter of the
                        // user's full name. An empty name throws inside this try, so the marker,
                        // the location update and the service start are all skipped.
                        markerName.setText(String.valueOf(AppUtils.getUserSession(MainScreenActivity.this).userInfo.fullName.charAt(0)));

                        Bitmap returnedBitmap = Bitmap.createBitmap(customMarker.getMeasuredWidth(), customMarker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(returnedBitmap);
                        customMarker.layout(0, 0, customMarker.getMeasuredWidth(), customMarker.getMeasuredHeight());
                        customMarker.draw(canvas);
                        LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        // The previous own marker is removed first, so only one own marker is on
                        // the map.
                        if (currentMarker != null) {
                            currentMarker.remove();
                        }
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(mLatLng);
                        markerOptions.title(AppUtils.getUserSession(MainScreenActivity.this).userInfo.fullName);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(returnedBitmap));
                        currentMarker = map.addMarker(markerOptions);
                        // updateLocation moves currentMarker at its end, so the marker has to be
                        // added before this call.
                        updateLocation(location);
                        // On Android 8 and later the service is started as a foreground service.
                        // Earlier versions use a plain start, with the intent limited to this
                        // app's package.
                        Intent inService = new Intent(MainScreenActivity.this, LocationService.class);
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
        locationTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("MapDemoActivity", "Error trying to get last GPS location");
                e.printStackTrace();
            }
        });
    }

    /**
     * Turns a fix into the shared position. Only if the geocoder returns a list does it set
     * latitude, longitude, speed, battery and AppState's last position, refresh address and
     * areaName, check the saved places for entry or exit, and move the own marker. Any exception,
     * such as a geocoder I/O error, stops the rest from that step on.
     */
    public void updateLocation(Location location) {
        // The coordinates pass through strings and back unchanged, since Double.toString writes
        // enough digits to parse back to the same double.
        String lat = Double.toString(location.getLatitude());
        String lng = Double.toString(location.getLongitude());

        try {

            List<Address> myAddress;

            //Récupération de la liste des adresses du point
            myAddress = geocoder.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lng), 1);

            if (myAddress != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // getSpeed is in metres per second, and times 3.6 gives km/h cut to a whole
                // number. For example, 10 m/s gives 36 and 2.9 m/s gives 10 (10.44 truncated).
                if (location.getSpeed() == 0.0) {
                    speed = 0;
                } else {
                    speed = (int) (location.getSpeed() * 3.6);
                }
                batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                // AppState's copy is what the area timer geocodes, and the circle reload can later
                // overwrite it with the server's stored position.
                AppState.lastLatitude = latitude;
                AppState.lastLongitude = longitude;


                // A second lookup at the stored position fills address and areaName. If it fails,
                // both keep their earlier values and the place check below still runs.
                Geocoder areaGeocoder = new Geocoder(this, Locale.getDefault());
                List<Address> addresses = null;
                try {
                    addresses = areaGeocoder.getFromLocation(AppState.lastLatitude, AppState.lastLongitude, 1);
                    address = addresses.get(0).getAddressLine(0);
                    areaName = addresses.get(0).getFeatureName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // placeCircles and AppState.safePlaces are filled together in loadPlaceHistory, so
                // index i names the same place in both.
                if (placeCircles.size() > 0) {
                    for (int i = 0; i < placeCircles.size(); i++) {
                        com.google.android.gms.maps.model.Circle circle = placeCircles.get(i);
                        LatLngBounds mLatLngBounds = null;
                        if (circle != null) {
                            // the circle bounds are formed by two corners: northeast at 45 degrees
                            // and southwest at 225 degrees, radius * sqrt(2) away from the center
                            LatLngBounds.Builder mLatLngBoundsBuilder = new LatLngBounds.Builder();
                            mLatLngBoundsBuilder.include(AppUtils.computeOffset(circle.getCenter(), circle.getRadius() * Math.sqrt(2), 45));
                            mLatLngBoundsBuilder.include(AppUtils.computeOffset(circle.getCenter(), circle.getRadius() * Math.sqrt(2), 225));
                            mLatLngBounds = mLatLngBoundsBuilder.build();
                        }
                        // The test is on the box, not on distance from the centre. For a 100 m
                        // radius the corners lie about 141 m out, giving a box 200 m on a side. A
                        // point in a box corner, up to about 141 m from the centre, therefore
                        // counts as inside.
                        if (mLatLngBounds != null && mLatLngBounds.contains(new LatLng(latitude, longitude))) {
                            // Enter and exit are edge-triggered: "In" is sent only on the
                            // outside-to-inside change and "Out" only on the reverse, so staying
                            // put sends nothing. The one flag pair is shared by every place, so
                            // "Out" is sent only for the place entered, named in currentPlaceName.
                            if (isOutsidePlace) {
                                isOutsidePlace = false;
                                wasInsidePlace = true;
                                // The entered place is recorded by name, so the Out check still
                                // finds it after the places are reloaded in another order. Two
                                // places sharing a name both match it.
                                AppState.currentPlaceName = AppState.safePlaces.get(i).placeName;
                                // sendInOutStatus reads circles at selectedCirclePosition. With no
                                // circles loaded it throws here, after the flags were set, and the
                                // outer catch ends the update before the marker moves.
                                sendInOutStatus(AppUtils.getRegisterId(this), latitude, longitude,
                                        AppState.safePlaces.get(i).placeId, "In", "");
                            }
                        } else if (wasInsidePlace && !isOutsidePlace
                                && AppState.safePlaces.get(i).placeName.equals(AppState.currentPlaceName)) {
                            // Example trace: a fix inside place 0 sends In and stores its name,
                            // and further fixes inside send nothing. The first fix outside place
                            // 0's box reaches this branch at i = 0 and sends Out. A fix inside a
                            // second place while still inside the first sends no In for it.
                            isOutsidePlace = true;
                            wasInsidePlace = false;
                            AppState.currentPlaceName = "";
                            sendInOutStatus(AppUtils.getRegisterId(this), latitude, longitude,
                                    AppState.safePlaces.get(i).placeId, "Out", "");
                        }
                    }
                }

                LatLng mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // When currentMarker is null this call throws, and the catch below ends the update
                // quietly.
                currentMarker.setPosition(mLatLng);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posts one presence report: coordinates, the selected circle's id, a place id and a type,
     * with the FCM token. For type "SOS" the body gets isSOS from the last argument and isType
     * "In"; other types are sent as given and carry no isSOS. The reply is only logged.
     */
    public final void sendInOutStatus(String registerId, double lat, double lng, String placeId, String isType, String isSOS) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", registerId);
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", lng);
            // circles must reach selectedCirclePosition. Otherwise the get throws past this try,
            // which catches only JSONException, and no request is sent.
            jsonObject.put("circleId", circles.get(selectedCirclePosition).circleId);
            jsonObject.put("placeId", placeId);
            // For example, the speed alert passes ("0", "SOS", "Speed"), giving placeId "0",
            // isType "In" and isSOS "Speed".
            if (isType.equals("SOS")) {
                jsonObject.put("isSOS", isSOS);
                jsonObject.put("isType", "In");
            } else {
                jsonObject.put("isType", isType);
            }
            jsonObject.put("fcmToken", AppUtils.getFcmToken(this));
            Log.e(logTag, "setInOutStatussetInOutStatusjsonObject : " + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder req = new ANRequest.PostRequestBuilder<>("https://backend.example/api/v1/inout_location.php");
        req.addJSONObjectBody(jsonObject);
        req.setPriority(Priority.MEDIUM);
        req.setTag("test");
        new ANRequest<>(req).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(logTag, "setInOutStatussetInOutStatus : " + response);
            }

            @Override
            public void onError(ANError error) {
                Log.e(logTag, "error : " + error.getMessage());
            }
        });

    }

    /**
     * Reloads the user's circles from the circle history endpoint and rebuilds the circle list and
     * drawer from the reply. It also updates the unread badge, the member markers of the selected
     * circle and the over-speed alerts. It runs on every resume and from the 5 s timer; on a
     * network error only a log line is written and all state stays as it was.
     */
    public final void loadCircleHistory() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(this));
            jsonObject.put("fcmToken", AppUtils.getFcmToken(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder req = new ANRequest.PostRequestBuilder<>("https://backend.example/api/v1/cirlce_history.php");
        req.addJSONObjectBody(jsonObject);
        req.setPriority(Priority.MEDIUM);
        req.setTag("test");
        new ANRequest<>(req).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(logTag, "JSONObjectresponse : " + response);
                try {
                    String status = response.getString("status");
                    // msg is read only to require the key. A reply without it throws JSONException
                    // before anything is changed.
                    response.getString("msg");
                    // A reply without circles clears them as a failed one does.
                    if (status.equals("1") && response.getJSONArray("info").length() > 0) {
                        dialogAddPlace.setVisibility(View.VISIBLE);
                        // The list is cleared and refilled in place, so holders of this same list
                        // see the new circles.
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
                            // Every circle entry carries unreadCount and the badge is set for each
                            // one, so the value from the last circle in the reply is the one left
                            // showing.
                            AppState.unreadCount = json.getString("unreadCount");
                            if (AppState.unreadCount.equals("0")) {
                                txtCounterNoti.setVisibility(View.GONE);
                            } else {
                                txtCounterNoti.setVisibility(View.VISIBLE);
                                txtCounterNoti.setText(AppState.unreadCount);
                            }
                            // Gson turns the memberList array into CircleMember objects for the
                            // circle.
                            circle.setMembers((new Gson()).fromJson(json.getJSONArray("memberList").toString(), new TypeToken<ArrayList<CircleMember>>() {
                            }.getType()));
                            circles.add(circle);
                        }
                        if (circles.size() == 0) {
                            dialogAddPlace.setVisibility(View.GONE);
                        }
                        // If the stored selection pointed past the new end, for example
                        // position 2 after the list shrinks to 2 circles, it steps back to the
                        // last circle. The new value is stored and then read back before use.
                        if (circles.size() <= selectedCirclePosition && selectedCirclePosition != 0) {
                            AppUtils.setSelectedCirclePosition(MainScreenActivity.this, circles.size() - 1);
                            selectedCirclePosition = AppUtils.getSelectedCirclePosition(MainScreenActivity.this);
                        }
                        Log.e(logTag, "selectredCirclePosition : " + selectedCirclePosition);
                        // The adapter is refreshed after the index is clamped, so the drawer and
                        // the map agree on the selection.
                        circleAdapter.notifyDataSetChanged();

                        // Member markers are drawn only when the selected circle has more than one
                        // member. With one member or none, the else branch removes them all.
                        if (circles.get(selectedCirclePosition).getMembers().size() > 1) {
                            try {
                                int myPosition = -1;
                                // Finds the signed-in user among the members. The server's stored
                                // position for them becomes AppState's last position, which the
                                // area timer geocodes, and the location service is started again.
                                // If the id appears twice, myPosition ends on the last match.
                                if (AppUtils.getUserSession(MainScreenActivity.this).getUserInfo().getRegisterId() != null) {
                                    for (int memberIndex = 0; memberIndex < circles.get(selectedCirclePosition).getMembers().size(); memberIndex++) {
                                        if (AppUtils.getUserSession(MainScreenActivity.this).getUserInfo().getRegisterId().equals(circles.get(selectedCirclePosition).getMembers().get(memberIndex).memberId)) {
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
                                            myPosition = memberIndex;
                                        }
                                    }
                                    // A circle whose member count changed gets its markers drawn anew.
                                    if (circleMarkers.size() != circles.get(selectedCirclePosition).getMembers().size()) {
                                        for (int i = 0; i < circleMarkers.size(); i++) {
                                            if (circleMarkers.get(i) != null) {
                                                circleMarkers.get(i).remove();
                                            }
                                        }
                                        circleMarkers.clear();
                                    }
                                    for (int i = 0; i < circles.get(selectedCirclePosition).getMembers().size(); i++) {
                                        // Trace with three members and the user at index 1,
                                        // starting from an empty list: i = 0 adds a marker, i = 1
                                        // inserts null and i = 2 adds a marker, giving size 3. On
                                        // the next reload the sizes match, so slots 0 and 2 are
                                        // updated in place, and slot 1 is removed and null
                                        // re-inserted, which keeps the size at 3.
                                        if (myPosition == i) {
                                            if (circleMarkers.size() == circles.get(selectedCirclePosition).getMembers().size()) {
                                                circleMarkers.remove(i);
                                            }
                                            circleMarkers.add(i, null);
                                        } else {
                                            View customMarker = null;
                                            LayoutInflater mInflater = (LayoutInflater) getApplicationContext()
                                                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            // A speed of exactly "0" uses the plain pin layout and
                                            // any other value the layout with the speed shown. The
                                            // speed text is set in both cases.
                                            if (circles.get(selectedCirclePosition).getMembers().get(i).speed.equals("0")) {
                                                customMarker = mInflater.inflate(R.layout.item_name_pin, null);
                                            } else {
                                                customMarker = mInflater.inflate(R.layout.item_name_pin_visible, null);
                                            }
                                            ImageView pinIcon;
                                            TextView speedTitle, markerName;
                                            markerName = (TextView) customMarker.findViewById(R.id.sendpinname);
                                            speedTitle = (TextView) customMarker.findViewById(R.id.txtSpeed);
                                            pinIcon = (ImageView) customMarker.findViewById(R.id.pinIcon);
                                            speedTitle.setText(circles.get(selectedCirclePosition).getMembers().get(i).speed + " kmh");
                                            markerName.setText(String.valueOf(circles.get(selectedCirclePosition).getMembers().get(i).fullName.charAt(0)));
                                            customMarker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

                                            Bitmap returnedBitmap = Bitmap.createBitmap(customMarker.getMeasuredWidth(), customMarker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                                            Canvas canvas = new Canvas(returnedBitmap);
                                            customMarker.layout(0, 0, customMarker.getMeasuredWidth(), customMarker.getMeasuredHeight());
                                            customMarker.draw(canvas);
                                            // Let's add a marker
                                            LatLng mLatLng = new LatLng(Double.valueOf(circles.get(selectedCirclePosition).getMembers().get(i).latitude),
                                                    Double.valueOf(circles.get(selectedCirclePosition).getMembers().get(i).longitude));
                                            // Equal sizes mean the markers came from an earlier
                                            // reload, so the existing one gets the new icon and
                                            // position instead of a second marker.
                                            if (circleMarkers.size() == circles.get(selectedCirclePosition).getMembers().size()) {
                                                circleMarkers.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(returnedBitmap));
                                                Log.e(logTag, "markerArrayList if : " + circleMarkers.size());
                                                if (circleMarkers.get(i).getPosition() != mLatLng) {
                                                    circleMarkers.get(i).setPosition(mLatLng);
                                                }
                                            } else {
                                                MarkerOptions markerOptions = new MarkerOptions();
                                                markerOptions.position(mLatLng);
                                                markerOptions.title(circles.get(selectedCirclePosition).getMembers().get(i).fullName);
                                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(returnedBitmap));
                                                // New markers are appended, and this matches index i
                                                // because the loop fills an emptied list in order
                                                // from slot 0.
                                                Marker mCurrentMarker = map.addMarker(markerOptions);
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
                            // One member or none leaves nobody else to draw, so every member
                            // marker is removed and the list emptied.
                            for (int i = 0; i < circleMarkers.size(); i++) {
                                if (circleMarkers.get(i) != null) {
                                    circleMarkers.get(i).remove();
                                }
                            }
                            circleMarkers.clear();
                        }
                        //Check for Speeding
                        getMemberList(MainScreenActivity.this).clear();
                        // members is rebuilt from the selected circle without the signed-in user,
                        // compared here by the stored register id.
                        for (int i = 0; i < circles.get(selectedCirclePosition).getMembers().size(); i++) {
                            if (!AppUtils.getRegisterId(MainScreenActivity.this).equals(circles.get(selectedCirclePosition).getMembers().get(i).memberId)) {
                                getMemberList(MainScreenActivity.this).add(circles.get(selectedCirclePosition).getMembers().get(i));
                            }
                        }
                        // A changed member list starts its flags anew, one per member.
                        if (getOverSpeedFlags(MainScreenActivity.this).size() != getMemberList(MainScreenActivity.this).size()) {
                            getOverSpeedFlags(MainScreenActivity.this).clear();
                        }
                        // When the sizes match, each flag keeps its value. Otherwise the list was
                        // just cleared and gets a 0 for each member, added at index i in order.
                        for (int i = 0; i < getMemberList(MainScreenActivity.this).size(); i++) {
                            Log.e(logTag, "overSpeedIntList :  " + getOverSpeedFlags(MainScreenActivity.this).size() + " size : " + getMemberList(MainScreenActivity.this).size());
                            if (getOverSpeedFlags(MainScreenActivity.this).size() == getMemberList(MainScreenActivity.this).size()) {
                                if (getOverSpeedFlags(MainScreenActivity.this).get(i) == 1) {
                                    getOverSpeedFlags(MainScreenActivity.this).set(i, 1);
                                }
                            } else {
                                getOverSpeedFlags(MainScreenActivity.this).add(i, 0);
                            }
                            // Only members with isSpeed "1" are checked. Example with alertSpeed
                            // 60 and speeds 70, 80, 50, 65 on successive reloads: 70 sends an
                            // alert and sets the flag, 80 sends nothing, 50 resets the flag and 65
                            // alerts again. A speed equal to the limit is not over it.
                            if (getMemberList(MainScreenActivity.this).get(i).isSpeed.equals("1")) {
                                if (Integer.parseInt(getMemberList(MainScreenActivity.this).get(i).speed) > Integer.parseInt(getMemberList(MainScreenActivity.this).get(i).alertSpeed)) {
                                    // report the over speeding only once until the member slows down
                                    if (getOverSpeedFlags(MainScreenActivity.this).get(i) != 1) {
                                        // The alert carries the member's id and position, place id
                                        // "0", type "SOS" and reason "Speed", and is reported
                                        // under the selected circle.
                                        postInOutStatus(MainScreenActivity.this, getMemberList(MainScreenActivity.this).get(i).memberId,
                                                Double.parseDouble(getMemberList(MainScreenActivity.this).get(i).latitude),
                                                Double.parseDouble(getMemberList(MainScreenActivity.this).get(i).longitude),
                                                "0", "SOS", "Speed");
                                        getOverSpeedFlags(MainScreenActivity.this).set(i, 1);
                                    }
                                } else {
                                    if (getOverSpeedFlags(MainScreenActivity.this).get(i) == 1) {
                                        getOverSpeedFlags(MainScreenActivity.this).set(i, 0);
                                    }
                                }
                            }
                        }


                    } else {
                        // Any status other than "1", or no circle, clears the circles, the drawer
                        // list and every member marker.
                        dialogAddPlace.setVisibility(View.GONE);
                        // The adapter may not exist yet if the reply arrives before initScreen has
                        // run, hence the null check.
                        circles.clear();
                        if (circleAdapter != null) {
                            circleAdapter.notifyDataSetChanged();
                        }
                        for (int i = 0; i < circleMarkers.size(); i++) {
                            if (circleMarkers.get(i) != null) {
                                circleMarkers.get(i).remove();
                            }
                        }
                        circleMarkers.clear();
                    }
                    // The delete icon follows whether any circle is held, after either branch.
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
            public void onError(ANError error) {

                Log.e(logTag, "error : " + error.getMessage());

            }
        });
    }

    /**
     * Returns the activity's own list, not a copy, so callers' clear, add and set calls change the
     * state the next reload compares against.
     */
    public static ArrayList<CircleMember> getMemberList(MainScreenActivity mainScreenActivity) {
        return mainScreenActivity.members;
    }

    /**
     * Returns the activity's own flag list itself, so changes made through it persist between
     * reloads.
     */
    public static ArrayList<Integer> getOverSpeedFlags(MainScreenActivity mainScreenActivity) {
        return mainScreenActivity.overSpeedFlags;
    }

    /**
     * Forwards the arguments in order, so the fourth one lands in placeId, the fifth in isType and
     * the sixth in isSOS, as the parameter names here say.
     */
    public static void postInOutStatus(MainScreenActivity mainScreenActivity, String registerId, double lat, double lng, String placeId, String isType, String isSOS) {
        mainScreenActivity.sendInOutStatus(registerId, lat, lng, placeId, isType, isSOS);
    }

    public static void onDialogIgnored(@SuppressWarnings("unused") DialogInterface d) {
    }

    public static void onDialogConfirmed(DialogInterface d, int btn) {
    }

    public static void onDialogCancelled(DialogInterface d, int btn) {
    }

    /**
     * Returns the map field as it stands, which is null until something assigns it.
     */
    public static GoogleMap getMap(MainScreenActivity mainScreenActivity) {
        return mainScreenActivity.map;
    }

    /**
     * Posts a new circle with the given name, the register id and the FCM token while the progress
     * dialog shows. ToastResponseListener handles the reply.
     */
    public static void createCircle(MainScreenActivity mainScreenActivity, String circleName) {
        AppUtils.showProgressDialog(mainScreenActivity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(mainScreenActivity));
            jsonObject.put("circleName", circleName);
            jsonObject.put("fcmToken", AppUtils.getFcmToken(mainScreenActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder req = new ANRequest.PostRequestBuilder<>("https://backend.example/api/v1/create_circle.php");
        req.addJSONObjectBody(jsonObject);
        req.setPriority(Priority.MEDIUM);
        req.setTag("test");
        new ANRequest<>(req).getAsJSONObject(new ToastResponseListener(mainScreenActivity));
    }

    /**
     * Full-screen dialog with no title bar; Back only closes it. Create trims the name, so "  Home
     * " becomes "Home". A name that is empty after trimming keeps the dialog open with an alert;
     * any other name closes it and calls createCircle.
     */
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
                if (!edtCircleName.getText().toString().trim().equals("")) {
                    dialog.dismiss();
                    createCircle(MainScreenActivity.this, edtCircleName.getText().toString().trim());
                } else {
                    AppUtils.showAlertDialog(MainScreenActivity.this, "Error", "Please enter circle name");
                }
            }
        });

        dialog.show();

    }

    /**
     * Saves lastLocation under the key initScreen looks for. A null location is stored and
     * restored as null, and onResume then skips the camera move.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("location", lastLocation);
        super.onSaveInstanceState(outState);
    }

    /**
     * Uploads the current static position, battery, speed and area name with the register id;
     * AddLocationResponseListener gets the reply. It is called from the area timer's thread, so
     * the values are whatever the last fix and geocode left.
     */
    public static void sendLocation(MainScreenActivity mainScreenActivity) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(mainScreenActivity));
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("battery", batteryLevel);
            jsonObject.put("speed", speed);
            jsonObject.put("areaName", areaName);
            jsonObject.put("fcmToken", AppUtils.getFcmToken(mainScreenActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder req = new ANRequest.PostRequestBuilder<>("https://backend.example/api/v1/add_location.php");
        req.addJSONObjectBody(jsonObject);
        req.setPriority(Priority.MEDIUM);
        req.setTag("test");
        new ANRequest<>(req).getAsJSONObject(new AddLocationResponseListener(mainScreenActivity));
    }

    /**
     * Fetches the saved places of the stored circle id and, on status "1", replaces
     * AppState.safePlaces and redraws each place as a pin plus a filled circle. Other statuses
     * leave the places and drawings as they were. On a network error it logs and hides the
     * progress dialog.
     */
    public final void loadPlaceHistory() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id comes from the "circle_id" preferences, defaulting to an empty string, and
            // not from circles at selectedCirclePosition.
            SharedPreferences sharedpreferences = getSharedPreferences("circle_id", MODE_PRIVATE);
            jsonObject.put("circleId", sharedpreferences.getString("circleidPrefs", ""));
            jsonObject.put("registerId", AppUtils.getRegisterId(this));
            jsonObject.put("fcmToken", AppUtils.getFcmToken(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder req = new ANRequest.PostRequestBuilder<>("https://backend.example/api/v1/place_history.php");
        req.addJSONObjectBody(jsonObject);
        req.setPriority(Priority.MEDIUM);
        req.setTag("test");
        new ANRequest<>(req).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(logTag, "getPlaceHistoryMain : " + response);
                try {

                    String status = response.getString("status");
                    response.getString("msg");
                    if (status.equals("1")) {
                        ArrayList<SafePlace> safePlaces = (new Gson()).fromJson(response.getJSONArray("info").toString(), new TypeToken<ArrayList<SafePlace>>() {
                        }.getType());
                        AppState.safePlaces.clear();
                        AppState.safePlaces.addAll(safePlaces);

                        // Pins and circles were added in pairs, so both lists have the same length
                        // and index i removes one place's pin and circle together. Clearing before
                        // redrawing keeps places dropped by the server off the map.
                        if (placeCircles.size() != 0) {
                            for (int i = 0; i < placeCircles.size(); i++) {
                                placeMarkers.get(i).remove();
                                placeCircles.get(i).remove();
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
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(mLatLng);
                            markerOptions.title(AppState.safePlaces.get(i).placeName);
                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(returnedBitmap));
                            Marker mCurrentMarker = map.addMarker(markerOptions);
                            CircleOptions circleOptions = new CircleOptions();
                            circleOptions.center(mLatLng);
                            // rangeMeter is the place's radius in metres, held as a string.
                            // updateLocation builds its entry box from the radius of this map
                            // circle.
                            circleOptions.radius(Float.parseFloat(AppState.safePlaces.get(i).rangeMeter));
                            circleOptions.strokeWidth(1.0f);
                            circleOptions.strokeColor(getResources().getColor(R.color.green_stroke));
                            circleOptions.fillColor(getResources().getColor(R.color.green_circle));
                            com.google.android.gms.maps.model.Circle addedCircle = map.addCircle(circleOptions);

                            // Appended in the order of AppState.safePlaces, which keeps index i
                            // matched across the three lists.
                            placeMarkers.add(mCurrentMarker);
                            placeCircles.add(addedCircle);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ANError error) {

                Log.e(logTag, "error : " + error.getMessage());
                AppUtils.hideProgressDialog();
            }
        });
    }

    /**
     * Opens this app's store page, trying the store app's market scheme first. If starting that
     * fails, for example when no app handles the scheme, the web page is opened instead. The
     * dialog arguments let it serve as a dialog button handler.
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
     * When some view has focus, every touch first hides the soft keyboard, including taps on that
     * same view, and is then dispatched as usual.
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
     * Static entry point so the timer task can reload circles through the activity it holds.
     */
    public static void loadCirclesFor(MainScreenActivity mainScreenActivity) {
        mainScreenActivity.loadCircleHistory();
    }

    /**
     * Static entry point used by the settings success callback to fetch a fix.
     */
    public static void requestLocationFor(MainScreenActivity mainScreenActivity) {
        mainScreenActivity.requestLastLocation();
    }

    /**
     * The current-location button: the camera goes back to the last fix, with the own marker.
     */
    public void moveToCurrentLocation() {
        requestLastLocation();
    }

    /**
     * Static forwarder for callers that hold the activity and the dialog's radio buttons.
     */
    public static void selectMapType(MainScreenActivity mainScreenActivity, int mapType,
                                     RadioButton radioNormal, RadioButton radioHybrid,
                                     RadioButton radioSatellite, RadioButton radioTerrain) {
        mainScreenActivity.applyMapType(
                mapType, radioNormal, radioHybrid,
                radioSatellite, radioTerrain);
    }

    public static void selectTrafficMode(MainScreenActivity mainScreenActivity, int trafficMode,
                                         RadioButton radioTrafficOn, RadioButton radioTrafficOff) {
        mainScreenActivity.applyTrafficMode(
                trafficMode, radioTrafficOn, radioTrafficOff);
    }

    /**
     * Ticks the matching radio button, clears the other three and keeps the code in mapType. It
     * stores the code through AppUtils.setMapType, which initScreen reads back with getMapType,
     * and switches the map. A code outside 0 to 3 changes nothing.
     */
    public final void applyMapType(int mapType,
                                   RadioButton radioNormal,
                                   RadioButton radioHybrid,
                                   RadioButton radioSatellite, RadioButton radioTerrain) {
        switch (mapType) {
            case 0: {
                radioNormal.setChecked(true);
                radioHybrid.setChecked(false);
                radioSatellite.setChecked(false);
                radioTerrain.setChecked(false);
                this.mapType = 0;
                AppUtils.setMapType(this, 0);
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            }
            case 1: {
                radioNormal.setChecked(false);
                radioHybrid.setChecked(true);
                radioSatellite.setChecked(false);
                radioTerrain.setChecked(false);
                this.mapType = 1;
                AppUtils.setMapType(this, 1);
                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            }
            case 2: {
                radioNormal.setChecked(false);
                radioHybrid.setChecked(false);
                radioSatellite.setChecked(true);
                radioTerrain.setChecked(false);
                this.mapType = 2;
                AppUtils.setMapType(this, 2);
                map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            }
            case 3: {
                radioNormal.setChecked(false);
                radioHybrid.setChecked(false);
                radioSatellite.setChecked(false);
                radioTerrain.setChecked(true);
                this.mapType = 3;
                AppUtils.setMapType(this, 3);
                map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                break;
            }
        }
    }

    /**
     * Code 0 turns traffic on and ticks On; code 1 turns it off and ticks Off. The code is kept in
     * trafficMode and stored with AppUtils.setMapOption, which initScreen reads back through
     * getMapOption. Any other code changes nothing.
     */
    public final void applyTrafficMode(int trafficMode, RadioButton radioTrafficOn, RadioButton radioTrafficOff) {
        switch (trafficMode) {
            case 0: {
                map.setTrafficEnabled(true);
                radioTrafficOn.setChecked(true);
                radioTrafficOff.setChecked(false);
                this.trafficMode = 0;
                AppUtils.setMapOption(this, 0);
                break;
            }
            case 1: {
                map.setTrafficEnabled(false);
                radioTrafficOn.setChecked(false);
                radioTrafficOff.setChecked(true);
                this.trafficMode = 1;
                AppUtils.setMapOption(this, 1);
                break;
            }
        }
    }

}
