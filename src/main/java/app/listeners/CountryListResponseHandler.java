package app.listeners;

import com.bratedex.familysafety.activity.LoginActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fills three parallel lists on the login screen from the country-list reply.
 */
public class CountryListResponseHandler implements JSONObjectRequestListener {
    public final LoginActivity activity;

    public CountryListResponseHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onError(ANError apiError) {
        DebugLog.logError(apiError, DebugLog.builderOf("error : "), this.activity.logTag);
        AppUtils.showAlertDialog(this.activity, "Error", apiError.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        DebugLog.logJson("response : 3 ", jSONObject, this.activity.logTag);
        try {
            String string = jSONObject.getString("status");
            String string2 = jSONObject.getString("msg");
            // Status "0" reports msg as an error. Every other status, not only "1", is treated as
            // success.
            if (string.equals("0")) {
                AppUtils.showAlertDialog(this.activity, "Error", string2);
            } else {
                JSONArray jSONArray = jSONObject.getJSONArray("info");
                // The lists are replaced rather than appended to, so a repeated reply adds no
                // duplicates. Entry i of each list comes from info[i].
                this.activity.countryNames = new ArrayList();
                this.activity.countryCodes = new ArrayList();
                this.activity.countryLabels = new ArrayList();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = (JSONObject) jSONArray.get(i);
                    this.activity.countryNames.add(jSONObject2.getString("countryName"));
                    this.activity.countryCodes.add(jSONObject2.getString("countryCode"));

                    LoginActivity loginActivity = this.activity;
                    StringBuilder sb = new StringBuilder();
                    sb.append("+");
                    sb.append(jSONObject2.getString("countryCode"));
                    sb.append("  ");
                    sb.append(jSONObject2.getString("countryName"));
                    // Example: code 1 and name Canada give "+1  Canada", with two spaces between
                    // them.
                    loginActivity.countryLabels.add(sb.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppUtils.hideProgressDialog();
    }
}
