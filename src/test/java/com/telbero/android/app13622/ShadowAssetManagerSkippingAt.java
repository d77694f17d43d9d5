/*
 * Replaces Robolectric's AssetManager shadow only from SDK 34 up; lower SDKs keep Robolectric's
 * own identifier lookup.
 */
package com.telbero.android.app13622;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

/**
 * Skips the leading '@' of a resource name such as "@drawable/x", as Android does and Robolectric
 * does not, so SplashScreen's getIdentifier call finds its drawables here too.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class ShadowAssetManagerSkippingAt extends ShadowArscAssetManager14 {

  @Implementation
  protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
    // "@drawable/x" becomes "drawable/x"; null and names without '@' pass through unchanged before
    // the ordinary shadow does the lookup.
    String plainName = name != null && name.startsWith("@") ? name.substring(1) : name;
    return ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr, plainName, defType, defPackage);
  }
}
