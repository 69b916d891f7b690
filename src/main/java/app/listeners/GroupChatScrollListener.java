/*
 * Pages older group-chat messages in while the user scrolls up. Each upward scroll copies the
 * layout's counts into the chat activity's fields, and when the visible range reaches the last
 * item it bumps the page number and asks the activity to load that page.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.familysafety.activity.GroupChatActivity;

public class GroupChatScrollListener extends RecyclerView.OnScrollListener {

    public final GroupChatActivity activity;
    public final LinearLayoutManager layoutManager;

    public GroupChatScrollListener(GroupChatActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Load the next page of older messages when scrolling up reaches the end of the list
        if (dy < 0) {
            activity.visibleItemCount = layoutManager.getChildCount();
            activity.totalItemCount = layoutManager.getItemCount();
            activity.pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
            // The activity's loading flag and canLoadMore gate the request, so scroll events
            // during a load are ignored.
            if (!activity.loading && activity.canLoadMore)
                if ((activity.visibleItemCount + activity.pastVisibleItems) >= activity.totalItemCount) {
                    // Set before the load call so the following scroll callbacks do not start a
                    // second request for the same page.
                    activity.loading = true;
                    activity.pageNo += 1;
                    activity.loadMessageHistory();
                }
        }
    }

}
