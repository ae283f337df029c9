package app.orders4

import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

/**
 * The period statements of reports.sq over orders (and their products) that the report loaders
 * run: each takes the period's bounds as ISO-8601 texts and a client filter (every client for
 * null), bound in that order, the client twice.
 */
class ReportQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** The debt orders' total price over the period; null when there are none. */
    fun getAmountOfDebtForPeriod(startDate: String, endDate: String, clientId: Int?): Query<AmountOfDebtForPeriod> =
        period("reports.sq:getAmountOfDebtForPeriod", SQL_0, arrayOf("orderEntity"), startDate, endDate, clientId) { cursor ->
            AmountOfDebtForPeriod(cursor.getDouble(0))
        }

    fun getAverageBillForPeriod(startDate: String, endDate: String, clientId: Int?): Query<AverageBillForPeriod> =
        period("reports.sq:getAverageBillForPeriod", SQL_1, arrayOf("orderEntity"), startDate, endDate, clientId) { cursor ->
            AverageBillForPeriod(cursor.getDouble(0))
        }

    /** One row per order of the period, newest first, with what it sold by unit. */
    fun getSalesForPeriod(startDate: String, endDate: String, clientId: Int?): Query<SalesForPeriod> =
        period("reports.sq:getSalesForPeriod", SQL_2, arrayOf("orderEntity", "orderProductEntity", "productEntity"),
            startDate, endDate, clientId) { cursor ->
            SalesForPeriod(timestampAdapter.decode(cursor.getString(0)!!), cursor.getDouble(1)!!, cursor.getDouble(2)!!,
                cursor.getDouble(3)!!, cursor.getLong(4)!!, cursor.getDouble(5), cursor.getDouble(6), cursor.getDouble(7),
                cursor.getDouble(8))
        }

    /** The total price of the period's orders; null when there are none. */
    fun getSalesSumForPeriod(startDate: String, endDate: String, clientId: Int?): Query<SalesSum> =
        period("reports.sq:getSalesSumForPeriod", SQL_3, arrayOf("orderEntity"), startDate, endDate, clientId) { cursor ->
            SalesSum(cursor.getDouble(0))
        }

    fun getSoldProductsSumForPeriod(startDate: String, endDate: String, clientId: Int?): Query<SoldProductsSum> =
        period("reports.sq:getSoldProductsSumForPeriod", SQL_4, arrayOf("productEntity", "orderProductEntity", "orderEntity"),
            startDate, endDate, clientId) { cursor ->
            SoldProductsSum(cursor.getDouble(0), cursor.getDouble(1), cursor.getDouble(2), cursor.getDouble(3))
        }

    // The text changes with the client filter (IS for null), so the statements are not cached.
    private fun <T : Any> period(label: String, sql: (Int?) -> String, tables: Array<String>, startDate: String,
        endDate: String, clientId: Int?, mapper: (app.cash.sqldelight.db.SqlCursor) -> T): Query<T> =
        TableQuery(driver, null, label, sql(clientId), tables, 4, {
            bindString(0, startDate)
            bindString(1, endDate)
            bindLong(2, clientId?.toLong())
            bindLong(3, clientId?.toLong())
        }, mapper)

    private companion object {
        val SQL_0 = { clientId: Int? -> ("\n    |SELECT SUM(total_price) AS amountOfDebt\n    |FROM orderEntity\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (if (clientId != null) "=" else "IS") + " ? OR ? IS NULL)\n    |AND deleted_at IS NULL\n    |AND is_decline = 0\n    |AND is_debt = 1\n    ").trimMargin() }

        val SQL_1 = { clientId: Int? -> ("\n    |SELECT CASE WHEN COUNT(*) > 0\n    |   THEN ROUND(SUM(total_price) / COUNT(*), 4)\n    |   ELSE 0.0\n    |   END AS averageBill\n    |FROM orderEntity\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (if (clientId != null) "=" else "IS") + " ? OR ? IS NULL)\n    |AND deleted_at IS NULL\n    |AND is_decline = 0\n    ").trimMargin() }

        val SQL_2 = { clientId: Int? -> ("\n    |SELECT\n    |    orderEntity.created_at AS createdAt,\n    |    total_price AS totalPrice,\n    |    calculated_discount AS totalDiscount,\n    |    CASE WHEN is_debt = 1 THEN total_price ELSE 0 END AS totalDebtPrice,\n    |    COUNT(DISTINCT orderEntity.order_id) AS amountOfOrders,\n    |    SUM(CASE WHEN unit = 'PIECES' THEN orderProductEntity.amount ELSE 0.0 END) AS soldPieces,\n    |    SUM(CASE WHEN unit = 'KILOGRAMS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldKilograms,\n    |    SUM(CASE WHEN unit = 'LITERS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldLiters,\n    |    SUM(CASE WHEN unit = 'METERS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldMeters\n    |FROM orderEntity\n    |JOIN orderProductEntity ON orderEntity.order_id = orderProductEntity.order_id\n    |JOIN productEntity ON productEntity.product_id = orderProductEntity.product_id\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (if (clientId != null) "=" else "IS") + " ? OR ? IS NULL)\n    |AND orderEntity.deleted_at IS NULL\n    |AND is_decline = 0\n    |GROUP BY orderEntity.order_id\n    |ORDER BY orderEntity.created_at DESC\n    ").trimMargin() }

        val SQL_3 = { clientId: Int? -> ("\n    |SELECT SUM(total_price) AS salesSum\n    |FROM orderEntity\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (if (clientId != null) "=" else "IS") + " ? OR ? IS NULL)\n    |AND deleted_at IS NULL\n    |AND is_decline = 0\n    ").trimMargin() }

        val SQL_4 = { clientId: Int? -> ("\n    |SELECT\n    |    SUM(CASE WHEN productEntity.unit = 'PIECES' THEN orderProductEntity.amount ELSE 0.0 END) AS soldPieces,\n    |    SUM(CASE WHEN productEntity.unit = 'KILOGRAMS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldKilograms,\n    |    SUM(CASE WHEN productEntity.unit = 'LITERS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldLiters,\n    |    SUM(CASE WHEN productEntity.unit = 'METERS' THEN orderProductEntity.amount ELSE 0.0 END) AS soldMeters\n    |FROM productEntity\n    |JOIN orderProductEntity ON orderProductEntity.product_id = productEntity.product_id\n    |JOIN orderEntity ON orderProductEntity.order_id = orderEntity.order_id\n    |WHERE datetime(orderEntity.created_at) BETWEEN datetime(?) AND datetime(?)\n    |AND (client_id " + (if (clientId != null) "=" else "IS") + " ? OR ? IS NULL)\n    |AND orderEntity.is_decline = 0\n    |AND orderEntity.deleted_at IS NULL\n    ").trimMargin() }
    }
}
