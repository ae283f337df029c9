/*
 * Holds two static instances that are created once, when the class is initialized.
 */
package app.util;

import app.tags.TagPool;
import com.google.android.gms.internal.ads.dq0;

public abstract class ConstantsHolder {

    public static final dq0 DEFAULT_CONFIG = new dq0(28);

    public static final TagPool DEFAULT_POOL = new TagPool(4);
}
