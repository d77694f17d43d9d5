/*
 * Hosts the React Native UI and decides the screen orientation and tablet mode before the splash
 * screen appears. On create, it turns off navigation bar contrast on newer Android versions. It
 * then sets the orientation, which stores the tablet flag in SGApplicationInfosUtil, and only
 * after that shows the splash screen that reads this flag. Launch intents and later intents go to
 * Klaviyo push handling when a Klaviyo key is configured. Orientation is recomputed on each
 * configuration change.
 */
package com.telbero.android.app13622;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.facebook.react.ReactActivity;
import com.klaviyo.analytics.Klaviyo;
import com.telbero.android.app13622.Modules.SplashScreenModule.SplashScreen;

public class MainActivity extends ReactActivity {

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    // The JavaScript bundle must register a component under exactly this name, or the activity has
    // nothing to render.
    return "ReactNativeEngage";
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      // The contrast setter exists only from API level 35, hence the version check around it.
      getWindow().setNavigationBarContrastEnforced(false);
    }
    // Must come before SplashScreen.show, because the splash picks its phone or tablet layout and
    // images from the flag set here.
    setOrientation();
    SplashScreen.show(this);
    // Push intents are passed on only when the Klaviyo key string resource is non-empty; the same
    // check guards onNewIntent.
    if(!getResources().getString(R.string.klaviyo_public_api_key).equals("")){
      Klaviyo.INSTANCE.handlePush(getIntent());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SplashScreen.hide(this);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    setOrientation();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if(!getResources().getString(R.string.klaviyo_public_api_key).equals("")){
      Klaviyo.INSTANCE.handlePush(intent);
    }
  }

  // Tablet builds on screens larger than 6.9 inches run in landscape, everything else in portrait.
  private void setOrientation(){
    DisplayMetrics dm = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(dm);

    // Pixels divided by dots per inch gives inches per side; for example 1080x2340 px at 420 dpi
    // gives 2.57 and 5.57 inches, so a diagonal of about 6.14.
    double x = Math.pow((double) dm.widthPixels/dm.xdpi,2);
    double y = Math.pow((double) dm.heightPixels/dm.ydpi,2);
    double diagInches = Math.sqrt(x+y);

    boolean isTabletApp = getResources().getBoolean(R.bool.isTabletApp);
    // With the 6.14-inch phone above the result is portrait; 1200x1920 px at 240 dpi gives
    // sqrt(25+64) ≈ 9.43 inches and landscape, but only if the build's isTabletApp resource is
    // true.
    if (diagInches <= 6.9 || !isTabletApp) {
      SGApplicationInfosUtil.setIsTabletApp(false);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    else if(diagInches > 6.9) {
      SGApplicationInfosUtil.setIsTabletApp(true);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }
}
