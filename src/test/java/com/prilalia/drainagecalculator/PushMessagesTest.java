package com.prilalia.drainagecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.prilalia.drainagecalculator.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest extends AppTest {

    @Test
    public void newTokenIsRegisteredWithTheAppsName() throws Exception {
        startMain();
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        service.get().onNewToken("token-1");
        idleUntil(() -> api.apps.containsKey("token-1"));
        assertEquals("Android", api.deviceTypes.get("token-1"));
        assertEquals("Drainage Tile Calculator", api.apps.get("token-1"));
        service.destroy();
    }

    @Test
    public void messageNotificationOpensTheUpdateDialog() {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Drainage");
        data.putString("gcm.n.body", "Version 2.6 is out");
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        service.get().onMessageReceived(new RemoteMessage(data));
        service.destroy();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Default", notifications.get(0).getChannelId());
        Intent tapped = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());

        MainActivity activity = start(Robolectric.buildActivity(MainActivity.class, tapped)).get();
        assertEquals("New Update!: Version 2.6 is out", dialog(activity));
    }
}
