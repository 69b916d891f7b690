/*
 * Shows the settings screen with the stored distance unit. It also offers a static logout that
 * posts the values from AppUtils.getRegisterId and AppUtils.getFcmToken as JSON, and
 * LogoutResponseListener handles the reply.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.listeners.BaseActivity;
import app.listeners.LogoutResponseListener;
import app.common.util.helpers.DebugLog;
import app.common.base.shared.data.util.AppUtils;
import com.bratedex.familysafety.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    // units
    public int unit;

    @BindView(R.id.txtTitle)
    public TextView txtTitle;

    @BindView(R.id.txtUnit)
    public TextView txtUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // butter knife
        ButterKnife.bind(this);

        txtTitle.setText("Setting");

        unit=AppUtils.getDistanceUnit(this);
        // Unit 1 is shown as Metric and any other value as Imperial, the same split
        // SavePlaceInMapActivity uses when it formats distances.
        if (unit==1) {
            txtUnit.setText("Metric");
        } else {
            txtUnit.setText("Imperial");
        }

    }

    public static void logout(SettingActivity activity) {

        // The progress dialog is shown before the request is built and sent; nothing in this
        // method closes it.
        AppUtils.showProgressDialog(activity);

        // request object
        JSONObject request = new JSONObject();
        try {
            request.put("registerId",AppUtils.getRegisterId(activity));
            request.put("fcmToken",AppUtils.getFcmToken(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A JSONException while filling the request only prints its trace, and the request is
        // still sent with whatever fields were added.
        ANRequest.PostRequestBuilder builder = DebugLog.createRequest("https://service.example/api/v1/logout.php", request);
        builder.setTag("test");
        builder.setPriority(Priority.MEDIUM);

        new ANRequest<>(builder)
                .getAsJSONObject(new LogoutResponseListener(activity));

    }
}
