/*
 * Loads the next page of notifications when a downward scroll reaches the end of the list. It
 * writes the visible, total and first-visible counts into fields of the NotificationCircleActivity
 * and shares isLoading, canLoadMore and pageNo with it. Nothing here clears isLoading, so another
 * page is requested only after the activity resets it.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratedex.familysafety.activity.NotificationCircleActivity;

public    class NotificationCircleScrollListener extends RecyclerView.OnScrollListener
{

    public final NotificationCircleActivity activity;
    public final LinearLayoutManager layoutManager;


    public NotificationCircleScrollListener(NotificationCircleActivity activity,
                                            LinearLayoutManager layoutManager)
    {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        // Upward scrolls and a dy of 0 are ignored, so layout passes never start a load.
        if (dy > 0) //check for scroll down
        {
            activity.visibleItemCount = layoutManager.getChildCount();
            activity.totalItemCount = layoutManager.getItemCount();
            activity.pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            if (!activity.isLoading && activity.canLoadMore)
            {
                // With visibleItemCount 15, pastVisibleItems 5 and totalItemCount 20, 15 + 5 >= 20, so
                // pageNo advances and the next page loads.
                if (activity.visibleItemCount + activity.pastVisibleItems >= activity.totalItemCount)
                {
                    // isLoading is set before the request so further scroll events during the load
                    // don't request a second page at once.
                    activity.isLoading = true;
                    activity.pageNo++;
                    activity.loadNotifications(false);
                }
            }
        }
    }

}
