package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.measure.MeasureUnit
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
    fun getAmountOfSoldProductsForPeriod(startDate: String, endDate: String): Query<SoldProductsAmount> =
        TableQuery(driver, -1594114789, "reports.sq:getAmountOfSoldProductsForPeriod", SQL_AMOUNT_OF_SOLD_PRODUCTS_FOR_PERIOD, arrayOf("orderProductEntity", "productEntity", "orderEntity"), 2,
            { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            SoldProductsAmount(cursor.getDouble(0))
        }

    fun getProfitAndLoss(startDate: String, endDate: String): Query<ProfitAndLoss> =
        TableQuery(driver, -2084388754, "reports.sq:getProfitAndLoss", SQL_PROFIT_AND_LOSS, arrayOf("orderEntity", "orderProductEntity", "productEntity"), 2,
            { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            ProfitAndLoss(timestampAdapter.decode(cursor.getString(0)!!), cursor.getDouble(1), cursor.getDouble(2), cursor.getDouble(3))
        }

    /** One row per sold line of the period, newest order first. */
    fun getSalesPDFReport(startDate: String, endDate: String): Query<SalesPdfReport> =
        TableQuery(driver, -1626070430, "reports.sq:getSalesPDFReport", SQL_SALES_P_D_F_REPORT, arrayOf("orderEntity", "productEntity", "orderProductEntity", "customerEntity"), 2,
            { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            EntityFactory.ORDER(idAdapter.decode(cursor.getString(0)!!), cursor.getString(1)!!, unitAdapter.decode(cursor.getString(2)!!),
                cursor.getDouble(3)!!, cursor.getDouble(4)!!, cursor.getDouble(5)!!, cursor.getDouble(6)!!) as SalesPdfReport
        }

    /** The creation times of the period's orders that are not debts. */
    fun getTheNumberOfDaysInAPeriod(startDate: String, endDate: String): Query<Instant> =
        TableQuery(driver, -219145667, "reports.sq:getTheNumberOfDaysInAPeriod", SQL_THE_NUMBER_OF_DAYS_IN_A_PERIOD, arrayOf("orderEntity"), 2,
            { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            timestampAdapter.decode(cursor.getString(0)!!)
        }

    fun getTotalDebt(startDate: String, endDate: String): Query<TotalDebt> =
        TableQuery(driver, -2098729041, "reports.sq:getTotalDebt", SQL_TOTAL_DEBT, arrayOf("orderEntity"), 2,
            { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            TotalDebt(cursor.getDouble(0))
        }

    fun getTotalDiscount(startDate: String, endDate: String): Query<TotalDiscount> =
        TableQuery(driver, -656770467, "reports.sq:getTotalDiscount", SQL_TOTAL_DISCOUNT, arrayOf("orderEntity"), 2,
            { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            TotalDiscount(cursor.getDouble(0))
        }

    fun getTotalPurchaseAmount(startDate: String, endDate: String): Query<TotalPurchaseAmount> =
        TableQuery(driver, 431979733, "reports.sq:getTotalPurchaseAmount", SQL_TOTAL_PURCHASE_AMOUNT, arrayOf("orderProductEntity", "orderEntity"), 2,
            { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            TotalPurchaseAmount(cursor.getDouble(0))
        }

    fun getTotalRepayments(startDate: String, endDate: String): Query<TotalRepayments> =
        TableQuery(driver, -2042402692, "reports.sq:getTotalRepayments", SQL_TOTAL_REPAYMENTS, arrayOf("paymentEntity", "customerEntity", "orderEntity"), 2,
            { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            TotalRepayments(cursor.getDouble(0), cursor.getDouble(1))
        }

    fun getTotalSalesAmount(startDate: String, endDate: String): Query<TotalSalesAmount> =
        TableQuery(driver, -867032600, "reports.sq:getTotalSalesAmount", SQL_TOTAL_SALES_AMOUNT, arrayOf("orderEntity"), 2,
            { bindString(0, startDate); bindString(1, endDate) }) { cursor ->
            TotalSalesAmount(cursor.getDouble(0))
        }

    /** The order's time, customer, number and discount with its lines summed; none for a declined or deleted order. */
    fun getOrderInfo(orderId: UUID): Query<GetOrderInfo> =
        TableQuery(driver, -1912869164, "reports.sq:getOrderInfo", SQL_ORDER_INFO,
            arrayOf("orderEntity", "orderProductEntity", "customerEntity"), 1, { bindString(0, idAdapter.encode(orderId)) }) { cursor ->
            EntityFactory.ITEM(timestampAdapter.decode(cursor.getString(0)!!), cursor.getString(1), cursor.getLong(2)!!, cursor.getDouble(3)!!,
                cursor.getDouble(4), cursor.getDouble(5), cursor.getDouble(6)) as GetOrderInfo
        }

    /** A customer's orders of the period (every customer's for null), newest first. */
    fun selectOrdersForPeriod(customerId: UUID?, startDate: String, endDate: String): Query<OrderEntity> =
        TableQuery(driver, null, "reports.sq:getCustomerOrders", customerOrders(customerId), arrayOf("orderEntity"), 4,
            customerBinder(customerId, startDate, endDate), OrderQueries::mapOrder)

    /** The total price and the debt total of the orders that [selectOrdersForPeriod] lists, less declined ones. */
    fun selectCustomerAggregate(customerId: UUID?, startDate: String, endDate: String): Query<CustomersReport> =
        TableQuery(driver, null, "reports.sq:getCustomersReport", customersReport(customerId), arrayOf("orderEntity"), 4,
            customerBinder(customerId, startDate, endDate)) { cursor -> CustomersReport(cursor.getDouble(0), cursor.getDouble(1)) }

    private fun customerBinder(customerId: UUID?, startDate: String, endDate: String): SqlPreparedStatement.() -> Unit = {
        bindString(0, customerId?.let { idAdapter.encode(it) })
        bindString(1, customerId?.let { idAdapter.encode(it) })
        bindString(2, startDate)
        bindString(3, endDate)
    }

    private companion object {
        val unitAdapter = EnumColumnAdapter<MeasureUnit>()

        const val SQL_AMOUNT_OF_SOLD_PRODUCTS_FOR_PERIOD = "SELECT SUM(orderProductEntity.price * orderProductEntity.amount) AS amountOfSoldProducts\nFROM productEntity\nJOIN orderProductEntity ON orderProductEntity.product_id = productEntity.product_id\nJOIN orderEntity ON orderProductEntity.order_id = orderEntity.order_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.is_decline = 0\nAND orderEntity.deleted_at IS NULL"

        const val SQL_PROFIT_AND_LOSS = "SELECT\n    orderEntity.created_at AS createdAt,\n    SUM(orderEntity.total_price) AS salesAmount,\n    SUM(orderProductEntity.purchaseAmount) AS purchaseAmount,\n    SUM(orderEntity.total_price - orderProductEntity.purchaseAmount) AS grossProfit\nFROM orderEntity\nJOIN (\n    SELECT\n        order_id,\n        SUM(COALESCE(orderProductEntity.purchase_price, 0.0) * orderProductEntity.amount) AS purchaseAmount\n    FROM orderProductEntity\n    JOIN productEntity ON productEntity.product_id = orderProductEntity.product_id\n    GROUP BY order_id\n) AS orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0\nGROUP BY orderEntity.order_id"

        const val SQL_SALES_P_D_F_REPORT = "SELECT\n    orderEntity.order_id,\n    productEntity.model AS model,\n    productEntity.unit AS unit,\n    orderProductEntity.amount AS amount,\n    orderProductEntity.price AS price,\n    orderProductEntity.amount * orderProductEntity.price AS revenue,\n    CASE WHEN productEntity.price > orderProductEntity.price\n    THEN (productEntity.price - orderProductEntity.price) * orderProductEntity.amount\n    ELSE 0.0 END AS discount\nFROM orderEntity\nJOIN orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\nJOIN productEntity ON orderProductEntity.product_id = productEntity.product_id\nLEFT JOIN customerEntity ON customerEntity.customer_id = orderEntity.customer_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0\nORDER BY orderEntity.created_at DESC"

        const val SQL_THE_NUMBER_OF_DAYS_IN_A_PERIOD = "SELECT created_at AS createdAt\nFROM orderEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0\nAND orderEntity.is_debt = 0"

        const val SQL_TOTAL_DEBT = "SELECT SUM(orderEntity.total_price) AS totalDebt\nFROM orderEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND deleted_at IS NULL\nAND is_decline = 0\nAND is_debt = 1"

        const val SQL_TOTAL_DISCOUNT = "SELECT SUM(calculated_discount) AS totalDiscount\nFROM orderEntity\nWHERE datetime(created_at) BETWEEN datetime(?) AND datetime(?)\nAND deleted_at IS NULL\nAND is_decline = 0"

        const val SQL_TOTAL_PURCHASE_AMOUNT = "SELECT SUM(orderProductEntity.amount * COALESCE(orderProductEntity.purchase_price, 0.0)) AS totalPurchaseAmount\nFROM orderEntity\nJOIN orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0"

        const val SQL_TOTAL_REPAYMENTS = "SELECT\n    SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NULL THEN amount ELSE 0.0 END) AS totalRepaymentsInMarketCurrency,\n    SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate >= 1.0 THEN amount / COALESCE(paymentEntity.rate, 1) ELSE 0.0 END) AS totalRepaymentsInUSD\nFROM paymentEntity\nJOIN customerEntity ON paymentEntity.customer_id = customerEntity.customer_id\nLEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\nAND is_decline = 0\nAND orderEntity.deleted_at IS NULL\nWHERE datetime(paymentEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND paymentEntity.deleted_at IS NULL"

        const val SQL_TOTAL_SALES_AMOUNT = "SELECT SUM(orderEntity.total_price) AS totalSalesAmount\nFROM orderEntity\nWHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\nAND orderEntity.deleted_at IS NULL\nAND orderEntity.is_decline = 0"

        const val SQL_ORDER_INFO = "SELECT\n    orderEntity.created_at AS createdAt,\n    name AS customerName,\n    number AS orderNumber,\n    calculated_discount AS totalDiscount,\n    SUM(orderProductEntity.amount) AS totalAmount,\n    SUM(orderProductEntity.price) AS totalPrice,\n    SUM(orderProductEntity.amount * orderProductEntity.price) AS totalRevenue\nFROM orderEntity\nJOIN orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\nLEFT JOIN customerEntity ON customerEntity.customer_id = orderEntity.customer_id\nWHERE orderEntity.order_id = ?\nAND orderEntity.deleted_at IS NULL\nAND is_decline = 0\nORDER BY orderEntity.created_at DESC"

        // A null customer id is matched with IS.
        fun customerOrders(customerId: UUID?) = ("\n    |SELECT * FROM orderEntity\n    |WHERE (customer_id " +
            (if (customerId != null) "=" else "IS") + " ? OR ? IS NULL)\n    |AND datetime(created_at) BETWEEN datetime(?) AND datetime(?)" +
            "\n    |AND customer_id IS NOT NULL\n    |AND deleted_at IS NULL\n    |ORDER BY orderEntity.created_at DESC\n    ").trimMargin()

        fun customersReport(customerId: UUID?) = ("\n    |SELECT\n    |    SUM(total_price) AS sum,\n    |    SUM(CASE WHEN is_debt = 1 THEN total_price ELSE 0 END) AS totalDebt" +
            "\n    |FROM orderEntity\n    |WHERE (customer_id " + (if (customerId != null) "=" else "IS") +
            " ? OR ? IS NULL)\n    |AND datetime(created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND customer_id IS NOT NULL" +
            "\n    |AND deleted_at IS NULL\n    |AND is_decline = 0\n    |ORDER BY orderEntity.created_at DESC\n    ").trimMargin()
    }
}
