/*
 * Checks the places list, the map screen that adds and edits a place, and the any-place distance
 * screen, each opened from the main screen's drawer. Setup signs in a new user who owns one
 * circle, Home, and puts the device at a fixed point. Places are created either through the api,
 * with a 300 m range at the device, or through the map screen's save dialog. They are then read
 * back from the server's store for this circle. Map taps are made by moving the camera and
 * clicking the map fragment's view, and distances are compared within one percent.
 */
package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bratedex.familysafety.activity.AddPlaceActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.SavePlaceInMapActivity;
import com.bratedex.familysafety.adapter.PlaceListAdapter;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import app.common.base.shared.data.util.AppUtils;
import backend.Store;

/**
 * Places and the any-place distance, opened from the main screen's drawer by a user with a circle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackendTest.DeviceGeocoder.class)
public class PlacesTest extends BackendTest {

    /**
     * The device position. A point 0.0045 degree of latitude north is about 498 m away, and 0.027
     * degree north is about 2.99 km.
     */
    private static final double LAT = 12.9716, LNG = 77.5946;

    private final Application app = RuntimeEnvironment.getApplication();
    private String me, circleId;

    @Before
    public void signInWithCircle() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        me = signIn(newUser("Ann"));
        circleId = createCircle(me, "Home");
        moveDevice(LAT, LNG);
        keepModules();
    }

    @Test
    public void theListShowsTheCirclesPlacesAndRefreshes() throws Exception {
        addPlace("Park");
        AddPlaceActivity places = fromDrawer(R.id.llPlaces, AddPlaceActivity.class);
        assertEquals("Places", text(places.txtTitle));
        assertEquals("Park", text(row(places, 0).txtPlaceName));

        addPlace("School");
        // Pull-to-refresh reloads the list. The spinner stops and the place added in the meantime
        // appears as row 1.
        pullDown(places.swipRefresh);
        assertFalse(places.swipRefresh.isRefreshing());
        assertEquals("School", text(row(places, 1).txtPlaceName));
    }

    @Test
    public void anEmptyListShowsTheAddPrompt() {
        AddPlaceActivity places = fromDrawer(R.id.llPlaces, AddPlaceActivity.class);
        // With no places the list is hidden and the add prompt shows. Its button starts the add
        // screen with "arg" set to "add".
        assertEquals(View.GONE, places.swipRefresh.getVisibility());
        assertEquals(View.VISIBLE, places.llAddLayout.getVisibility());
        places.findViewById(R.id.btnAddPlace).performClick();
        assertEquals("add", shadowOf(places).getNextStartedActivity().getStringExtra("arg"));
    }

    @Test
    public void withoutAModuleEntryOrListTheAddPromptOpensTheMap() {
        AddPlaceActivity places = fromDrawer(R.id.llPlaces, AddPlaceActivity.class);
        keepModules(NO_MODULE_ENTRIES);
        // Under either module setting, the prompt's button still opens the map screen.
        open(places, R.id.btnAddPlace, SavePlaceInMapActivity.class);
        keepModules("");
        open(places, R.id.btnAddPlace, SavePlaceInMapActivity.class);
    }

    @Test
    public void withoutAnAddressANewPlaceIsStillMarkedWhereTheDeviceIs() {
        DeviceGeocoder.noAddress = true;
        SavePlaceInMapActivity screen = addScreen();
        // Both the marker and the range circle start at the device even though the geocoder gives
        // no address.
        assertEquals(LAT, screen.marker.getPosition().latitude, 1e-9);
        assertEquals(LAT, screen.rangeCircle.getCenter().latitude, 1e-9);
    }

    @Test
    public void aPlaceAddedOnTheMapShowsInTheListAndOnTheMainMap() {
        SavePlaceInMapActivity screen = addScreen();
        tap(screen, LAT + 0.0045, LNG);
        save(screen, "School");
        Store.Place place = onlyPlace();
        assertEquals(circleId, place.circleId);
        // The saved place belongs to this user's circle and stores the tapped latitude.
        assertEquals(LAT + 0.0045, Double.parseDouble(place.latitude), 1e-9);
        // Confirming the success dialog closes the map screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(screen.isFinishing());

        AddPlaceActivity places = fromDrawer(R.id.llPlaces, AddPlaceActivity.class);
        assertEquals("School", text(row(places, 0).txtPlaceName));
        // The main screen's static list of place circles now holds the new place at its saved
        // point.
        assertEquals(LAT + 0.0045, MainScreenActivity.placeCircles.get(0).getCenter().latitude, 1e-9);
    }

    @Test
    public void theSeekBarSetsTheRadiusDrawnAndSent() {
        SavePlaceInMapActivity screen = addScreen();
        // Progress 400 sets the label to "400.0 mts.", the drawn radius to 400 m, and the range
        // sent on save.
        screen.seekBarRange.setProgress(400f);
        assertEquals("400.0 mts.", text(screen.txtRange));
        assertEquals(400, screen.rangeCircle.getRadius(), 0);
        save(screen, "Gym");
        assertEquals(400, Double.parseDouble(onlyPlace().rangeMeter), 0);
    }

    @Test
    public void editShowsTheStoredPlaceAndKeepsItsPointAndRadius() throws Exception {
        addPlace("Park");
        AddPlaceActivity places = fromDrawer(R.id.llPlaces, AddPlaceActivity.class);
        row(places, 0).edtPlace.performClick();
        SavePlaceInMapActivity screen = started(places, SavePlaceInMapActivity.class);
        assertEquals("Edit place", text(screen.txtTitle));
        assertEquals(LAT, screen.marker.getPosition().latitude, 1e-9);
        // Edit opens on the stored point and the 300 m range that addPlace sent.
        assertEquals(300, screen.rangeCircle.getRadius(), 0);
        assertEquals("300.0 mts.", text(screen.txtRange));

        screen.imgSave.performClick();
        assertEquals("Park", text(ShadowDialog.getLatestDialog().findViewById(R.id.edtPlace)));
        // Saving under a new name keeps the stored point and range.
        save(screen, "City park");
        Store.Place place = onlyPlace();
        assertEquals("City park", place.placeName);
        assertEquals(LAT, Double.parseDouble(place.latitude), 1e-9);
        assertEquals(300, Double.parseDouble(place.rangeMeter), 0);
    }

    @Test
    public void deleteAfterConfirmRemovesThePlaceAndReloads() throws Exception {
        addPlace("Park");
        AddPlaceActivity places = fromDrawer(R.id.llPlaces, AddPlaceActivity.class);
        deleteFirstRow(places);
        idle();
        assertTrue(server.store().places.values().stream().noneMatch(p -> p.circleId.equals(circleId)));
        assertEquals(View.VISIBLE, places.llAddLayout.getVisibility());
    }

    @Test
    public void aFailedDeleteHidesTheProgress() throws Exception {
        String placeId = addPlace("Park");
        AddPlaceActivity places = fromDrawer(R.id.llPlaces, AddPlaceActivity.class);
        // The place is removed on the server first, so the delete the screen then sends fails.
        api("remove_place", "registerId", me, "placeId", placeId);
        deleteFirstRow(places);
        // Captured before idle, while the progress dialog is the one showing. After the failed
        // reply it must be hidden.
        Dialog progress = ShadowDialog.getLatestDialog();
        idle();
        assertFalse(progress.isShowing());
    }

    @Test
    public void anyPlaceShowsTheAddressAndDistanceOfATappedPoint() {
        SavePlaceInMapActivity screen = fromDrawer(R.id.llAnyPlaceDistance, SavePlaceInMapActivity.class);
        assertEquals("Anyplace distance", text(screen.txtTitle));
        tap(screen, LAT + 0.0045, LNG);
        assertEquals(View.VISIBLE, screen.avayFromDistance.getVisibility());
        assertEquals("1 Main Road", text(screen.txtAddress));
        assertEquals(LAT + 0.0045, screen.marker.getPosition().latitude, 1e-9);
        // 0.0045 degree of latitude is about 498 m, which is shown in meters.
        assertAway(screen, "meter", 498);
    }

    @Test
    public void theDistanceTextFollowsTheUnitSetting() {
        SavePlaceInMapActivity screen = fromDrawer(R.id.llAnyPlaceDistance, SavePlaceInMapActivity.class);
        tap(screen, LAT + 0.027, LNG);
        // About 2.988 km shows in kilometers by default. After unit 0, 498 m reads as about 1634
        // feet and 2.988 km as about 1.86 miles.
        assertAway(screen, "kilometer", 2.988);
        AppUtils.setDistanceUnit(app, 0);
        tap(screen, LAT + 0.0045, LNG);
        assertAway(screen, "feet", 1634);
        tap(screen, LAT + 0.027, LNG);
        assertAway(screen, "miles", 1.86);
    }

    @Test
    public void theMapTypeAndTrafficChoicesAreAppliedAndStored() {
        SavePlaceInMapActivity screen = fromDrawer(R.id.llAnyPlaceDistance, SavePlaceInMapActivity.class);
        screen.findViewById(R.id.imgMapType).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.llHybride).performClick();
        dialog.findViewById(R.id.llYes).performClick();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, screen.map.getMapType());
        assertTrue(screen.map.isTrafficEnabled());
        // Hybrid is stored as map type 1, and traffic on as option 0.
        assertEquals(1, AppUtils.getMapType(app));
        assertEquals(0, AppUtils.getMapOption(app));
    }

    private SavePlaceInMapActivity addScreen() {
        AddPlaceActivity places = fromDrawer(R.id.llPlaces, AddPlaceActivity.class);
        return open(places, R.id.imgAdd, SavePlaceInMapActivity.class);
    }

    private static void deleteFirstRow(AddPlaceActivity places) {
        row(places, 0).llDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The map stand-in takes a click on its view as a tap at the camera's target. */
    private static void tap(SavePlaceInMapActivity screen, double lat, double lng) {
        // The zoom is fixed at 15; only the target decides where the tap lands.
        screen.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15));
        screen.getSupportFragmentManager().findFragmentById(R.id.map).getView().performClick();
    }

    private static void save(SavePlaceInMapActivity screen, String name) {
        screen.imgSave.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtPlace)).setText(name);
        dialog.findViewById(R.id.txtSave).performClick();
        idle();
        // txtSave sends the place. After idle, the latest dialog must be titled "Success", so the
        // helper fails on any other reply.
        assertEquals("Success", text(ShadowDialog.getLatestDialog().findViewById(R.id.txtTitle)));
    }

    private static void assertAway(SavePlaceInMapActivity screen, String unit, double expected) {
        String text = text(screen.txtAway);
        assertTrue(text, text.endsWith(" " + unit + " away from you"));
        // The number before the first space must lie within one percent of the expected value, for
        // example 498 ± 4.98.
        assertEquals(text, expected, Double.parseDouble(text.split(" ")[0]), expected / 100);
    }

    private static PlaceListAdapter.MyViewHolder row(AddPlaceActivity places, int position) {
        // RecyclerView gives null for a position without a laid-out view holder, so callers must
        // ask only for visible rows.
        return (PlaceListAdapter.MyViewHolder) places.placeListRecycler.findViewHolderForAdapterPosition(position);
    }

    private String addPlace(String name) throws Exception {
        // Sends a 300 m place at the device for this circle and returns the id the server puts
        // under info.placeId.
        return api("add_place", "registerId", me, "circleId", circleId, "placeName", name,
                "latitude", String.valueOf(LAT), "longitude", String.valueOf(LNG), "rangeMeter", "300")
                .getJSONObject("info").getString("placeId");
    }

    private Store.Place onlyPlace() {
        synchronized (server.store()) {
            // Returns the first place in the store with this circle's id; get() throws
            // NoSuchElementException if there is none.
            return server.store().places.values().stream().filter(p -> p.circleId.equals(circleId)).findFirst().get();
        }
    }
}
