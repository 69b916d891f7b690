/*
 * Holds the NotificationCircleActivity for the adapter's item actions.
 * NotificationCircleItemMenuListener reads its activity field to delete a row's notification.
 */
package app.listeners;

import com.bratedex.familysafety.activity.NotificationCircleActivity;
import com.bratedex.familysafety.adapter.NotificationCircleAdapter;

public class NotificationCircleAdapterListener implements NotificationCircleAdapter.ItemActionListener
{
    public final NotificationCircleActivity activity;

    public NotificationCircleAdapterListener(NotificationCircleActivity activity)
    {
        this.activity = activity;
    }
}
