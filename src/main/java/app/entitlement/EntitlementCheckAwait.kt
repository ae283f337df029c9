/*
 * Suspends until Qonversion's entitlement check answers through an EntitlementCheckCallback of
 * kind 0, returning its Int; the wait can be cancelled.
 */
package app.entitlement

import com.qonversion.android.sdk.Qonversion
import kotlinx.coroutines.suspendCancellableCoroutine

object EntitlementCheckAwait {

    suspend operator fun invoke(): Int {
        return suspendCancellableCoroutine { cont ->
            Qonversion.shared.checkEntitlements(
                EntitlementCheckCallback(0, cont)
            )
        }
    }
}
