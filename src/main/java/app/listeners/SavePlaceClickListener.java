package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.activity.SavePlaceInMapActivity;

import app.circle.state.AppState;

import d.g.a.c.d.r.j;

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
            j.j(savePlaceInMapActivity);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(registerIdKey, j.d(savePlaceInMapActivity));
                // The circleId field carries the circleName of the circle at
                // selectedCirclePosition.
                jSONObject.put(circleIdKey, MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleName);
                // editPosition must be a valid index into AppState.safePlaces. Only the edit
                // request carries placeId.
                jSONObject.put("placeId", AppState.safePlaces.get(savePlaceInMapActivity.editPosition).placeId);
                jSONObject.put(placeNameKey, string);
                jSONObject.put("latitude", savePlaceInMapActivity.latLng.latitude);
                jSONObject.put("longitude", savePlaceInMapActivity.latLng.longitude);
                jSONObject.put("rangeMeter", savePlaceInMapActivity.rangeMeter);
                jSONObject.put("fcmToken", j.e(savePlaceInMapActivity));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            d.c.b.e_2.g_2 newRequest = d.b.b.a.a_2.a("https://backend.example/api/v1/edit_place.php", jSONObject);
            newRequest.d_4 = requestTag;
            newRequest.a = d.c.b.i_2.MEDIUM;
            new d.c.b.e_2<>(newRequest).a(new EditPlaceResponseHandler(savePlaceInMapActivity));
        } else {
            String string2 = this.placeNameField.getText().toString().trim();
            SavePlaceInMapActivity savePlaceInMapActivity2 = this.activity;
            j.j(savePlaceInMapActivity2);
            JSONObject jSONObject2 = new JSONObject();
            String value = j.d(savePlaceInMapActivity2);
            try {
                jSONObject2.put(registerIdKey, value);
                // The circleId field carries the circleName of the circle at
                // selectedCirclePosition; no placeId is sent when adding.
                jSONObject2.put(circleIdKey, MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleName);
                jSONObject2.put(placeNameKey, string2);
                jSONObject2.put("latitude", savePlaceInMapActivity2.latLng.latitude);
                jSONObject2.put("longitude", savePlaceInMapActivity2.latLng.longitude);
                jSONObject2.put("rangeMeter", savePlaceInMapActivity2.rangeMeter);
                jSONObject2.put("fcmToken", j.e(savePlaceInMapActivity2));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            d.c.b.e_2.g_2 newRequest2 = d.b.b.a.a_2.a("https://backend.example/api/v1/add_place.php", jSONObject2);
            newRequest2.d_4 = requestTag;
            newRequest2.a = d.c.b.i_2.MEDIUM;
            // The handler gets the activity so it can show the result and finish the screen.
            new d.c.b.e_2<>(newRequest2).a(new AddPlaceResponseHandler(savePlaceInMapActivity2));
        }
        // Runs on every branch, including the empty-name one.
        this.dialog.dismiss();
    }
}
