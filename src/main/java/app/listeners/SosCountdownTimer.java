/*
 * Drives the SOS countdown on the alert screen, showing whole seconds left in a text field and a
 * circular progress bar. When time runs out it sends an SOS in/out report with the activity's
 * coordinates and a place id.
 */
package app.listeners;

import android.os.CountDownTimer;

import app.circle.state.AppState;

import com.bratedex.familysafety.activity.SosAlertActivity;

public class SosCountdownTimer extends CountDownTimer {
    public final SosAlertActivity activity;

    public SosCountdownTimer(SosAlertActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 7,400 ms left shows "7", and under one second shows "0".
        activity.txtCounter.setText(String.valueOf("" + millisUntilFinished / 1000));
        // Progress is set in whole seconds, so the bar's maximum must be set in seconds too.
        activity.circularProgressBar.setProgress((millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.txtCounter.setText("" + String.valueOf(0));
        activity.circularProgressBar.setProgress(0);
        // With no safe places the place id "0" is sent; otherwise the first safe place's id is
        // used.
        if (AppState.safePlaces.size() == 0) {
            SosAlertActivity.sendInOutLocation(activity, activity.latitude, activity.longitude, "0", "SOS");
        } else {
            SosAlertActivity.sendInOutLocation(activity, activity.latitude, activity.longitude, AppState.safePlaces.get(0).placeId, "SOS");
        }
    }
}
