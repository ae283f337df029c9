/*
 * Declares a function type that builds a PaymentEntity from twelve fields in constructor order,
 * and two values of that type.
 */
package app.orders4

import app.payment2.PaymentType
import kotlinx.datetime.Instant
import java.util.UUID

typealias PaymentCreator =
            (UUID,  Double, Double?,  UUID, UUID?, PaymentType,
            Boolean, String?, Instant?, Instant?, Instant?,
            Instant?) -> PaymentEntity

val paymentCreator: PaymentCreator = ::PaymentEntity

/**
 * Gives the same result as the constructor reference, but names each argument, so the order can be
 * checked against the type.
 */
val paymentCreatorAlt: PaymentCreator = { paymentId, amount, rate, customerId, orderId,
                          type, cashless, photo, createdAt, updatedAt,
                          deletedAt, syncedAt ->
    PaymentEntity(paymentId, amount, rate, customerId, orderId, type,
    cashless, photo, createdAt, updatedAt, deletedAt, syncedAt)
}
