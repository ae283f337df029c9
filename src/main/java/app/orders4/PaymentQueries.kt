package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.phonesAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.payment2.DebtNotebook
import kotlinx.coroutines.flow.Flow
import app.payment2.PaymentType
import app.rates.RateProvider
import debt.DebtSortingType
import kotlinx.coroutines.Dispatchers
import app.time.currentTime
import dispatch.Dispatcher
import java.util.UUID
import kotlinx.datetime.Instant

/**
 * The queries of payment.sq over paymentEntity (and the customers and orders its debt figures
 * join) that the app's callers run, each returning its rows. Second copy: PaymentQueries.java is
 * the R8-merged form of this group and stays out of the build.
 */
class PaymentQueries(@JvmField val sqlDriver: SqlDriver) : TransacterImpl(sqlDriver) {
    /** The adapters that the payment upsert's statements (PaymentUpsertLambda, ProductUpdateBinder) bind with. */
    @JvmField val paymentAdapters = Dispatcher(idAdapter, idAdapter, idAdapter, typeAdapter, timestampAdapter, timestampAdapter, timestampAdapter)

    /** The column adapters that the payments' row mapper (ExpenseCursorMapper) reads with: the payment's, the customer's and the order's ids, the type, then the four times. */
    class RowAdapters(
        val idAdapter: ColumnAdapter<UUID, String>,
        val referenceAdapter: ColumnAdapter<UUID, String>,
        val uuidAdapter: ColumnAdapter<UUID, String>,
        val categoryAdapter: ColumnAdapter<PaymentType, String>,
        val createdAtAdapter: ColumnAdapter<Instant, String>,
        val updatedAtAdapter: ColumnAdapter<Instant, String>,
        val deletedAtAdapter: ColumnAdapter<Instant, String>,
        val syncedAtAdapter: ColumnAdapter<Instant, String>,
    )

    @JvmField val adapters = RowAdapters(idAdapter, idAdapter, idAdapter, typeAdapter, timestampAdapter, timestampAdapter, timestampAdapter, timestampAdapter)

    /** The column adapters of customerEntity that the debt figures' binders and row mappers (PaymentQueryLambda) go through. */
    @JvmField val customerEntityAdapters = CustomerColumnAdapters(idAdapter, timestampAdapter, phonesAdapter, timestampAdapter,
        timestampAdapter, timestampAdapter, timestampAdapter)

    /** A paymentEntity row as ExpenseCursorMapper reads it; [kind] 1 is the sync's select, which builds through paymentCreatorAlt. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(kind: Int = 0) =
        ExpenseCursorMapper(if (kind == 1) paymentCreatorAlt else paymentCreator, this, kind) as (SqlCursor) -> PaymentEntity

    fun selectPaymentById(paymentId: UUID): PaymentEntity? =
        TableQuery(driver, 1838470512, "payment.sq:getPaymentById", "SELECT * FROM paymentEntity\nWHERE payment_id = ?",
            arrayOf("paymentEntity"), 1, { bindString(0, idAdapter.encode(paymentId)) }, rows())
            .executeAsOneOrNull()

    /** The payment of the order [orderId] (its debt), which an edit of the order saves over. */
    fun selectPaymentByOrderId(orderId: UUID): PaymentEntity? =
        TableQuery(driver, 1838470513, "payment.sq:getPaymentByOrderId", "SELECT * FROM paymentEntity\nWHERE order_id = ?",
            arrayOf("paymentEntity"), 1, { bindString(0, idAdapter.encode(orderId)) }, rows())
            .executeAsOneOrNull()

    /** The customer's debt figures over their payments ([PaymentQuery] of kind 1); null when the customer has none. */
    @Suppress("UNCHECKED_CAST")
    fun selectDebtDetails(customerId: UUID): DebtDetails? =
        (PaymentQuery(this, customerId, PaymentQueryLambda(RecordFactory.CONTACT, 21, this), 1) as Query<DebtDetails>).executeAsOneOrNull()

