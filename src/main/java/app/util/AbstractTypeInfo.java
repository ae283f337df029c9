/*
 * Declares an abstract schema and integer tag, plus one shared dq0.
 */
package app.util;

import com.google.android.gms.internal.ads.dq0;

public abstract class AbstractTypeInfo {

  public static final dq0 Companion = new dq0(13);

  public abstract Logger2 getSchema();

  public abstract int getTag();

}
