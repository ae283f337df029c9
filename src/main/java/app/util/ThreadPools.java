/*
 * Holds a single static n90 instance, EXECUTOR, created during class initialization.
 */
package app.util;

import com.google.android.gms.internal.ads.n90;

public abstract  class ThreadPools {

    public static final n90 EXECUTOR = new n90(23);
}
