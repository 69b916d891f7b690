/*
 * Opens the app through the splash screen as a signed-in user and checks the main screen's jobs.
 * These are the profile and drawer of circles, the user's own position and its foreground
 * notification, and member pins refreshed on the app's timer. They also cover places with enter,
 * exit and over-speed events, creating, leaving and deleting circles, the map type, and the
 * drawer's links. Setup registers two users, signs in the first and puts the device at a fixed
 * point. Tests set server state through api and createCircle, then read the main screen's static
 * lists, which outlive any one activity, and the server's store. Helpers wait in real time for the
 * app's timers and lock the store while reading its events.
 */
package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bratedex.familysafety.activity.MainScreenActivity.*;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.location.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.familysafety.activity.*;
import com.bratedex.familysafety.adapter.DrawerCircleListAdapter;
import com.bratedex.familysafety.service.LocationService;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.circle.state.AppState;
import app.common.base.shared.data.util.AppUtils;
import backend.Store;

/**
 * The main screen (issue 5): each job from the app's start with a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackendTest.DeviceGeocoder.class)
public class MainScreenTest extends BackendTest {

    /**
     * The device's starting point. Moving it 0.01 degree north, about 1.1 km, takes it out of a
     * place with a 100 m range.
     */
    private static final double LAT = 12.9716, LNG = 77.5946;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Register ids of the two users, and the code of the circle that homeWithBina or a test
     * creates.
     */
    private String me, bina, code;

    @Before
    public void signInAsha() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        me = register("Asha");
        bina = register("Bina");
        signIn(me);
        // The device position is set after sign-in and before any screen starts, so the first
        // location the app reads is this point.
        moveDevice(LAT, LNG);
    }

    @Test
    public void opensWithTheProfileAndTheCircles() throws Exception {
        homeWithBina();
        MainScreenActivity main = start();
        assertEquals("Asha", text(main.txtProfileName));
        assertEquals("Home", text(row(main.circleListRecycler, 0).findViewById(R.id.txtGroupName)));
    }

    @Test
    public void showsAndSharesTheOwnPosition() throws Exception {
        MainScreenActivity main = start();
        // The own marker sits at the device position straight after start.
        assertEquals(new LatLng(LAT, LNG), main.currentMarker.getPosition());
        // The location service is built from the intent the main screen started, so it runs with
        // that intent. Its notification names the address given by the DeviceGeocoder shadow set
        // in @Config.
        LocationService service = Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1).get();
        assertEquals("At 1 Main Road", shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The position reaches the server on the app's timer, so the test waits in real time
        // before reading it.
        waitFor(() -> server.store().user(me).last != null);
        assertEquals(LAT, Double.parseDouble(server.store().user(me).last.latitude), 1e-9);
        moveDevice(LAT + 0.01, LNG);
        idle();
        assertEquals(new LatLng(LAT + 0.01, LNG), main.currentMarker.getPosition());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheMembersAndRefreshesThemOnTheTimer() throws Exception {
        homeWithBina();
        // locate always sends longitude 77.6, so Bina's pin is expected at 13.0, 77.6. The one In
        // event makes the notification counter read 1.
        locate(bina, "13.0", "0");
        api("inout_location", "registerId", bina, "circleId", code, "placeId", "0", "isType", "In");
        MainScreenActivity main = start();
        assertEquals("Bina", binaMarker().getTitle());
        assertEquals(new LatLng(13.0, 77.6), binaMarker().getPosition());
        assertEquals("1", text(main.txtCounterNoti));

        locate(bina, "13.1", "20");
        // The timer refresh moves Bina's pin to 13.1, and her speed of 20 puts a label on the pin.
        waitFor(() -> binaMarker().getPosition().latitude == 13.1);
        // the speed label is drawn as wide as its text, over a solid pin
        Bitmap pin = icon(binaMarker());
        // NATIVE graphics mode makes the bitmap hold really drawn pixels. Row 1 must have more
        // than 20 pixels in the accent colour, and the pixel 4 rows above the bottom centre must
        // be in the primary colour.
        assertTrue(IntStream.range(0, pin.getWidth()).filter(x -> pin.getPixel(x, 1) == app.getColor(R.color.colorAccent)).count() > 20);
        assertEquals(app.getColor(R.color.colorPrimary), pin.getPixel(pin.getWidth() / 2, pin.getHeight() - 4));

        // Bina leaves: a circle of one shows no member pins.
        api("remove_circle_member", "registerId", bina, "memberId", bina, "circleId", code);
        waitFor(() -> circles.get(0).members.size() == 1);
        assertTrue(circleMarkers.isEmpty());
    }

    @Test
    public void showsThePlacesAndReportsEnterExitAndOverSpeed() throws Exception {
        homeWithBina();
        // Park lies on the device with a 100 m range. School is about 58 km north, so only Park
        // can be entered.
        api("add_place", "registerId", me, "circleId", code, "placeName", "Park", "latitude", String.valueOf(LAT),
                "longitude", String.valueOf(LNG), "rangeMeter", "100");
        api("add_place", "registerId", me, "circleId", code, "placeName", "School", "latitude", "13.5",
                "longitude", String.valueOf(LNG), "rangeMeter", "100");
        // Bina moves at 40 against an alert set at 15, so loading the circle records a Speed event
        // for her.
        locate(bina, "13.0", "40");
        api("add_speed_alert", "registerId", me, "circleId", code, "memberId", bina, "isSpeed", "1", "alertSpeed", "15");
        // the first start keeps the selected circle's id as its drawer row shows; the places load with it
        start();
        start();
        assertEquals("Park", placeMarkers.get(0).getTitle());
        assertTrue(hasEvent(bina, e -> e.isTravel.equals("Speed")));
        assertTrue(hasEvent(me, e -> e.isType.equals("In") && e.placeName.equals("Park")));
        assertEquals("Park", AppState.currentPlaceName);

        moveDevice(LAT + 0.01, LNG);
        idle();
        assertTrue(hasEvent(me, e -> e.isType.equals("Out") && e.placeName.equals("Park")));
        // Moving 0.01 degree out of Park records an Out event and resets the current place name to
        // an empty string.
        assertEquals("", AppState.currentPlaceName);
        assertFalse(hasEvent(me, e -> e.placeName.equals("School")));
    }

    @Test
    public void withoutAnAddressThePlaceIsStillEnteredAndThePinFollows() throws Exception {
        homeWithBina();
        api("add_place", "registerId", me, "circleId", code, "placeName", "Park", "latitude", String.valueOf(LAT),
                "longitude", String.valueOf(LNG), "rangeMeter", "100");
        // The geocoder shadow now gives no address; entering the place and moving the pin must
        // still work.
        DeviceGeocoder.noAddress = true;
        MainScreenActivity main = start();
        // Started twice because the places load only on the second start. The second screen is the
        // one checked.
        main = start();
        assertTrue(hasEvent(me, e -> e.isType.equals("In") && e.placeName.equals("Park")));
        moveDevice(LAT + 0.01, LNG);
        idle();
        assertEquals(new LatLng(LAT + 0.01, LNG), main.currentMarker.getPosition());
    }

    @Test
    public void aMemberWhoLeavesTakesItsPinAndTheOthersSpeedingIsNotRepeated() throws Exception {
        String chandra = register("Chandra");
        code = createCircle(me, "Home", bina, chandra);
        locate(chandra, "13.0", "40");
        api("add_speed_alert", "registerId", me, "circleId", code, "memberId", chandra, "isSpeed", "1", "alertSpeed", "15");
        MainScreenActivity main = start();
        // Pins follow the order of the circle's members. The signed-in user's own position is not
        // among these pins.
        assertEquals(List.of("Bina", "Chandra"), pins());

        api("remove_circle_member", "registerId", bina, "memberId", bina, "circleId", code);
        // loadCircleHistory is called directly, so the reload happens now instead of on the timer.
        main.loadCircleHistory();
        idle();
        assertEquals(List.of("Chandra"), pins());
        // The count after one reload is the baseline. Two more reloads with Chandra's speed
        // unchanged must add no Speed event.
        long alerts = speedAlerts(chandra);
        main.loadCircleHistory();
        idle();
        main.loadCircleHistory();
        idle();
        assertEquals(alerts, speedAlerts(chandra));
    }

    @Test
    public void circlesDeletedElsewhereMoveTheSelectionToTheLastOne() throws Exception {
        homeWithBina();
        String work = createCircle(me, "Work");
        String club = createCircle(me, "Club");
        MainScreenActivity main = start();
        // Row 2 is Club, the last of three circles. Once Work and Club are deleted, Home at index
        // 0 is the only one left and becomes the selection.
        row(main.circleListRecycler, 2).performClick();
        idle();
        api("remove_circle", "registerId", me, "circleId", work);
        api("remove_circle", "registerId", me, "circleId", club);
        main.loadCircleHistory();
        idle();
        assertEquals(0, selectedCirclePosition);
        assertEquals(List.of("Bina"), pins());
    }

    @Test
    public void aRecycledDrawerRowIsUncheckedForAnotherCircle() throws Exception {
        homeWithBina();
        createCircle(me, "Work");
        MainScreenActivity main = start();
        // Position 0 is the selected circle, so its radio is checked. Binding the same holder to
        // position 1, as a recycled row would be, must clear it.
        RecyclerView.ViewHolder first = main.circleListRecycler.findViewHolderForAdapterPosition(0);
        RadioButton radio = first.itemView.findViewById(R.id.radioButton);
        assertTrue(radio.isChecked());
        main.circleAdapter.onBindViewHolder((DrawerCircleListAdapter.MyViewHolder) first, 1);
        assertFalse(radio.isChecked());
    }

    @Test
    public void withoutAModuleEntryOrListCreateCircleAndLogoutStillWork() throws Exception {
        MainScreenActivity main = start();
        // The create and logout clicks are run under two module settings, NO_MODULE_ENTRIES and an
        // empty string.
        keepModules(NO_MODULE_ENTRIES);
        click(main, R.id.llAddCircle);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.edtCircleName) != null);
        keepModules("");
        click(main, R.id.btnLogout);
        confirm();
        next(main, LoginActivity.class);
    }

    @Test
    public void createsACircleAndSwitchesToIt() throws Exception {
        homeWithBina();
        MainScreenActivity main = start();
        click(main, R.id.llAddCircle);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtCircleName)).setText("Work");
        dialog.findViewById(R.id.txtCreate).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Circle Work created."));
        // The new circle is appended at index 1, after Home.
        assertEquals("Work", circles.get(1).circleName);
        // The place is added to the new circle before switching to it, so the switch must load
        // that circle's places.
        api("add_place", "registerId", me, "circleId", circles.get(1).circleId, "placeName", "Office",
                "latitude", "13.0", "longitude", "77.6");

        row(main.circleListRecycler, 1).performClick();
        idle();
        assertEquals(1, AppUtils.getSelectedCirclePosition(app));
        // The new circle has only its owner, so it shows no member pins.
        assertTrue(circleMarkers.isEmpty());
        assertEquals("Office", placeMarkers.get(0).getTitle());
    }

    @Test
    public void theAddSheetInvitesOrJoins() throws Exception {
        homeWithBina();
        MainScreenActivity main = start();
        click(main, R.id.imgAdd);
        ShadowDialog.getLatestDialog().findViewById(R.id.llInviteMembers).performClick();
        // The invite screen receives the selected circle's position, here 0.
        assertEquals(0, next(main, AddMemberToCircleActivity.class).getIntExtra("position", -1));
        click(main, R.id.imgAdd);
        ShadowDialog.getLatestDialog().findViewById(R.id.llJoinCircle).performClick();
        next(main, JoinCircleActivity.class);
    }

    @Test
    public void theOwnerCopiesRemovesAMemberAndDeletesTheCircle() throws Exception {
        // Home has Bina and Chandra. Work, created second, has Dev and Esha and takes Home's place
        // once Home is deleted.
        code = createCircle(me, "Home", bina, register("Chandra"));
        createCircle(me, "Work", register("Dev"), register("Esha"));
        MainScreenActivity main = start();
        click(main, R.id.imgDelete);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("DELETE CIRCLE", text(sheet.findViewById(R.id.txtDelete)));
        sheet.findViewById(R.id.imgCopy).performClick();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.findViewById(R.id.llAddMember).performClick();
        next(main, AddMemberToCircleActivity.class);

        RecyclerView members = sheet.findViewById(R.id.memberRecycler);
        // Row 1 is Bina. After the removal the sheet's list has two rows left and the map drops
        // her pin.
        row(members, 1).findViewById(R.id.imgRemove).performClick();
        confirm();
        assertNull(server.store().circles.get(code).member(bina));
        assertEquals(2, members.getAdapter().getItemCount());
        waitFor(() -> pins().equals(List.of("Chandra")));

        sheet.findViewById(R.id.llDelete).performClick();
        confirm();
        assertNull(server.store().circles.get(code));
        assertFalse(sheet.isShowing());
        // the map now shows the members of the circle that took its place
        waitFor(() -> pins().equals(List.of("Dev", "Esha")));
    }

    @Test
    public void aRemovalTheServerRefusesShowsWhyAndHidesTheProgress() throws Exception {
        code = createCircle(me, "Home", bina);
        MainScreenActivity main = start();
        click(main, R.id.imgDelete);
        RecyclerView members = ShadowDialog.getLatestDialog().findViewById(R.id.memberRecycler);
        // Bina leaves on the server first, so the owner's removal of her fails. The server's
        // message shows and the shared progress dialog is cleared.
        api("remove_circle_member", "registerId", bina, "memberId", bina, "circleId", code);
        row(members, 1).findViewById(R.id.imgRemove).performClick();
        confirm();
        assertEquals("This member is not in the circle.", dialogMessage());
        assertNull(AppUtils.progressDialog);
    }

    @Test
    public void aMemberLeavesTheCircle() throws Exception {
        // Bina owns this circle, so the signed-in user sees the leave variant: no add entry and no
        // remove icon on the rows.
        code = createCircle(bina, "Home", me);
        MainScreenActivity main = start();
        click(main, R.id.imgDelete);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("REMOVE CIRCLE", text(sheet.findViewById(R.id.txtDelete)));
        assertEquals(View.GONE, sheet.findViewById(R.id.llAddMember).getVisibility());
        RecyclerView members = sheet.findViewById(R.id.memberRecycler);
        assertEquals(View.GONE, row(members, 0).findViewById(R.id.imgRemove).getVisibility());

        sheet.findViewById(R.id.llDelete).performClick();
        confirm();
        assertNull(server.store().circles.get(code).member(me));
        // After leaving their only circle, the user's list of circles on the main screen is empty.
        assertTrue(circles.isEmpty());
    }

    @Test
    public void theMapTypeAndOptionAreKeptAndTheCameraReturnsToMe() throws Exception {
        MainScreenActivity main = start();
        click(main, R.id.imgMapType);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llSatelite).performClick();
        dialog.findViewById(R.id.llYes).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, main.map.getMapType());
        assertTrue(main.map.isTrafficEnabled());

        // A second start applies the stored map type and shows the stored choices as checked.
        main = start();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, main.map.getMapType());
        click(main, R.id.imgMapType);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.cbSatelite)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.cbYes)).isChecked());

        // The camera is moved away first, so the current-location button has to bring it back to
        // the device.
        main.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 5));
        click(main, R.id.imgCurrentLocation);
        assertEquals(new LatLng(LAT, LNG), main.map.getCameraPosition().target);
    }

    @Test
    public void theDrawerOpensEachScreenAndLogsOut() throws Exception {
        homeWithBina();
        MainScreenActivity main = start();
        // entries and screens are paired by index and must have the same length, nine each. Each
        // click must start its matching screen.
        int[] entries = {R.id.txtSettings, R.id.llPlaces, R.id.llProfile, R.id.llOverSpeed, R.id.llAnyPlaceDistance,
                R.id.llJoinCircle, R.id.imgChat, R.id.imgNotification, R.id.imgSosAlert};
        Class<?>[] screens = {SettingActivity.class, AddPlaceActivity.class, ProfileAndCircleActivity.class,
                OverspeedAlertActivity.class, SavePlaceInMapActivity.class, JoinCircleActivity.class,
                MessageActivity.class, NotificationCircleActivity.class, SosAlertActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            next(main, screens[i]);
        }
        click(main, R.id.txtPrivacy);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        click(main, R.id.btnLogout);
        confirm();
        next(main, LoginActivity.class);
        // Logging out clears the stored register id and the token held for the user on the server.
        assertEquals("", AppUtils.getRegisterId(app));
        assertEquals("", server.store().user(me).fcmToken);
    }

    /** Opens the app as its launcher does: a signed-in user lands on the main screen. */
    private MainScreenActivity start() {
        // Idling 3 seconds lets the splash screen's delayed start of the next screen run. That
        // intent then builds the main screen, and settle runs the main-looper tasks due in the
        // next 100 ms.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class, intent).setup().get();
        settle();
        return main;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(MainScreenActivity main, int id) {
        main.findViewById(id).performClick();
        settle();
    }

    private static Intent next(MainScreenActivity main, Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Compares the started component by class name, then returns the intent so callers can
        // read its extras.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The titles of the members' pins on the map. */
    private static List<String> pins() {
        // Null slots in the static marker list are skipped.
        return circleMarkers.stream().filter(Objects::nonNull).map(Marker::getTitle).collect(Collectors.toList());
    }

    /** The picture a marker is drawn with. */
    private static Bitmap icon(Marker marker) throws Exception {
        // Reads private fields by reflection. If Marker or BitmapDescriptor has no field of that
        // name, this throws NoSuchFieldException.
        Field icon = Marker.class.getDeclaredField("icon");
        icon.setAccessible(true);
        Field bitmap = BitmapDescriptor.class.getDeclaredField("bitmap");
        bitmap.setAccessible(true);
        return (Bitmap) bitmap.get(icon.get(marker));
    }

    private static Marker binaMarker() {
        // Returns the first non-null member pin; in the tests that call it, Bina is the only other
        // member. Throws NoSuchElementException when no pin exists.
        return circleMarkers.stream().filter(Objects::nonNull).findFirst().get();
    }

    /** Waits (real time) for the app's timers and the replies they bring. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 80 rounds of 100 ms, about 8 seconds, each followed by idle so pending replies are
        // handled. The final assert fails the test if the condition never held.
        for (int i = 0; i < 80 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean hasEvent(String registerId, Predicate<Store.Event> match) {
        // Holds the store's monitor while streaming its events, so a writer locking the same
        // object cannot change the list mid-stream.
        synchronized (server.store()) {
            return server.store().events.stream().anyMatch(e -> e.registerId.equals(registerId) && match.test(e));
        }
    }

    private static long speedAlerts(String member) {
        synchronized (server.store()) {
            return server.store().events.stream().filter(e -> e.registerId.equals(member) && e.isTravel.equals("Speed")).count();
        }
    }

    private static void locate(String member, String lat, String speed) throws Exception {
        // Longitude is always 77.6, so only latitude and speed vary between calls.
        api("add_location", "registerId", member, "latitude", lat, "longitude", "77.6", "speed", speed);
    }

    private void homeWithBina() throws Exception {
        code = createCircle(me, "Home", bina);
    }
}
