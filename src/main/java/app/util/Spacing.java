/*
 * Shares one n90 constant, built with the value 28.
 */
package app.util;

import com.google.android.gms.internal.ads.n90;

public abstract class Spacing {

  public static final n90 DEFAULT_SPACING = new n90(28);
}
