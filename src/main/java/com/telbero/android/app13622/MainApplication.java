/*
 * Gives React Native a single host for the app, made together with the application, whose only
 * package is SGReactPackage.
 */
package com.telbero.android.app13622;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Collections;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      // The app's own native modules.
      return Collections.singletonList(new SGReactPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    // Always the same host instance, so every caller reaches the same context and native modules.
    return mReactNativeHost;
  }
}
