package app.entitlement

import com.qonversion.android.sdk.Qonversion
import kotlinx.coroutines.suspendCancellableCoroutine

/** Whether the user holds an active plan of the app: an active entitlement under a known plan id. */
class EntitlementUseCase {
    suspend operator fun invoke(): Boolean = suspendCancellableCoroutine { cont ->
        Qonversion.shared.checkEntitlements(EntitlementCheckCallback(1, cont))
    }
}
