/*
 * Date click listener for DateAdapter that keeps the UserLocationHistoryActivity it is given in a
 * public final field set once at construction.
 */
package app.listeners;

import com.bratedex.familysafety.activity.UserLocationHistoryActivity;
import com.bratedex.familysafety.adapter.DateAdapter;

public class DateSelectedListener implements DateAdapter.OnDateClickListener {
    public final UserLocationHistoryActivity activity;

    public DateSelectedListener(UserLocationHistoryActivity activity) {
        this.activity = activity;
    }

}
