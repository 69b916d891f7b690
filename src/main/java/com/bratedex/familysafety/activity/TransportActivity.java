/*
 * Collects a trip's start and end places plus either a vehicle number or a companion, then posts
 * them to the travels endpoint. onCreate reads the trip type from the intent and shows the
 * companion field for "driving" or the vehicle-number field otherwise. The binding validates the
 * fields before calling submitTravel. A reply with status "1" closes the screen; any other reply
 * shows its message and leaves the form open.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.circle.state.AppState;
import app.common.util.helpers.DebugLog;
import app.listeners.BaseActivity;
import app.common.base.shared.data.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TransportActivity extends BaseActivity {


  @BindView(R.id.edtNumber) public MaterialEditText edtNumber;
  @BindView(R.id.edtGoingWith) public MaterialEditText edtGoingWith;
  @BindView(R.id.edtFrom) public MaterialEditText edtFrom;
  @BindView(R.id.edtTo) public MaterialEditText edtTo;
  @BindView(R.id.spinner) public Spinner spinner;
  @BindView(R.id.txtType) public TextView txtType;
  @BindView(R.id.txtTitle) public TextView txtTitle;

  /**
   * Set from the "type" extra in onCreate; a missing extra makes the equals call throw, so every
   * later check assumes it is non-null.
   */
  public String drivingType;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transport);
    ButterKnife.bind(this);
    txtTitle.setText("Where are you going?");
    drivingType = getIntent().getStringExtra("type");
    // For "driving" the type label and spinner are hidden, so the spinner keeps its first entry.
    if (drivingType.equals("driving")) {
      txtType.setVisibility(View.GONE);
      spinner.setVisibility(View.GONE);
      edtGoingWith.setVisibility(View.VISIBLE);
      edtNumber.setVisibility(View.GONE);
    } else {
      edtNumber.setVisibility(View.VISIBLE);
      edtGoingWith.setVisibility(View.GONE);
    }
    // The first entry is a placeholder; for non-driving trips the binding rejects it by comparing
    // its exact text.
    String[] items = new String[] { "Select vehical type", "AutoRichshaw", "Bus", "Train", "Other" };
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner.setAdapter(adapter);
  }

  public final void submitTravel() {
    // The progress dialog is hidden in both listener callbacks, including after a JSON error in
    // the reply.
    AppUtils.showProgressDialog(TransportActivity.this);
    JSONObject jObject = new JSONObject();
    try {
      jObject.put("registerId", AppUtils.getRegisterId(TransportActivity.this));
      jObject.put("circleId", MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleId);
      // With no safe places, placeId is "0"; otherwise the first place's id is sent.
      jObject.put("placeId", AppState.safePlaces.size() == 0 ? "0" : AppState.safePlaces.get(0).placeId);
      jObject.put("startPlace", edtFrom.getText().toString().trim());
      jObject.put("endPlace", edtTo.getText().toString().trim());
      // In driving mode the hidden spinner still supplies its selected item, normally the
      // placeholder text.
      jObject.put("vehicleType", spinner.getSelectedItem().toString());
      // For driving trips the companion field is sent in the vehicleNumber slot; other types send
      // the typed vehicle number.
      jObject.put("vehicleNumber", drivingType.equals("driving") ? edtGoingWith.getText().toString().trim() : edtNumber.getText().toString().trim());
      jObject.put("drivingType", drivingType);
      jObject.put("fcmToken", AppUtils.getFcmToken(TransportActivity.this));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>("https://api.example/api/v1/travels.php");
    request.addJSONObjectBody(jObject);
    request.setTag("test");
    request.setPriority(Priority.MEDIUM);
    new ANRequest<>(request).getAsJSONObject(new JSONObjectRequestListener() {
      @Override
      public void onError(ANError error) {
        DebugLog.logError(error, new StringBuilder("error : "), logTag);
        AppUtils.showAlertDialog(TransportActivity.this, "Error", error.getLocalizedMessage());
        AppUtils.hideProgressDialog();
      }

      @Override public void onResponse(JSONObject response) {
        DebugLog.logJson("response 5 : ", response, logTag);
        try {
          // A reply missing status or msg throws; the exception is printed and the code falls
          // through to hiding the progress dialog.
          String status = response.getString("status");
          String msg = response.getString("msg");
          // Only the string "1" counts as success; status "0" with msg "Invalid" shows that
          // message and keeps the form.
          if (status.equals("1")) {
            TransportActivity.this.finish();
          } else {
            AppUtils.showAlertDialog(TransportActivity.this, "Error", msg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        AppUtils.hideProgressDialog();
      }
    });
  }


}
