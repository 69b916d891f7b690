/*
 * Fills the registration screen's country spinner from a country-list reply. Three parallel lists
 * on the activity (names, codes and display labels) are rebuilt in one loop, so index i refers to
 * the same country in each list. The spinner's selection handler reads those lists to set the
 * selected country and the dial-code text. The progress dialog is hidden once the reply is
 * handled.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.RegisterActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CountryListListener implements JSONObjectRequestListener {
    public final RegisterActivity activity;

    public CountryListListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // A failed request shows the library's error text in an alert, then clears the progress
        // dialog.
        DebugLog.logError(error,DebugLog.builderOf("error : "),activity.logTag);
        AppUtils.showAlertDialog(activity,"Error",error.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("response : 3 ",response,activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            // Only "0" is treated as an error; any other status value is read as a list of
            // countries under "info".
            if (status.equals("0")) {
                AppUtils.showAlertDialog(activity,"Error",msg);
            } else {
                JSONArray jsonArray = response.getJSONArray("info");
                // New lists replace any earlier ones, so a second reply does not append
                // duplicates.
                activity.countryNames = new ArrayList<>();
                activity.countryCodes = new ArrayList<>();
                activity.countryLabels = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An element that is not a JSON object throws ClassCastException; it is caught
                    // by the Exception handler below along with JSON errors.
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    activity.countryNames.add(jsonObject.getString("countryName"));
                    activity.countryCodes.add(jsonObject.getString("countryCode"));
                    // Label example: countryCode "44" and countryName "Kenya" give "+44  Kenya",
                    // with two spaces before the name.
                    activity.countryLabels.add("+"+jsonObject.getString("countryCode")+"  "+jsonObject.getString("countryName"));
                }
                // With an empty "info" array the spinner keeps its previous adapter and listener.
                if(activity.countryNames.size() > 0){
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, activity.countryLabels);
                    activity.spCountry.setAdapter(adapter);
                    activity.spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Selection example: position 2 holding "Kenya" and "44" sets
                            // selectedCountry to "Kenya_44" and the code field to "+44".
                            activity.selectedCountry = activity.countryNames.get(position)+"_"+activity.countryCodes.get(position);
                            activity.txtCode.setText(DebugLog.builderOf("+").append(activity.countryCodes.get(position)).toString());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every reply, including parse failures, because the catch above swallows any
        // Exception.
        AppUtils.hideProgressDialog();
    }
}
