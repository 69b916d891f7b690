/*
 * Shows a paged list of notifications for the user, with an empty-state layout when there are
 * none. onCreate builds the adapter over the instance list, attaches the swipe-refresh and scroll
 * listeners (both given this activity) and loads the first page with a dialog. loadNotifications
 * posts pageNo and appends each successful page, recording the first page's size and switching
 * between the empty layout and the list. Its callbacks clear isLoading and set canLoadMore for
 * those listeners; this class never changes pageNo. removeNotification posts a single removal and
 * passes the reply, with the row position, to NotificationDeleteResponseListener. onResume resets
 * the shared unread count.
 */
package com.bratedex.familysafety.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.adapter.NotificationCircleAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import app.circle.model.TravelRecord;
import app.circle.state.AppState;
import app.listeners.BaseActivity;
import app.listeners.NotificationCircleAdapterListener;
import app.listeners.NotificationCircleRefreshListener;
import app.listeners.NotificationCircleScrollListener;
import app.listeners.NotificationDeleteResponseListener;

import app.common.base.shared.data.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationCircleActivity extends BaseActivity {
    
    @BindView(R.id.txtTitle)
    public TextView txtTitle;
    @BindView(R.id.llAddLayout)
    public LinearLayout llAddLayout;
    @BindView(R.id.swipRefresh)
    public SwipeRefreshLayout swipRefresh;
    @BindView(R.id.notificationAlertRecycler)
    public RecyclerView notificationAlertRecycler;
    @BindView(R.id.imgAllDelete)
    public ImageView imgAllDelete;
    public NotificationCircleAdapter notificationAdapter;
    /**
     * Each page is appended to this list, and notificationAdapter is built over it.
     */
    public ArrayList<TravelRecord> notifications = new ArrayList<>();
    /**
     * pageNo starts at 1 and is sent unchanged by loadNotifications; firstPageSize is set once,
     * from the first successful page.
     */
    public int pageNo = 1, visibleItemCount, pastVisibleItems, firstPageSize, totalItemCount;
    /**
     * isLoading is cleared by every response or error; canLoadMore starts true, and this class
     * only ever sets it to true.
     */
    public boolean isLoading, canLoadMore = true, isFirstLoad = true;
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_circle);
        ButterKnife.bind(NotificationCircleActivity.this);
        txtTitle.setText("Circle Activity");
        
        notificationAdapter = new NotificationCircleAdapter(NotificationCircleActivity.this, notifications);
        
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationCircleActivity.this, LinearLayoutManager.VERTICAL, false);
        notificationAlertRecycler.setLayoutManager(linearLayoutManager);
        notificationAlertRecycler.setAdapter(notificationAdapter);
        notificationAdapter.listener = new NotificationCircleAdapterListener(NotificationCircleActivity.this);
        
        swipRefresh.setOnRefreshListener(new NotificationCircleRefreshListener(NotificationCircleActivity.this));
        notificationAlertRecycler.addOnScrollListener(new NotificationCircleScrollListener(NotificationCircleActivity.this, linearLayoutManager));
    
        // While the list has no items, the empty layout is shown and the list and delete-all
        // button are hidden; every response applies the same toggle.
        if (notifications.size() == 0) {
            llAddLayout.setVisibility(View.VISIBLE);
            swipRefresh.setVisibility(View.GONE);
            imgAllDelete.setVisibility(View.GONE);
        } else {
            llAddLayout.setVisibility(View.GONE);
            swipRefresh.setVisibility(View.VISIBLE);
            imgAllDelete.setVisibility(View.VISIBLE);
        }
        // The first load uses the progress dialog, not the swipe spinner.
        loadNotifications(true);
    }
    
    /**
     * withProgressDialog picks the progress indicator: true uses the progress dialog, false uses the
     * swipe spinner. Each callback stops the one the flag chose.
     */
    public final void loadNotifications(final boolean withProgressDialog) {
        if (withProgressDialog) {
            AppUtils.showProgressDialog(NotificationCircleActivity.this);
        } else {
            swipRefresh.setRefreshing(true);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(NotificationCircleActivity.this));
            // isSOS is always sent as an empty string.
            jsonObject.put("isSOS", "");
            // Sends pageNo as it stands at call time.
            jsonObject.put("pageNo", pageNo);
            jsonObject.put("fcmToken", AppUtils.getFcmToken(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(logTag, "jsonObjectjsonObject : " + jsonObject);
        ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://service.example/api/v1/location_notification.php").addJSONObjectBody(jsonObject);
        builder.setTag("test");
        builder.setPriority(Priority.MEDIUM);
        new ANRequest<>(builder).getAsJSONObject(new JSONObjectRequestListener() {
            
            @Override
            public void onError(ANError error) {
                // After an error the list is unchanged and another load may start; the user also
                // sees the error in an alert.
                isLoading = false;
                Log.e(logTag, "error : " + error);
                AppUtils.showAlertDialog(NotificationCircleActivity.this, "Error", error.getLocalizedMessage());
                if (withProgressDialog) {
                    AppUtils.hideProgressDialog();
                } else {
                    swipRefresh.setRefreshing(false);
                }
            }
            
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The scroll listener may ask for the next page again.
                isLoading = false;
                try {
                    // A missing status or msg throws before the indicator is stopped, and the
                    // catch only logs.
                    String status = jsonObject.getString("status");
                    String msg = jsonObject.getString("msg");
                    if (withProgressDialog) {
                        AppUtils.hideProgressDialog();
                    } else {
                        swipRefresh.setRefreshing(false);
                    }
                    
                    Log.e(logTag, "getNotificationHistory : " + jsonObject);
                    
                    if (status.equals("1")) {
                        Gson jsonConverter = new Gson();
                        // Parses the info array into TravelRecord objects; the TypeToken keeps the
                        // element type.
                        ArrayList<TravelRecord> page = jsonConverter.fromJson(jsonObject.getJSONArray("info").toString(), new TypeToken<ArrayList<TravelRecord>>() {
                        }.getType());
                        // The size of the first page is the reference for later pages
                        if (isFirstLoad) {
                            // Example: a first page of 20 items sets firstPageSize to 20, and
                            // later pages never change it.
                            firstPageSize = page.size();
                            isFirstLoad = false;
    
                        }
                        // With firstPageSize 20, a page of 20 sets canLoadMore to true; a page of
                        // 7 leaves it as it was.
                        if (page.size() >= firstPageSize) {
                            canLoadMore = true;
    
                        }
                        // New items are added after the existing ones, and the adapter then
                        // redraws all rows.
                        notifications.addAll(page);
                        notificationAdapter.notifyDataSetChanged();
    
                        if (notifications.size() == 0) {
                            llAddLayout.setVisibility(View.VISIBLE);
                            swipRefresh.setVisibility(View.GONE);
                            imgAllDelete.setVisibility(View.GONE);
                        } else {
                            llAddLayout.setVisibility(View.GONE);
                            swipRefresh.setVisibility(View.VISIBLE);
                            imgAllDelete.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A status other than "1" keeps the current items and only reapplies the
                        // empty or list toggle.
                        if (notifications.size() == 0) {
                            llAddLayout.setVisibility(View.VISIBLE);
                            swipRefresh.setVisibility(View.GONE);
                            imgAllDelete.setVisibility(View.GONE);
                        } else {
                            llAddLayout.setVisibility(View.GONE);
                            swipRefresh.setVisibility(View.VISIBLE);
                            imgAllDelete.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    // A JSON failure after the indicator was stopped leaves the list and the
                    // layouts unchanged.
                    e.printStackTrace();
                }
            }
        });
    }
    
    
    /**
     * Static, so the activity is passed in explicitly; position goes to
     * NotificationDeleteResponseListener together with the activity. This method shows the dialog
     * when asked but does not hide it.
     */
    public static void removeNotification(NotificationCircleActivity notificationActivity, String notificationId, boolean withProgressDialog, int position) {
        if (withProgressDialog) {
            AppUtils.showProgressDialog(notificationActivity);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registerId", AppUtils.getRegisterId(notificationActivity));
            // removeId carries the id of the notification to remove.
            jsonObject.put("removeId", notificationId);
            jsonObject.put("fcmToken", AppUtils.getFcmToken(notificationActivity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(notificationActivity.logTag, "jsonObjectjsonObject : " + jsonObject);
        ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder("https://service.example/api/v1/remove_location.php").addJSONObjectBody(jsonObject);
        builder.setTag("test");
        builder.setPriority(Priority.MEDIUM);
        (new ANRequest<>(builder)).getAsJSONObject(new NotificationDeleteResponseListener(notificationActivity, position));
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Every resume sets the shared AppState.unreadCount to the string "0".
        AppState.unreadCount = "0";
        
    }
}
