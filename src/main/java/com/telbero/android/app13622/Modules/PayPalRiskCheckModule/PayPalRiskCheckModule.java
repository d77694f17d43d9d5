/*
 * Gives JavaScript access to PayPal Magnes device risk data through a native module. setup
 * configures the shared SDK instance for sandbox or live, and collect and submit then use that
 * instance. collect and submit both gather data through the stored application context and resolve
 * with the PayPal client metadata ID. They differ only in that submit calls collectAndSubmit.
 */
package com.telbero.android.app13622.Modules.PayPalRiskCheckModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;

import lib.android.paypal.com.magnessdk.Environment;
import lib.android.paypal.com.magnessdk.MagnesResult;
import lib.android.paypal.com.magnessdk.MagnesSDK;
import lib.android.paypal.com.magnessdk.MagnesSettings;

public class PayPalRiskCheckModule extends ReactContextBaseJavaModule {

  /**
   * Static, so every instance shares one context, and each newly built module overwrites it with
   * its own.
   */
  private static ReactApplicationContext reactContext;

  public PayPalRiskCheckModule(ReactApplicationContext context) {
    super(context);
    this.reactContext = context;
  }

  @ReactMethod
  public void setup(Boolean isSandbox, Promise promise) {
    // isSandbox true selects the SANDBOX environment and false selects LIVE; the promise resolves
    // true once setUp returns.
    MagnesSettings magnesSettings = new MagnesSettings.Builder(reactContext)
                                                        .setMagnesEnvironment(isSandbox ? Environment.SANDBOX : Environment.LIVE)
                                                        .build();

    MagnesSDK.getInstance().setUp(magnesSettings);

    promise.resolve(true);
  }

  @ReactMethod
  public void collect(String sourceApp, Promise promise) {
    // A null sourceApp uses the overload without a source app; otherwise the source app is passed
    // along with an empty map of extra data.
    if (sourceApp == null) {
      MagnesResult magnesResult = MagnesSDK.getInstance().collect(reactContext);
      promise.resolve(magnesResult.getPaypalClientMetaDataId());
    } else {
      MagnesResult magnesResult = MagnesSDK.getInstance().collect(reactContext, sourceApp, new HashMap<>());
      promise.resolve(magnesResult.getPaypalClientMetaDataId());
    }
  }

  @ReactMethod
  public void submit(String sourceApp, Promise promise) {
    if (sourceApp == null) {
      // Same branching as collect, through collectAndSubmit instead of collect.
      MagnesResult magnesResult = MagnesSDK.getInstance().collectAndSubmit(reactContext);
      promise.resolve(magnesResult.getPaypalClientMetaDataId());
    } else {
      MagnesResult magnesResult = MagnesSDK.getInstance().collectAndSubmit(reactContext, sourceApp, new HashMap<>());
      promise.resolve(magnesResult.getPaypalClientMetaDataId());
    }
  }

  @Override
  public String getName() {
    return "PayPalRiskCheckModule";
  }
}
