/*
 * Builds a list of today's foreground time per app on this device, once, when the screen is
 * created. onCreate asks UsageStatsManager for daily stats from local midnight until now and keeps
 * only entries with some foreground time. It sorts those longest first, turns each into a row of
 * the app's label plus hours and minutes, and hands the rows to a plain ArrayAdapter. appName
 * supplies the label for each row.
 */
package com.bratedex.familysafety.activity;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bratedex.familysafety.R;

import app.listeners.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * This phone's app usage for today: one row an app, with its time in the foreground, longest
 * first. Android gives the figures only once the user has allowed usage access to the app.
 */
public class UsageStatsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_stats);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Start of the query window is today's local midnight; setting HOUR_OF_DAY rather than
        // HOUR clears the 24-hour field, so afternoon times also land on 00:00.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        UsageStatsManager manager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        List<UsageStats> stats = new ArrayList<>();
        // Entries with zero foreground time are left out, so an app that was only listed shows no
        // row; if nothing remains, the empty view appears.
        for (UsageStats s : manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, midnight.getTimeInMillis(), System.currentTimeMillis())) {
            if (s.getTotalTimeInForeground() > 0) {
                stats.add(s);
            }
        }
        Collections.sort(stats, new Comparator<UsageStats>() {
            @Override
            public int compare(UsageStats a, UsageStats b) {
                // Comparing b before a gives descending order, so the app with the most foreground
                // time is the first row.
                return Long.compare(b.getTotalTimeInForeground(), a.getTotalTimeInForeground());
            }
        });
        ArrayList<String> rows = new ArrayList<>();
        for (UsageStats s : stats) {
            // Integer division truncates twice: 7,259,000 ms is 120 minutes, shown as "2 h 0 min",
            // and anything under a minute shows as "0 h 0 min".
            long minutes = s.getTotalTimeInForeground() / 60000;
            rows.add(appName(s.getPackageName()) + "\n" + (minutes / 60) + " h " + (minutes % 60) + " min");
        }
        ListView usageList = findViewById(R.id.usageList);
        // With no rows, the list shows txtEmpty instead of staying blank.
        usageList.setEmptyView(findViewById(R.id.txtEmpty));
        usageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * The app's label, or its package name when it is not installed any more.
     */
    public String appName(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            // Flags 0 requests the basic ApplicationInfo, which is all the label lookup needs.
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
