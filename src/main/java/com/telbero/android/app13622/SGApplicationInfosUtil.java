/*
 * Holds a process-wide tablet flag that MainActivity sets from the screen size and SplashScreen
 * reads; it is false until first set.
 */
package com.telbero.android.app13622;

public class SGApplicationInfosUtil {

  private static boolean isTabletApp = false;

  public static boolean isIsTabletApp() {
    return isTabletApp;
  }

  public static void setIsTabletApp(boolean isTabletAppIn) {
    isTabletApp = isTabletAppIn;
  }
}
