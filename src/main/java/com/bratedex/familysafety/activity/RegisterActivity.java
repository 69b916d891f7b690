package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.view.MaterialEditText;

import d.c.b.e_2;
import d.c.b.i_2;

import app.listeners.BaseActivity;
import app.listeners.CountryListListener;
import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;

/**
 * Registration screen. The country list is requested as soon as the screen opens, and the progress
 * dialog stays up until CountryListListener gets the answer.
 */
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

        AppUtils.showProgressDialog(this);

        e_2.e_3 request = new e_2.e_3<>("https://api.app-server.example/api/v1/country_list.php");
        request.d_4 = "test";
        request.a = i_2.MEDIUM;
        e_2 apiRequest = new e_2<>(request);
        apiRequest.a(new CountryListListener(this));
    }

    @BindView(R.id.spCountry)
    public Spinner spCountry;

    @BindView(R.id.txtCode)
    public TextView txtCode;

    public ArrayList<String> countryNames = new ArrayList<>();
    public ArrayList<String> countryCodes = new ArrayList<>();
    public ArrayList<String> countryIds = new ArrayList<>();
    /**
     * The create button sends nothing while this still holds its initial value, so a country must
     * be chosen before registering.
     */
    public String selectedCountry = "";

}
