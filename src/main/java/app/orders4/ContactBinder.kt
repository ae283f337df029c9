/*
 * Binds eleven values of one customer to a prepared statement at indices 0 to 10, in a fixed order
 * that the statement's placeholders must follow. Strings and doubles are bound directly. The
 * instants, the phone list and the id are first encoded to strings through the column adapters
 * reached from the queries object.
 */
package app.orders4

import app.cash.sqldelight.db.SqlPreparedStatement
import kotlinx.datetime.Instant
import java.util.UUID

class ContactBinder(
    private val firstName: String,
    private val lastName: String,
    private val x: Double,
    private val y: Double,
    private val street: String,
    private val region: Instant?,
    private val amount: Double?,
    private val adapters: CustomerQueries,
    private val phones: List<String>,
    private val kind: Instant?,
    private val category: Instant?,
    private val customerId: UUID,
) : Function1<SqlPreparedStatement, Unit> {
    override fun invoke(binder: SqlPreparedStatement) {
        binder.bindString(
            0,
            firstName,
        )
        binder.bindString(
            1,
            lastName,
        )
        binder.bindDouble(
            2,
            x,
        )
        binder.bindDouble(
            3,
            y,
        )
        binder.bindString(
            4,
            street,
        )
        // A null region binds SQL NULL without calling remindDateAdapter, and kind and category at
        // 8 and 9 work the same way, while phones and customerId are always encoded and must
        // encode to non-null strings.
        binder.bindString(5, region?.let { (adapters.columnAdapters as CustomerColumnAdapters).remindDateAdapter.encode(it) as String })
        binder.bindDouble(
            6,
            amount,
        )
        binder.bindString(7, (adapters.columnAdapters as CustomerColumnAdapters).phonesAdapter.encode(phones) as String)
        binder.bindString(8, kind?.let { (adapters.columnAdapters as CustomerColumnAdapters).updatedAtAdapter.encode(it) as String })
        binder.bindString(9, category?.let { (adapters.columnAdapters as CustomerColumnAdapters).deletedAtAdapter.encode(it) as String })
        binder.bindString(10, (adapters.columnAdapters as CustomerColumnAdapters).customerIdAdapter.encode(customerId) as String)
    }
}
