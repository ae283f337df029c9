/*
 * Singleton Callable whose call only reads a static field of MobileVisionBase and returns null.
 */
package app.vision.internal;

import com.android.billingclient.api.v_2;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class MobileVisionWarmup implements Callable {

  /**
   * Shared instance; the class keeps no state, so one instance can serve every caller.
   */
  public static final MobileVisionWarmup INSTANCE = new MobileVisionWarmup();

  @Override
  public final Object call() {
    // Reading the field makes sure MobileVisionBase is initialized.
    v_2 logger = MobileVisionBase.f;
    return null;
  }
}
