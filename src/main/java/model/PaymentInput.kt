package model

import app.payment2.PaymentType
import kotlinx.datetime.Instant
import java.util.UUID

/**
 * A customer's payment as it comes to be stored (PaymentPhotoFetchCoroutine inserts a list of them):
 * its photo is the picked image, which is copied among the payments' photos before the row is written.
 */
data class PaymentInput(
    val paymentId: UUID,
    val amount: Double,
    val rate: Double?,
    val customerId: UUID,
    val orderId: UUID?,
    val type: PaymentType,
    val isRecalculated: Boolean,
    val photo: String?,
    val createdAt: Instant?,
    val syncedAt: Instant?,
)
