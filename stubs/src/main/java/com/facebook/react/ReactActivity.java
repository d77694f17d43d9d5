// Stand-in for React Native's ReactActivity: there is no JS runtime here, so starting the main
// component logs its name and shows an empty root view; the activity is the host context's current
// one while resumed.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends Activity {

  protected String getMainComponentName() {
    return null;
  }

  private ReactApplicationContext getReactContext() {
    return ((ReactApplication) getApplication()).getReactNativeHost().getReactApplicationContext();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getReactContext();
    setContentView(new FrameLayout(this));
    Log.i("ReactNative", "Running \"" + getMainComponentName() + "\"");
  }

  @Override
  protected void onResume() {
    super.onResume();
    getReactContext().setCurrentActivity(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (getReactContext().getCurrentActivity() == this) {
      getReactContext().setCurrentActivity(null);
    }
  }
}
