/*
 * Runs SGFirebaseMessagingService under Robolectric against the stubbed Emarsys, Braze and Klaviyo
 * SDKs. It checks that a new token reaches both token stores, which provider turns a message into
 * a notification, and that opening a Klaviyo notification is recorded by Klaviyo. Klaviyo.INSTANCE
 * is static and may carry opened pushes between tests, so it is cleared before each one.
 */
package com.telbero.android.app13622;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.emarsys.Emarsys;
import com.google.firebase.messaging.RemoteMessage;
import com.klaviyo.analytics.Klaviyo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

  private SGFirebaseMessagingService service;

  @Before
  public void createService() {
    Klaviyo.INSTANCE.openedPushes.clear();
    service = Robolectric.setupService(SGFirebaseMessagingService.class);
  }

  // Posts a message with the given data keys and returns the notifications posted so far.
  private List<Notification> receive(String... keys) {
    RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
    // Every message carries this title and body, so each notification is titled Sale.
    message.addData("title", "Sale").addData("body", "Today only");
    for (String key : keys) {
      // The provider checks only test whether a key is present, so the value is arbitrary.
      message.addData(key, "1");
    }
    service.onMessageReceived(message.build());
    // Notifications accumulate over a test, so the returned size is a running total, not a
    // per-message count.
    return shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications();
  }

  @Test
  public void newTokenReachesEmarsysAndKlaviyo() {
    service.onNewToken("token-1");
    assertEquals("token-1", Emarsys.getPush().pushToken);
    assertEquals("token-1", Klaviyo.INSTANCE.pushToken);
  }

  @Test
  public void firstProviderThatClaimsMessageHandlesIt() {
    // A message with no provider key posts nothing.
    assertEquals(0, receive("other").size());
    // Emarsys, then Braze, then Klaviyo: each message is shown once.
    assertEquals(1, receive("ems_msg", "_ab", "_k").size());
    // Running total: the earlier one plus this one, since a message marked for both Braze and
    // Klaviyo still adds only one.
    assertEquals(2, receive("_ab", "_k").size());
    List<Notification> notifications = receive("_k");
    assertEquals(3, notifications.size());
    // Any index would do here, since every message in this test carries the title Sale.
    assertEquals("Sale", notifications.get(2).extras.getString(Notification.EXTRA_TITLE));
  }

  @Test
  public void openedKlaviyoPushReachesKlaviyo() {
    // A launch with a plain intent carries no _k extra and must record nothing.
    ActivityController<MainActivity> plain = Robolectric.buildActivity(MainActivity.class).setup();
    assertTrue(Klaviyo.INSTANCE.openedPushes.isEmpty());
    plain.destroy();

    Notification notification = receive("_k").get(0);
    // The saved intent is the launch intent that PushNotifier filled with the message data, _k
    // included.
    Intent open = shadowOf(notification.contentIntent).getSavedIntent();
    ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, open).setup();
    assertEquals(1, Klaviyo.INSTANCE.openedPushes.size());
    // Delivering the same intent again through onNewIntent must record a second opened push.
    opened.newIntent(open);
    assertEquals(2, Klaviyo.INSTANCE.openedPushes.size());
    opened.destroy();
  }
}
