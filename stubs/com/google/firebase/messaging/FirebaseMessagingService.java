/* Stand-in for Firebase Cloud Messaging (no Firebase server here): the app's messaging service
 * receives each message that StandInBackend.sendToTopic sends to a subscribed topic. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Hands a delivered message (its data in the intent's extras) to onMessageReceived. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
