/*
 * Shared static constants: a dq0 built from 19, and two y_2 values created with the labels
 * REMOVED_TASK and CLOSED_EMPTY.
 */
package app.util;

import com.google.android.gms.internal.ads.dq0;

public abstract class TaskSentinels {
    public static final dq0 sentinelFactory = new dq0(19);
    public static final com.android.billingclient.api.y_2 removedTask = new com.android.billingclient.api.y_2("REMOVED_TASK");
    public static final com.android.billingclient.api.y_2 closedEmpty = new com.android.billingclient.api.y_2("CLOSED_EMPTY");
}
