/*
 * Builds the app's three native modules, for the clock, the splash screen and the PayPal risk
 * check, each bound to the React context it is given.
 */
package com.telbero.android.app13622;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.telbero.android.app13622.Modules.ClockModule.ClockModule;
import com.telbero.android.app13622.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app13622.Modules.SplashScreenModule.SplashScreenModule;

import java.util.Arrays;
import java.util.List;

/**
 * Creates the native modules that JavaScript reaches by name.
 */
public class SGReactPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call makes new module instances in a fixed-size list; the host registers them by name,
    // which ModulesTest looks up as ClockModule, SplashScreenModule and PayPalRiskCheckModule.
    return Arrays.asList(
        new ClockModule(reactContext),
        new SplashScreenModule(reactContext),
        new PayPalRiskCheckModule(reactContext));
  }
}
