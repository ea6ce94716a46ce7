// Stand-in for Firebase Cloud Messaging's RemoteMessage: one delivered push message with its
// sender, its notification part (present only when the message has a notification body) and its
// data map. The stand-in FirebaseMessagingService builds it from the Intent it is started with.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {

    /** The notification part of a message. */
    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    private final String from;
    private final Notification notification;
    private final Map<String, String> data;

    RemoteMessage(String from, Notification notification, Map<String, String> data) {
        this.from = from;
        this.notification = notification;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    /** null when the message has no notification part. */
    public Notification getNotification() {
        return notification;
    }

    /**
     * The data key/values (empty when there are none). Its toString() is the usual Map form,
     * "{key=value, ...}".
     */
    public Map<String, String> getData() {
        return data;
    }
}
