/*
 * Skips only when the database behind the session repository holds at least twenty records and the
 * time source's own shouldSkip returns false.
 */
package app.latency

import app.entitlement.TimeSource
import app.sessions.SessionRepositoryImpl
import app.sync9.SessionRepository
import app.orders.OrderRepository

class LatencyCheck(private val clock: SessionRepository, private val nextCheck: TimeSource) {
    suspend fun shouldSkip(): Boolean {
        val local = ((clock as SessionRepositoryImpl).database as OrderRepository).countRecords()
        // Fewer than 20 local records never skip
        return local >= 20 && !nextCheck.shouldSkip()
    }
}
