/*
 * Hands every received broadcast intent, unchanged, to publish on the shared EventNotifier
 * instance.
 */
package com.bratedex.familysafety.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.circle.event.EventNotifier;

public class MessageReciver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventNotifier.instance.publish(intent);
    }
}
