/*
 * Shows one family member's recorded positions for a chosen day as markers on a map. onCreate
 * reads the member's extras, builds a seven-day strip of dates, wires the back and map-type
 * buttons and requests the map asynchronously. The first onMapReady applies the stored map type
 * and traffic setting, then loads today through loadDate. loadDate posts the request and adds a
 * marker for each returned point. The map-type dialog and the static select methods read and write
 * the same stored settings through AppUtils and apply them to map, so they need onMapReady to have
 * run first.
 */
package com.bratedex.familysafety.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.DateAdapter;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.circle.model.KeyValue;
import app.circle.model.LocationPoint;
import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;
import app.listeners.BaseActivity;
import app.listeners.CheckedModeFirstListener;
import app.listeners.CheckedModeMultiListener;
import app.listeners.CheckedModeSecondListener;
import app.listeners.ClickModeFirstListener;
import app.listeners.ClickModeSecondListener;
import app.listeners.DateSelectedListener;
import app.listeners.LocationFilterClickListener;
import app.listeners.UserLocationHistoryMode0ClickListener;
import app.listeners.UserLocationHistoryMode1CheckListener;
import app.listeners.UserLocationHistoryMode2CheckListener;
import app.listeners.UserLocationHistoryMode3CheckListener;
import app.listeners.UserLocationOption1Listener;
import app.listeners.UserLocationOption2Listener;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * One member's positions on a chosen day, drawn on a map. The member comes from the extras name,
 * profile and memberId; the strip of dates holds the last seven days, today first.
 */
