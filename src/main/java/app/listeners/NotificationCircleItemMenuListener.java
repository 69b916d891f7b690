package app.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.bratedex.familysafety.activity.NotificationCircleActivity;

/**
 * Keeps the holder and the row position fixed at creation time.
 */
public class NotificationCircleItemMenuListener implements PopupMenu.OnMenuItemClickListener
{
    public final int position;
    public final NotificationCircleAdapterListener holder;

    public NotificationCircleItemMenuListener(NotificationCircleAdapterListener holder,
                                              int position)
    {
        this.holder = holder;
        this.position = position;
    }

    /**
     * The menu's one item deletes this row's notification; the list is loaded again once the
     * server has removed it. Mode 0 keeps the reply from switching to the empty layout.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        NotificationCircleActivity.removeNotification(holder.activity,
                holder.activity.notifications.get(position).id, true, 0);
        return true;
    }
}
