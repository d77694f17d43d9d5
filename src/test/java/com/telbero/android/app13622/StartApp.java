/*
 * A manual run rather than a check: it asserts nothing and prints what start-up produced, the
 * splash state and layout, the orientation, the tablet flag and every React Native log line.
 */
package com.telbero.android.app13622;

import android.app.Dialog;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the Android host does (Robolectric here) and prints what it shows:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Dialog splash = ShadowDialog.getLatestDialog();
    System.out.println("Splash showing: " + splash.isShowing() + ", layout: "
        + (splash.findViewById(R.id.UnifiedLaunchScreenLayer1) != null ? "unified_splash_screen" : "unified_launch_screen_tablet"));
    // Any orientation other than landscape prints as portrait.
    System.out.println("Orientation: " + (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "landscape" : "portrait")
        + ", tablet: " + SGApplicationInfosUtil.isIsTabletApp());
    // Includes the stub's Running line naming the main component.
    ShadowLog.getLogsForTag("ReactNative").forEach(log -> System.out.println("React Native: " + log.msg));
  }
}
