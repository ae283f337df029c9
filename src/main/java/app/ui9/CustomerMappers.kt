package app.ui9

import app.flow6.parseDouble
import app.login2.CustomerFormState
import app.orders4.CustomerEntity
import customers.Customer
import java.util.UUID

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

/**
 * The customer the form describes (its fields named as the form
 * state names them). A new customer starts with debt 0.0, and an unparseable discount becomes
 * 0.0. Only phone entries that are exactly empty are dropped. Arguments are positional, so their
 * order must match the Customer constructor.
 */
fun CustomerFormState.toNewCustomer(customerId: UUID, balance: Double?): Customer = Customer(
    0.0,
    parseDouble(personalDiscount) ?: 0.0,
    balance,
    fullName,
    city,
    note,
    (phones as List<String>).filter { it.isNotEmpty() },
    customerId,
    null,
    null,
    null,
    null,
    null,
)

/**
 * The customer the form saves: [toNewCustomer], but for an edited customer the debt, the debt
 * reminder and the creation time of [stored], which the form doesn't show, are kept.
 */
fun CustomerFormState.toSavedCustomer(customerId: UUID, balance: Double?, stored: Customer?): Customer =
    toNewCustomer(customerId, balance).let {
        Customer(stored?.debt ?: it.debt, it.personalDiscount, it.rate, it.name, it.city, it.note, it.phones, it.customerId,
            stored?.remindDate, stored?.createdAt, null, null, null)
    }
