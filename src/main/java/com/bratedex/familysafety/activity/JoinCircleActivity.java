/*
 * Collects a six-character circle code in six one-character boxes and posts a join request once
 * the last box is filled. Each box has its own PinTextWatcher. The watcher moves focus forward
 * when its box gets a character and back when the box is emptied. It also swaps the matching
 * underline view's background between the filled and default drawables. The request carries the
 * joined code with the user's register id and FCM token, and the reply goes to a
 * JoinCircleListener built on this activity.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import app.listeners.BaseActivity;
import app.listeners.JoinCircleListener;
import com.bratedex.familysafety.R;

import app.common.base.shared.data.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinCircleActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.edt1)
    public EditText edt1;
    @BindView(R.id.edt2)
    public EditText edt2;
    @BindView(R.id.edt3)
    public EditText edt3;
    @BindView(R.id.edt4)
    public EditText edt4;
    @BindView(R.id.edt5)
    public EditText edt5;
    @BindView(R.id.edt6)
    public EditText edt6;
    /**
     * view1 to view6 are paired with edt1 to edt6 by number; the watcher for box n changes only
     * view n.
     */
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.view3)
    public View view3;
    @BindView(R.id.view4)
    public View view4;
    @BindView(R.id.view5)
    public View view5;
    @BindView(R.id.view6)
    public View view6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_circle);
        ButterKnife.bind(this);
        txtTitle.setText("Join circle");

        // Each box gets its own watcher holding that box, so afterTextChanged can tell from the
        // box's id which one changed.
        edt1.addTextChangedListener(new PinTextWatcher(edt1));
        edt2.addTextChangedListener(new PinTextWatcher(edt2));
        edt3.addTextChangedListener(new PinTextWatcher(edt3));
        edt4.addTextChangedListener(new PinTextWatcher(edt4));
        edt5.addTextChangedListener(new PinTextWatcher(edt5));
        edt6.addTextChangedListener(new PinTextWatcher(edt6));
    }

    /**
     * Inner class, so it reaches the activity's boxes and views directly; the constructor argument
     * only selects the switch branch.
     */
    public class PinTextWatcher implements TextWatcher {

        public View pinView;

        public PinTextWatcher(View v) {
            this.pinView = v;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // Only lengths 1 and 0 trigger anything. Text of two or more characters, such as from
            // a paste, changes neither focus nor background.
            switch (pinView.getId()) {
                // Typing "4" into edt1 sets view1 to the filled drawable and moves focus to edt2.
                // Clearing edt1 only resets view1, since there is no earlier box to go back to.
                case R.id.edt1:
                    if (text.length() == 1) {
                        view1.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
                        edt2.requestFocus();
                    } else if (text.length() == 0) {
                        view1.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));
                    }
                    break;
                case R.id.edt2:
                    if (text.length() == 1) {
                        view2.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
                        edt3.requestFocus();
                    } else if (text.length() == 0) {
                        view2.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));
                        // Emptying a box sends focus back one box, so repeated deletes walk from
                        // edt6 back to edt1.
                        edt1.requestFocus();
                    }
                    break;
                case R.id.edt3:
                    if (text.length() == 1) {
                        view3.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
                        edt4.requestFocus();
                    } else if (text.length() == 0) {
                        view3.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));
                        edt2.requestFocus();
                    }
                    break;
                case R.id.edt4:
                    if (text.length() == 1) {
                        view4.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
                        edt5.requestFocus();
                    } else if (text.length() == 0) {
                        view4.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));
                        edt3.requestFocus();
                    }
                    break;
                case R.id.edt5:
                    if (text.length() == 1) {
                        view5.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
                        edt6.requestFocus();
                    } else if (text.length() == 0) {
                        view5.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));
                        edt4.requestFocus();
                    }
                    break;
                case R.id.edt6:
                    if (text.length() == 1) {
                        view6.setBackground(getResources().getDrawable(R.drawable.ic_pin_bg));
                        // Focus stays on the last box instead of moving on.
                        edt6.requestFocus();
                        // The six digits together form the circle id
                        StringBuilder stringBuilder = new StringBuilder();
                        // Boxes are read in order and trimmed. With 1 to 6 typed the code is
                        // "123456". An empty earlier box simply drops out, giving a shorter code
                        // such as "13456".
                        stringBuilder.append(edt1.getText().toString().trim());
                        stringBuilder.append(edt2.getText().toString().trim());
                        stringBuilder.append(edt3.getText().toString().trim());
                        stringBuilder.append(edt4.getText().toString().trim());
                        stringBuilder.append(edt5.getText().toString().trim());
                        stringBuilder.append(edt6.getText().toString().trim());
                        String circleId = stringBuilder.toString();
                        Log.e(logTag, "circleIdcircleId : " + circleId);
                        // The progress dialog opens here, and nothing in this class closes it.
                        AppUtils.showProgressDialog(JoinCircleActivity.this);
                        JSONObject object = new JSONObject();
                        try {
                            object.put("registerId", AppUtils.getRegisterId(JoinCircleActivity.this));
                            object.put("circleId", circleId);
                            object.put("fcmToken", AppUtils.getFcmToken(JoinCircleActivity.this));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ANRequest.PostRequestBuilder request =
                                new ANRequest.PostRequestBuilder("https://backend.example/api/v1/join_member_circle.php");
                        request.addJSONObjectBody(object);
                        request.setTag("test");
                        request.setPriority(Priority.MEDIUM);
                        // Another request is sent every time edt6 reaches one character, for
                        // example after deleting and retyping it.
                        new ANRequest<>(request).getAsJSONObject(new JoinCircleListener(JoinCircleActivity.this));

                    } else if (text.length() == 0) {
                        view6.setBackground(getResources().getDrawable(R.drawable.ic_pin_default));
                        edt5.requestFocus();
                    }
                    break;
            }
        }
    }
}
