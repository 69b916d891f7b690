/*
 * Handles the reply to a social login. A success reply whose info has an empty mobileNo opens a
 * non-cancelable dialog that collects a number and a country and posts them to the
 * add-mobile-number endpoint. A success reply that has a number saves the registerId, marks the
 * user logged in and moves to the main screen. Failures show the reply message, or the network
 * error, in an alert. The country spinner uses lists filled earlier by CountryListResponseHandler.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.LoginActivity;
import com.bratedex.familysafety.activity.MainScreenActivity;
import com.bratedex.familysafety.view.MaterialEditText;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseHandler implements JSONObjectRequestListener {

    /**
     * The social account id from the login; it is sent again as socialId in the add-mobile-number
     * request.
     */
    public final String socialId;
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity loginActivity, String socialId) {
        this.activity = loginActivity;
        this.socialId = socialId;
    }

    @Override
    public void onError(ANError apiError) {
        DebugLog.logError(apiError, DebugLog.builderOf("error : "), this.activity.logTag);
        AppUtils.showAlertDialog(this.activity, "Error", apiError.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        DebugLog.logJson("response : 2 ", response, this.activity.logTag);
        try {
            String status = response.getString("status");
            String msg = response.getString("msg");
            if (status.equals("1")) {

                // A present but empty mobileNo selects the number dialog; a missing key throws and
                // lands in the catch below.
                String mobileNo = response.getJSONObject("info").getString("mobileNo");
                if (mobileNo.equals("")) {
                    View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_add_mobile_number, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    // Not cancelable, so the back key and taps outside do not close it; only the
                    // two buttons do.
                    dialog.setCancelable(false);

                    final MaterialEditText edtNumber = (MaterialEditText) dialogView.findViewById(R.id.edtNumber);
                    final TextView txtCode = (TextView) dialogView.findViewById(R.id.txtCode);
                    Spinner spCountry = (Spinner) dialogView.findViewById(R.id.spCountry);
                    // countryNames holds the country names, countryCodes the codes and
                    // countryLabels the labels, all filled by CountryListResponseHandler. The
                    // spinner is set up only when that list is non-empty.
                    if (this.activity.countryNames.size() > 0) {
                        spCountry.setAdapter(new ArrayAdapter(this.activity, R.layout.support_simple_spinner_dropdown_item, this.activity.countryLabels));
                        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {
                            }

                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(activity.countryNames.get(position));
                                sb.append("_");
                                sb.append(LoginResponseHandler.this.activity.countryCodes.get(position));
                                // selectedCountry becomes "name_code", for example "Canada_1". It is
                                // sent as countryInfo.
                                activity.selectedCountry = sb.toString();

                                StringBuilder sb2 = new StringBuilder();
                                sb2.append("+");
                                sb2.append(LoginResponseHandler.this.activity.countryCodes.get(position));
                                // txtCode shows the chosen dialling code, for example "+1".
                                txtCode.setText(sb2.toString());
                            }
                        });
                    }
                    ((TextView) dialogView.findViewById(R.id.btnCancle)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel closes the dialog without sending anything, and the login
                            // screen stays open.
                            dialog.dismiss();
                        }
                    });
                    ((TextView) dialogView.findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A blank or whitespace-only number keeps the dialog open and shows a
                            // toast.
                            if (edtNumber.getText().toString().trim().equals("")) {
                                Toast.makeText(LoginResponseHandler.this.activity, "Enter mobile number", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            dialog.dismiss();

                            String mobileNumber = edtNumber.getText().toString().trim();
                            // Shows a progress dialog for the add-number request; the login one
                            // was already hidden at the end of onResponse.
                            AppUtils.showProgressDialog(activity);
                            JSONObject body = new JSONObject();
                            try {
                                body.put("socialId", socialId);
                                body.put("mobileNo", mobileNumber);
                                // countryInfo is whatever selectedCountry holds at this point. If the
                                // spinner was never set up, it was not set here.
                                body.put("countryInfo", activity.selectedCountry);
                            } catch (JSONException e) {
                                // A failed put is only printed, and the request is still sent with
                                // the fields added so far.
                                e.printStackTrace();
                            }
                            ANRequest.PostRequestBuilder newRequest = DebugLog.createRequest("https://backend.example/api/v1/add_mobileno.php", body);
                            newRequest.setTag("test");
                            newRequest.setPriority(Priority.MEDIUM);
                            // The typed number is also handed to the reply listener.
                            new ANRequest<>(newRequest).getAsJSONObject(new AddMobileNumberResponseListener(activity, mobileNumber));
                        }
                    });
                    // show does not block, so onResponse goes on to its final hide call while this
                    // dialog stays open.
                    dialog.show();
                } else {
                    Intent intent = new Intent(this.activity, MainScreenActivity.class);
                    // The registerId is stored and the logged-in flag set before this screen
                    // finishes.
                    AppUtils.saveRegisterId(this.activity, response.getJSONObject("info").getString("registerId"));
                    this.activity.startActivity(intent);
                    AppUtils.setLoggedIn(this.activity, true);
                    this.activity.finish();
                }
            } else {
                // Any status other than "1" shows the server's message.
                AppUtils.showAlertDialog(this.activity, "Error", msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after both branches and after a JSONException, so the login progress dialog is
        // closed in those cases.
        AppUtils.hideProgressDialog();
    }
}
