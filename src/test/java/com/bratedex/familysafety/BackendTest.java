package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.google.android.gms.location.FusedLocationProviderClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.circle.state.AppState;
import app.common.base.shared.data.util.AppUtils;
import butterknife.internal.DebouncingOnClickListener;

import backend.BackendServer;
import backend.Store;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Starts the backend replacement once, on a free loopback port, and points the app's requests at it.
 */
public abstract class BackendTest {

    /** The device's geocoder: every position is on "1 Main Road", or none has an address. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static boolean noAddress;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (noAddress) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "1 Main Road");
            address.setFeatureName("Main Road");
            return Collections.singletonList(address);
        }
    }

    protected static BackendServer server;
    private static int users;

    /** The screens this test opened with openMain and started, oldest first. */
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    /** Each Robolectric sandbox (one per graphics mode) has its own server: point the app at this one. */
    @Before
    public void startBackend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("familysafety.backend", server.url());
    }

    /**
     * Runs what the main thread has queued: the replies of the requests sent so far.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife turns bound clicks back on with a post that Robolectric drops when a test ends right
     * after one: turn them on again, or every later bound click is ignored.
     */
    @Before
    public void enableBoundClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Robolectric keeps the app's static fields from one test to the next: stop the timers, empty the rest. */
    @After
    public void resetStaticState() {
        stopMainTimers();
        DeviceGeocoder.noAddress = false;
        FusedLocationProviderClient.setLocation(null);
        MainScreenActivity.circles.clear();
        MainScreenActivity.circleMarkers.clear();
        MainScreenActivity.placeCircles.clear();
        MainScreenActivity.placeMarkers.clear();
        MainScreenActivity.selectedCirclePosition = 0;
        MainScreenActivity.latitude = 0;
        MainScreenActivity.longitude = 0;
        AppState.safePlaces.clear();
        AppState.drawerCirclePicked = false;
        AppState.unreadCount = "0";
        AppState.currentPlaceName = "";
        AppState.profileLoaded = false;
    }

    /** Cancels the timers the main screen starts in onResume and never stops. */
    protected static void stopMainTimers() {
        if (MainScreenActivity.timer != null) {
            MainScreenActivity.timer.cancel();
            MainScreenActivity.areaTimer.cancel();
        }
    }

    /** Posts the keys and values as JSON to an endpoint of the backend and returns its reply. */
    protected static JSONObject api(String endpoint, String... keyValues) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + "/api/v1/" + endpoint + ".php")
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** A registered user with a verified number; returns its registerId. */
    protected static String register(String name) throws Exception {
        String mobile = String.valueOf(8123400000L + ++users);
        api("register", "fullName", name, "emailId", mobile + "@example.com", "mobileNo", mobile, "password", "Secret123");
        return api("account_verify", "mobileNo", mobile, "otpCode", server.store().lastOtp(mobile))
                .getJSONObject("info").getString("registerId");
    }

    /** A user put straight into the backend's store; returns its registerId. */
    protected static String newUser(String name) {
        Store.User user = new Store.User();
        user.registerId = name + System.nanoTime();
        user.fullName = name;
        synchronized (server.store()) {
            server.store().users.put(user.registerId, user);
        }
        return user.registerId;
    }

    /** A circle the owner creates and the members join; returns its id (the invite code). */
    protected static String createCircle(String owner, String name, String... members) throws Exception {
        String id = api("create_circle", "registerId", owner, "circleName", name).getJSONObject("info").getString("circleId");
        for (String member : members) {
            api("join_member_circle", "registerId", member, "circleId", id);
        }
        return id;
    }

    /** Keeps the module list, as the splash screen does before the other screens open. */
    protected static void keepModules() throws Exception {
        keepModules(api("module_maintenance").getString("info"));
    }

    /** Keeps this module list; "" stands for none kept yet. */
    protected static void keepModules(String info) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("moduleInfo", info).apply();
    }

    /** A module list with no entry in it. */
    protected static final String NO_MODULE_ENTRIES = "{\"module\":[]}";

    /** Keeps what the sign-in keeps (the registerId, the logged-in flag); returns the registerId. */
    protected static String signIn(String registerId) {
        Context app = RuntimeEnvironment.getApplication();
        AppUtils.saveRegisterId(app, registerId);
        AppUtils.setLoggedIn(app, true);
        return registerId;
    }

    /** Opens the main screen for the signed-in user and lets its first replies arrive. */
    protected ActivityController<MainScreenActivity> openMain() {
        ActivityController<MainScreenActivity> main = Robolectric.buildActivity(MainScreenActivity.class).setup();
        opened.add(main);
        idle();
        return main;
    }

    /** Signs the user in and opens the main screen. */
    protected MainScreenActivity main(String registerId) {
        signIn(registerId);
        return openMain().get();
    }

    /** Opens the main screen, taps the drawer entry and opens the screen it starts. */
    protected <T extends Activity> T fromDrawer(int entry, Class<T> screen) {
        MainScreenActivity main = openMain().get();
        shadowOf(main).clearNextStartedActivities();
        return open(main, entry, screen);
    }

    /** Taps the view and opens the screen it starts. */
    protected <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return started(from, screen);
    }

    /** Opens the screen the activity started, after checking it is the expected one. */
    protected <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** The view of a list's row, scrolled to and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text a TextView shows. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the TextView with this id inside parent. */
    protected static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** The message of the dialog showing. */
    protected static String dialogMessage() {
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    /** Taps the positive button of the alert dialog showing. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A pull on the list: Robolectric draws no spinner to end, so its refresh listener is called here. */
    protected static void pullDown(SwipeRefreshLayout view) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        view.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        idle();
    }

    /** The device is now at this position. */
    protected static void moveDevice(double lat, double lng) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        FusedLocationProviderClient.setLocation(location);
    }
}
