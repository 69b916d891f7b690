/*
 * Lists the other members of the circle currently selected on the main screen so that an
 * over-speed alert can be set for each one, and posts those settings to the server. onCreate
 * copies every member whose memberId differs from the stored register id into speedAlerts. It
 * hands that list to SpeedAlertAdapter and attaches an OverspeedAlertListener to the adapter.
 * setSpeedAlert builds a JSON body from the shared selected-circle state and the chosen member,
 * then leaves the reply to OverspeedAlertResponseListener. Both methods read
 * MainScreenActivity.circles at selectedCirclePosition, so that static state must be filled before
 * this screen opens.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.SpeedAlertAdapter;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;

import app.circle.model.CircleMember;
import app.listeners.BaseActivity;
import app.listeners.OverspeedAlertListener;
import app.listeners.OverspeedAlertResponseListener;
import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OverspeedAlertActivity extends BaseActivity {
    /**
     * Filled once in onCreate, and the adapter receives this same list object. A member whose
     * memberId equals the current user's register id is left out, so a circle of four that
     * includes the user gives three rows.
     */
    public ArrayList<CircleMember> speedAlerts = new ArrayList<>();

    @BindView(R.id.txtTitle)
    public TextView txtTitle;

    @BindView(R.id.recyclerSpeed)
    public RecyclerView recyclerSpeed;

    public SpeedAlertAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overspeed_alert);
        ButterKnife.bind(this);

        txtTitle.setText("Over speed alerts");

        // Every member of the selected circle except the current user
        for(int j = 0; j< MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.size(); j++) {
            if(!AppUtils.getRegisterId(this).equals(MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(j).memberId)){
                speedAlerts.add(MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).members.get(j));
            }
        }

        // false keeps items top to bottom.
        recyclerSpeed.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SpeedAlertAdapter(this, speedAlerts);
        recyclerSpeed.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.listener = new OverspeedAlertListener(this);
    }


    /**
     * Static, with the activity passed in, so code holding only an activity reference can call it.
     * isSpeed and alertSpeed go to the server as strings, unchanged. The progress dialog shown
     * first is not closed in this method.
     */
    public static void setSpeedAlert(final OverspeedAlertActivity activity, String memberId, String isSpeed, String alertSpeed) {

        AppUtils.showProgressDialog(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId",  AppUtils.getRegisterId(activity) );
            jsonObject.put("circleId", MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleId );
            jsonObject.put("memberId", memberId);
            jsonObject.put("isSpeed", isSpeed);
            jsonObject.put("alertSpeed", alertSpeed);
            jsonObject.put("fcmToken",AppUtils.getFcmToken(activity));

        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever keys were added
            // before the failure.
            e.printStackTrace();
        }
        Log.e(activity.logTag, "setSpeedAlertjsonObject : " + jsonObject);
        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>("https://api.app-server.example/api/v1/add_speed_alert.php");
        request.addJSONObjectBody(jsonObject);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        // Returns at once; the reply arrives later in OverspeedAlertResponseListener.
        new ANRequest<>(request).getAsJSONObject(new OverspeedAlertResponseListener(activity));
    }
}
