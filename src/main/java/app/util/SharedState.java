/*
 * Holds one static n90 instance, created with argument 11 when the class initializes.
 */
package app.util;

import com.google.android.gms.internal.ads.n90;

public abstract class SharedState {
    public static final n90 SHARED = new n90(11);
}
