/*
 * Marker interface that extends Android's IInterface without adding any methods.
 */
package app.util;

import android.os.IInterface;

public interface RemoteService extends IInterface {}
