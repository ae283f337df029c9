/*
 * Turns a Qonversion entitlements callback into a resumed coroutine continuation, and kind decides
 * what value is resumed. Kind 0 resumes with the upper bound of the seller-count range for the
 * first active entitlement listed in SellersCountRanges, or with 0 if there is none. Every other
 * kind resumes with whether such an entitlement exists, or with false. Errors resume with those
 * same fallback values, so the suspended caller gets no error details and cannot tell a failed
 * lookup from having no known plan.
 */
package app.entitlement;

import com.qonversion.android.sdk.dto.QonversionError;
import com.qonversion.android.sdk.dto.entitlements.QEntitlement;
import com.qonversion.android.sdk.listeners.QonversionEntitlementsCallback;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CancellableContinuation;


public final class EntitlementCheckCallback implements QonversionEntitlementsCallback {
    public final CancellableContinuation continuation;
    /**
     * Selects the branch in both callbacks: 0 means a seller count, and every other value means a
     * yes/no check.
     */
    public final int kind;

    public EntitlementCheckCallback(int i, CancellableContinuation cancellableContinuationImpl) {
        this.kind = i;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onError(QonversionError qonversionError) {

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(qonversionError, "error");
                // 0 is the same value that is resumed when no known plan is active.
                this.continuation.resumeWith(0);
                break;
            default:
                Intrinsics.checkNotNullParameter(qonversionError, "error");
                this.continuation.resumeWith(false);
        }
    }

    @Override
    public final void onSuccess(Map map) {
        Object obj = null;

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(map, "entitlements");
                Collection values = map.values();
                Iterator it = values.iterator();

                // As in the other branch, the first active entitlement that is a known plan.
                while (it.hasNext()) {
                    Object next = it.next();
                    QEntitlement entitlement = (QEntitlement) next;
                    // The first match in the map's iteration order wins, so if several known plans
                    // are active, that order decides which range is used.
                    if (entitlement.isActive() && SellersCountRanges.sellersRanges.containsKey(entitlement.getId())) {
                        obj = next;
                        break;
                    }
                }
                QEntitlement qEntitlement = (QEntitlement) obj;
                IntProgression sellersCountRange = qEntitlement != null ? (IntRange) SellersCountRanges.sellersRanges.get(qEntitlement.getId()) : null;

                // getLast is the inclusive upper bound: an active "users-3-5" entitlement yields
                // 5, and no match yields 0.
                int intValue = sellersCountRange != null ? sellersCountRange.getLast() : 0;

                this.continuation.resumeWith(intValue);
                break;
            default:
                Intrinsics.checkNotNullParameter(map, "entitlements");
                boolean z = false;

                // True when any active entitlement belongs to a known product
                if (!map.isEmpty()) {
                    // An empty map skips this scan, so z stays false.
                    Iterator iterator = map.entrySet().iterator();

                    while (iterator.hasNext()) {
                        QEntitlement entitlement = (QEntitlement) ((Map.Entry) iterator.next()).getValue();
                        if (entitlement.isActive() && SellersCountRanges.sellersRanges.containsKey(entitlement.getId())) {
                            z = true;
                            break;
                        }
                    }
                }
                continuation.resumeWith(z);
        }
    }
}
