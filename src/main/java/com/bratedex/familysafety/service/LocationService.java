/*
 * Runs as a foreground service whose notification shows the user's last known place. Each start
 * reverse-geocodes AppState.lastLatitude and lastLongitude to one address line and, on Android 8
 * and later, creates a low-importance channel. It then builds a notification whose text is
 * AppState.currentPlaceName when that is non-empty, else the geocoded address, with
 * AppState.currentAddress in the title. Every path calls startForeground with id 1 and returns
 * START_NOT_STICKY. AppState is read only when a start arrives, so the notification changes only
 * when the service is started again.
 */
package com.bratedex.familysafety.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.bratedex.familysafety.R;
import com.bratedex.familysafety.activity.MainScreenActivity;

import app.circle.state.AppState;

import java.util.List;
import java.util.Locale;

public class LocationService extends Service {

    /**
     * All work happens in onStartCommand on each start, so nothing is prepared here.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //Creating a notification for the service
        Intent notificationIntent = new Intent(this, MainScreenActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent to the main screen
        // across starts. From Android 12 a PendingIntent must say whether it is mutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Address text comes back in the device's default locale.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        String address = null;

        // Any failure, such as no geocoding backend, an I/O error, or an empty result list
        // throwing on get(0), is caught and leaves address null.
        try {
            addresses = geocoder.getFromLocation(AppState.lastLatitude, AppState.lastLongitude,1);
            address = addresses.get(0).getAddressLine(0);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Channels exist only from API 26. Creating one again with an existing id does not change
        // the importance, lights or vibration it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both channel-based builders below must pass this same id.
            String id = "some_channel_id";
            CharSequence name = "Some Channel";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Values alternate off and on durations in milliseconds, starting with a 100 ms wait
            // before the first buzz.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = null;

        // currentPlaceName must not be null. When it is empty the geocoded address is shown; otherwise
        // currentPlaceName replaces it.
        if (AppState.currentPlaceName.equals(""))
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(this, "some_channel_id")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("You (last update - " + (AppState.currentAddress != null ? AppState.currentAddress : "unknown")+")")
                        .setContentText("At " + address)
                        .setCategory(Notification.CATEGORY_NAVIGATION)
                        .setFullScreenIntent(pendingIntent, true)
                        .build();
                // Id 1 is shared by every branch, so a later start replaces the shown notification
                // rather than adding a second one.
                startForeground(1, notification);
                // If the process is killed, the system does not recreate the service until it is
                // started again.
                return START_NOT_STICKY;
            } else {
                // Below API 26 no channel is needed, so the builder is made without a channel id.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                builder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("You (last update - " + (AppState.currentAddress != null ? AppState.currentAddress : "unknown")+")")
                        .setContentText("At " + address)
                        .setCategory(Notification.CATEGORY_NAVIGATION)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setFullScreenIntent(pendingIntent, true);
                notification = builder.build();
                startForeground(1, notification);
                return START_NOT_STICKY;

            }
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(this, "some_channel_id")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("You (last update - " + (AppState.currentAddress != null ? AppState.currentAddress : "unknown")+")")
                        .setContentText("At " + AppState.currentPlaceName)
                        .setCategory(Notification.CATEGORY_NAVIGATION)
                        .setFullScreenIntent(pendingIntent, true)
                        .build();
                startForeground(1, notification);
                return START_NOT_STICKY;
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
                builder.setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle("You (last update - " + (AppState.currentAddress != null ? AppState.currentAddress : "unknown")+")")
                        .setContentText("At " + AppState.currentPlaceName)
                        .setCategory(Notification.CATEGORY_NAVIGATION)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setFullScreenIntent(pendingIntent, true);
                notification = builder.build();
                startForeground(1, notification);
                return START_NOT_STICKY;

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start and stop the service.
        return null;
    }
}