    /** The customer's payments, newest first ([PaymentQuery] of kind 0); again on every change. */
    @Suppress("UNCHECKED_CAST")
    fun customerPayments(customerId: UUID): Flow<List<CustomerPayment>> =
        (PaymentQuery(this, customerId, PaymentQueryLambda({ orderId: Any?, paymentId: Any?, createdAt: Any?, amount: Any?, rate: Any?,
            photo: Any?, type: Any?, isRecalculated: Any? ->
            CustomerPayment(amount as Double, type as PaymentType, rate as Double?, photo as String?, orderId as UUID?, paymentId as UUID,
                createdAt as Instant?, isRecalculated as Boolean)
        }, 20, this), 0) as Query<CustomerPayment>).asFlow().mapToList(Dispatchers.IO)

    /** Payments never synced or changed after their last sync, oldest change first. */
    fun selectPaymentsToSync(): List<PaymentEntity> =
        TableQuery(driver, 1202435879, "payment.sq:getPaymentsToSynchronize",
            "SELECT * FROM paymentEntity\nWHERE synced_at IS NULL\nOR updated_at > synced_at\nORDER BY updated_at",
            arrayOf("paymentEntity"), mapper = rows(1)).executeAsList()

    /** Marks the payment deleted; the row stays, so the deletion is synced. */
    fun deletePayment(paymentId: UUID) {
        val now = timestampAdapter.encode(currentTime())
        driver.execute(-1130425349, "UPDATE paymentEntity\nSET deleted_at = ?,\nupdated_at = ?\nWHERE payment_id = ?", 3) {
            bindString(0, now)
            bindString(1, now)
            bindString(2, idAdapter.encode(paymentId))
        }
        notifyQueries(-1130425349) { emit -> emit("paymentEntity") }
    }

    /** Marks the payments synced at [syncedAt]; one placeholder per id. */
    fun markPaymentsSynced(syncedAt: kotlinx.datetime.Instant, paymentIds: Collection<UUID>) {
        val sql = ("\n        |UPDATE paymentEntity\n        |SET synced_at = ?\n        |WHERE payment_id IN " +
            createArguments(paymentIds.size) + "\n        ").trimMargin()
        driver.execute(null, sql, 1 + paymentIds.size) {
            bindString(0, timestampAdapter.encode(syncedAt))
            paymentIds.forEachIndexed { index, id -> bindString(1 + index, idAdapter.encode(id)) }
        }
        notifyQueries(-1733133522) { emit -> emit("paymentEntity") }
    }

    /** Marks the sent payments synced, each unless it changed since it was read to be sent (a delete while the upload ran). */
    fun markSentPaymentsSynced(sent: Map<UUID, Instant?>) {
        transaction { driver.markSentSynced("paymentEntity", "payment_id", sent) }
        notifyQueries(-1733133522) { emit -> emit("paymentEntity") }
    }

    /**
     * Saves the server's payments as [insertAndUpdatePayments] does, but for those changed here and not yet sent (a delete
     * while the sync ran), which keep their change for the next sync. The check and the save are one transaction, so a
     * change made meanwhile waits for it and is not overwritten. The saved ones.
     */
    fun savePulled(payments: List<PaymentEntity>): List<PaymentEntity> = transactionWithResult {
        val changedHere = selectPaymentsToSync().map { it.paymentId }.toSet()
        payments.filter { it.paymentId !in changedHere }.also { insertAndUpdatePayments(it) }
    }

    fun updatePaymentAmount(paymentId: UUID, amount: Double) {
        driver.execute(1394591532, "UPDATE paymentEntity\nSET amount = ?,\n    updated_at = ?\nWHERE payment_id = ?", 3) {
            bindDouble(0, amount)
            bindString(1, timestampAdapter.encode(currentTime()))
            bindString(2, idAdapter.encode(paymentId))
        }
        notifyQueries(1394591532) { emit -> emit("paymentEntity") }
    }

