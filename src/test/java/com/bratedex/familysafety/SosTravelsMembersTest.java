/*
 * Covers the SOS countdown, the travel-sharing form, the members sheet, a member's location
 * history and the usage-stats list. Setup grants location permissions, registers two users and
 * makes a circle in which the first user is the creator. Tests open the main screen as one user
 * through main(), move simulated time with wait(), and check the backend store's events and fixes.
 * Private helpers chain the navigation: sos() goes through the main screen's SOS icon, transport()
 * through notifications and the travels sheet, and history() through row 1 of the members sheet.
 * upload() briefly switches the stored register id so a position is posted as the second user.
 */
package com.bratedex.familysafety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.NotificationCircleActivity;
import com.bratedex.familysafety.activity.SosAlertActivity;
import com.bratedex.familysafety.activity.TransportActivity;
import com.bratedex.familysafety.activity.UsageStatsActivity;
import com.bratedex.familysafety.activity.UserLocationHistoryActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import app.common.base.shared.data.util.AppUtils;
import backend.Store;

/**
 * The SOS alert, the travels sheet and the transport screen (issue 6); the members sheet, a member's
 * location history and usage stats (issue 7). Asha made the circle, Ravi joined it.
 */
@RunWith(RobolectricTestRunner.class)
public class SosTravelsMembersTest extends BackendTest {

    /**
     * Register ids of the creator and the member who joined, and the id of their circle.
     */
    private String asha, ravi, circle;

