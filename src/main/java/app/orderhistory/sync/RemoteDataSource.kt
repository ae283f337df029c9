/*
 * Thin pass-through over AccountRepository: each method sends its DatePeriod as h, plus any extra
 * arguments, to one delegate call and returns that call's result unchanged.
 */
package app.orderhistory.sync

import app.period.DatePeriod
import app.report.AccountRepository
import java.util.UUID

class RemoteDataSource(
    private val delegate: AccountRepository,
) {

    /**
     * A null uuid is forwarded as account unchanged.
     */
    suspend fun loadByUuid(
        period: DatePeriod,
        uuid: UUID?,
    ) = delegate.refreshAccount(
        h = period,
        account = uuid,
    )

    suspend fun customerOrders(
        period: DatePeriod,
        customer: customers.Customer,
    ) = delegate.customerOrders(
        h = period,
        customer = customer,
    )

    /**
     * flag goes to publish, name to product and force to effectStatus.
     */
    suspend fun updateRecord(
        period: DatePeriod,
        flag: Boolean,
        name: String?,
        force: Boolean,
    ) = delegate.updateEntry(
        h = period,
        publish = flag,
        product = name,
        effectStatus = force,
    )

    suspend fun refreshItems(
        period: DatePeriod,
    ) = delegate.syncState(
        h = period,
    )

    suspend fun deleteItems(
        period: DatePeriod,
    ) = delegate.loadDetails(
        h = period,
    )

    /**
     * page is forwarded as tabIndex and may be null.
     */
    suspend fun loadPage(
        period: DatePeriod,
        page: Int?,
    ) = delegate.fetchPage(
        h = period,
        tabIndex = page,
    )
}
