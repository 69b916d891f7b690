/*
 * Restarts the notification list from page 1 on a swipe refresh. It resets canLoadMore so
 * NotificationCircleScrollListener can page again.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratedex.familysafety.activity.NotificationCircleActivity;

public class NotificationCircleRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{

    public final NotificationCircleActivity activity;

    public NotificationCircleRefreshListener(NotificationCircleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.swipRefresh.setRefreshing(false);
        activity.canLoadMore = true;
        // Clearing and notifying first keeps old pages from staying on screen above the fresh page
        // 1.
        activity.notifications.clear();
        activity.notificationAdapter.notifyDataSetChanged();
        activity.pageNo = 1;
        activity.loadNotifications(true);
    }
}
