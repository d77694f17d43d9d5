// Shared by the push stand-ins (Emarsys, Braze, Klaviyo): posts a message that carries the given
// mark in its data as a notification, from the data's title and body. Tapping it opens the app's
// launch activity with the message's data as extras.
package stubs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class PushNotifier {

  private static final String CHANNEL_ID = "push";

  public static boolean post(Context context, RemoteMessage message, String mark) {
    Map<String, String> data = message.getData();
    if (!data.containsKey(mark)) {
      return false;
    }
    NotificationManager manager = context.getSystemService(NotificationManager.class);
    manager.createNotificationChannel(
        new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
    Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    for (Map.Entry<String, String> entry : data.entrySet()) {
      open.putExtra(entry.getKey(), entry.getValue());
    }
    int id = data.hashCode();
    Notification notification = new Notification.Builder(context, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_notify_chat)
        .setContentTitle(data.get("title"))
        .setContentText(data.get("body"))
        .setContentIntent(PendingIntent.getActivity(context, id, open, PendingIntent.FLAG_IMMUTABLE))
        .setAutoCancel(true)
        .build();
    manager.notify(id, notification);
    return true;
  }
}
