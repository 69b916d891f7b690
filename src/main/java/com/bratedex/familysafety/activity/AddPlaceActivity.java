/*
 * Lists the saved places of the currently selected circle and lets one be removed. The adapter is
 * given the shared AppState.safePlaces list, and loadPlaceHistory clears and refills that list
 * before notifying the adapter; updateEmptyView then swaps between the list and an add prompt.
 * Loading runs on every onResume. Swipe-to-refresh and adapter events go through listener objects
 * that receive this activity, and removePlace sends its reply to its own response listener.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.PlaceListAdapter;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.common.base.shared.data.util.AppUtils;
import app.common.util.helpers.DebugLog;

import app.circle.model.SafePlace;
import app.circle.state.AppState;
import app.listeners.AddPlaceRefreshListener;
import app.listeners.BaseActivity;
import app.listeners.PlaceAdapterListener;
import app.listeners.PlaceDeleteResponseListener;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddPlaceActivity extends BaseActivity {
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.placeListRecycler)
    public RecyclerView placeListRecycler;
    @BindView(R.id.swipRefresh)
    public SwipeRefreshLayout swipRefresh;
    @BindView(R.id.llAddLayout)
    public LinearLayout llAddLayout;

    public PlaceListAdapter placeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_place);
        ButterKnife.bind(this);
        txtTitle.setText("Places");
        swipRefresh.setOnRefreshListener(new AddPlaceRefreshListener(this));
        // AppState.safePlaces, passed here, is the same list that loadPlaceHistory clears and
        // refills before calling notifyDataSetChanged on this adapter.
        placeAdapter = new PlaceListAdapter(getApplicationContext(), AppState.safePlaces);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        placeListRecycler.setLayoutManager(layoutManager);
        placeListRecycler.setAdapter(placeAdapter);
        placeAdapter.listener = new PlaceAdapterListener(this);
        // Sets the first visibility from whatever AppState.safePlaces already holds, before any
        // request has returned.
        updateEmptyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from building or starting the request is swallowed, so a failure here
        // leaves the current list on screen.
        try {
            loadPlaceHistory();
        }catch (Exception e){

        }
    }

    /**
     * Shows a progress dialog and posts registerId, placeId and fcmToken. The reply goes to
     * PlaceDeleteResponseListener, and nothing in this method hides the dialog or changes the
     * list.
     */
    public static void removePlace(final AddPlaceActivity activity, String placeId) {
        AppUtils.showProgressDialog(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(activity));
            jsonObject.put("placeId", placeId);
            jsonObject.put("fcmToken", AppUtils.getFcmToken(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = DebugLog.createLoggedRequest(jsonObject,
                        DebugLog.builderOf("jsonObjectjsonObject : "),
                        activity.logTag,
                        "https://service.example/api/v1/remove_place.php",
                        jsonObject);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new PlaceDeleteResponseListener(activity));
    }

    public final void loadPlaceHistory() {
        // With no circles there is nothing to query, and returning before the dialog is shown
        // keeps it from staying open.
        if (MainScreenActivity.circles.size() == 0) {
            return;
        }
        AppUtils.showProgressDialog(this);
        JSONObject jsonObject = new JSONObject();
        try {
            // The circle is picked by MainScreenActivity.selectedCirclePosition, so the list
            // belongs to the circle the main screen has selected.
            jsonObject.put("circleId", MainScreenActivity.circles.get(MainScreenActivity.selectedCirclePosition).circleId);
            jsonObject.put("registerId", AppUtils.getRegisterId(this));
            jsonObject.put("fcmToken", AppUtils.getFcmToken(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ANRequest.PostRequestBuilder request = DebugLog.createLoggedRequest(jsonObject,
                        DebugLog.builderOf("jsonObjectjsonObject : "),
                        "getPlaceHistory",
                        "https://service.example/api/v1/place_history.php",
                        jsonObject);
        request.setTag("test");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                AppUtils.hideProgressDialog();
                DebugLog.logJson("Addplace : ", jsonObject, logTag);

                try {
                    // getString throws if "status" or "msg" is missing, which jumps to the catch
                    // and leaves the list as it was.
                    String status = jsonObject.getString("status");
                    jsonObject.getString("msg");
                    // Status "1" replaces the contents: for example, an "info" array of three
                    // place objects is parsed by Gson into three SafePlace entries that take the
                    // place of the previous ones.
                    if (status.equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("info");
                        Type listType = new TypeToken<ArrayList<SafePlace>>() {
                        }.getType();
                        ArrayList<SafePlace> placeList = new Gson().fromJson(jsonArray.toString(), listType);
                        AppState.safePlaces.clear();
                        AppState.safePlaces.addAll(placeList);
                        placeAdapter.notifyDataSetChanged();
                    } else {
                        AppState.safePlaces.clear();
                        updateEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after every outcome, including a parse failure, so the visibility matches
                // the list size.
                updateEmptyView();
            }

            @Override
            public void onError(ANError error) {
                DebugLog.logError(error, DebugLog.builderOf("error : "), logTag);
                // The alert is shown before the progress dialog is hidden, and the list keeps its
                // previous contents.
                AppUtils.showAlertDialog(AddPlaceActivity.this, "Error", error.getLocalizedMessage());
                AppUtils.hideProgressDialog();
            }
        });
    }


    /**
     * An empty list hides swipRefresh and shows llAddLayout; any entry reverses that.
     */
    public void updateEmptyView() {
        if (AppState.safePlaces.size() == 0) {
            swipRefresh.setVisibility(View.GONE);
            llAddLayout.setVisibility(View.VISIBLE);
        } else {
            swipRefresh.setVisibility(View.VISIBLE);
            llAddLayout.setVisibility(View.GONE);
        }
    }
}
