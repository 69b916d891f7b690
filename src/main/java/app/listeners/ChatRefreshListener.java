/*
 * Ends the chat screen's pull-to-refresh gesture at once by clearing the refresh spinner; no
 * messages are reloaded on this path.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratedex.familysafety.activity.ChatActivity;

public class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChatActivity activity;

    public ChatRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.swipRefresh.setRefreshing(false);
    }
}
