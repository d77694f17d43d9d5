// Stand-in for the Braze SDK's push handling: shows a Braze message (marked by "_ab").
package com.braze.push;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import stubs.PushNotifier;

public class BrazeFirebaseMessagingService {

  public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
    return PushNotifier.post(context, remoteMessage, "_ab");
  }
}