public class UserLocationHistoryActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * GoogleMap map types for the dialog's choices 0 normal, 1 hybrid, 2 satellite, 3 terrain.
     */
    public static final int[] MAP_TYPES = {GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN};

    /**
     * Stays null until the first onMapReady. That null is how onMapReady recognises its first
     * call, and selectMapType and selectTrafficMode dereference this field directly.
     */
    public GoogleMap map;
    /**
     * Row-aligned with the date strip: key is the row's text, value the day as "yyyy-MM-dd".
     */
    public ArrayList<KeyValue> dates = new ArrayList<>();
    /**
     * Taken from the "memberId" extra and sent with every history request.
     */
    public String memberId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_location_history);
        memberId = getIntent().getStringExtra("memberId");
        ((TextView) findViewById(R.id.txtName)).setText(getIntent().getStringExtra("name"));
        Glide.with(this).load(getIntent().getStringExtra("profile")).placeholder(R.drawable.ic_profile).into((ImageView) findViewById(R.id.imgProfile));

        // Locale.ENGLISH keeps day and month names the same whatever the device language. The
        // "yyyy-MM-dd" form is the value loadDate sends as date.
        SimpleDateFormat label = new SimpleDateFormat("EEE\ndd MMM", Locale.ENGLISH);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // Seven rows, each one day earlier: index 0 is today and index 6 is six days ago. Both
        // formats read the same calendar instant, so a row's label and value always name the same
        // day.
        for (int i = 0; i < 7; i++) {
            dates.add(new KeyValue(label.format(calendar.getTime()), day.format(calendar.getTime())));
            // Adding to DAY_OF_MONTH rolls across month and year, so stepping back one day from 1
            // March gives the last day of February.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        DateAdapter dateAdapter = new DateAdapter(this, dates);
        dateAdapter.dateListener = new DateSelectedListener(this);
        RecyclerView dateRecycler = findViewById(R.id.dateRecycler);
        // Horizontal and not reversed, so today, at index 0, sits at the start of the strip.
        dateRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dateRecycler.setAdapter(dateAdapter);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.imgMapType).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapTypeDialog();
            }
        });
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    /**
     * Called once the map is ready, and again after each date change (DateClickListener), which
     * loads its date itself; the first call loads the first date.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Checked before map is assigned. Once the map is set it never goes back to null, so only
        // the first call loads a date; any later call only reapplies the stored settings.
        boolean firstLoad = map == null;
        map = googleMap;
        // The stored map type is used as an index into MAP_TYPES, so it must be 0 to 3. Traffic is
        // on only when the stored option is 0, the yes choice.
        map.setMapType(MAP_TYPES[AppUtils.getMapType(this)]);
        map.setTrafficEnabled(AppUtils.getMapOption(this) == 0);
        if (firstLoad) {
            // dates.get(0) is today's row, so the screen opens on today.
            loadDate(dates.get(0).value);
        }
    }

    /**
     * Asks the server for the member's positions on date ("yyyy-MM-dd") and puts a marker on each,
     * titled with its time, with the camera on the last one.
     */
    public void loadDate(String date) {
        // The progress dialog is closed in both onResponse and onError, so every finished request
        // closes it.
        AppUtils.showProgressDialog(this);
        JSONObject jObject = new JSONObject();
        // The JSONException catch only prints the trace, and the request is still sent with
        // whatever fields were put.
        try {
            jObject.put("registerId", AppUtils.getRegisterId(this));
            jObject.put("memberId", memberId);
            jObject.put("date", date);
            jObject.put("fcmToken", AppUtils.getFcmToken(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ANRequest.PostRequestBuilder request = DebugLog.createRequest("https://api.example/api/v1/location_history.php", jObject);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                DebugLog.logJson("location history : ", response, logTag);
                AppUtils.hideProgressDialog();
                // Only a status of "1" counts as success. Any other value, including a missing
                // status, shows the server's msg in an alert and adds no markers.
                if (!response.optString("status").equals("1")) {
                    AppUtils.showAlertDialog(UserLocationHistoryActivity.this, "Error", response.optString("msg"));
                    return;
                }
                // Gson maps each element of the info array onto a LocationPoint. Latitude and
                // longitude arrive as strings and are parsed below.
                ArrayList<LocationPoint> points = new Gson().fromJson(response.optJSONArray("info").toString(), new TypeToken<ArrayList<LocationPoint>>() {
                }.getType());
                // An empty day gives a toast and leaves the camera where it was.
                if (points.isEmpty()) {
                    Toast.makeText(UserLocationHistoryActivity.this, "No location history for this day", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Ends up holding the last point in response order, which the camera centres on at
                // zoom 15.
                LatLng latLng = null;
                for (LocationPoint point : points) {
                    // A latitude or longitude that is not a number makes Double.parseDouble throw
                    // NumberFormatException inside the callback.
                    latLng = new LatLng(Double.parseDouble(point.latitude), Double.parseDouble(point.longitude));
                    // loadDate does not clear the map, so markers from earlier loads on the same
                    // map stay beside the new ones.
                    map.addMarker(new MarkerOptions().position(latLng).title(point.locationTime));
                }
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }

            @Override
            public void onError(ANError error) {
                // On failure only the progress dialog is closed; the map keeps what it already
                // showed.
                DebugLog.logError(error, DebugLog.builderOf("error : "), logTag);
                AppUtils.hideProgressDialog();
            }
        });
    }

    /**
     * The main screen's map-type dialog: four map types and a yes/no choice for the traffic layer.
     */
    public void showMapTypeDialog() {
        // A new Dialog is built on every call, so each opening gets fresh listeners and freshly
        // checked buttons.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is stretched to match the parent in both directions, so the dialog fills the
        // screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_map_type);
        LinearLayout llNormal = (LinearLayout) dialog.findViewById(R.id.llNormal);
        LinearLayout llHybride = (LinearLayout) dialog.findViewById(R.id.llHybride);
        LinearLayout llSatelite = (LinearLayout) dialog.findViewById(R.id.llSatelite);
        LinearLayout llTerrain = (LinearLayout) dialog.findViewById(R.id.llTerrain);
        RadioButton cbNormal = (RadioButton) dialog.findViewById(R.id.cbNormal);
        RadioButton cbHybride = (RadioButton) dialog.findViewById(R.id.cbHybride);
        RadioButton cbSatelite = (RadioButton) dialog.findViewById(R.id.cbSatelite);
        RadioButton cdTerrain = (RadioButton) dialog.findViewById(R.id.cdTerrain);
        LinearLayout llYes = (LinearLayout) dialog.findViewById(R.id.llYes);
        LinearLayout llNo = (LinearLayout) dialog.findViewById(R.id.llNo);
        RadioButton cbYes = (RadioButton) dialog.findViewById(R.id.cbYes);
        RadioButton cbNo = (RadioButton) dialog.findViewById(R.id.cbNo);
        // Pre-select the current choices before the listeners are set
        selectMapType(this, AppUtils.getMapType(this), cbNormal, cbHybride, cbSatelite, cdTerrain);
        // Besides checking the buttons, these pre-select calls store the current values again
        // through AppUtils and set them on map, so map must already be set.
        selectTrafficMode(this, AppUtils.getMapOption(this), cbYes, cbNo);
        // Every row and every radio button gets its own listener object. Each listener receives
        // this activity, the buttons of its group and the dialog.
        llYes.setOnClickListener(new ClickModeFirstListener(this, cbYes, cbNo, dialog));
        llNo.setOnClickListener(new ClickModeSecondListener(this, cbYes, cbNo, dialog));
        cbYes.setOnCheckedChangeListener(new CheckedModeFirstListener(this, cbYes, cbNo, dialog));
        cbNo.setOnCheckedChangeListener(new CheckedModeSecondListener(this, cbYes, cbNo, dialog));
        cbNormal.setOnCheckedChangeListener(new CheckedModeMultiListener(this, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        cbHybride.setOnCheckedChangeListener(new UserLocationHistoryMode1CheckListener(this, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        cbSatelite.setOnCheckedChangeListener(new UserLocationHistoryMode2CheckListener(this, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        cdTerrain.setOnCheckedChangeListener(new UserLocationHistoryMode3CheckListener(this, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        llNormal.setOnClickListener(new UserLocationHistoryMode0ClickListener(this, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        llHybride.setOnClickListener(new UserLocationOption1Listener(this, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        llSatelite.setOnClickListener(new UserLocationOption2Listener(this, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        llTerrain.setOnClickListener(new LocationFilterClickListener(this, cbNormal, cbHybride, cbSatelite, cdTerrain, dialog));
        // Only shown once all listeners are attached; the pre-selection above ran before any
        // listener existed, so it triggered none of them.
        dialog.show();
    }

    /**
     * Map type 0 to 3 (see MAP_TYPES): checks its radio button, stores it as the main screen does
     * and sets it on the map.
     */
    public static void selectMapType(UserLocationHistoryActivity activity, int mapType, RadioButton normal, RadioButton hybrid, RadioButton satellite, RadioButton terrain) {
        // Exactly one button is checked for a type from 0 to 3. Any other value unchecks all four,
        // and MAP_TYPES[mapType] then throws ArrayIndexOutOfBoundsException.
        normal.setChecked(mapType == 0);
        hybrid.setChecked(mapType == 1);
        satellite.setChecked(mapType == 2);
        terrain.setChecked(mapType == 3);
        // Stored under the same setting that onMapReady reads, so the choice is kept for the next
        // time the map loads.
        AppUtils.setMapType(activity, mapType);
        activity.map.setMapType(MAP_TYPES[mapType]);
    }

    /**
     * The yes/no choice, 0 yes and 1 no: checks its radio button, stores it as the main screen
     * does and turns the map's traffic layer on for yes.
     */
    public static void selectTrafficMode(UserLocationHistoryActivity activity, int option, RadioButton yes, RadioButton no) {
        // Any option other than 0 or 1 unchecks both buttons, and traffic turns off because only 0
        // enables it.
        yes.setChecked(option == 0);
        no.setChecked(option == 1);
        AppUtils.setMapOption(activity, option);
        activity.map.setTrafficEnabled(option == 0);
    }
}
