/*
 * Turns the thirteen values of one customer row into an object, with the type picked by the
 * variant fixed at construction: variants 0 to 4 give a CustomerEntity and any other variant gives
 * a CustomerDebtReminder through newCustomer. The companion holds one shared instance for each
 * variant from 0 to 5. Values arrive in row order but are passed on in a different order, with the
 * two amounts and the discount first and the id eighth.
 */
package app.orders4

import kotlinx.datetime.Instant
import java.util.UUID

class CustomerFactory(private val variant: Int) :
    (UUID, String, String?, Double, Instant?, Double?, Double, String?, List<String>, Instant?, Instant?, Instant?, Instant?) -> Any {
    override fun invoke(
        id: UUID,
        name: String,
        address: String?,
        debtAmount: Double,
        debtCreatedAt: Instant?,
        discountPercent: Double?,
        reminderPollIntervalDays: Double,
        reminderNote: String?,
        phones: List<String>,
        createdAt: Instant?,
        updatedAt: Instant?,
        deletedAt: Instant?,
        syncedAt: Instant?,
    ): Any = when (variant) {
        // Variants 0 to 4 build a CustomerEntity, which accepts a null debtCreatedAt. Only the
        // else branch (a reminder customer's row) requires it, and a null there throws NullPointerException.
        0, 1, 2, 3, 4 -> CustomerEntity(
            debtAmount,
            reminderPollIntervalDays,
            discountPercent,
            name,
            address,
            reminderNote,
            phones,
            id,
            debtCreatedAt,
            createdAt,
            updatedAt,
            deletedAt,
            syncedAt,
        )
        else -> newCustomer(
            debtAmount,
            reminderPollIntervalDays,
            discountPercent,
            name,
            address,
            reminderNote,
            phones,
            id,
            debtCreatedAt!!,
            createdAt,
            updatedAt,
            deletedAt,
            syncedAt,
        )
    }

    /**
     * CREATOR_F, with variant 5, is the only preset that reaches newCustomer; the other five all
     * build CustomerEntity.
     */
    companion object {
        @JvmField
        val CREATOR_A = CustomerFactory(0)

        @JvmField
        val CREATOR_B = CustomerFactory(1)

        @JvmField
        val CREATOR_C = CustomerFactory(2)

        @JvmField
        val CREATOR_D = CustomerFactory(3)

        @JvmField
        val CREATOR_E = CustomerFactory(4)

        @JvmField
        val CREATOR_F = CustomerFactory(5)
    }

    /**
     * The when has only an else branch, so the variant makes no difference here, and debtCreatedAt
     * is nullable in this signature, leaving the non-null check to the !! in invoke.
     */
    fun newCustomer(
        debtAmount: Double,
        reminderPollIntervalDays: Double,
        discountPercent: Double?,
        name: String,
        address: String?,
        reminderNote: String?,
        phones: List<String>,
        id: UUID,
        debtCreatedAt: Instant?,
        createdAt: Instant?,
        updatedAt: Instant?,
        deletedAt: Instant?,
        syncedAt: Instant?,
    ): CustomerDebtReminder = when (variant) {
        else -> CustomerDebtReminder(
            debtAmount,
            reminderPollIntervalDays,
            discountPercent,
            name,
            address,
            reminderNote,
            phones,
            id,
            debtCreatedAt,
            createdAt,
            updatedAt,
            deletedAt,
            syncedAt,
        )
    }
}
