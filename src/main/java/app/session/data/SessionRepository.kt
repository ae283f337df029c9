/*
 * Answers ProfileApi's device and order-history calls by running each orderHistoryQueries call
 * from the factory on Dispatchers.IO. Each call returns its outcome as a Result instead of
 * throwing.
 */
package app.session.data

import app.settings.SettingsFactory
import app.time.currentTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import kotlinx.coroutines.withContext

class SessionRepository(factory: SettingsFactory) : ProfileApi {
    val store = factory.orderHistoryQueries

    /**
     * runCatching turns every thrown exception into a failed Result, except cancellation, which is rethrown.
     */
    override suspend fun isDeviceRegistered(uuid: UUID): Result<Boolean> =
        runCatching { withContext(Dispatchers.IO) { store.orderHistoryExists(uuid) } }
            .onFailure { if (it is CancellationException) throw it }

    override suspend fun fetchProfile() =
        withContext(Dispatchers.IO) { runCatching { store.getOrderHistoryToSynchronize() } }

    /**
     * currentTime() is read once per call, and that one value is passed to the upsert along with
     * the whole list.
     */
    override suspend fun syncItems(items: List<*>) =
        withContext(Dispatchers.IO) { runCatching { store.upsertOrderHistories(items, currentTime()) } }
}
