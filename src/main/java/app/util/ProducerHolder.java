/*
 * Holds one shared n90, built from 15, in a static field.
 */
package app.util;

import com.google.android.gms.internal.ads.n90;

public abstract class ProducerHolder {
    public static final n90 producer = new n90(15);
}
