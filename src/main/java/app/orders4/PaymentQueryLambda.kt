/*
 * Acts as one function object that either binds a query's parameters onto a statement or turns one
 * cursor row into a value, and caseId chooses which query it serves. invoke sends a fixed list of
 * ids to bind, casting its argument to BindingSink and returning Unit. It sends every other id to
 * mapRow, casting the argument to Cursor2. first and second hold the context for each case and are
 * cast again on every call. In bind cases they hold a queries holder and a query object, in an
 * order that varies by case. In mapRow cases first is the row mapper and second supplies the
 * column adapters.
 */
package app.orders4

import app.sql.CursorColumns
import app.database.migration.Cursor2
import app.cash.sqldelight.ColumnAdapter
import app.db.OrderHistoryQueries
import kotlinx.datetime.Instant
import app.value.BindingSink
import java.util.UUID
import kotlin.jvm.internal.Lambda

/**
 * Row mapper and parameter binder shared by several generated queries; [caseId] selects the query.
 */
@Suppress("UNCHECKED_CAST")
class PaymentQueryLambda : Lambda<Any?>, (Any?) -> Any? {

    /**
     * Picks the branch in invoke, bind and mapRow; it is set once at construction, so one instance
     * serves one query for its whole life.
     */
    @JvmField
    val caseId: Int
    /**
     * Its type depends on caseId. In mapRow cases it is the row mapper, called with exactly as
     * many arguments as that branch reads columns, so the mapper's arity has to match the cast in
     * the branch.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(first: Any?, caseId: Int, second: Any?) : super(1) {
        this.caseId = caseId
        this.first = first
        this.second = second
    }

    /**
     * Builds case 1 directly: the StoreQueries holder goes into first and the CategoryQueries
     * object into second. That is the layout bind case 1 casts to, even though the parameters
     * arrive in the opposite order.
     */
    constructor(query: CategoryQueries, queries: StoreQueries) : super(1) {
        caseId = 1
        first = queries
        second = query
    }

    /**
     * The argument is cast without a check, so a BindingSink must be passed for binder ids and a
     * Cursor2 for every other id, or a ClassCastException follows.
     */
    override fun invoke(obj: Any?): Any? {
        return when (caseId) {
            // These ids are the binders, and every id not listed goes to mapRow. Id 27 is listed
            // here but has no branch of its own in bind, so it binds through bind's else branch.
            0, 1, 2, 3, 4, 5, 6, 7, 8, 11, 12, 13, 14, 15, 17, 18, 19, 23, 24, 26, 27 -> {
                bind(obj as BindingSink)
                Unit
            }
            else -> mapRow(obj as Cursor2)
        }
    }

