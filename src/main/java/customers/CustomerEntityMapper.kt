@file:JvmName("CustomerEntityMapper")

package customers

import app.orders4.CustomerEntity

/**
 * The customer of a customerEntity row (moved here from app/ui9/TipsScreens.kt, its fields named
 * as the row names them). Arguments are positional, so swapping two fields of the same type would
 * still compile.
 */
fun CustomerEntity.toCustomer(): Customer = Customer(
    debt,
    personal_discount,
    rate,
    name,
    city,
    note,
    phones,
    customer_id,
    remind_date,
    created_at,
    updated_at,
    deleted_at,
    synced_at,
)
