/*
 * Pages in more chat history on upward scrolls: it copies the layout manager's counts into the
 * activity, and when no load is running and more pages exist, it marks loading, bumps pageNo and
 * calls loadMessageHistory.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.familysafety.activity.ChatActivity;

public class ChatScrollListener extends RecyclerView.OnScrollListener {

    public final ChatActivity activity;
    public final LinearLayoutManager layoutManager;

    public ChatScrollListener(ChatActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0) {
            // on upward scroll, load the next page once the end of the list is reached
            activity.visibleItemCount = layoutManager.getChildCount();
            activity.totalItemCount = layoutManager.getItemCount();
            activity.pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            if (!activity.isLoading && activity.hasMore) {
                // Fires when the shown window reaches the end, e.g. 10 children from first
                // position 30 against 40 items gives 40 >= 40.
                if ((activity.visibleItemCount + activity.pastVisibleItems) >= activity.totalItemCount) {
                    // Setting isLoading before the fetch stops later scroll events from requesting
                    // another page while it stays true.
                    activity.isLoading = true;
                    activity.pageNo++;
                    activity.loadMessageHistory();
                }
            }
        }

    }
}
