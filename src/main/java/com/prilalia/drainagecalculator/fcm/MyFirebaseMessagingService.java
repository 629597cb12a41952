/*
 * Handles push events: a new token is logged and posted on the default EventBus, and each incoming
 * message's notification body is shown as a system notification. generateNotification builds an
 * intent to MainActivity carrying the body and wraps it in a one-shot, immutable pending intent.
 * On Android O and later it also registers a high-importance channel, then posts the notification
 * under a time-based id.
 */
package com.prilalia.drainagecalculator.fcm;

import static android.os.Build.VERSION.SDK_INT;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.prilalia.drainagecalculator.MainActivity;
import com.prilalia.drainagecalculator.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		Log.d("onNewToken: ", token);
		EventBus.getDefault().post(new FcmRegistrationComplete(token));
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		// A message without a notification part throws here, since requireNonNull rejects the null
		// notification.
		generateNotification(this, Objects.requireNonNull(remoteMessage.getNotification()).getBody());
	}

	private void generateNotification(Context context, String message) {
		String CHANNEL_ID = "Default";
		Intent intent = new Intent(context, MainActivity.class);
		// MainActivity shows the body that it reads from the "message" extra.
		intent.putExtra("message", message);
		// This flag lets the activity be started from the service's context, which is not an
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Current time cast to int gives a mostly distinct id, so each message adds a notification
		// instead of replacing the last, and gets its own pending intent with its own message.
		int notificationId = (int) System.currentTimeMillis();
		PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(getNotificationIcon())
				.setContentTitle("Prilalia Drainagecalculator")
				.setContentText(message)
				.setAutoCancel(true)
				.setContentIntent(contentIntent)
				.setDefaults(Notification.DEFAULT_SOUND);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating the channel on every message is harmless, because an existing channel with the
		// same id keeps its user-visible settings.
		if (SDK_INT >= Build.VERSION_CODES.O) {
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance);
			if (notificationManager != null) {
				mChannel.enableLights(true);
				mChannel.setLightColor(Color.RED);
				mChannel.enableVibration(true);
				mBuilder.setChannelId(CHANNEL_ID);
				notificationManager.createNotificationChannel(mChannel);
			}
		}

		if (notificationManager != null) {
			notificationManager.notify(notificationId, mBuilder.build());
		}
	}

	private int getNotificationIcon() {
		// From Lollipop on, small icons are drawn as a single-colour silhouette, so the silhouette
		// drawable is used there and the launcher icon only on older versions.
		boolean useWhiteIcon = (SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
		return useWhiteIcon ? R.drawable.icon_silhouette : R.mipmap.ic_launcher;
	}
}
