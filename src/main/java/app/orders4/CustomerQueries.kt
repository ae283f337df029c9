package app.orders4

import app.adapters.DefaultAdapters.idAdapter
import app.adapters.DefaultAdapters.phonesAdapter
import app.adapters.DefaultAdapters.timestampAdapter
import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/** The queries of customers.sq over customerEntity that the app's callers run. */
class CustomerQueries(driver: SqlDriver) : TransacterImpl(driver) {
    /** The customers not deleted whose name, city or phones hold [query]; every one when it is null. */
    fun searchCustomers(query: String?): Query<CustomerEntity> =
        TableQuery(driver, -1995340386, "customers.sq:getCustomers",
            "SELECT * FROM customerEntity\nWHERE (\n    LOWER(name) LIKE ('%' || ? || '%') OR\n    LOWER(city) LIKE ('%' || ? || '%') OR\n    phones LIKE ('%' || ? || '%') OR\n    ? IS NULL\n)\nAND deleted_at IS NULL",
            arrayOf("customerEntity"), 4, { for (index in 0 until 4) bindString(index, query) }, ::mapCustomer)

    fun deleteAllCustomers() {
        driver.execute(-1202599306, "DELETE FROM customerEntity", 0)
        notifyQueries(-1202599306) { emit -> emit("customerEntity") }
    }

    private companion object {
        fun mapCustomer(cursor: SqlCursor) = CustomerEntity(
            cursor.getDouble(3)!!,
            cursor.getDouble(6)!!,
            cursor.getDouble(5),
            cursor.getString(1)!!,
            cursor.getString(2),
            cursor.getString(7),
            phonesAdapter.decode(cursor.getString(8)!!),
            idAdapter.decode(cursor.getString(0)!!),
            cursor.getString(4)?.let { timestampAdapter.decode(it) },
            cursor.getString(9)?.let { timestampAdapter.decode(it) },
            cursor.getString(10)?.let { timestampAdapter.decode(it) },
            cursor.getString(11)?.let { timestampAdapter.decode(it) },
            cursor.getString(12)?.let { timestampAdapter.decode(it) },
        )
    }
}