    /**
     * Writes each payment in one transaction: the update rewrites a stored row (its created_at
     * stays), the insert adds a missing one. A payment given without its dates (a repayment closed
     * on the debt page, an order's debt) is created and updated now.
     */
    fun insertAndUpdatePayments(payments: List<PaymentEntity>) {
        val now = currentTime()
        transaction {
            for (payment in payments) {
                PaymentUpsertLambda(this@PaymentQueries, payment.amount, payment.rate, payment.customerId, payment.orderId, payment.type,
                    payment.cashless, payment.photo, payment.updatedAt ?: now, payment.deletedAt, payment.paymentId, payment.createdAt ?: now)(this)
            }
        }
        notifyQueries(1256612084) { emit -> emit("paymentEntity") }
    }

    /**
     * Adds one payment row; a row of the same payment id already stored fails the insert. [updatedAt]
     * stands for the time of the write.
     */
    fun insertPayment(amount: Double, rate: Double?, customerId: UUID, orderId: UUID?, type: PaymentType, cashless: Boolean,
                      photo: String?, updatedAt: Instant, syncedAt: Instant?, paymentId: UUID, createdAt: Instant) {
        driver.execute(null, "INSERT INTO paymentEntity(payment_id, amount, rate, customer_id, order_id, type, cashless, photo, created_at, updated_at, synced_at)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 11) {
            bindString(0, idAdapter.encode(paymentId))
            bindDouble(1, amount)
            bindDouble(2, rate)
            bindString(3, idAdapter.encode(customerId))
            bindString(4, orderId?.let { idAdapter.encode(it) })
            bindString(5, typeAdapter.encode(type))
            bindBoolean(6, cashless)
            bindString(7, photo)
            bindString(8, timestampAdapter.encode(createdAt))
            bindString(9, timestampAdapter.encode(updatedAt))
            bindString(10, syncedAt?.let { timestampAdapter.encode(it) })
        }
        notifyQueries(1256612085) { emit -> emit("paymentEntity") }
    }

    /**
     * The debt notebook: the debtors whose name holds [name] (every one for null) for the sorting
     * type (1 all, 2 opened, 3 closed) as a flow that follows the tables, and over all debts the
     * totals of both currencies (never below zero), the number of debtors and the repaid percent
     * (the mean of the two currencies' where both have one).
     */
    fun selectDebts(sortingType: Long, name: String?): DebtNotebook {
        val status = DebtSortingType.entries[sortingType.toInt() - 1].name
        @Suppress("UNCHECKED_CAST")
        val debtors = (DebtQuery(this, name, status, PaymentQueryLambda(EntityFactory.CUSTOMER, 22, this)) as Query<Debtor>).asFlow().mapToList(Dispatchers.IO)
        val inUsd = TableQuery(driver, 2033347019, "payment.sq:getTotalDebtInUsd", SQL_TOTAL_DEBT_IN_USD,
            arrayOf("customerEntity", "paymentEntity", "orderEntity")) { cursor -> TotalDebtInUsd(cursor.getDouble(0), cursor.getDouble(1)) }
            .executeAsOneOrNull()
        val debtorCount = TableQuery(driver, 1474011932, "payment.sq:getNumberOfDebtors", SQL_NUMBER_OF_DEBTORS,
            arrayOf("paymentEntity", "orderEntity")) { cursor -> cursor.getLong(0)!! }.executeAsOneOrNull() ?: 0L
        val inMarket = TableQuery(driver, -1282712824, "payment.sq:getTotalDebtInMarketCurrency", SQL_TOTAL_DEBT_IN_MARKET_CURRENCY,
            arrayOf("paymentEntity", "customerEntity", "orderEntity")) { cursor ->
            TotalDebtInMarketCurrency(cursor.getDouble(0), cursor.getDouble(1))
        }.executeAsOneOrNull()
        val marketPercent = inMarket?.percent ?: 0.0
        val usdPercent = inUsd?.percent ?: 0.0
        val percent = (marketPercent + usdPercent) / if (marketPercent == 0.0 || usdPercent == 0.0) 1 else 2
        return DebtNotebook((inMarket?.totalDebt ?: 0.0).coerceAtLeast(0.0), (inUsd?.totalDebt ?: 0.0).coerceAtLeast(0.0),
            debtorCount, percent / 100.0, percent.coerceAtMost(100.0), RateProvider(debtors))
    }

