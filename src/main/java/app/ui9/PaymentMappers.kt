/*
 * Copies every field of a stored payment entity, in order, into the Payment model the app
 * displays.
 */
package app.ui9

import app.orders4.PaymentEntity
import app.payment2.Payment

fun PaymentEntity.mapToDisplayModel(): Payment {
    return Payment(
        this.paymentId, this.amount, this.rate, this.customerId, this.orderId, this.type, this.cashless, this.photo,
        this.createdAt, this.updatedAt, this.deletedAt, this.syncedAt
    )

}
