/*
 * Turns each incoming push message into a tap-to-open notification. The message data supplies the
 * extras for AcceptGameRequest. The session string's hash serves as both the notification id and
 * the PendingIntent request code, which ties the two together so one session keeps one
 * notification.
 */
package com.jalletro.balweer_candy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jalletro.balweer_candy.Activities.AcceptGameRequest;

import java.util.Map;

/**
 * Receives the game requests sent to the global_game_request topic (the request's game_session
 * and the sender's user_id, user_name, user_image and user_gender) and shows each as a
 * notification whose tap opens AcceptGameRequest.
 */
public class GameRequestMessagingService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "game_requests";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // Two messages for the same session hash alike, so the later one replaces the earlier
        // notification instead of adding another.
        int notificationId = data.get("game_session").hashCode();
        Intent request = new Intent(this, AcceptGameRequest.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("is_request_form_global", true)
                .putExtra("game_session", data.get("game_session"))
                .putExtra("clicked_userId", data.get("user_id"))
                .putExtra("clicked_userName", data.get("user_name"))
                .putExtra("clicked_user_pic", data.get("user_image"))
                .putExtra("clicked_user_gender", data.get("user_gender"))
                .putExtra("notification_id", notificationId);
        // With the same request code, FLAG_UPDATE_CURRENT refreshes the extras of an existing
        // pending intent; FLAG_IMMUTABLE stops other apps from changing them.
        PendingIntent open = PendingIntent.getActivity(this, notificationId, request,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on; creating one that already exists leaves it as it
        // is, so repeating this on every message changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Game requests", NotificationManager.IMPORTANCE_HIGH));
        // Auto-cancel removes the notification once it is tapped.
        manager.notify(notificationId, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("Game request")
                .setContentText(data.get("user_name") + " wants to play with you")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
