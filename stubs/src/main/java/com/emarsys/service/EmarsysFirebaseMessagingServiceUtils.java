// Stand-in for the Emarsys SDK's push handling: shows an Emarsys message (marked by "ems_msg").
package com.emarsys.service;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import stubs.PushNotifier;

public class EmarsysFirebaseMessagingServiceUtils {

  public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
    return PushNotifier.post(context, remoteMessage, "ems_msg");
  }
}
