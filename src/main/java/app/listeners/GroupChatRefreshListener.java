/*
 * Handles pull-to-refresh on the group chat by switching the refresh indicator straight off, so no
 * reload happens through this gesture.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratedex.familysafety.activity.GroupChatActivity;

public class GroupChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GroupChatActivity activity;

    public GroupChatRefreshListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipRefresh.setRefreshing(false);
    }
}
