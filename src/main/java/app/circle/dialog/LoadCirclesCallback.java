/*
 * Fills the shared MainScreenActivity.circles list from the circle list reply and updates the main
 * screen to match. onResponse hides the progress dialog and empties the list. On status "1" it
 * builds one Circle per element of "info", reading members with Gson from "memberList". The delete
 * icon and the add-place view are then shown only if at least one circle was loaded, and the
 * dialog refreshes its list. onError shows the error text and hides the progress dialog.
 */
package app.circle.dialog;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.dialog.DeleteBottomSheetDialog;

import app.circle.model.Circle;
import app.circle.model.CircleMember;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadCirclesCallback implements JSONObjectRequestListener {

    public final DeleteBottomSheetDialog dialog;

    public LoadCirclesCallback(DeleteBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject jResponse) {

        AppUtils.hideProgressDialog();
        try {
            String status = jResponse.getString("status");
            // msg is read only as a check: a reply without it throws here, before the shared list
            // is touched.
            jResponse.getString("msg");


            // Clearing comes before the status check, so a status other than "1" leaves the list
            // empty rather than stale.
            MainScreenActivity.circles.clear();

            if (status.equals("1")) {
                JSONArray jInfo = jResponse.getJSONArray("info");
                for (int i = 0; i < jInfo.length(); i++) {
                    Circle circle = new Circle();
                    // A missing key in any entry throws. The circles added so far stay in the
                    // list, and the visibility update and refresh below are skipped.
                    JSONObject circleJson = jInfo.getJSONObject(i);
                    circle.registerId = circleJson.getString("registerId");
                    circle.circleId = circleJson.getString("circleId");
                    circle.circleName = circleJson.getString("circleName");
                    circle.createDate = circleJson.getString("createDate");
                    circle.createFullName = circleJson.getString("createFullName");
                    // The anonymous TypeToken subclass keeps the ArrayList<CircleMember> element
                    // type. Gson binds each element by CircleMember's SerializedName keys.
                    circle.members = new Gson().fromJson(circleJson.getJSONArray("memberList").toString(), new TypeToken<ArrayList<CircleMember>>() {
                    }.getType());
                    MainScreenActivity.circles.add(circle);

                }
            }
            if(MainScreenActivity.circles.size() == 0){
                MainScreenActivity.instance.imgDelete.setVisibility(View.GONE);
                MainScreenActivity.instance.dialogAddPlace.setVisibility(View.GONE);
            }else{
                MainScreenActivity.instance.imgDelete.setVisibility(View.VISIBLE);
                MainScreenActivity.instance.dialogAddPlace.setVisibility(View.VISIBLE);
            }
            dialog.refreshCircleList();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(ANError apiError) {
        AppUtils.showAlertDialog(dialog.getActivity(), "Error", apiError.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }
}
