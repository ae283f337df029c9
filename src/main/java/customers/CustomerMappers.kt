/*
 * Turns a stored debt reminder row into the app's customer, passing its fields in the
 * constructor's order.
 */
package customers

import app.orders4.CustomerDebtReminder

fun CustomerDebtReminder.toDomainModel(): Customer {
    val companion = Customer.Companion
    return Customer(
        debt,
        personalDiscount,
        rate,
        name,
        city,
        note,
        phones,
        customerId,
        remindDate,
        createdAt,
        updatedAt,
        deletedAt,
        syncedAt,
    )
}
