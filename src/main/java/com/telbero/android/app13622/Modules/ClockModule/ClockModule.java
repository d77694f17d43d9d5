/*
 * Lets JavaScript read the device clock as whole seconds, through a native module named
 * "ClockModule".
 */
package com.telbero.android.app13622.Modules.ClockModule;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ClockModule extends ReactContextBaseJavaModule {

  public ClockModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  // Resolves with the current Unix time in seconds, as a string.
  @ReactMethod
  public void getTime(Promise promise) {
    // Integer division drops the milliseconds, so 12345678 ms resolves as "12345".
    long time = System.currentTimeMillis() / 1000L;
    promise.resolve(String.valueOf(time));
  }

  @Override
  public String getName() {
    return "ClockModule";
  }
}
