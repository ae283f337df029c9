@file:JvmName("CustomerEntityMapper")

package customers

import app.orders4.CustomerEntity

/** The customer of a customerEntity row, field for field. */
fun CustomerEntity.toDomainModel(): Customer = Customer(
    debt, personal_discount, rate, name, city, note, phones, customer_id,
    remind_date, created_at, updated_at, deleted_at, synced_at,
)
