/*
 * Shared marker constants: an empty dq0 token and a RESUME_TOKEN marker.
 */
package app.util;

import com.google.android.gms.internal.ads.dq0;
import com.android.billingclient.api.y_2;

public abstract class SessionTokens {
    public static final dq0 EMPTY_TOKEN = new dq0(18);
    public static final y_2 RESUME_TOKEN = new y_2("RESUME_TOKEN");
}
