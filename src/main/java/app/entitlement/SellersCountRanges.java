/*
 * Fixed table from entitlement id to the inclusive seller-count range of that plan; its keys
 * decide which entitlements count as known plans.
 */
package app.entitlement;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import kotlin.ranges.IntRange;

public abstract class SellersCountRanges {
    public static final Map sellersRanges = MapsKt.mapOf(new Pair[]{new Pair("users-1-2", new IntRange(1, 2)), new Pair("users-3-5", new IntRange(3, 5)), new Pair("users-6-10", new IntRange(6, 10))});
}
