// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: there is no push service
// here, so a message arrives as the Intent the service is started with. onStartCommand turns the
// Intent's extras into a RemoteMessage and hands it to onMessageReceived, then stops itself:
//   "from"                   the sender (getFrom())
//   "gcm.notification.body"  the notification body; when present getNotification() is non-null
//   every other String extra a key/value of the data map (getData())
// The message is handled on the thread that runs onStartCommand (the main thread).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class FirebaseMessagingService extends Service {

    static final String EXTRA_FROM = "from";
    static final String EXTRA_NOTIFICATION_BODY = "gcm.notification.body";

    /** Called with each message delivered to this service. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                onMessageReceived(toMessage(intent));
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static RemoteMessage toMessage(Intent intent) {
        Bundle extras = intent.getExtras();
        String from = null;
        RemoteMessage.Notification notification = null;
        Map<String, String> data = new HashMap<>();
        if (extras != null) {
            from = extras.getString(EXTRA_FROM);
            String body = extras.getString(EXTRA_NOTIFICATION_BODY);
            if (body != null) {
                notification = new RemoteMessage.Notification(body);
            }
            for (String key : extras.keySet()) {
                if (EXTRA_FROM.equals(key) || EXTRA_NOTIFICATION_BODY.equals(key)) {
                    continue;
                }
                String value = extras.getString(key);
                if (value != null) {
                    data.put(key, value);
                }
            }
        }
        return new RemoteMessage(from, notification, data);
    }
}
