// Stand-in for the Klaviyo SDK's message check: a Klaviyo message is marked by "_k" in its data.
package com.klaviyo.pushFcm;

import com.google.firebase.messaging.RemoteMessage;

public final class KlaviyoRemoteMessage {

  public static final KlaviyoRemoteMessage INSTANCE = new KlaviyoRemoteMessage();
  public static final String MARK = "_k";

  public boolean isKlaviyoMessage(RemoteMessage remoteMessage) {
    return remoteMessage.getData().containsKey(MARK);
  }
}
