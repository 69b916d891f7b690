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

/**
 * Handles the social-login reply. A user with no mobile number is asked for one; otherwise the
 * register id is handed over and the main screen opens.
 */
public class LoginResponseHandler implements JSONObjectRequestListener {

    public final String socialId;
    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity loginActivity, String str) {
        this.activity = loginActivity;
        this.socialId = str;
    }

    @Override
    public void onError(ANError apiError) {
        DebugLog.logError(apiError, DebugLog.builderOf("error : "), this.activity.logTag);
        AppUtils.showAlertDialog(this.activity, "Error", apiError.getLocalizedMessage());
        AppUtils.hideProgressDialog();
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        DebugLog.logJson("response : 2 ", jSONObject, this.activity.logTag);
        try {
            String string = jSONObject.getString("status");
            String string2 = jSONObject.getString("msg");
            // Any status other than "1" shows msg with the title "Error".
            if (string.equals("1")) {

                String string6 = jSONObject.getJSONObject("info").getString("mobileNo");
                // An empty mobileNo in info opens the add-number dialog.
                if (string6.equals("")) {
                    View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_add_mobile_number, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    // Not cancelable, so back or an outside touch cannot close it. Only Cancel or
                    // a valid OK closes it.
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
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i2, long id) {
                                LoginActivity loginActivity = activity;

                                StringBuilder sb = new StringBuilder();
                                sb.append((String) activity.countryNames.get(i2));
                                sb.append("_");
                                sb.append((String) LoginResponseHandler.this.activity.countryCodes.get(i2));
                                // selectedCountry becomes "name_code", for example "Canada_1". It is
                                // sent as countryInfo.
                                loginActivity.selectedCountry = sb.toString();

                                TextView textView = txtCode;
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append("+");
                                sb2.append(LoginResponseHandler.this.activity.countryCodes.get(i2));
                                // The code label shows "+" then the code, for example "+1".
                                textView.setText(sb2.toString());
                            }
                        });
                    }
                    ((TextView) dialogView.findViewById(R.id.btnCancle)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    ((TextView) dialogView.findViewById(R.id.btnOk)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Blank input shows a toast and leaves the dialog open.
                            if (edtNumber.getText().toString().trim().equals("")) {
                                Toast.makeText(LoginResponseHandler.this.activity, "Enter mobile number", 0).show();
                                return;
                            }
                            dialog.dismiss();

                            LoginActivity loginActivity = LoginResponseHandler.this.activity;
                            // socialId is the value passed to this handler's constructor.
                            String str = socialId;
                            String trim = edtNumber.getText().toString().trim();
                            AppUtils.showProgressDialog(loginActivity);
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("socialId", str);
                                jSONObject.put("mobileNo", trim);
                                // countryInfo is whatever selectedCountry holds at this point. If the
                                // spinner was never set up, it was not set here.
                                jSONObject.put("countryInfo", loginActivity.selectedCountry);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ANRequest.PostRequestBuilder newRequest = DebugLog.createRequest("https://backend.example/api/v1/add_mobileno.php", jSONObject);
                            newRequest.setTag("test");
                            newRequest.setPriority(Priority.MEDIUM);
                            // The trimmed number goes to the next handler along with the activity.
                            new ANRequest<>(newRequest).getAsJSONObject(new LoginResponseListener2(loginActivity, trim));
                        }
                    });
                    dialog.show();
                } else {
                    // A number is already on record: the register id from info is handed over
                    // before the main screen starts, then this screen closes.
                    Intent intent = new Intent(this.activity, MainScreenActivity.class);
                    AppUtils.saveRegisterId(this.activity, jSONObject.getJSONObject("info").getString("registerId"));
                    this.activity.startActivity(intent);
                    AppUtils.setLoggedIn(this.activity, true);
                    this.activity.finish();
                }
            } else {
                AppUtils.showAlertDialog(this.activity, "Error", string2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits after the try, so it runs on every path, including when the dialog is still open.
        AppUtils.hideProgressDialog();
    }
}
