// Stand-in for the Klaviyo SDK's notification: shows a Klaviyo message.
package com.klaviyo.pushFcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import stubs.PushNotifier;

public class KlaviyoNotification {

  private final RemoteMessage message;

  public KlaviyoNotification(RemoteMessage message) {
    this.message = message;
  }

  public void displayNotification(Context context) {
    PushNotifier.post(context, message, KlaviyoRemoteMessage.MARK);
  }
}
