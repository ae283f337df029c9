package app.repository3

import app.settings.SettingsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class LocalSyncRepository<T : Any>(
    val context: SettingsFactory,
) : SyncSource<T> {


    val dataSource = context.appDataSource


    /**
     * Each operation switches to Dispatchers.IO and invokes a fresh, single-use query object bound
     * to this repository.
     */
    override suspend fun fetchByUuid(uuid: UUID): Result<T?> = withContext(Dispatchers.IO) {
        val q = SellerByIdLoader(
            dataSource = this@LocalSyncRepository,
            uuid = uuid,
        )

        q()
    }

    override suspend fun syncAll(): Result<Long> = withContext(Dispatchers.IO) {
        SellerCountQuery(
            dataSource = this@LocalSyncRepository
        )()
    }

    override suspend fun insertAll(items: List<T>): Result<Unit> {

        return withContext(Dispatchers.IO) {
            SellerSaveAllQuery(
                dataSource = this@LocalSyncRepository,
                items = items
            )()
        }
    }

    override suspend fun deleteAll(items: List<T>): Result<Unit> {

        return withContext(Dispatchers.IO) {

            // The IO scope is passed in so that SaveItemsBlock's runCatching wraps failures in the
            // Result returned here.
            SaveItemsBlock(
                this@LocalSyncRepository,
                items
            )(this)


        }
    }
}
