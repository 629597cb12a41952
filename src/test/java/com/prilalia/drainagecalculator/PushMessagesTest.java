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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
    public void eachMessageNotificationOpensItsUpdateDialogOnce() {
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        for (String body : new String[]{"Version 2.6 is out", "Version 2.7 is out"}) {
            Bundle data = new Bundle();
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.title", "Drainage");
            data.putString("gcm.n.body", body);
            service.get().onMessageReceived(new RemoteMessage(data));
            // Notification ids come from the clock.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        service.destroy();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(2, notifications.size());
        Set<String> messages = new HashSet<>();
        Intent tapped = null;
        for (Notification notification : notifications) {
            assertEquals("Default", notification.getChannelId());
            tapped = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
            messages.add(tapped.getStringExtra("message"));
        }
        assertEquals(Set.of("Version 2.6 is out", "Version 2.7 is out"), messages);

        ActivityController<MainActivity> main = start(Robolectric.buildActivity(MainActivity.class, tapped));
        // A rotation brings back the one dialog, with its text.
        main.recreate();
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageDialog).count());
        assertEquals("New Update!: " + tapped.getStringExtra("message"), dialog(main.get()));
    }
}
