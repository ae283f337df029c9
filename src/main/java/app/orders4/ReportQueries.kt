package app.orders4

import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * The period statements of reports.sq over orders (their products and payments) that the report
 * loaders run: each takes the period's bounds as ISO-8601 texts, bound in that order, and the
 * first five a client filter too (every client for null), bound twice after them.
 */
class ReportQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** The R8-merged group that the period reports ([ReportQuery]) name as their owner, over the same driver. */
    private val owner = StoreQueries(driver)

    /** The debt orders' total price over the period; null when there are none. */
    @Suppress("UNCHECKED_CAST")
    fun getAmountOfDebtForPeriod(startDate: String, endDate: String, clientId: Int?): Query<AmountOfDebtForPeriod> =
        ReportQuery(owner, startDate, endDate, clientId, { cursor: SqlCursor -> AmountOfDebtForPeriod(cursor.getDouble(0)) }, 0)
            as Query<AmountOfDebtForPeriod>

    @Suppress("UNCHECKED_CAST")
    fun getAverageBillForPeriod(startDate: String, endDate: String, clientId: Int?): Query<AverageBillForPeriod> =
        ReportQuery(owner, startDate, endDate, clientId, { cursor: SqlCursor -> AverageBillForPeriod(cursor.getDouble(0)) }, 1)
            as Query<AverageBillForPeriod>

    /** One row per order of the period, newest first, with what it sold by unit. */
    @Suppress("UNCHECKED_CAST")
    fun getSalesForPeriod(startDate: String, endDate: String, clientId: Int?): Query<SalesForPeriod> =
        ReportQuery(owner, startDate, endDate, clientId, { cursor: SqlCursor ->
            RecordFactory.MEASUREMENT(timestampAdapter.decode(cursor.getString(0)!!), cursor.getDouble(1)!!, cursor.getDouble(2)!!,
                cursor.getDouble(3)!!, cursor.getLong(4)!!, cursor.getDouble(5), cursor.getDouble(6), cursor.getDouble(7),
                cursor.getDouble(8)) as SalesForPeriod
        }, 2) as Query<SalesForPeriod>

    /** The total price of the period's orders; null when there are none. */
    @Suppress("UNCHECKED_CAST")
    fun getSalesSumForPeriod(startDate: String, endDate: String, clientId: Int?): Query<SalesSum> =
        ReportQuery(owner, startDate, endDate, clientId, { cursor: SqlCursor -> SalesSum(cursor.getDouble(0)) }, 3) as Query<SalesSum>

    @Suppress("UNCHECKED_CAST")
    fun getSoldProductsSumForPeriod(startDate: String, endDate: String, clientId: Int?): Query<SoldProductsSum> =
        ReportQuery(owner, startDate, endDate, clientId, { cursor: SqlCursor ->
            SoldProductsSum(cursor.getDouble(0), cursor.getDouble(1), cursor.getDouble(2), cursor.getDouble(3))
        }, 4) as Query<SoldProductsSum>

    /** The sold lines' price times amount over the period; null when none sold. */
    @Suppress("UNCHECKED_CAST")
    fun getAmountOfSoldProductsForPeriod(startDate: String, endDate: String): Query<SoldProductsAmount> =
        ReportQuery2(owner, startDate, endDate, { cursor: SqlCursor ->
            SoldProductsAmount(cursor.getDouble(0))
        }, 0) as Query<SoldProductsAmount>

    @Suppress("UNCHECKED_CAST")
    fun getProfitAndLoss(startDate: String, endDate: String): Query<ProfitAndLoss> =
        ReportQuery2(owner, startDate, endDate, { cursor: SqlCursor ->
            ProfitAndLoss(timestampAdapter.decode(cursor.getString(0)!!), cursor.getDouble(1), cursor.getDouble(2), cursor.getDouble(3))
        }, 1) as Query<ProfitAndLoss>

    /** One row per sold line of the period, newest order first. */
    @Suppress("UNCHECKED_CAST")
    fun getSalesPDFReport(startDate: String, endDate: String): Query<SalesPdfReport> =
        ReportQuery2(owner, startDate, endDate, CursorRowMapper(EntityFactory.ORDER, owner, 1), 2) as Query<SalesPdfReport>

    /** The creation times of the period's orders that are not debts. */
    @Suppress("UNCHECKED_CAST")
    fun getTheNumberOfDaysInAPeriod(startDate: String, endDate: String): Query<Instant> =
        ReportQuery2(owner, startDate, endDate, { cursor: SqlCursor ->
            timestampAdapter.decode(cursor.getString(0)!!)
        }, 3) as Query<Instant>

    @Suppress("UNCHECKED_CAST")
    fun getTotalDebt(startDate: String, endDate: String): Query<TotalDebt> =
        ReportQuery2(owner, startDate, endDate, { cursor: SqlCursor ->
            TotalDebt(cursor.getDouble(0))
        }, 4) as Query<TotalDebt>

    @Suppress("UNCHECKED_CAST")
    fun getTotalDiscount(startDate: String, endDate: String): Query<TotalDiscount> =
        ReportQuery2(owner, startDate, endDate, { cursor: SqlCursor ->
            TotalDiscount(cursor.getDouble(0))
        }, 5) as Query<TotalDiscount>

    @Suppress("UNCHECKED_CAST")
    fun getTotalPurchaseAmount(startDate: String, endDate: String): Query<TotalPurchaseAmount> =
        ReportQuery2(owner, startDate, endDate, { cursor: SqlCursor ->
            TotalPurchaseAmount(cursor.getDouble(0))
        }, 6) as Query<TotalPurchaseAmount>

    @Suppress("UNCHECKED_CAST")
    fun getTotalRepayments(startDate: String, endDate: String): Query<TotalRepayments> =
        ReportQuery2(owner, startDate, endDate, { cursor: SqlCursor ->
            TotalRepayments(cursor.getDouble(0), cursor.getDouble(1))
        }, 7) as Query<TotalRepayments>

    @Suppress("UNCHECKED_CAST")
    fun getTotalSalesAmount(startDate: String, endDate: String): Query<TotalSalesAmount> =
        ReportQuery2(owner, startDate, endDate, { cursor: SqlCursor ->
            TotalSalesAmount(cursor.getDouble(0))
        }, 8) as Query<TotalSalesAmount>

    /** The order's time, customer, number and discount with its lines summed; none for a declined or deleted order. */
    @Suppress("UNCHECKED_CAST")
    fun getOrderInfo(orderId: UUID): Query<GetOrderInfo> =
        SqlQuery(owner, orderId, CursorRowMapper(EntityFactory.ITEM, owner, 0)) as Query<GetOrderInfo>

    /** A customer's orders of the period (every customer's for null), newest first ([CustomerOrdersQuery] of kind 0). */
    @Suppress("UNCHECKED_CAST")
    fun selectOrdersForPeriod(customerId: UUID?, startDate: String, endDate: String): Query<OrderEntity> =
        CustomerOrdersQuery(owner, customerId, startDate, endDate, { cursor: SqlCursor -> OrderQueries.mapOrder(cursor) }, 0)
            as Query<OrderEntity>

    /** The total price and the debt total of the orders that [selectOrdersForPeriod] lists, less declined ones. */
    @Suppress("UNCHECKED_CAST")
    fun selectCustomerAggregate(customerId: UUID?, startDate: String, endDate: String): Query<CustomersReport> =
        CustomerOrdersQuery(owner, customerId, startDate, endDate, { cursor: SqlCursor ->
            CustomersReport(cursor.getDouble(0), cursor.getDouble(1))
        }, 1) as Query<CustomersReport>
}
