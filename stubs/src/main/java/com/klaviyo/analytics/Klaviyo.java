// Stand-in for the Klaviyo SDK: its server can't be had here, so this device keeps its push token
// and the Klaviyo pushes it opened.
package com.klaviyo.analytics;

import android.content.Intent;
import android.os.Bundle;

import com.klaviyo.pushFcm.KlaviyoRemoteMessage;

import java.util.ArrayList;
import java.util.List;

public final class Klaviyo {

  public static final Klaviyo INSTANCE = new Klaviyo();

  public String pushToken;
  public final List<Bundle> openedPushes = new ArrayList<>();

  public void setPushToken(String pushToken) {
    this.pushToken = pushToken;
  }

  // Records an opened push when the intent carries a Klaviyo push's data; ignores any other intent.
  public void handlePush(Intent intent) {
    if (intent.hasExtra(KlaviyoRemoteMessage.MARK)) {
      openedPushes.add(intent.getExtras());
    }
  }
}