    /**
     * Reads the current row by column index and passes the values, in column order, to the mapper
     * held in first. Columns read with !! must not be NULL, or a NullPointerException is thrown.
     * Optional text columns reach their adapter only when non-null, so a NULL arrives at the
     * mapper as null and is never decoded.
     */
    fun mapRow(cursor: Cursor2): Any? {
        return when (caseId) {
            9 -> {
                // Case 9 reads 17 columns, 0 through 16, and the mapper is cast to take 17
                // arguments to match.
                val mapper = first as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val queries = second as StoreQueries
                // idAdapters decode the two ids at columns 0 and 1. entityAdapters decode column
                // 10 and the four optional timestamps at 13 to 16.
                val idAdapters = queries.orderProductAdapters
                val entityAdapters = queries.products.productAdapter
                mapper(
                    CursorColumns.decodeColumn(cursor, 0, idAdapters.productIdAdapter as ColumnAdapter<Any, Any>),
                    CursorColumns.decodeColumn(cursor, 1, idAdapters.orderIdAdapter as ColumnAdapter<Any, Any>),
                    cursor.getDouble(2)!!,
                    cursor.getDouble(3)!!,
                    cursor.getString(4)!!,
                    cursor.getDouble(5)!!,
                    cursor.getLong(6)!!,
                    cursor.getDouble(7)!!,
                    cursor.getDouble(8),
                    cursor.getString(9),
                    CursorColumns.decodeColumn(cursor, 10, entityAdapters.statement),
                    cursor.getString(11),
                    cursor.getBoolean(12)!!,
                    cursor.getString(13)?.let { entityAdapters.firstFallback.decode(it) as Instant },
                    cursor.getString(14)?.let { entityAdapters.secondFallback.decode(it) as Instant },
                    cursor.getString(15)?.let { entityAdapters.thirdFallback.decode(it) as Instant },
                    cursor.getString(16)?.let { entityAdapters.fourthFallback.decode(it) as Instant }
                )
            }
            10 -> {
                // Case 10 reads five columns: the same two ids as case 9 at 0 and 1, two required
                // doubles, and an optional double at 4.
                val mapper = first as (Any?, Any?, Any?, Any?, Any?) -> Any?
                val queries = second as StoreQueries
                val idAdapters = queries.orderProductAdapters
                mapper(
                    CursorColumns.decodeColumn(cursor, 0, idAdapters.productIdAdapter as ColumnAdapter<Any, Any>),
                    CursorColumns.decodeColumn(cursor, 1, idAdapters.orderIdAdapter as ColumnAdapter<Any, Any>),
                    cursor.getDouble(2)!!,
                    cursor.getDouble(3)!!,
                    cursor.getDouble(4)
                )
            }
            16 -> {
                // Case 16 uses the order adapters. Column 1 is optional and becomes a UUID only
                // when present, while columns 2 to 5 and 7 must not be NULL.
                val mapper = first as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val adapters = second as OrderQueries
                val orders = adapters.orderAdapter
                mapper(
                    CursorColumns.decodeColumn(cursor, 0, orders.idAdapter),
                    cursor.getString(1)?.let { orders.customerIdAdapter.decode(it) as UUID },
                    cursor.getString(2)!!,
                    cursor.getDouble(3)!!,
                    cursor.getBoolean(4)!!,
                    cursor.getBoolean(5)!!,
                    CursorColumns.decodeColumn(cursor, 6, orders.createdAtAdapter),
                    cursor.getLong(7)!!
                )
            }
            20 -> {
                // In case 20 the order id at 0 and the creation time at 2 are optional. The
                // payment id at 1 and the type at 6 go through decodeColumn.
                val mapper = first as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val queries = second as PaymentQueries
                val payments = queries.paymentAdapters
                mapper(
                    cursor.getString(0)?.let { (payments.orderIdAdapter as ColumnAdapter<Any, Any>).decode(it) as UUID },
                    CursorColumns.decodeColumn(cursor, 1, payments.paymentIdAdapter as ColumnAdapter<Any, Any>),
                    cursor.getString(2)?.let { (payments.createdAtAdapter as ColumnAdapter<Any, Any>).decode(it) as Instant },
                    cursor.getDouble(3)!!,
                    cursor.getDouble(4),
                    cursor.getString(5),
                    CursorColumns.decodeColumn(cursor, 6, payments.typeAdapter as ColumnAdapter<Any, Any>),
                    cursor.getBoolean(7)!!
                )
            }
            21 -> {
                // Case 21 reads nine customer columns. Only column 0 and the boolean at 4 are
                // required, and the doubles at 5 to 8 may each be null.
                val mapper = first as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val queries = second as PaymentQueries
                val customers = queries.customerEntityAdapters
                mapper(
                    cursor.getString(0)!!,
                    cursor.getString(1),
                    CursorColumns.decodeColumn(cursor, 2, customers.phonesAdapter),
                    cursor.getString(3)?.let { customers.remindDateAdapter.decode(it) as Instant },
                    cursor.getBoolean(4)!!,
                    cursor.getDouble(5),
                    cursor.getDouble(6),
                    cursor.getDouble(7),
                    cursor.getDouble(8)
                )
            }
            22 -> {
                // Case 22 draws on two adapter holders: the customer id at 0 uses paymentAdapters,
                // and the phones at 4 use customerEntityAdapters.
                val mapper = first as (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val queries = second as PaymentQueries
                mapper(
                    CursorColumns.decodeColumn(cursor, 0, queries.paymentAdapters.customerIdAdapter as ColumnAdapter<Any, Any>),
                    cursor.getBoolean(1)!!,
                    cursor.getString(2)!!,
                    cursor.getString(3),
                    CursorColumns.decodeColumn(cursor, 4, queries.customerEntityAdapters.phonesAdapter),
                    cursor.getDouble(5),
                    cursor.getString(6)!!
                )
            }
            25 -> {
                // Column 1 is read with !! before the adapter runs, so a NULL category id throws
                // before any decoding.
                val mapper = first as (Any?, Any?) -> Any?
                val relations = (second as SyncQueries).mapper
                mapper(
                    CursorColumns.decodeColumn(cursor, 0, relations.productIdAdapter as ColumnAdapter<Any, Any>),
                    (relations.categoryIdAdapter as ColumnAdapter<Any, Any>).decode(cursor.getString(1)!!)
                )
            }
            28 -> {
                // Case 28 reads 19 columns, 0 through 18. The else branch below reads the same
                // first 18 columns with the same adapters but leaves out the final text column, so
                // the two mappers differ by one argument: 19 here, 18 there.
                val mapper = first as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val movements = (second as SyncQueries).movementAdapters
                mapper(
                    CursorColumns.decodeColumn(cursor, 0, movements.movementIdAdapter as ColumnAdapter<Any, Any>),
                    CursorColumns.decodeColumn(cursor, 1, movements.movementProductIdAdapter as ColumnAdapter<Any, Any>),
                    cursor.getString(2)?.let { (movements.movementOrderIdAdapter as ColumnAdapter<Any, Any>).decode(it) as UUID },
                    CursorColumns.decodeColumn(cursor, 3, movements.movementOperationAdapter as ColumnAdapter<Any, Any>),
                    cursor.getDouble(4)!!,
                    cursor.getLong(5)!!,
                    cursor.getDouble(6),
                    cursor.getDouble(7),
                    cursor.getDouble(8),
                    cursor.getDouble(9),
                    cursor.getDouble(10),
                    cursor.getString(11),
                    cursor.getString(12),
                    CursorColumns.decodeColumn(cursor, 13, movements.movementDateAdapter as ColumnAdapter<Any, Any>),
                    CursorColumns.decodeColumn(cursor, 14, movements.movementCreatedAtAdapter as ColumnAdapter<Any, Any>),
                    CursorColumns.decodeColumn(cursor, 15, movements.movementUpdatedAtAdapter as ColumnAdapter<Any, Any>),
                    cursor.getString(16)?.let { (movements.movementDeletedAtAdapter as ColumnAdapter<Any, Any>).decode(it) as Instant },
                    cursor.getString(17)?.let { (movements.movementSyncedAtAdapter as ColumnAdapter<Any, Any>).decode(it) as Instant },
                    cursor.getString(18)
                )
            }
            else -> {
                // Handles every id that matches no branch above and is absent from invoke's binder
                // list; this mapper takes 18 arguments.
                val mapper = first as (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any?
                val movements = (second as SyncQueries).movementAdapters
                mapper(
                    CursorColumns.decodeColumn(cursor, 0, movements.movementIdAdapter as ColumnAdapter<Any, Any>),
                    CursorColumns.decodeColumn(cursor, 1, movements.movementProductIdAdapter as ColumnAdapter<Any, Any>),
                    cursor.getString(2)?.let { (movements.movementOrderIdAdapter as ColumnAdapter<Any, Any>).decode(it) as UUID },
                    CursorColumns.decodeColumn(cursor, 3, movements.movementOperationAdapter as ColumnAdapter<Any, Any>),
                    cursor.getDouble(4)!!,
                    cursor.getLong(5)!!,
                    cursor.getDouble(6),
                    cursor.getDouble(7),
                    cursor.getDouble(8),
                    cursor.getDouble(9),
                    cursor.getDouble(10),
                    cursor.getString(11),
                    cursor.getString(12),
                    CursorColumns.decodeColumn(cursor, 13, movements.movementDateAdapter as ColumnAdapter<Any, Any>),
                    CursorColumns.decodeColumn(cursor, 14, movements.movementCreatedAtAdapter as ColumnAdapter<Any, Any>),
                    CursorColumns.decodeColumn(cursor, 15, movements.movementUpdatedAtAdapter as ColumnAdapter<Any, Any>),
                    cursor.getString(16)?.let { (movements.movementDeletedAtAdapter as ColumnAdapter<Any, Any>).decode(it) as Instant },
                    cursor.getString(17)?.let { (movements.movementSyncedAtAdapter as ColumnAdapter<Any, Any>).decode(it) as Instant }
                )
            }
        }
    }

    /**
     * Writes the query's parameters onto statement by zero-based index, encoding ids and dates
     * through the column adapters. Optional values are bound as null rather than skipped, so each
     * case fills a fixed number of placeholders. The only exceptions are the collection cases 13
     * and 24.
     */
    fun bind(statement: BindingSink) {
        when (caseId) {
            0 -> {
                // Case 0 hands targetId straight to idAdapter. Case 1 checks it for null first,
                // binds null when it is absent, and otherwise encodes it with groupRefAdapter.
                statement.bindString(0, (first as StoreQueries).adapters.idAdapter.encode((second as CategoryQueries).targetId) as String)
                return
            }
            1 -> {
                val targetId = (second as CategoryQueries).targetId
                statement.bindString(0, if (targetId != null) (first as StoreQueries).adapters.groupRefAdapter.encode(targetId) as String else null)
                return
            }
            2 -> {
                // Cases 2 and 4 run identical code. Case 3 below swaps the roles of first and
                // second.
                val encoded: String = (first as CustomerQueries).columnAdapters.customerIdAdapter.encode((second as CustomerQuery).customerId) as String
                statement.bindString(0, encoded)
                return
            }
            3 -> {
                val customerId = (first as CustomerQuery).customerId
                var encoded: String? = null
                if (customerId != null) {
                    // The same value, encoded or null, goes to both placeholder 0 and placeholder
                    // 1, so a null customer id binds null twice.
                    encoded = (second as CustomerQueries).columnAdapters.customerIdAdapter.encode(customerId) as String
                }
                statement.bindString(0, encoded)
                statement.bindString(1, encoded)
                return
            }
            4 -> {
                val encoded: String = (first as CustomerQueries).columnAdapters.customerIdAdapter.encode((second as CustomerQuery).customerId) as String
                statement.bindString(0, encoded)
                return
            }
            5 -> {
                // Cases 5 and 6, like 7 and 8, each bind one encoded order id at 0, and each pair
                // shares identical code.
                val encoded: String = ((first as OrderHistoryQueries).mapper.parentIdAdapter as ColumnAdapter<Any, Any>)
                    .encode((second as OrderHistoryQuery).orderId) as String
                statement.bindString(0, encoded)
                return
            }
            6 -> {
                val encoded: String = ((first as OrderHistoryQueries).mapper.parentIdAdapter as ColumnAdapter<Any, Any>)
                    .encode((second as OrderHistoryQuery).orderId) as String
                statement.bindString(0, encoded)
                return
            }
            7 -> {
                val encoded: String = ((first as StoreQueries).orderProductAdapters.orderIdAdapter as ColumnAdapter<Any, Any>)
                    .encode((second as OrderProductsQuery).orderId) as String
                statement.bindString(0, encoded)
                return
            }
            8 -> {
                val encoded: String = ((first as StoreQueries).orderProductAdapters.orderIdAdapter as ColumnAdapter<Any, Any>)
                    .encode((second as OrderProductsQuery).orderId) as String
                statement.bindString(0, encoded)
                return
            }
            11 -> {
                val query = first as CustomerOrdersQuery
                val customerId = query.customerId
                // Only the customer id is encoded, and a null one binds null at 0. The filters at
                // 1 and 2 are bound as plain strings, null included.
                val encoded: String? = if (customerId != null) (second as OrderQueries).orderAdapter.customerIdAdapter.encode(customerId) as String else null
                statement.bindString(0, encoded)
                statement.bindString(1, query.filterName)
                statement.bindString(2, query.filterCity)
                return
            }
            12 -> {
                val encoded: String = (first as OrderQueries).orderAdapter.idAdapter.encode((second as OrderQuery).targetId) as String
                statement.bindString(0, encoded)
                return
            }
            13 -> {
                // Binds one placeholder per id, starting at index 0. For example, three ids bind
                // 0, 1 and 2, and an empty collection binds nothing, so the SQL needs exactly
                // ids.size placeholders. Each element is cast to UUID, so any other element
                // throws.
                val ids = (first as SqlQuery).argument as Collection<*>
                val adapters = second as OrderQueries
                ids.forEachIndexed { index, id ->
                    statement.bindString(index, adapters.orderAdapter.idAdapter.encode(id as UUID) as String)
                }
                return
            }
            14 -> {
                // Case 14 matches case 12, except that the id adapter is cast to
                // ColumnAdapter<Any, Any> before encoding.
                val encoded: String = ((first as OrderQueries).orderAdapter.idAdapter as ColumnAdapter<Any, Any>)
                    .encode((second as OrderQuery).targetId) as String
                statement.bindString(0, encoded)
                return
            }
            15 -> {
                val query = first as SortOrdersQuery
                // clientId is bound as a Long at both 6 and 7. A null
                // clientId leaves both null.
                val clientValue: Long? = query.clientId?.toLong()
                // Twelve parameters in all: the two filters at 0 and 1, searchText repeated at 2
                // to 5, and statusFilter repeated at 8 to 11. Every repeat receives the same
                // value, null included.
                statement.bindString(0, query.orderFilter)
                statement.bindString(1, query.numberFilter)
                val searchText: String? = query.searchText
                statement.bindString(2, searchText)
                statement.bindString(3, searchText)
                statement.bindString(4, searchText)
                statement.bindString(5, searchText)
                statement.bindLong(6, clientValue)
                statement.bindLong(7, clientValue)
                val statusFilter: String? = query.statusFilter
                statement.bindString(8, statusFilter)
                statement.bindString(9, statusFilter)
                statement.bindString(10, statusFilter)
                statement.bindString(11, statusFilter)
                return
            }
            17 -> {
                val encoded: String = ((first as PaymentQueries).paymentAdapters.customerIdAdapter as ColumnAdapter<Any, Any>)
                    .encode((second as PaymentQuery).customerId) as String
                statement.bindString(0, encoded)
                return
            }
            18 -> {
                // Cases 17 and 18 both bind the customer id at 0. Case 17 encodes it with
                // paymentAdapters and case 18 with customerEntityAdapters.
                val encoded: String = (first as PaymentQueries).customerEntityAdapters.customerIdAdapter.encode((second as PaymentQuery).customerId) as String
                statement.bindString(0, encoded)
                return
            }
            19 -> {
                val customerId = (first as PaymentQuery).customerId
                // A null customerId binds null at 0 instead of being encoded.
                val encoded: String? = if (customerId != null) {
                    ((second as PaymentQueries).paymentAdapters.orderIdAdapter as ColumnAdapter<Any, Any>).encode(customerId) as String
                } else {
                    null
                }
                statement.bindString(0, encoded)
                return
            }
            23 -> {
                // Case 23 takes its single UUID from SqlQuery.argument and encodes it as a
                // category id.
                val encoded: String = ((first as SyncQueries).mapper.categoryIdAdapter as ColumnAdapter<Any, Any>)
                    .encode((second as SqlQuery).argument as UUID) as String
                statement.bindString(0, encoded)
                return
            }
            24 -> {
                // Here first is the id collection itself, unlike case 13, which unwraps
                // SqlQuery.argument. The same one-placeholder-per-id rule applies.
                val ids = first as Collection<*>
                val queries = second as SyncQueries
                ids.forEachIndexed { index, id ->
                    val encoded: String = (queries.mapper.categoryIdAdapter as ColumnAdapter<Any, Any>).encode(id as UUID) as String
                    statement.bindString(index, encoded)
                }
                return
            }
            26 -> {
                val query = first as DebtQuery
                // orderId is optional and binds null at 0 when absent. productId at 1 is always
                // encoded, so a null productId makes the UUID cast throw.
                val referenceId = query.orderId as UUID?
                val encodedReference: String? = if (referenceId != null) {
                    ((second as SyncQueries).movementAdapters.movementOrderIdAdapter as ColumnAdapter<Any, Any>).encode(referenceId) as String
                } else {
                    null
                }
                statement.bindString(0, encodedReference)
                val encodedProduct: String = ((second as SyncQueries).movementAdapters.movementProductIdAdapter as ColumnAdapter<Any, Any>)
                    .encode(query.productId as UUID) as String
                statement.bindString(1, encodedProduct)
                return
            }
            else -> {
                val query = first as ProductMovementQuery
                // Reached by id 27 through invoke. It binds eight parameters: the two dates at 0
                // and 1 as given, the encoded product id at 2, and operationFilter repeated at 3
                // to 7.
                statement.bindString(0, query.startDate)
                statement.bindString(1, query.endDate)
                val encoded: String = ((second as SyncQueries).movementAdapters.movementProductIdAdapter as ColumnAdapter<Any, Any>)
                    .encode(query.productId) as String
                statement.bindString(2, encoded)
                val operationFilter: String? = query.operationFilter
                statement.bindString(3, operationFilter)
                statement.bindString(4, operationFilter)
                statement.bindString(5, operationFilter)
                statement.bindString(6, operationFilter)
                statement.bindString(7, operationFilter)
                return
            }
        }
    }
}
