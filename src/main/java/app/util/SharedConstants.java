/*
 * Holds one static n90 instance, created once with the argument 22.
 */
package app.util;

import com.google.android.gms.internal.ads.n90;

public abstract class SharedConstants {
    public static final n90 sharedEncoder = new n90(22);
}
