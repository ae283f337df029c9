/*
 * Holds one shared eq0 instance, created with argument 0 at class load.
 */
package app.util;

import com.google.android.gms.internal.ads.eq0;

public abstract class ProtoConstants {
    public static final eq0 DEFAULT_SETTINGS = new eq0(0);
}
