/*
 * Runs a cancellable SOS countdown screen and posts an in/out or SOS location report to the
 * server. onCreate reads the coordinates from the launching intent and starts an SosCountdownTimer
 * bound to this activity. The matching view binding pauses and restarts that timer through
 * countDownTimer and isSending. sendInOutLocation is static and receives the activity explicitly,
 * and SosStatusListener handles the server's reply.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bratedex.familysafety.R;

import app.common.util.helpers.DebugLog;
import app.listeners.BaseActivity;
import app.listeners.SosCountdownTimer;
import app.listeners.SosStatusListener;
import app.common.base.shared.data.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SosAlertActivity extends BaseActivity {

  @BindView(R.id.txtTitle) public TextView txtTitle;
  @BindView(R.id.txtCounter) public TextView txtCounter;
  @BindView(R.id.circularProgressBar) public CircularProgressBar circularProgressBar;
  @BindView(R.id.btnStartSend) public TextView btnStartSend;

  /**
   * True while the send button has paused the countdown; the binding flips it on each tap.
   */
  public boolean isSending = false;
  public double latitude, longitude;
  public CountDownTimer countDownTimer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sos_alert);
    ButterKnife.bind(this);
    // Missing Lat or Lng extras fall back to 0.
    latitude = getIntent().getDoubleExtra("Lat", 0);
    longitude = getIntent().getDoubleExtra("Lng", 0);
    txtTitle.setText("Sending Alert");
    // 11000 ms with a 1000 ms interval gives about one tick per second over 11 seconds.
    countDownTimer = new SosCountdownTimer(this, 11000, 1000);
    countDownTimer.start();
  }

  @Override
  protected void onDestroy() {
    // However the screen closes, the countdown stops with it and sends no alert afterwards.
    countDownTimer.cancel();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    countDownTimer.cancel();
    finish();
  }

  public static void sendInOutLocation(final SosAlertActivity activity, double lat, double lng, String place, String type) {
    AppUtils.showProgressDialog(activity);
    JSONObject jObject = new JSONObject();
    try {
      jObject.put("registerId", AppUtils.getRegisterId(activity));
      jObject.put("latitude", lat);
      jObject.put("longitude", lng);
      // Uses the circle selected on the main screen; the static list and index must be valid, or
      // this throws IndexOutOfBoundsException.
      jObject.put("circleId", MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleId);
      jObject.put("placeId", place);
      // For "SOS" the body carries isSOS plus isType "In"; any other type is sent as isType
      // unchanged, so "Out" gives isType "Out" and no isSOS key. A null type throws here.
      if (type.equals("SOS")) {
        jObject.put("isSOS", "SOS");
        jObject.put("isType", "In");
      } else {
        jObject.put("isType", type);
      }
      jObject.put("fcmToken", AppUtils.getFcmToken(activity));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ANRequest.PostRequestBuilder request = DebugLog.createRequest("https://api.example/api/v1/inout_location.php", jObject);
    request.setTag("test");
    request.setPriority(Priority.MEDIUM);

    new ANRequest<>(request).getAsJSONObject(new SosStatusListener(activity));
  }


}
