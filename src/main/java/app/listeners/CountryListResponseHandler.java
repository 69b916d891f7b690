/*
 * Fills the login screen's country lists from a server reply. Status "0" shows the reply message
 * as an error. Any other status rebuilds three parallel lists of names, codes and display labels,
 * with one entry in each per country. The progress dialog is hidden after every reply, including
 * one that fails to parse.
 */
package app.listeners;

import com.bratedex.familysafety.activity.LoginActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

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
    public void onResponse(JSONObject response) {
        DebugLog.logJson("response : 3 ", response, this.activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("0")) {
                AppUtils.showAlertDialog(this.activity, "Error", msg);
            } else {
                JSONArray countries = response.getJSONArray("info");
                // New lists replace the old ones on each reply, so repeated loads do not pile up
                // entries, and index i means the same country in all three lists.
                this.activity.countryNames = new ArrayList();
                this.activity.countryCodes = new ArrayList();
                this.activity.countryLabels = new ArrayList();
                for (int i = 0; i < countries.length(); i++) {
                    JSONObject country = (JSONObject) countries.get(i);
                    this.activity.countryNames.add(country.getString("countryName"));
                    this.activity.countryCodes.add(country.getString("countryCode"));

                    StringBuilder sb = new StringBuilder();
                    sb.append("+");
                    sb.append(country.getString("countryCode"));
                    sb.append("  ");
                    sb.append(country.getString("countryName"));
                    // A label is a plus sign, the code, two spaces and the name; code "91" with
                    // name "India" gives "+91  India".
                    this.activity.countryLabels.add(sb.toString());
                }
            }
        } catch (Exception e) {
            // This is a broad catch: a bad entry stops the loop, and the lists keep only the
            // countries read before it.
            e.printStackTrace();
        }
        AppUtils.hideProgressDialog();
    }
}
