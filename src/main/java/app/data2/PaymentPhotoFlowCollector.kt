/*
 * Maps each emitted list of CustomerPayment to a list of DebtPayment (imported as Payment) and
 * passes it to downstream, one output list per input list, in the same order. A photo that is
 * present goes through repository.fileapi.saveFileAsync under "payment_photos"; a null photo stays
 * null.
 */
package app.data2

import app.orders4.CustomerPayment
import kotlinx.coroutines.flow.FlowCollector
import app.payment2.DebtPayment as Payment

class PaymentPhotoFlowCollector(
    val downstream: FlowCollector<List<Payment>>,
    val repository: PaymentRepository,
) : FlowCollector<List<CustomerPayment>> {
    override suspend fun emit(value: List<CustomerPayment>) {
        val sourceList = value
        // Presized to the input size because exactly one Payment is added per source item.
        val transformedList = ArrayList<Payment>(
            sourceList.size)
        for (payment in sourceList) {
            val paymentId = payment.paymentId
            val orderId = payment.orderId
            val clientId = payment.createdAt
            val amount = payment.amount
            val rate = payment.rate
            val photo = payment.photo
            transformedList.add(
                Payment(amount,
                    payment.type,
                    rate,
                    photo?.let { repository.fileapi.saveFileAsync("payment_photos", it) },
                    paymentId,
                    orderId,
                    clientId,
                    payment.isRecalculated))
        }
        // Emitted once, after the whole list is mapped, so downstream never sees a partial list.
        downstream.emit(transformedList)
    }
}
