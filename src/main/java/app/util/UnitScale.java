/*
 * Shares one ScaleFactor with both components set to 1.0.
 */
package app.util;

import scale.ScaleFactor;

/** Identity unit scale. */
public abstract class UnitScale {

  public static final ScaleFactor UNIT_SCALE = new ScaleFactor(1.0f, 1.0f);
}
