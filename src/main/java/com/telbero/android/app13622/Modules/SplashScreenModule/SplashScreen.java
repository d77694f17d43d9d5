/*
 * Shows a full-screen, non-cancelable dialog as a splash over an activity, and keeps it in static
 * state so show and hide calls from any caller act on the same dialog. show remembers the activity
 * weakly and posts the dialog's creation to the UI thread. init builds the dialog from the phone
 * or tablet layout chosen by SGApplicationInfosUtil's flag, then fills numbered image layers whose
 * drawables exist, scaling each one after layout. hide dismisses and clears the dialog on the UI
 * thread. One lock guards the dialog across these posted tasks and the bitmap scaling.
 */
package com.telbero.android.app13622.Modules.SplashScreenModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.telbero.android.app13622.R;
import com.telbero.android.app13622.SGApplicationInfosUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class SplashScreen {

  /**
   * Null means no dialog has been built or the last one was hidden; hide sets it to null so the
   * next show builds a fresh one.
   */
  private static Dialog dialog;
  /**
   * Held weakly so the activity can still be collected after it ends; hide uses it when called
   * with a null activity.
   */
  private static WeakReference<Activity> weakActivityReference;
  private static final Object lock = new Object();
  /**
   * Layer numbers run from 1 up to this value, and each missing layer is skipped.
   */
  private static int MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS = 10;

  public static void show(final Activity activity){
    // Script calls pass null when no activity is current, e.g. while the app is in the background.
    if(activity == null){
      return;
    }
    weakActivityReference = new WeakReference<>(activity);
    // Skips posting when a dialog is already up; the posted task checks isShowing again under the
    // lock.
    if(dialog != null && dialog.isShowing()){
      return;
    }
    activity.runOnUiThread(() -> {
      synchronized (lock) {
        // Does not create or show a dialog for an activity that is finishing.
        if (activity.isFinishing()) {
          return;
        }
        // init builds the dialog only when none exists, so a second show before a hide reuses the
        // current one.
        init(activity);
        if (!dialog.isShowing()) {
          dialog.show();
        }
      }
    });
  }

  public static void hide(Activity activity){
    if(activity == null){
      if(weakActivityReference == null){
        return;
      }
      // A null activity falls back to the one from the last show, if it still exists.
      activity = weakActivityReference.get();
    }
    // With no dialog, or with no activity left to post to, nothing is scheduled.
    if(activity != null && dialog != null){
      final Activity activityComplete = activity;
      activity.runOnUiThread(() -> {
        synchronized (lock) {
          // An earlier posted hide may already have cleared the dialog.
          if(dialog == null || !dialog.isShowing()){
            return;
          }
          boolean isDestroyed = activityComplete.isDestroyed();

          // Dismisses only while the activity is alive, but clears the dialog either way so a
          // later show starts fresh.
          if(!activityComplete.isFinishing()  && !isDestroyed) {
            dialog.dismiss();
          }
          dialog = null;
        }
      });
    }
  }

  private static void init( final Activity activity){
    // Keeps an existing dialog, so its layers are drawn once per dialog.
    if (dialog != null) {
      return;
    }
    // The layout depends on the tablet flag, which MainActivity sets before showing.
    dialog = new Dialog(activity, R.style.SplashScreen_Fullscreen);
    dialog.setContentView(getUnifiedLaunchScreenLayout());
    dialog.setCancelable(false);
    drawUnifiedLaunchScreenLayers(activity);
  }

  private static void drawUnifiedLaunchScreenLayers(final Activity activity){
    for(int k = 1; k <= MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS; ++k) {
      drawUnifiedLaunchScreenLayerImage(activity, k);
    }
  }
  private static void drawUnifiedLaunchScreenLayerImage(final Activity activity, int unifiedLaunchScreenLayerNumber){
    // For example, phone layer 3 looks up "@drawable/sg_unified_launch_screen_3"; a result of 0
    // means no such drawable, so the layer is skipped.
    int resourceId = activity.getBaseContext().getResources().getIdentifier("@drawable/" + getUnifiedLaunchScreenImageName() + "_" + unifiedLaunchScreenLayerNumber, null, activity.getBaseContext().getPackageName());
    if(resourceId == 0){
      return;
    }
    // The layout must also hold a matching view, for example "UnifiedLaunchScreenLayer3"; a layer
    // needs both the drawable and the view to be drawn.
    ImageView ivSplashLayer = dialog.findViewById(getResourceIdentifierForUnifiedLaunchScreen(unifiedLaunchScreenLayerNumber));

    if(ivSplashLayer == null){
      return;
    }
    // Runs once the view has its size: centerCrop layers cover the view, the others fit in it.
    ivSplashLayer.post(() -> {
      if (ivSplashLayer.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
        scaleImageFill(ivSplashLayer.getWidth(), ivSplashLayer.getHeight(), resourceId, ivSplashLayer);
      } else {
        scaleImageFit(ivSplashLayer.getWidth(), ivSplashLayer.getHeight(), resourceId, ivSplashLayer);
      }
    });
  }

  private static int getResourceIdentifierForUnifiedLaunchScreen(int unifiedLaunchScreenLayerNumber){
    int unifiedLaunchScreenLayout = getUnifiedLaunchScreenLayout();
    String unifiedLaunchScreenLayersName = getUnifiedLaunchScreenLayersName(unifiedLaunchScreenLayout);
    // The view id name is the layer prefix plus the number, for example
    // "UnifiedLaunchScreenTabletLayer2" on tablets.
    String idName = unifiedLaunchScreenLayersName + unifiedLaunchScreenLayerNumber;
    Context context = dialog.getContext();
    return context.getResources().getIdentifier(idName, "id", context.getPackageName());
  }

  // Scales the image resource to the given width or height, keeping its aspect ratio, and sets it on the view.
  private static void scaleImageFit(int originalWidth,int originalHeight, int resourceId, ImageView imageView){
    Bitmap bm;
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // inScaled false decodes at the image's own pixel size, with no density scaling, and
    // inSampleSize 1 keeps full resolution.
    options.inScaled = false;
    options.inSampleSize = 1;
    synchronized(lock) {
      // A hide can clear the dialog before this posted work runs; then nothing is decoded or set.
      if(dialog == null){
        return;
      }
      SoftReference<Bitmap> result= new SoftReference<Bitmap>(BitmapFactory.decodeResource(dialog.getContext().getResources(),
          resourceId,options));
      bm = result.get();
      float width = bm.getWidth();
      float height = bm.getHeight();
      float scaleFactor;
      // For a 1080x1920 view, a 540x960 bitmap is not taller than the view, so it scales by
      // 1920/960 = 2 to 1080x1920; a 2160x2400 bitmap is taller, so it scales by 1080/2160 = 0.5
      // to 1080x1200.
      if(height > originalHeight){
        scaleFactor = originalWidth / width;
      }
      else{
        scaleFactor = originalHeight / height;
      }
      SoftReference<Bitmap> result2 = new SoftReference<Bitmap>(Bitmap.createScaledBitmap(bm,
          Math.round(width * scaleFactor),
          Math.round(height * scaleFactor),
          true));
      bm = result2.get();
      imageView.setImageBitmap(bm);
    }
  }

  private static void scaleImageFill(int originalWidth, int originalHeight, int resourceId, ImageView imageView){
    Bitmap bm;
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inScaled = false;
    options.inSampleSize = 1;
    synchronized(lock) {
      if(dialog == null){
        return;
      }
      SoftReference<Bitmap> result= new SoftReference<Bitmap>(BitmapFactory.decodeResource(dialog.getContext().getResources(),
          resourceId,options));
      bm = result.get();
      int width = bm.getWidth();
      int height = bm.getHeight();
      float scaleWidth = ((float) width) / originalWidth;
      float scaleHeight = ((float) height) / originalHeight;
      // Dividing by the smaller ratio makes both sides at least the view's size; for a 1080x1920
      // view and a 1000x1000 bitmap the ratios are 0.926 and 0.521, so the bitmap becomes
      // 1920x1920.
      float scaleFactor = Math.min(scaleWidth, scaleHeight);
      int newWidth = Math.round(width / (scaleFactor));
      int newHeight = Math.round(height / (scaleFactor));
      SoftReference<Bitmap> result2 = new SoftReference<Bitmap>(Bitmap.createScaledBitmap(bm,
          newWidth,
          newHeight,
          true));
      bm = result2.get();
      imageView.setImageBitmap(bm);
    }
  }

  private static int getUnifiedLaunchScreenLayout() {
    if (SGApplicationInfosUtil.isIsTabletApp()) {
      return R.layout.unified_launch_screen_tablet;
    }
    else {
      return R.layout.unified_splash_screen;
    }
  }

  private static String getUnifiedLaunchScreenLayersName(int unifiedLaunchScreenLayout) {
    // The returned prefix must match the view ids inside the layout picked by
    // getUnifiedLaunchScreenLayout.
    if (unifiedLaunchScreenLayout == R.layout.unified_launch_screen_tablet) {
      return "UnifiedLaunchScreenTabletLayer";
    }
    else {
      return "UnifiedLaunchScreenLayer";
    }
  }

  private static String getUnifiedLaunchScreenImageName() {
    if (SGApplicationInfosUtil.isIsTabletApp()) {
      return "sg_unified_launch_screen_tablet";
    }
    else {
      return "sg_unified_launch_screen";
    }
  }
}
