package app.sync

import app.notebook.DebtNotebookAdapter
import app.sellers.update.Seller
import app.util.ModelHolder
import domain.SellerRepository
import kotlinx.datetime.Instant

/**
 * The sellers' part of the app's sync, with the sellers' sync keys ([keys]: SELLERS_LAST_SYNCED_AT,
 * SELLERS_LAST_SYNCED_PAGE, SELLERS_SYNC_STARTED_AT): the server's sellers changed since the last
 * sync (api/sync/sellers), page by page, kept in the database's sellerEntity table and marked synced.
 * It runs over the keys' holder [app.notebook.DebtNotebookAdapter], [store]
 * (`app.storage.data.StorageDelegate`: the server's pages, the rows stored, then marked synced) and
 * [BaseSyncRepository].
 */
class SellersSyncRepository(
    private val store: SellerRepository,
    private val keys: DebtNotebookAdapter,
) : BaseSyncRepository<Seller>() {
    override fun source(): ModelHolder = keys

    /**
     * None: a seller is made and edited on the server (the seller form's api/seller), and its answer
     * is kept already synced; the sellers have no query of rows to send.
     */
    override suspend fun clearAll(): Result<List<Seller>> = Result.success(emptyList())

    /** Never called with rows, as [clearAll] gives none. */
    override suspend fun insertAndSend(data: List<Seller>): Result<Unit> = Result.success(Unit)

    override suspend fun saveRange(snapshot: Instant, version: Int) = store.fetchPage(snapshot, version)

    /** Stores the page's sellers, then marks them synced, as the other kinds' syncs do; a failed store is thrown. */
    override suspend fun clearAndSend(list: List<Seller>) {
        store.removeByIds(list).onSuccess { store.fetchByIds(list.map { it.sellerId }) }.getOrThrow()
    }
}