    /** Every payment row, as the export writes them (the tree's `getPayments`). */
    fun getPayments(): List<PaymentEntity> =
        TableQuery(driver, 809319246, "payment.sq:getPayments", "SELECT * FROM paymentEntity",
            arrayOf("paymentEntity"), mapper = rows()).executeAsList()

    fun deleteAllPayments() {
        driver.execute(-1855374578, "DELETE FROM paymentEntity", 0)
        notifyQueries(-1855374578) { emit -> emit("paymentEntity") }
    }

    private companion object {
        val typeAdapter = EnumColumnAdapter<PaymentType>()

        const val SQL_TOTAL_DEBT_IN_USD = "SELECT\n  SUM((totalDueAmountInMarketCurrency - paidOutInMarketCurrency) / COALESCE(rate, 1) + (totalDueAmountInUSD - paidOutInUSD)) AS totalDebt,\n  SUM(paidOutInMarketCurrency / COALESCE(rate, 1) + paidOutInUSD) / SUM(totalDueAmountInMarketCurrency / COALESCE(rate, 1) + totalDueAmountInUSD) * 100 AS percent\nFROM (\n  SELECT\n        customerEntity.rate,\n        SUM(CASE WHEN type = 'DEBT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS totalDueAmountInMarketCurrency,\n        SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS paidOutInMarketCurrency,\n        SUM(CASE WHEN type = 'DEBT' AND paymentEntity.rate IS NOT NULL THEN amount / COALESCE(paymentEntity.rate, 1) ELSE 0 END) AS totalDueAmountInUSD,\n        SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NOT NULL THEN amount / COALESCE(paymentEntity.rate, 1) ELSE 0 END) AS paidOutInUSD\n    FROM paymentEntity\n    JOIN customerEntity ON paymentEntity.customer_id = customerEntity.customer_id\n    LEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\n    WHERE paymentEntity.deleted_at IS NULL\n    AND (\n        orderEntity.order_id IS NULL OR (\n            orderEntity.is_decline = 0\n            AND orderEntity.deleted_at IS NULL\n            AND orderEntity.is_debt = 1\n        )\n    )\n    AND customerEntity.rate IS NOT NULL\n    GROUP BY paymentEntity.customer_id\n)"

        const val SQL_NUMBER_OF_DEBTORS = "SELECT COUNT(*)\nFROM (\n    SELECT paymentEntity.customer_id\n    FROM paymentEntity\n    LEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\n    WHERE paymentEntity.deleted_at IS NULL\n    AND (\n        orderEntity.order_id IS NULL OR (\n            orderEntity.is_decline = 0\n            AND orderEntity.deleted_at IS NULL\n            AND orderEntity.is_debt = 1\n        )\n    )\n    GROUP BY paymentEntity.customer_id\n)"

        const val SQL_TOTAL_DEBT_IN_MARKET_CURRENCY = "SELECT\n  totalDueAmountInMarketCurrency - paidOutInMarketCurrency AS totalDebt,\n  (paidOutInMarketCurrency / totalDueAmountInMarketCurrency) * 100 AS percent\nFROM (\n  SELECT\n        SUM(CASE WHEN type = 'DEBT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS totalDueAmountInMarketCurrency,\n        SUM(CASE WHEN type = 'REPAYMENT' AND paymentEntity.rate IS NULL THEN amount ELSE 0 END) AS paidOutInMarketCurrency\n    FROM paymentEntity\n    JOIN customerEntity ON paymentEntity.customer_id = customerEntity.customer_id\n    LEFT JOIN orderEntity ON paymentEntity.order_id = orderEntity.order_id\n    WHERE paymentEntity.deleted_at IS NULL\n    AND (\n        orderEntity.order_id IS NULL OR (\n            orderEntity.is_decline = 0\n            AND orderEntity.deleted_at IS NULL\n            AND orderEntity.is_debt = 1\n        )\n    )\n    AND customerEntity.rate IS NULL\n)"
    }
}