    @Before
    public void twoUsersInOneCircle() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        asha = register("Asha");
        ravi = register("Ravi");
        circle = createCircle(asha, "Family", ravi);
    }

    // ---------------------------------------------------------------- issue 6

    @Test
    public void sosWithoutACircleShowsAToast() throws Exception {
        // A newly registered third user belongs to no circle, so tapping SOS only produces the
        // toast.
        main(register("Kiran")).findViewById(R.id.imgSosAlert).performClick();
        idle();
        assertEquals("Please Join Circle or Add Circle after use this function.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sosCountsDownThenSendsTheAlertAndCloses() {
        SosAlertActivity sos = sos();
        assertEquals("Sending Alert", sos.txtTitle.getText().toString());
        // The progress starts full and counts down from there.
        assertEquals(sos.circularProgressBar.getProgressMax(), sos.circularProgressBar.getProgress(), 0);
        // Twelve simulated seconds outlast the countdown, whose counter starts at 10.
        wait(12);
        assertTrue(sos.isFinishing());
        assertEquals(1, sosAlerts());
    }

    @Test
    public void stopHoldsTheAlertAndSendRestartsTheCountdown() {
        SosAlertActivity sos = sos();
        // The first press stops the countdown and relabels the button.
        sos.btnStartSend.performClick();
        assertEquals("SEND SOS", sos.btnStartSend.getText().toString());
        // Fifteen seconds then pass with nothing sent, so a stopped countdown holds.
        wait(15);
        assertEquals(0, sosAlerts());
        sos.btnStartSend.performClick();
        idle();
        assertEquals("STOP SOS", sos.btnStartSend.getText().toString());
        // Pressing again restarts the counter from 10 rather than resuming where it stopped.
        assertEquals("10", sos.txtCounter.getText().toString());
        wait(12);
        assertEquals(1, sosAlerts());
    }

    @Test
    public void backCancelsTheAlert() {
        SosAlertActivity sos = sos();
        // Back cancels: fifteen seconds later the screen is finishing and no alert exists.
        sos.onBackPressed();
        wait(15);
        assertTrue(sos.isFinishing());
        assertEquals(0, sosAlerts());
    }

    @Test
    public void aScreenClosedByTheSystemSendsNoAlert() {
        sos();
        // Takes the SOS screen down through its lifecycle as the system would, without back or
        // stop; the pending countdown must not send anything.
        opened.get(opened.size() - 1).pause().stop().destroy();
        wait(15);
        assertEquals(0, sosAlerts());
    }

    @Test
    public void theTravelsSheetOpensTheDrivingForm() {
        TransportActivity driving = transport(R.id.llDriving);
        // The driving row hides the vehicle-type spinner and shows the going-with field instead.
        assertEquals(View.GONE, driving.spinner.getVisibility());
        assertEquals(View.VISIBLE, driving.edtGoingWith.getVisibility());
    }

    @Test
    public void theTransportFormSharesTheTravel() {
        TransportActivity form = transport(R.id.llTransport);
        // Spinner position 2 is stored as "Bus".
        form.spinner.setSelection(2);
        form.edtNumber.setText("KA 01 1234");
        form.edtFrom.setText("Home");
        form.edtTo.setText("Office");
        form.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertTrue(form.isFinishing());
        // The newest event in the store is the one this submit added.
        Store.Event travel = server.store().events.get(server.store().events.size() - 1);
        assertEquals("travels", travel.isTravel);
        assertEquals("Bus", travel.vehicleType);
        assertEquals("Office", travel.endPlace);
    }

    @Test
    public void theTransportFormChecksEachFieldInOrder() {
        TransportActivity form = transport(R.id.llTransport);
        // Each submit fills one more field, so the errors must appear in the order type, number,
        // from, to. The driving form skips the first two.
        assertSubmitError(form, "Please select vehical type");
        form.spinner.setSelection(1);
        assertSubmitError(form, "Please enter vehical number");
        form.edtNumber.setText("KA 01 1234");
        assertSubmitError(form, "Please enter going from address");
        form.edtFrom.setText("Home");
        assertSubmitError(form, "Please enter going to address");

        TransportActivity driving = transport(R.id.llDriving);
        assertSubmitError(driving, "Please enter going from address");
        driving.edtFrom.setText("Home");
        assertSubmitError(driving, "Please enter going to address");
    }

    // ---------------------------------------------------------------- issue 7

    @Test
    public void theMembersSheetShowsEachMemberAndItsOptions() throws Exception {
        // The other member uploads a fix at latitude 0.009 with battery 80, while the phone's own
        // Location defaults to 0,0. The gap is shown as "995.0 meter".
        api("add_location", "registerId", ravi, "latitude", "0.009", "longitude", "0", "battery", "80");
        FusedLocationProviderClient.setLocation(new Location("gps"));
        RecyclerView list = membersSheet(main(asha));
        // Row 0 is the signed-in creator and row 1 the member who joined.
        View ravisRow = row(list, 1);
        assertEquals("Ravi", text(ravisRow, R.id.txtMemberName));
        assertEquals("80 %", text(ravisRow, R.id.txtBattery));
        assertEquals("995.0 meter away from you", text(ravisRow, R.id.txtDistance));
        // The info icon is hidden on the other member's row but is clickable on the user's own
        // row.
        assertEquals(View.GONE, ravisRow.findViewById(R.id.imgInfo).getVisibility());

        row(list, 0).findViewById(R.id.imgInfo).performClick();
        assertTrue(dialogMessage().startsWith("Asha has issues"));
    }

    @Test
    public void aClosedMembersSheetStopsRefreshing() {
        RecyclerView list = membersSheet(main(asha));
        // A one-element array lets the anonymous observer record a change.
        boolean[] refreshed = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });
        // Three seconds after the sheet is dismissed, the adapter must not have been notified
        // again.
        ShadowDialog.getLatestDialog().dismiss();
        wait(3);
        assertFalse(refreshed[0]);
    }

    @Test
    public void theHistoryDrawsTheMembersPositionsOfToday() {
        MainScreenActivity main = main(asha);
        upload(main, 12.97, 77.59);
        UserLocationHistoryActivity history = history(main);
        assertEquals("Ravi", ((TextView) history.findViewById(R.id.txtName)).getText().toString());
        // The history offers seven dates.
        assertEquals(7, history.dates.size());
        // The camera centres on today's only fix.
        assertCameraAt(history, 12.97, 77.59);
    }

    @Test
    public void anotherDateDrawsThatDaysPositions() {
        MainScreenActivity main = main(asha);
        upload(main, 12.97, 77.59);
        synchronized (server.store()) {
            // Moving the first fix back one day, under the store lock, makes the second upload
            // today's only fix and the first one yesterday's.
            server.store().fixes.get(ravi).get(0).time -= Duration.ofDays(1).toMillis();
        }
        upload(main, 13.08, 80.27);
        UserLocationHistoryActivity history = history(main);
        assertCameraAt(history, 13.08, 80.27);
        // Date row 1 selects the earlier day and recentres the map on that day's fix.
        row(history.findViewById(R.id.dateRecycler), 1).findViewById(R.id.txtDate).performClick();
        idle();
        assertCameraAt(history, 12.97, 77.59);
    }

    @Test
    public void anEmptyDayShowsItsToast() {
        // With no uploads, today has no fixes, so the screen shows the empty-day toast.
        history(main(asha));
        assertEquals("No location history for this day", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewMoreListsThisPhonesAppUsageForToday() {
        Context app = RuntimeEnvironment.getApplication();
        // Adds a daily usage entry for this package whose timestamps span any query range, with 65
        // minutes in the foreground. The list shows it as "1 h 5 min", since 65 = 60 + 5.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(app.getPackageName())
                        .setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE).setTotalTimeInForeground(Duration.ofMinutes(65).toMillis()).build());
        MainScreenActivity main = main(asha);
        row(membersSheet(main), 1).findViewById(R.id.txtViewMore).performClick();
        UsageStatsActivity usage = started(main, UsageStatsActivity.class);
        ListView list = usage.findViewById(R.id.usageList);
        assertEquals("Family Safety\n1 h 5 min", list.getAdapter().getItem(0));
    }

    // ---------------------------------------------------------------- helpers

    private static void wait(int seconds) {
        // Advances the main looper's clock, running every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private SosAlertActivity sos() {
        return open(main(asha), R.id.imgSosAlert, SosAlertActivity.class);
    }

    private int sosAlerts() {
        int n = 0;
        for (Store.Event e : server.store().events) {
            // Only SOS events for this test's circle are counted.
            n += e.circleId.equals(circle) && e.isSos.equals("SOS") ? 1 : 0;
        }
        return n;
    }

    /** Opens the travels sheet from the notifications screen and taps one of its rows. */
    private TransportActivity transport(int rowId) {
        // The travels sheet is reached from the notifications screen, which is opened from the
        // main screen.
        NotificationCircleActivity notifications = open(main(asha), R.id.imgNotification, NotificationCircleActivity.class);
        notifications.findViewById(R.id.btnAddTravels).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(rowId).performClick();
        idle();
        // Tapping a row must also close the sheet.
        assertFalse(sheet.isShowing());
        return started(notifications, TransportActivity.class);
    }

    private static void assertSubmitError(TransportActivity form, String error) {
        form.findViewById(R.id.btnSubmit).performClick();
        idle();
        assertEquals(error, dialogMessage());
        // A refused submit leaves the form open.
        assertFalse(form.isFinishing());
    }

    private static RecyclerView membersSheet(MainScreenActivity main) {
        main.findViewById(R.id.dialogAddPlace).performClick();
        idle();
        // The member list lives in the dialog the click shows, not in the activity.
        return ShadowDialog.getLatestDialog().findViewById(R.id.recyclerAllMember);
    }

    /** Sends a position as the app's location upload does on Ravi's phone. */
    private void upload(MainScreenActivity main, double latitude, double longitude) {
        // sendLocation posts as whichever register id is stored, so the id is switched to the
        // other member for the upload. Restoring the creator's id afterwards means later screens
        // act as the creator again.
        AppUtils.saveRegisterId(main, ravi);
        // sendLocation reads the position from these static fields.
        MainScreenActivity.latitude = latitude;
        MainScreenActivity.longitude = longitude;
        MainScreenActivity.sendLocation(main);
        idle();
        AppUtils.saveRegisterId(main, asha);
    }

    /** Ravi's location history, opened from Asha's members sheet. */
    private UserLocationHistoryActivity history(MainScreenActivity main) {
        // Clicking the other member's row opens that member's history.
        row(membersSheet(main), 1).performClick();
        return started(main, UserLocationHistoryActivity.class);
    }

    private static void assertCameraAt(UserLocationHistoryActivity history, double latitude, double longitude) {
        LatLng target = history.map.getCameraPosition().target;
        // A tolerance of 1e-9 compares the coordinates as effectively exact.
        assertEquals(latitude, target.latitude, 1e-9);
        assertEquals(longitude, target.longitude, 1e-9);
    }
}
