/*
 * Lets JavaScript show and hide the native splash screen, passing along the current activity,
 * which may be null. Each call resolves with null as soon as it returns, which can be before the
 * posted dialog work runs.
 */
package com.telbero.android.app13622.Modules.SplashScreenModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class SplashScreenModule extends ReactContextBaseJavaModule {

  public SplashScreenModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public void show(Promise promise) {
    SplashScreen.show(getCurrentActivity());
    promise.resolve(null);
  }

  @ReactMethod
  public void hide(Promise promise) {
    SplashScreen.hide(getCurrentActivity());
    promise.resolve(null);
  }


  @Override
  public String getName() {
    return "SplashScreenModule";
  }
}
