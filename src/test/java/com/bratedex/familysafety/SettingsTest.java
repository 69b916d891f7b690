/*
 * Drives the settings screens through Robolectric against the test backend and checks both the
 * visible UI and what the backend's store records. Before each test, setup creates two users and
 * puts them in one circle. It then signs in the first user and grants location permissions, so
 * every test starts signed in with a circle that lists one other member. Tests open screens
 * directly or through the drawer, click views, and call idle() on the main looper so posted work
 * has run before they assert. Speed-alert tests read the stored member record through member(),
 * which looks it up in the circle made at setup.
 */
package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bratedex.familysafety.activity.LocationUpdateFrequencyActivity;
import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.OverspeedAlertActivity;
import com.bratedex.familysafety.activity.SettingActivity;
import com.bratedex.familysafety.adapter.LocationUpdateFreqAdapter;
import com.bratedex.familysafety.adapter.SpeedAlertAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.base.shared.data.util.AppUtils;
import backend.Store;

/**
 * Settings (units, share, logout), location update frequency and over-speed alerts, reached from the
 * drawer (or from the settings screen it opens), for a signed-in user whose circle has one other member.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTest {

    /**
     * Application context used for the AppUtils preference reads and writes and for building the
     * explicit intents in open().
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Register ids of the signed-in user and the other member, plus the id of their shared circle.
     * A fresh instance fills these for each test.
     */
    private String me, other, circleId;

    @Before
    public void signInWithCircle() throws Exception {
        me = newUser("Ann");
        other = newUser("Bob");
        circleId = createCircle(me, "Home", other);
        signIn(me);
        // Granted up front so that no screen opened by these tests has to wait on a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void settingsShowTheUnitAndOpenTheUpdateFrequency() {
        // Reaching the screen through the drawer also checks that the drawer's settings entry
        // leads to it.
        SettingActivity settings = fromDrawer(R.id.txtSettings, SettingActivity.class);
        assertEquals("Setting", settings.txtTitle.getText().toString());
        // A fresh install shows the metric label. The test below stores 0 first so that it starts
        // from imperial instead.
        assertEquals("Metric", settings.txtUnit.getText().toString());
        open(settings, R.id.llUpdateLocation, LocationUpdateFrequencyActivity.class);
    }

    @Test
    public void imperialIsStoredAndReadBack() {
        open(SettingActivity.class).findViewById(R.id.llUnits).performClick();
        // The units chooser is a dialog, so its rows are found through the latest dialog rather
        // than the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.llImperial).performClick();
        // Choosing imperial stores 0 as the distance unit. A second, freshly built settings screen
        // must then read "Imperial", which shows the label comes from storage and not from the
        // first screen's state.
        assertEquals(0, AppUtils.getDistanceUnit(app));
        assertEquals("Imperial", open(SettingActivity.class).txtUnit.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unitSwitchesBackToMetric() {
        // Starting from imperial (0) means the metric button must begin unchecked.
        AppUtils.setDistanceUnit(app, 0);
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llUnits).performClick();
        idle();
        Dialog units = ShadowDialog.getLatestDialog();
        // the choice reads on one line
        assertEquals(1, ((TextView) ((ViewGroup) units.findViewById(R.id.llImperial)).getChildAt(1)).getLineCount());
        RadioButton metric = units.findViewById(R.id.radioButton2);
        assertFalse(metric.isChecked());
        metric.performClick();
        // One click on metric stores 1, relabels the screen that is still open and dismisses the
        // chooser.
        assertEquals(1, AppUtils.getDistanceUnit(app));
        assertEquals("Metrics", settings.txtUnit.getText().toString());
        assertFalse(units.isShowing());
    }

    @Test
    public void shareOpensTheShareSheet() {
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llShareApp).performClick();
        // The share click starts a chooser; the app's own send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Install this app Family Safety"));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        // The two logout tests differ only in the module data kept: the default here, and an empty
        // string in the next test.
        keepModules();
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llSignOut).performClick();
        // The sign-out click asks for confirmation first; confirm() accepts it before the login
        // screen is looked for.
        confirm();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Logout leaves the stored register id empty.
        assertEquals("", AppUtils.getRegisterId(app));
    }

    @Test
    public void logoutWithoutAModuleListStillOpensLogin() {
        keepModules("");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llSignOut).performClick();
        confirm();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingAnUpdateFrequencyChecksItsRow() {
        // Opening through the settings row also exercises that row's click handler.
        LocationUpdateFrequencyActivity screen = open(open(SettingActivity.class), R.id.llUpdateLocation,
                LocationUpdateFrequencyActivity.class);
        // Row 3 of the frequency list is the ten-minute choice, as the toast below confirms.
        screen.recyclerLocationFre.getChildAt(3).performClick();
        idle();
        assertEquals("Selected 10 minutes", ShadowToast.getTextOfLatestToast());
        LocationUpdateFreqAdapter.MyViewHolder row =
                (LocationUpdateFreqAdapter.MyViewHolder) screen.recyclerLocationFre.findViewHolderForAdapterPosition(3);
        assertTrue(row.radioButton.isChecked());
    }

    @Test
    public void speedAlertSetShowsAsSetWhenReopened() throws Exception {
        // The overspeed list shows the other member in row 0.
        SpeedAlertAdapter.MyViewHolder row = firstRow(fromDrawer(R.id.llOverSpeed, OverspeedAlertActivity.class));
        assertEquals("Bob", row.txtName.getText().toString());
        // Switching on reveals the seek bar and submit button. Progress 40 is sent on submit, and
        // the store keeps it as the strings "1" and "40".
        row.switchDrag.performClick();
        row.seekBar.setProgress(40);
        row.btnSubmit.performClick();
        idle();
        assertEquals("1", member(other).isSpeed);
        assertEquals("40", member(other).alertSpeed);
        // success shows no alert after the progress dialog
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // A new screen loads from the server, so the checked switch and "40 kmh" come from the
        // stored alert.
        row = firstRow(fromDrawer(R.id.llOverSpeed, OverspeedAlertActivity.class));
        assertTrue(row.switchDrag.isChecked());
        assertEquals("40 kmh", row.txtSpeed.getText().toString());
    }

    @Test
    public void aRefusedSpeedAlertShowsTheServersMessage() throws Exception {
        SpeedAlertAdapter.MyViewHolder row = firstRow(fromDrawer(R.id.llOverSpeed, OverspeedAlertActivity.class));
        // Removing the member on the server after the list is shown makes the submit name a member
        // who is no longer in the circle. The dialog then carries the server's reply.
        api("remove_circle_member", "registerId", me, "memberId", other, "circleId", circleId);
        row.switchDrag.performClick();
        row.btnSubmit.performClick();
        idle();
        assertEquals("This member is not in the circle.", dialogMessage());
    }

    @Test
    public void aRecycledRowShowsItsOwnMembersAlertAndSendsNothing() throws Exception {
        // The alert at 60 exists before the screen opens, and the third user who joins gives the
        // adapter a second row at position 1.
        api("add_speed_alert", "registerId", me, "circleId", circleId, "memberId", other, "isSpeed", "1", "alertSpeed", "60");
        api("join_member_circle", "registerId", newUser("Cid"), "circleId", circleId);
        OverspeedAlertActivity screen = fromDrawer(R.id.llOverSpeed, OverspeedAlertActivity.class);
        SpeedAlertAdapter.MyViewHolder row = firstRow(screen);
        assertTrue(row.switchDrag.isChecked());
        // the holder that showed Bob's alert now shows Cid, who has none
        screen.recyclerSpeed.getAdapter().onBindViewHolder(row, 1);
        idle();
        assertEquals("Cid", row.txtName.getText().toString());
        assertFalse(row.switchDrag.isChecked());
        assertEquals(View.GONE, row.btnSubmit.getVisibility());
        // The other member's alert is still "1", so rebinding the switch to off sent no request.
        assertEquals("1", member(other).isSpeed);
    }

    @Test
    public void switchingAnAlertOffClearsIt() throws Exception {
        api("add_speed_alert", "registerId", me, "circleId", circleId, "memberId", other, "isSpeed", "1", "alertSpeed", "60");
        SpeedAlertAdapter.MyViewHolder row = firstRow(fromDrawer(R.id.llOverSpeed, OverspeedAlertActivity.class));
        // Switching an existing alert off sends at once, without submit. The stored speed becomes
        // 15 rather than keeping 60.
        row.switchDrag.performClick();
        idle();
        assertEquals(View.GONE, row.btnSubmit.getVisibility());
        assertEquals("0", member(other).isSpeed);
        assertEquals("15", member(other).alertSpeed);
    }

    /**
     * Builds the activity with an explicit intent and runs create, start and resume through
     * setup(). The idle() call lets loads posted during setup finish before the caller reads the
     * screen.
     */
    private <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        idle();
        return activity;
    }

    /**
     * Expects row 0 to be laid out already; findViewHolderForAdapterPosition returns null
     * otherwise.
     */
    private static SpeedAlertAdapter.MyViewHolder firstRow(OverspeedAlertActivity screen) {
        return (SpeedAlertAdapter.MyViewHolder) screen.recyclerSpeed.findViewHolderForAdapterPosition(0);
    }

    private Store.Member member(String registerId) {
        // Reads under the store's own lock, the same lock tests take when they edit store data
        // directly.
        synchronized (server.store()) {
            return server.store().circles.get(circleId).member(registerId);
        }
    }
}
