/*
 * Answers whether the user is a salesman, first from the fetched seller profile and otherwise from
 * a Qonversion entitlement check.
 */
package app.entitlement

import app.sellers.update.SellerType
import com.qonversion.android.sdk.Qonversion
import kotlinx.coroutines.suspendCancellableCoroutine

class SalesmanCheck(
    private val profileSource: SellersCountProvider,
) {

    suspend operator fun invoke(): Boolean {
        val status = profileSource.api.fetchStatus()
        // A failed fetch or a null profile falls through to the entitlement check instead of
        // returning false.
        if (status.isSuccess) {
            val profile = status.getOrNull()
            if (profile?.sellerType == SellerType.SALESMAN) {
                return true
            }
        }
        return suspendCancellableCoroutine { cont ->
            Qonversion.shared
                .checkEntitlements(
                    EntitlementCheckCallback(1, cont)
                )
        }
    }
}
