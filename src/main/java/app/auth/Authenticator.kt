package app.auth

/** Registers a code for a user of the subscription service (AuthGateway, over the promo-code call). */
interface Authenticator {
    suspend fun authenticate(u: String?, p: String?): Any?
}
