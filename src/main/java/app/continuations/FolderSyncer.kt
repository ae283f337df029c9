/*
 * Builds customer, products and sales reports for a period by passing each request to the remote
 * data source, with collectResults also using a resolved currency entry and countUnread a stored
 * item count. Only collectResults reshapes the loaded data itself: it maps each order to a list
 * item with that currency and wraps any failure in a Result.
 */
package app.continuations

import app.period.DatePeriod
import app.coroutine.state.CredentialResolver
import app.order2.OrderListItemDomain
import app.orderhistory.sync.RemoteDataSource
import customerreport.CustomerReport
import reportmodel.ProductsReport
import reportmodel.SalesReport
import app.coroutines.steps.RepositoryFacade
import app.util.toOrderListItem
import kotlinx.collections.immutable.toPersistentList
import java.util.UUID

class FolderSyncer(
    private val engine:       RemoteDataSource,
    private val currencySvc:  CredentialResolver,
    private val prefs:        RepositoryFacade
) {

    suspend fun collectResults(
        period: DatePeriod,
        refId: UUID?
    ): Result<CustomerReport> = runCatching {

        // getOrThrow turns a failed load into an exception that runCatching catches, so the
        // report's Result carries the load's failure and the currency is then never resolved.
        val raw   = engine.loadByUuid(period, refId).getOrThrow()
        val cur   = currencySvc.resolveEntry()
        val list  = raw.orders.map { e: OrderListItemDomain -> e.toOrderListItem(cur) }

        // The two sums are taken from the loaded data as they are, not recomputed from the mapped
        // list.
        CustomerReport(list.toPersistentList(), raw.ordersSum, raw.ordersDebtSum)
    }

    /** The customer's orders of the period for the customer report's PDF. */
    suspend fun customerOrders(period: DatePeriod, customer: customers.Customer) =
        engine.customerOrders(period, customer)

    suspend fun refreshFolder(
        period        : DatePeriod,
        full         : Boolean,
        currencyCode  : String?,
        onlyApproved  :Boolean
    ): Result<ProductsReport> =
        engine.updateRecord(period, full, currencyCode, onlyApproved)

    suspend fun prepareSync(  period: DatePeriod) =
        engine.refreshItems(period)

    suspend fun finishSync(period: DatePeriod) =
        engine.deleteItems(period)
    suspend fun countUnread(  period: DatePeriod, onlyApproved: Boolean): Result<SalesReport> {
        // the count is always read, but only passed on for approved-only requests
        val count: Int? = prefs.countItems()
        val co: Int? = if (onlyApproved) count else null
        return engine.loadPage(period, co)
    }
}
