/*
 * Upserts one payment row from a fixed set of values. In transaction mode it runs an UPDATE keyed
 * by payment_id and then an INSERT OR IGNORE of the same row. The INSERT's binder is a new
 * instance of this class in binding mode, built from this instance's own fields, so both
 * statements carry the same values. The constructor that is called sets caseId, and caseId decides
 * which mode invoke runs.
 */
package app.orders4

import app.database.migration.QueryDatabase
import app.cash.sqldelight.TransactionWithoutReturn
import app.cash.sqldelight.ColumnAdapter
import app.payment2.PaymentType
import kotlinx.datetime.Instant
import app.value.BindingSink
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Payment upsert: mode 1 runs the UPDATE and the INSERT OR IGNORE inside a transaction,
 * mode 0 binds the parameters of the INSERT.
 */
@Suppress("UNCHECKED_CAST")
class PaymentUpsertLambda : Lambda<Unit>, (Any?) -> Unit {

    /**
     * 0 means bind the INSERT's parameters, and any other value runs the two statements. Only the
     * constructors set it.
     */
    @JvmField
    val caseId: Int
    /**
     * Supplies the column adapters for encoding and the sqlDriver that both statements run on.
     */
    @JvmField
    val database: PaymentQueries
    @JvmField
    val paymentId: UUID
    @JvmField
    val amount: Double
    @JvmField
    val rate: Double?
    @JvmField
    val customerId: UUID
    @JvmField
    val orderId: UUID?
    @JvmField
    val type: PaymentType
    @JvmField
    val cashless: Boolean
    @JvmField
    val photo: String?
    @JvmField
    val createdAt: Instant?
    @JvmField
    val updatedAt: Instant?
    @JvmField
    val deletedAt: Instant?

    constructor(
        database: PaymentQueries,
        amount: Double,
        rate: Double?,
        customerId: UUID,
        orderId: UUID?,
        type: PaymentType,
        cashless: Boolean,
        photo: String?,
        updatedAt: Instant?,
        deletedAt: Instant?,
        paymentId: UUID,
        createdAt: Instant?
    ) : super(1) {
        // This constructor always selects transaction mode. Its parameter order differs from the
        // other constructor's (paymentId comes after deletedAt), and that order decides which
        // constructor a call resolves to.
        caseId = 1
        this.database = database
        this.amount = amount
        this.rate = rate
        this.customerId = customerId
        this.orderId = orderId
        this.type = type
        this.cashless = cashless
        this.photo = photo
        this.updatedAt = updatedAt
        this.deletedAt = deletedAt
        this.paymentId = paymentId
        this.createdAt = createdAt
    }

    constructor(
        database: PaymentQueries,
        paymentId: UUID,
        amount: Double,
        rate: Double?,
        customerId: UUID,
        orderId: UUID?,
        type: PaymentType,
        cashless: Boolean,
        photo: String?,
        createdAt: Instant?,
        updatedAt: Instant?,
        deletedAt: Instant?
    ) : super(1) {
        // The binding constructor takes paymentId second and createdAt before updatedAt, which
        // matches the INSERT's column order.
        caseId = 0
        this.database = database
        this.paymentId = paymentId
        this.amount = amount
        this.rate = rate
        this.customerId = customerId
        this.orderId = orderId
        this.type = type
        this.cashless = cashless
        this.photo = photo
        this.createdAt = createdAt
        this.updatedAt = updatedAt
        this.deletedAt = deletedAt
    }

    /**
     * obj is cast to BindingSink or TransactionWithoutReturn according to caseId, so passing the
     * other kind throws ClassCastException.
     */
    override fun invoke(obj: Any?) {
        when (caseId) {

            0 -> {
                obj as BindingSink
                val adapters = database.paymentAdapters
                // Binds eleven parameters, at indices 0 to 10, in the INSERT's column order. Each
                // optional value binds null when absent instead of being encoded.
                obj.bindString(0, (adapters.paymentIdAdapter as ColumnAdapter<Any, Any>).encode(paymentId) as String)
                obj.bindDouble(1, amount)
                obj.bindDouble(2, rate)
                obj.bindString(3, (adapters.customerIdAdapter as ColumnAdapter<Any, Any>).encode(customerId) as String)
                obj.bindString(4, orderId?.let { (adapters.orderIdAdapter as ColumnAdapter<Any, Any>).encode(it) as String })
                obj.bindString(5, (adapters.typeAdapter as ColumnAdapter<Any, Any>).encode(type) as String)
                obj.bindBoolean(6, cashless)
                obj.bindString(7, photo)
                obj.bindString(8, createdAt?.let { (adapters.createdAtAdapter as ColumnAdapter<Any, Any>).encode(it) as String })
                obj.bindString(9, updatedAt?.let { (adapters.updatedAtAdapter as ColumnAdapter<Any, Any>).encode(it) as String })
                obj.bindString(10, deletedAt?.let { (adapters.deletedAtAdapter as ColumnAdapter<Any, Any>).encode(it) as String })
            }
            else -> {
                // The UPDATE runs first and rewrites every column except payment_id and
                // created_at. For an existing row it changes those values, and the INSERT OR
                // IGNORE that follows is skipped when it conflicts with that row. For a new
                // payment the UPDATE matches nothing, and the INSERT creates the row together with
                // its created_at.
                obj as TransactionWithoutReturn
                (database.sqlDriver as QueryDatabase).query(
                    1256612083,
                    """UPDATE paymentEntity
    SET amount = ?,
    rate = ?,
    customer_id = ?,
    order_id = ?,
    type = ?,
    cashless = ?,
    photo = ?,
    updated_at = ?,
    deleted_at = ?
    WHERE payment_id = ?""",
                    ProductUpdateBinder(amount, rate, database, customerId, orderId, type, cashless, photo, updatedAt, deletedAt, paymentId)
                )
                (database.sqlDriver as QueryDatabase).query(
                    1256612084,
                    """INSERT OR IGNORE INTO paymentEntity(
        payment_id,
        amount,
        rate,
        customer_id,
        order_id,
        type,
        cashless,
        photo,
        created_at,
        updated_at,
        deleted_at
    )
    VALUES(
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?,
    ?
    )""",
                    PaymentUpsertLambda(database, paymentId, amount, rate, customerId, orderId, type, cashless, photo, createdAt, updatedAt, deletedAt)
                )
            }
        }
    }

}
