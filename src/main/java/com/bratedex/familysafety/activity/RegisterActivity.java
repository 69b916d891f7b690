/*
 * Collects name, email, password, number and country for a new account. onCreate binds the views,
 * shows a progress dialog and requests the country list, with the reply going to
 * CountryListListener. Validation, submission and the password toggle are wired in
 * RegisterActivity_ViewBinding through this activity's public fields.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import app.listeners.BaseActivity;
import app.listeners.CountryListListener;
import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edtName)
    public MaterialEditText edtName;

    @BindView(R.id.edtNumber)
    public MaterialEditText edtNumber;

    @BindView(R.id.edtEmail)
    public MaterialEditText edtEmail;

    @BindView(R.id.edtPassword)
    public MaterialEditText edtPassword;

    public boolean passwordVisible = false;

    @BindView(R.id.eyeVisible)
    public ImageView eyeVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Shown before the country request; nothing in this class closes it.
        AppUtils.showProgressDialog(this);

        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>("https://api.app-server.example/api/v1/country_list.php");
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new CountryListListener(this));
    }

    @BindView(R.id.spCountry)
    public Spinner spCountry;

    @BindView(R.id.txtCode)
    public TextView txtCode;

    /**
     * Start empty and are not written anywhere in this class.
     */
    public ArrayList<String> countryNames = new ArrayList<>();
    public ArrayList<String> countryCodes = new ArrayList<>();
    public ArrayList<String> countryLabels = new ArrayList<>();
    /**
     * An empty string means no country has been chosen; the create button checks for exactly ""
     * and refuses to submit.
     */
    public String selectedCountry = "";

}
