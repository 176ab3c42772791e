/*
 * Creates the messaging services with Robolectric and calls their callbacks directly, reading
 * results from the application's notification manager and the Android log. A message with a
 * notification text posts one notification titled with that text, cancelled on tap and opening
 * MainActivity; one with no text posts nothing. A refreshed token is checked against the log tag's
 * last entry.
 */
package com.pribevex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brarovio.chalisa.AppStart;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.List;

/** J21: a push message becomes a notification that opens the launcher; the token is logged. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest
{
    @Test
    public void messageIsNotifiedAndOpensTheLauncher()
    {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("k", "v"), "Listen today"));

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // The third constructor argument comes back as the notification's title.
        assertEquals("Listen today", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The auto-cancel bit removes the notification once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The saved intent is what a tap on the notification would launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** A data-only message posts nothing. */
    @Test
    public void dataOnlyMessagePostsNothing()
    {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // With the third argument null, no notification is posted.
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("k", "v"), null));

        assertEquals(0, notifications().size());
    }

    @Test
    public void refreshedTokenIsLogged()
    {
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseInsIDService");
        // The expected line is built from the current token, and only the tag's latest entry is
        // compared.
        assertEquals("New Token: " + FirebaseInstanceId.getInstance().getToken(), logs.get(logs.size() - 1).msg);
    }

    private static ShadowNotificationManager notifications()
    {
        // The manager of the application context, where the service posts.
        return shadowOf((NotificationManager) AppStart.app().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
