package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratedex.familysafety.activity.ChatActivity;

/**
 * Pull-to-refresh only stops the spinner and fetches nothing.
 */
public class ChatRefreshListener implements SwipeRefreshLayout.h_2 {

    public final ChatActivity activity;

    public ChatRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.swipRefresh.setRefreshing(false);
    }
}
