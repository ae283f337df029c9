package app.orders4

import app.cash.sqldelight.db.SqlPreparedStatement

/**
 * The statement binder of [CustomerQuery], by [kind]: 2 (getCustomerById) and 4 (getRateForCustomer) bind its customer
 * id, 3 (getCustomersPhones) binds it, or null for none, twice. The id goes through [queries]' customer id adapter.
 */
class CustomerQueryLambda(
    private val queries: CustomerQueries,
    private val kind: Int,
    private val query: CustomerQuery,
) : (SqlPreparedStatement) -> Unit {
    constructor(query: CustomerQuery, kind: Int, queries: CustomerQueries) : this(queries, kind, query)

    override fun invoke(statement: SqlPreparedStatement) {
        val encoded = query.customerId?.let { queries.columnAdapters.customerIdAdapter.encode(it) }
        when (kind) {
            2, 4 -> statement.bindString(0, encoded)
            3 -> {
                statement.bindString(0, encoded)
                statement.bindString(1, encoded)
            }
            else -> throw IllegalArgumentException("No statement binder of kind $kind")
        }
    }
}
