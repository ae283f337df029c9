/*
 * Satisfies Authenticator by passing both nullable credentials unchanged to
 * PromocodeApi.registerPromocode and returning its result.
 */
package app.auth3

import app.promocode.PromocodeApi
import app.auth.Authenticator

internal class AuthGateway(private val delegate: PromocodeApi) : Authenticator {
    override suspend fun authenticate(u: String?, p: String?): Any? {
        return delegate.registerPromocode(u, p)
    }
}
