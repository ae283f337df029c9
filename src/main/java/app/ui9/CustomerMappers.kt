package app.ui9

import app.orders4.CustomerEntity
import customers.Customer

/**
 * Arguments are positional, so swapping two fields of the same type would still compile.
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
