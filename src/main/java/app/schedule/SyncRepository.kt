package app.schedule

import app.orderdetails.state.OrderDetailsStateWrapper
import app.remote.RemoteApi
import app.sync.BaseSyncRepository
import app.util.ModelHolder
import kotlinx.datetime.Instant
import customers.Customer

class SyncRepository(
    private val api: RemoteApi,
    private val context: OrderDetailsStateWrapper,
) : BaseSyncRepository<Customer>() {
    override fun source(): ModelHolder = context
    /**
     * A page that could not be stored is thrown, so the sync fails and asks for it again.
     */
    override suspend fun clearAndSend(
        list: List<Customer>
    ) {

        // The batch is sent only after the list was cleared successfully
        api.store.savePulled(list).onSuccess { stored ->
            // Only customer IDs are sent, in the same order as the cleared list.
            val listid = stored.map { it.customerId }
            api.sendBatch(listid)
        }.getOrThrow()

    }

    override suspend fun saveRange(
        snapshot: Instant,
        version: Int
    )=api.saveRange(snapshot, version)

    override suspend fun clearAll()=api.clearAll()
    override suspend fun insertAndSend(
        data: List<Customer>
    ) = api.insertAll(data).onSuccess {
        api.store.markSent(data)
    }
}
