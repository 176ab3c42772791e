// Stand-in for the push-messaging SDK (stubs/, see README): a message as the push host delivers it.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** notificationBody null means a data-only message. */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data != null ? data : Collections.<String, String>emptyMap();
        this.notification = notificationBody != null ? new Notification(notificationBody) : null;
    }

    /** The sender. */
    public String getFrom() {
        return from;
    }

    /** The data payload. */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null. */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        /** The body. */
        public String getBody() {
            return body;
        }
    }
}
