package app.session.data

import app.settings.SettingsFactory
import app.data.AppDatabase
import dispatchers.IoContext
import java.util.UUID
import kotlinx.coroutines.withContext
import app.session.data.ProfileApi

class SessionRepository(factory: SettingsFactory) : ProfileApi {
    val store = (factory as AppDatabase).queries

    /**
     * runCatching turns every thrown exception, including cancellation, into a failed Result.
     */
    override suspend fun isDeviceRegistered(uuid: UUID): Result<Boolean> =
        runCatching { withContext(IoContext.dispatcher) { app.session.data.OrderExistsQuery(uuid) } }

    /**
     * The query runs on the IO dispatcher, and any failure comes back as a failed Result.
     */
    override suspend fun fetchProfile() =
        withContext(IoContext.dispatcher) { runCatching { app.session.data.OrderHistorySyncQuery() } }

    override suspend fun syncItems(items: List<*>) =
        withContext(IoContext.dispatcher) { runCatching { app.session.data.OrderListSyncTransaction(items) } }
}
