/*
 * Turns each incoming push message's data payload into a ChatMessage and rebroadcasts it as JSON
 * to MessageReciver. The payload map is tagged as received, serialized with Gson and parsed into
 * ChatMessage. It is then serialized again under the "myjson" extra, so only keys matching
 * ChatMessage fields reach the receiver.
 */
package com.bratedex.familysafety.receiver;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.circle.model.ChatMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if ( remoteMessage.getData() != null){
            Gson gson = new Gson();

            // Mark the incoming message as received
            Map<String, String> data = remoteMessage.getData();
            // Any value the sender put under sentReceive ends up as "receive".
            data.remove("sentReceive");
            data.put("sentReceive", "receive");

            String json = gson.toJson(data);
            java.lang.reflect.Type type = new TypeToken<ChatMessage>(){}.getType();
            ChatMessage chatMessage= gson.fromJson(json, type);

            // An explicit intent reaches only MessageReciver, which passes it on to EventNotifier.
            Intent intent = new Intent(this, MessageReciver.class);
            intent.putExtra("myjson",  gson.toJson(chatMessage));
            sendBroadcast(intent);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
