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

/**
 * Save button of the place-name dialog. It sends an edit or an add request depending on the screen
 * title, then dismisses the dialog.
 */
public class SavePlaceClickListener implements View.OnClickListener {
    public final EditText placeNameField;
    public final Dialog dialog;
    public final SavePlaceInMapActivity activity;

    public SavePlaceClickListener(SavePlaceInMapActivity savePlaceInMapActivity, EditText editText, Dialog dialog) {
        this.activity = savePlaceInMapActivity;
        this.placeNameField = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String circleIdKey = "circleId";
        String registerIdKey = "registerId";
        String requestTag = "test";
        String placeNameKey = "placeName";

        // A blank or whitespace-only name is rejected with a toast and no request is sent. The
        // dialog is still dismissed below.
        if (this.placeNameField.getText().toString().trim().equals("")) {
            Toast.makeText(this.activity, "Please enter place name", 0).show();
        } else if (this.activity.txtTitle.getText().toString().equals("Edit place")) {
            String string = this.placeNameField.getText().toString().trim();
            SavePlaceInMapActivity savePlaceInMapActivity = this.activity;
            AppUtils.showProgressDialog(savePlaceInMapActivity);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(registerIdKey, AppUtils.getRegisterId(savePlaceInMapActivity));
                // The circleId of the circle at selectedCirclePosition.
                jSONObject.put(circleIdKey, MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleId);
                // editPosition must be a valid index into AppState.safePlaces. Only the edit
                // request carries placeId.
                jSONObject.put("placeId", AppState.safePlaces.get(savePlaceInMapActivity.editPosition).placeId);
                jSONObject.put(placeNameKey, string);
                jSONObject.put("latitude", savePlaceInMapActivity.latLng.latitude);
                jSONObject.put("longitude", savePlaceInMapActivity.latLng.longitude);
                jSONObject.put("rangeMeter", savePlaceInMapActivity.rangeMeters);
                jSONObject.put("fcmToken", AppUtils.getFcmToken(savePlaceInMapActivity));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ANRequest.PostRequestBuilder newRequest = DebugLog.createRequest("https://backend.example/api/v1/edit_place.php", jSONObject);
            newRequest.setTag(requestTag);
            newRequest.setPriority(Priority.MEDIUM);
            new ANRequest<>(newRequest).getAsJSONObject(new EditPlaceResponseHandler(savePlaceInMapActivity));
        } else {
            String string2 = this.placeNameField.getText().toString().trim();
            SavePlaceInMapActivity savePlaceInMapActivity2 = this.activity;
            AppUtils.showProgressDialog(savePlaceInMapActivity2);
            JSONObject jSONObject2 = new JSONObject();
            String value = AppUtils.getRegisterId(savePlaceInMapActivity2);
            try {
                jSONObject2.put(registerIdKey, value);
                // The circleId of the circle at selectedCirclePosition; no placeId is sent when
                // adding.
                jSONObject2.put(circleIdKey, MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleId);
                jSONObject2.put(placeNameKey, string2);
                jSONObject2.put("latitude", savePlaceInMapActivity2.latLng.latitude);
                jSONObject2.put("longitude", savePlaceInMapActivity2.latLng.longitude);
                jSONObject2.put("rangeMeter", savePlaceInMapActivity2.rangeMeters);
                jSONObject2.put("fcmToken", AppUtils.getFcmToken(savePlaceInMapActivity2));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            ANRequest.PostRequestBuilder newRequest2 = DebugLog.createRequest("https://backend.example/api/v1/add_place.php", jSONObject2);
            newRequest2.setTag(requestTag);
            newRequest2.setPriority(Priority.MEDIUM);
            // The handler gets the activity so it can show the result and finish the screen.
            new ANRequest<>(newRequest2).getAsJSONObject(new AddPlaceResponseHandler(savePlaceInMapActivity2));
        }
        // Runs on every branch, including the empty-name one.
        this.dialog.dismiss();
    }
}
