/*
 * Saves a place from the map screen's name dialog, either as an edit or as a new place. The
 * screen's title text decides the mode. The request body is built from the screen's position, its
 * radius and the selected circle. The reply goes to EditPlaceResponseHandler or
 * AddPlaceResponseHandler, and both hide the progress dialog shown here. The name dialog is
 * dismissed after every click.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

import app.circle.state.AppState;
import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SavePlaceClickListener implements View.OnClickListener {
    public final EditText placeNameField;
    public final Dialog dialog;
    public final SavePlaceInMapActivity activity;

    public SavePlaceClickListener(SavePlaceInMapActivity activity, EditText placeNameField, Dialog dialog) {
        this.activity = activity;
        this.placeNameField = placeNameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Key names and the request tag are shared by both request paths below.
        String circleIdKey = "circleId";
        String registerIdKey = "registerId";
        String requestTag = "test";
        String placeNameKey = "placeName";

        // A blank or whitespace-only name only shows a toast; no request is sent, but the dialog
        // is still dismissed at the end.
        if (this.placeNameField.getText().toString().trim().equals("")) {
            Toast.makeText(this.activity, "Please enter place name", Toast.LENGTH_SHORT).show();
        } else if (this.activity.txtTitle.getText().toString().equals("Edit place")) {
            String placeName = this.placeNameField.getText().toString().trim();
            AppUtils.showProgressDialog(activity);
            JSONObject params = new JSONObject();
            try {
                params.put(registerIdKey, AppUtils.getRegisterId(activity));
                // The circleId of the circle at selectedCirclePosition.
                params.put(circleIdKey, MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleId);
                // editPosition indexes the shared safePlaces list to find the id of the place
                // being edited.
                params.put("placeId", AppState.safePlaces.get(activity.editPosition).placeId);
                params.put(placeNameKey, placeName);
                // The coordinates come from the screen's latLng and the radius from rangeMeters,
                // so both must be set before the name is confirmed.
                params.put("latitude", activity.latLng.latitude);
                params.put("longitude", activity.latLng.longitude);
                params.put("rangeMeter", activity.rangeMeters);
                params.put("fcmToken", AppUtils.getFcmToken(activity));
            } catch (JSONException e) {
                // A failed put is only printed, and the request still goes out with the fields
                // added so far.
                e.printStackTrace();
            }
            ANRequest.PostRequestBuilder request = DebugLog.createRequest("https://backend.example/api/v1/edit_place.php", params);
            request.setTag(requestTag);
            request.setPriority(Priority.MEDIUM);
            // The request runs asynchronously; its handler shows the success dialog and closes the
            // progress dialog.
            new ANRequest<>(request).getAsJSONObject(new EditPlaceResponseHandler(activity));
        } else {
            String placeName = this.placeNameField.getText().toString().trim();
            AppUtils.showProgressDialog(activity);
            JSONObject params = new JSONObject();
            try {
                params.put(registerIdKey, AppUtils.getRegisterId(activity));
                // The circleId of the circle at selectedCirclePosition; no placeId is sent when
                // adding.
                params.put(circleIdKey, MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleId);
                params.put(placeNameKey, placeName);
                params.put("latitude", activity.latLng.latitude);
                params.put("longitude", activity.latLng.longitude);
                params.put("rangeMeter", activity.rangeMeters);
                params.put("fcmToken", AppUtils.getFcmToken(activity));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ANRequest.PostRequestBuilder request = DebugLog.createRequest("https://backend.example/api/v1/add_place.php", params);
            request.setTag(requestTag);
            request.setPriority(Priority.MEDIUM);
            // Same asynchronous pattern as the edit path, with the add handler taking the reply.
            new ANRequest<>(request).getAsJSONObject(new AddPlaceResponseHandler(activity));
        }
        // Runs in all three cases, including a blank name, so a rejected name needs the dialog
        // reopened.
        this.dialog.dismiss();
    }
}
