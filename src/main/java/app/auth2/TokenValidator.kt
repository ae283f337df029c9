/*
 * Obtains a user value on the IO dispatcher, then passes it with the token to the gateway's
 * authenticate and returns that result.
 */
package app.auth2

import app.auth.Authenticator
import app.auth3.AuthGateway
import app.entitlement.UserInfoFetch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TokenValidator(private val validator: Authenticator, private val tokenSource: UserInfoFetch) {
    suspend fun validate(token: String): Any? {
        val userId = withContext(Dispatchers.IO) { UserInfoFetch() } ?: return false
        // The validator must be an AuthGateway at runtime, or this cast throws ClassCastException.
        return (validator as AuthGateway).authenticate(token, userId as String)
    }
}
