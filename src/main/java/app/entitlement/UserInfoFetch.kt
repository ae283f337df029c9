/*
 * Suspends until Qonversion returns user info through UserIdCallback; suspendCoroutine means
 * cancellation does not end the wait.
 */
package app.entitlement

import com.qonversion.android.sdk.Qonversion
import kotlin.coroutines.suspendCoroutine

object UserInfoFetch {

    suspend operator fun invoke(): Any? {
        return suspendCoroutine { cont ->
            Qonversion.shared.userInfo(UserIdCallback(cont))
        }
    }
}
