/*
 * Sends Firebase push tokens and messages to the push libraries whose configuration string is
 * non-empty. Each new token goes to Emarsys and Klaviyo. Messages are offered in turn to Emarsys,
 * then Braze, then Klaviyo. Once one reports the message handled, the later ones are skipped.
 */
package com.telbero.android.app13622;

import com.braze.push.BrazeFirebaseMessagingService;
import com.emarsys.Emarsys;
import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.klaviyo.analytics.Klaviyo;
import com.klaviyo.pushFcm.KlaviyoNotification;
import com.klaviyo.pushFcm.KlaviyoRemoteMessage;

public class SGFirebaseMessagingService extends FirebaseMessagingService {

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    if(!getResources().getString(R.string.emarsys_application_code).equals("")){
      Emarsys.getPush().setPushToken(token);
    }
    if(!getResources().getString(R.string.klaviyo_public_api_key).equals("")){
      Klaviyo.INSTANCE.setPushToken(token);
    }
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    boolean isHandled = false;
    if(!getResources().getString(R.string.emarsys_application_code).equals("")){
      // Once Emarsys reports a message handled, Braze and Klaviyo never see it.
      isHandled = EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage);
    }
    if(!getResources().getString(R.string.com_braze_api_key).equals("")){
      if(!isHandled){
        isHandled = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage);
      }
    }
    if(!getResources().getString(R.string.klaviyo_public_api_key).equals("") && !isHandled){
      // Klaviyo reports no handled result here; it displays a notification only for messages it
      // recognizes as its own.
      if (KlaviyoRemoteMessage.INSTANCE.isKlaviyoMessage(remoteMessage)) {
        KlaviyoNotification notification = new KlaviyoNotification(remoteMessage);
        notification.displayNotification(this);
      }
    }
  }

}
