package api

import app.sync2.SyncTrigger
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * Writes that succeed signal syncTrigger; reads, and updateAll, never do.
 */
class ItemRepository(
    private val dao: ItemDao,
    private val syncTrigger: SyncTrigger,
) {
    /**
     * The dao result is not returned to callers; sync is signalled only when the removal
     * succeeded.
     */
    suspend fun removeByUuid(uuid: UUID) {
        dao.removeByUuid(uuid).onSuccess { syncTrigger.onItemChanged(Unit) }
    }

    suspend fun removeAllIn(uuids: Set<UUID>): Result<Unit> {
        return dao.removeAllIn(uuids).onSuccess { syncTrigger.onItemChanged(Unit) }
    }

    suspend fun findByUuid(uuid: UUID): Result<Item> {
        return dao.findByUuid(uuid)
    }

    suspend fun findAllIn(ids: Set<UUID>): Result<List<Item>> {
        return dao.findAllIn(ids)
    }

    suspend fun findByName(name: String): Result<Item> {
        return dao.findByName(name)
    }

    suspend fun exists(uuid: UUID): Result<Boolean> {
        return dao.exists(uuid)
    }

    suspend fun updateAll(oldItems: ArrayList<out Item>, newItem: UUID): Result<Unit> {
        return dao.updateAll(oldItems, newItem)
    }

    suspend fun updateScore(newScore: Double, uuid: UUID): Result<Unit> {
        return dao.updateScore(newScore, uuid).onSuccess { syncTrigger.onItemChanged(Unit) }
    }

    suspend fun updateTime(newTime: Instant, uuid: UUID): Result<Unit> {
        return dao.updateTime(newTime, uuid).onSuccess { syncTrigger.onItemChanged(Unit) }
    }

    suspend fun insert(item: Item): Result<Unit> {
        // The single item is written through clearList as a one-element list.
        return dao.clearList(listOf(item)).onSuccess { syncTrigger.onItemChanged(Unit) }
    }
}
