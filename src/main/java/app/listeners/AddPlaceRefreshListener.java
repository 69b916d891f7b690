/*
 * Handles a pull-to-refresh on the add-place screen by stopping the refresh spinner and then
 * asking the held activity to reload its place history.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratedex.familysafety.activity.AddPlaceActivity;

public class AddPlaceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AddPlaceActivity activity;

    public AddPlaceRefreshListener(AddPlaceActivity addPlaceActivity) {
        this.activity = addPlaceActivity;
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared before the reload starts, so the reload does not keep it showing.
        this.activity.swipRefresh.setRefreshing(false);
        this.activity.loadPlaceHistory();
    }
}
