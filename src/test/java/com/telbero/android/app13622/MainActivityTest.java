/*
 * Starts MainActivity under Robolectric and checks what start-up leaves behind: window and
 * orientation settings, the tablet flag, the React Native start log, and the splash dialog with
 * its image layers. Each test calls start, which keeps the controller so that destroyActivity can
 * tear the activity down afterwards. The splash is always read as ShadowDialog's latest dialog,
 * and layer and bitmap turn one of its views into the bitmap it displays.
 */
package com.telbero.android.app13622;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private ActivityController<MainActivity> controller;

  private MainActivity start() {
    // setup runs create, start, post-create, resume and visible, so all start-up work has happened
    // before the activity is returned.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    return controller.get();
  }

  /**
   * Resolves the id from its name at run time; getIdentifier returns 0 for a name it doesn't know.
   */
  private static ImageView layer(Dialog dialog, String viewName) {
    return dialog.findViewById(dialog.getContext().getResources()
        .getIdentifier(viewName, "id", dialog.getContext().getPackageName()));
  }

  private static Bitmap bitmap(ImageView layer) {
    // Null when the view has no drawable; any drawable other than a BitmapDrawable makes the cast
    // throw ClassCastException.
    return layer.getDrawable() == null ? null : ((BitmapDrawable) layer.getDrawable()).getBitmap();
  }

  @After
  public void destroyActivity() {
    if (controller != null) {
      controller.destroy();
    }
  }

  @Test
  public void startOnPhoneShowsPhoneSplashInPortraitAndStartsComponent() {
    MainActivity activity = start();
    assertFalse(activity.getWindow().isNavigationBarContrastEnforced());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    assertFalse(SGApplicationInfosUtil.isIsTabletApp());
    // The stub ReactActivity logs Running "name" under the ReactNative tag, so this proves the
    // main component was started.
    assertTrue(ShadowLog.getLogsForTag("ReactNative").stream()
        .anyMatch(log -> log.msg.contains("\"ReactNativeEngage\"")));

    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    ImageView layer2 = dialog.findViewById(R.id.UnifiedLaunchScreenLayer2);
    // The 40x60 phone image, fitted: its height is scaled to the view's height.
    Bitmap bitmap = bitmap(layer2);
    assertEquals(layer2.getHeight(), bitmap.getHeight());
    // Worked example: for a view 300 px high the scale is 300/60 = 5, giving a 200 px wide bitmap;
    // Math.round covers heights that are not multiples of 60.
    assertEquals(Math.round(40f * layer2.getHeight() / 60), bitmap.getWidth());
    // Layer1 must have no drawable, which bitmap reports as null rather than throwing.
    assertNull(bitmap(dialog.findViewById(R.id.UnifiedLaunchScreenLayer1)));
  }

  @Test
  @Config(qualifiers = "w1280dp-h800dp")
  public void startOnLargeScreenShowsTabletSplashInLandscape() {
    MainActivity activity = start();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    assertTrue(SGApplicationInfosUtil.isIsTabletApp());

    Dialog dialog = ShadowDialog.getLatestDialog();
    ImageView layer2 = layer(dialog, "UnifiedLaunchScreenTabletLayer2");
    // The 60x40 tablet image covers the view.
    Bitmap bitmap = bitmap(layer2);
    assertTrue(bitmap.getWidth() >= layer2.getWidth() && bitmap.getHeight() >= layer2.getHeight());
    // Covering means both sides reach the view's and at least one matches exactly: for a 600x300
    // view the scale is max(600/60, 300/40) = 10, giving 600x400.
    assertTrue(bitmap.getWidth() == layer2.getWidth() || bitmap.getHeight() == layer2.getHeight());
    assertNull(bitmap(layer(dialog, "UnifiedLaunchScreenTabletLayer1")));
  }

  @Test
  public void configurationChangeChoosesOrientationAgain() {
    MainActivity activity = start();
    // Setting qualifiers only changes the resources; configurationChange is what lets the activity
    // act on the new configuration.
    RuntimeEnvironment.setQualifiers("w1280dp-h800dp");
    controller.configurationChange(activity.getResources().getConfiguration());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    assertTrue(SGApplicationInfosUtil.isIsTabletApp());
  }

  @Test
  public void destroyReleasesSplashSoNextShowBuildsNewDialog() {
    start();
    Dialog first = ShadowDialog.getLatestDialog();
    controller.destroy();
    // On a destroyed activity hide only drops the dialog.
    assertTrue(first.isShowing());
    // A second start must build a fresh dialog instead of reusing the one kept from the destroyed
    // activity; assertNotSame compares identity.
    start();
    Dialog second = ShadowDialog.getLatestDialog();
    assertNotSame(first, second);
    assertTrue(second.isShowing());
  }
}
