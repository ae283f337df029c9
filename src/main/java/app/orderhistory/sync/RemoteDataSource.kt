package app.orderhistory.sync

import app.period.DatePeriod
import app.report.AccountRepository
import java.util.UUID

/**
 * Forwards each call to the delegate with its arguments passed by name, returning whatever the
 * delegate returns.
 */
class RemoteDataSource(
    private val delegate: AccountRepository,
) {

    suspend fun loadByUuid(
        period: DatePeriod,
        uuid: UUID,
    ) = delegate.refreshAccount(
        period = period,
        uuid = uuid,
    )

    suspend fun updateRecord(
        period: DatePeriod,
        flag: Boolean,
        name: String,
        force: Boolean,
    ) = delegate.updateEntry(
        period = period,
        flag = flag,
        name = name,
        force = force,
    )

    suspend fun refreshItems(
        period: DatePeriod,
    ) = delegate.syncState(
        period = period,
    )

    suspend fun deleteItems(
        period: DatePeriod,
    ) = delegate.loadDetails(
        period = period,
    )

    /**
     * A null page is passed through to fetchPage unchanged.
     */
    suspend fun loadPage(
        period: DatePeriod,
        page: Int?,
    ) = delegate.fetchPage(
        period = period,
        page = page,
    )
}
