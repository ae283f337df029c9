package app.entitlement

/**
 * Whether the user may go on past the free use: a salesman of the market, or a holder of an active
 * plan ([SellersCountProvider]).
 */
interface TimeSource {
    suspend fun shouldSkip(): Boolean
}
