/*
 * Builds a repayment from the entered amount, rate and photo, syncs it through the router, and on
 * success reloads the debt and toggles editing.
 */
package app.debt.details

import app.payment2.Payment
import app.payment2.PaymentType
import app.flow6.parseOrZero
import java.util.UUID

internal suspend fun CalbeBexViewModel.createRepaymentJob() {
    val current = stateFlow.value
    val id= UUID.randomUUID()

    // In USD mode the rate is fixed at 1.0; otherwise rate text that cannot be parsed becomes
    // null.
    val payment = Payment(
        /* paymentId = */ UUID.randomUUID(),
        /* amount = */ parseOrZero(current.amount),
        /* rate = */ if (current.isAmountInUsd) 1.0 else current.closeDebtRate.toDoubleOrNull(),
        /* customerId = */ customerId,
        /* orderId = */ id,
        /* type = */ PaymentType.REPAYMENT,
        /* cashless = */ false,
        /* photo = */ current.photoUri,
        null, null, null, null,
    )
    router.syncProduct(payment).onSuccess {
        loadDebt()
        toggleEditable()
    }
}
