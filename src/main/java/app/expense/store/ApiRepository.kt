package app.expense.store

import app.data.AppDatabase
import app.settings.SettingsFactory
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApiRepository(
    settings: SettingsFactory
) : ExpenseRepository {

    /**
     * Throws ClassCastException on construction unless settings is also an AppDatabase.
     */
    private val client = (settings as AppDatabase).syncQueries

    /**
     * Each query runs on Dispatchers.IO, and exceptions come back as a failed Result.
     */
    override suspend fun fetchItem(uuid: UUID): Result<protocol.Item?> =
        withContext(Dispatchers.IO) { runCatching { client.fetchItem(uuid) } }

    override suspend fun fetchAll(): Result<List<protocol.Item>> =
        withContext(Dispatchers.IO) { runCatching { client.fetchAll() } }

    override suspend fun fetchByIds(ids: List<UUID>): Result<List<protocol.Item>> =
        withContext(Dispatchers.IO) { runCatching { client.fetchByIds(ids) } }
}
