/*
 * Runs seller sync storage operations on Dispatchers.IO. Each operation builds a query object that
 * holds this repository, casts it to a suspend function and invokes it, so the query reaches the
 * settings factory and its seller queries through the repository.
 */
package app.repository3

import app.settings.SettingsFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class LocalSyncRepository<T : Any>(
    val context: SettingsFactory,
) : SyncSource<T> {


    /**
     * Seller queries taken from the settings factory, exposed as a plain JVM field rather than
     * through a getter.
     */
    @JvmField val dataSource = context.sellerQueries


    override suspend fun fetchByUuid(uuid: UUID): Result<T?> = withContext(Dispatchers.IO) {
        val q = SellerByIdLoader(this@LocalSyncRepository, uuid, null) as suspend CoroutineScope.() -> Result<T?>

        q()
    }

    override suspend fun syncAll(): Result<Long> = withContext(Dispatchers.IO) {
        (SellerCountQuery(
            this@LocalSyncRepository, null
        ) as suspend CoroutineScope.() -> Result<Long>)()
    }

    override suspend fun insertAll(items: List<UUID>): Result<Unit> {

        return withContext(Dispatchers.IO) {
            (SellerSaveAllQuery(
                this@LocalSyncRepository,
                items, null
            ) as suspend CoroutineScope.() -> Result<Unit>)()
        }
    }

    override suspend fun deleteAll(items: List<T>): Result<Unit> {

        return withContext(Dispatchers.IO) {

            // Unlike the other operations, this one passes the IO scope to SaveItemsBlock
            // directly.
            SaveItemsBlock(
                this@LocalSyncRepository,
                items
            )(this)


        }
    }
}
