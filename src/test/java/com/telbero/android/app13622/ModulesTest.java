/*
 * Drives each native module with resolved::add as its promise, so every resolve appends a value
 * that the tests then count or inspect. The splash tests first start MainActivity, which shows the
 * splash and, once resumed, becomes the shared context's current activity; the controller is
 * destroyed after each test. The clock and PayPal tests need no activity and use only the modules
 * looked up from the host's context.
 */
package com.telbero.android.app13622;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.telbero.android.app13622.Modules.ClockModule.ClockModule;
import com.telbero.android.app13622.Modules.PayPalRiskCheckModule.PayPalRiskCheckModule;
import com.telbero.android.app13622.Modules.SplashScreenModule.SplashScreenModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The native modules as JS reaches them: by name, from the React Native host's context. */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {

  /**
   * Holds promise results in call order; JUnit makes a new test instance per method, so each test
   * starts with an empty list.
   */
  private final List<Object> resolved = new ArrayList<>();
  private ActivityController<MainActivity> controller;

  private ReactApplicationContext reactContext() {
    ReactApplication app = (ReactApplication) RuntimeEnvironment.getApplication();
    // The stub host builds this context and its modules once, so repeated calls within a test
    // return the same instances.
    return app.getReactNativeHost().getReactApplicationContext();
  }

  private SplashScreenModule startSplashModule() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    // A name with no module gives null here, and the test then fails with a NullPointerException
    // on first use.
    return (SplashScreenModule) reactContext().getNativeModule("SplashScreenModule");
  }

  @After
  public void destroyActivity() {
    if (controller != null) {
      controller.destroy();
    }
  }

  @Test
  public void splashHideDismissesAndShowBuildsNewDialogOnCurrentActivity() {
    SplashScreenModule module = startSplashModule();
    Dialog first = ShadowDialog.getLatestDialog();
    // Promise has a single method, so a method reference can stand in for it.
    module.hide(resolved::add);
    assertFalse(first.isShowing());
    module.show(resolved::add);
    Dialog second = ShadowDialog.getLatestDialog();
    assertNotSame(first, second);
    assertTrue(second.isShowing());
    // Hide and show each resolved exactly once.
    assertEquals(2, resolved.size());
  }

  @Test
  public void splashHiddenTwiceFromScriptThreadBeforeUiRuns() throws InterruptedException {
    SplashScreenModule module = startSplashModule();
    // Both hides run on another thread and finish before the main looper is idled, so any work
    // they post to it runs only at the idle call, back to back.
    Thread script = new Thread(() -> {
      module.hide(resolved::add);
      module.hide(resolved::add);
    });
    script.start();
    script.join();
    shadowOf(Looper.getMainLooper()).idle();
    // After both queued hides have run, the splash must be dismissed.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void splashWithNoCurrentActivityHideUsesActivityLastShownOnAndShowIsSkipped() {
    SplashScreenModule module = startSplashModule();
    Dialog shown = ShadowDialog.getLatestDialog();
    // Clearing the current activity imitates JS calling while no activity is resumed.
    reactContext().setCurrentActivity(null);
    module.hide(resolved::add);
    module.show(resolved::add);
    assertFalse(shown.isShowing());
    // Show made no new dialog: the latest is still the one shown at start.
    assertEquals(shown, ShadowDialog.getLatestDialog());
    // The skipped show still resolves, so the caller's promise settles either way.
    assertEquals(2, resolved.size());
  }

  @Test
  public void clockResolvesUnixSecondsAsString() {
    // Integer division floors both bounds to whole seconds, so a value resolved within the same
    // second equals both.
    long before = System.currentTimeMillis() / 1000L;
    ((ClockModule) reactContext().getNativeModule("ClockModule")).getTime(resolved::add);
    // The clock resolves a String rather than a number; parseLong throws if it is not a decimal
    // long.
    long time = Long.parseLong((String) resolved.get(0));
    assertTrue(before <= time && time <= System.currentTimeMillis() / 1000L);
  }

  @Test
  public void payPalSetsUpThenCollectsAndSubmits() {
    PayPalRiskCheckModule module = (PayPalRiskCheckModule) reactContext().getNativeModule("PayPalRiskCheckModule");
    module.setup(true, resolved::add);
    module.setup(false, resolved::add);
    module.collect(null, resolved::add);
    module.submit(null, resolved::add);
    module.collect("sourceApp-1", resolved::add);
    module.submit("sourceApp-2", resolved::add);
    // Indices follow call order: 0 and 1 are the two setups, both true whatever the flag passed.
    assertEquals(List.of(true, true), resolved.subList(0, 2));
    // Indices 2 and 3 come from the null calls, so the module must supply an id of its own there.
    assertFalse(((String) resolved.get(2)).isEmpty());
    assertFalse(((String) resolved.get(3)).isEmpty());
    // A given id comes back unchanged.
    assertEquals(List.of("sourceApp-1", "sourceApp-2"), resolved.subList(4, 6));
  }
}
