/*
 * Receives Firebase Cloud Messaging messages delivered to this service. It logs the sender and any
 * data payload. When a notification payload is present, its body is posted as a local notification
 * that opens MainActivity when tapped.
 */
package com.pribevex.app;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    private void showNotification(String message)
    {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(this, MainActivity.class);
        // The same random value serves as both the PendingIntent request code and the notification
        // id. Each message therefore usually gets its own notification instead of replacing the
        // last one.
        int requestCode = (new Random()).nextInt();
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already on top of the task instead of
        // stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The body serves as both the title and the expanded big text.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        notificationBuilder.setContentIntent(pendingIntent);
        // The notification is removed once the user taps it.
        notificationBuilder.setAutoCancel(true);
        nm.notify(requestCode, notificationBuilder.build());


    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Log the message
        Log.d("MyFirebaseMsgService", "FROM:" +remoteMessage.getFrom());

        // Check if the message contains data
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data: " +remoteMessage.getData());
        }

        // Check if message contains notification
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Mesage body:" +remoteMessage.getNotification().getBody());
            showNotification(remoteMessage.getNotification().getBody());
        }
    }

}
