/*
 * Wraps a RemoteApi for customer lookups and changes. Reads and updateAll pass straight through
 * and return the Result unchanged. The remove, updateScore, updateTime and insert calls emit Unit
 * on syncTrigger only after the remote call succeeds, so a failed write sends no sync signal.
 */
package api

import app.remote.RemoteApi
import app.ui12.Toggleable
import customers.Customer
import kotlinx.datetime.Instant
import java.util.UUID

class ItemRepository(
    val dao: RemoteApi,
    private val syncTrigger: Toggleable,
) {
    /**
     * Returns nothing, so callers learn neither success nor failure; only a successful removal
     * emits the signal.
     */
    suspend fun removeByUuid(uuid: UUID) {
        dao.removeByUuid(uuid).onSuccess { syncTrigger.emit(Unit) }
    }

    suspend fun removeAllIn(uuids: Set<UUID>): Result<Unit> {
        return dao.removeAllIn(uuids).onSuccess { syncTrigger.emit(Unit) }
    }

    suspend fun findByUuid(uuid: UUID): Result<Customer?> {
        return dao.findByUuid(uuid)
    }

    suspend fun findAllIn(ids: Set<UUID>): Result<Map<UUID, Double>> {
        return dao.findAllIn(ids)
    }

    suspend fun findByName(name: String?): Result<List<Customer>> {
        return dao.findByName(name)
    }

    suspend fun exists(uuid: UUID): Result<Double?> {
        return dao.exists(uuid)
    }

    /**
     * Unlike the other update calls, this one emits no sync signal, whatever the result.
     */
    suspend fun updateAll(oldItems: List<String>, newItem: UUID?): Result<Map<String, List<Customer>>> {
        return dao.updateAll(oldItems, newItem)
    }

    suspend fun updateScore(newScore: Double, uuid: UUID): Result<Unit> {
        return dao.updateScore(newScore, uuid).onSuccess { syncTrigger.emit(Unit) }
    }

    suspend fun updateTime(newTime: Instant, uuid: UUID): Result<Unit> {
        return dao.updateTime(newTime, uuid).onSuccess { syncTrigger.emit(Unit) }
    }

    suspend fun insert(item: Customer): Result<Unit> {
        return dao.clearList(listOf(item)).onSuccess { syncTrigger.emit(Unit) }
    }
}
