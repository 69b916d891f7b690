/*
 * Dialog button handler that deletes every loaded notification with one request. It joins their
 * ids and calls removeNotification in mode 1, whose reply switches the screen to the add layout.
 */
package app.listeners;

import android.content.DialogInterface;

import com.bratedex.familysafety.activity.NotificationCircleActivity;

import app.common.util.helpers.DebugLog;

public class NotificationDeleteAllListener implements DialogInterface.OnClickListener
{
    public final NotificationCircleActivity activity;

    public NotificationDeleteAllListener(NotificationCircleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String selectIds = "";

        // Join all notification ids, separated by commas
        for (int m = 0; m < activity.notifications.size(); m++)
        {
            StringBuilder builder = DebugLog.builderOf(selectIds);
            // Only the last id, at index size - 1, is appended without a comma, so ids 7, 8 and 9
            // give 7,8,9.
            selectIds = builder.append(m == activity.notifications.size() - 1 ?
                    activity.notifications.get(m).id :
                    activity.notifications.get(m).id + ",").toString();
        }

        NotificationCircleActivity.removeNotification(
                activity, selectIds, true, 1);
    }
}
