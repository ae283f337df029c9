/*
 * Submits the checkout order. The form state is marked first, and a formatter queue flush starts
 * alongside the rest. For on-credit orders it requires a customer, may stop on the exchange-rate
 * dialog or a failed rate check, and builds a debt Payment. It then builds an Order from one
 * snapshot of form state and hands it, with products and the payment or null, to processOrder,
 * choosing navigation on success. Every early return and the normal end write the same reset copy
 * of state, and the end waits for both async jobs first.
 */
package checkout

import app.flow3.ValidatedField
import app.flow6.parseDouble
import app.flow6.parseOrZero
import app.order2.Order
import app.payment.PaymentTerms
import app.payment.ValueType
import app.payment2.Payment
import app.payment2.PaymentType
import app.time.currentTime
import app.validation.MinValueRule
import app.validation.PresetRule
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

class OrderSubmitContinuation(
  private val viewModel: CheckoutViewModel,
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    // This write passes true as the second flag, the only argument where it differs from the reset
    // writes later in this method.
    viewModel.state.update { currentState ->
      OrderFormState.`copy$default`(currentState, false, true, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -3, 15)
    }

    // The flush runs concurrently with payment building and order processing, and is joined only
    // at the end.
    val saveJob = scope.async {
      viewModel.formatter.flushQueue()
    }

    // A Payment exists only for ON_CREDIT orders; for other orders null reaches processOrder.
    val payment = if (viewModel.stateFlow.value.orderType == PaymentTerms.ON_CREDIT) {
      val customer = viewModel.stateFlow.value.customer
      // An on-credit order cannot be submitted without a customer: the state is reset and nothing
      // is processed.
      if (customer == null) {
        viewModel.state.update { currentState ->
          OrderFormState.`copy$default`(currentState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -3, 15)
        }
        return
      }

      if (customer.rate != null) {
        // Submission continues only if the flag reads false after the toggle. If the toggle leaves
        // the dialog showing, the state is reset and the method stops.
        viewModel.toggleRecalculateExchangeRateDialog()
        if (viewModel.stateFlow.value.showRecalculateExchangeRateDialog) {
          viewModel.state.update { currentState ->
            OrderFormState.`copy$default`(currentState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -3, 15)
          }
          return
        }

        // The rate must pass PresetRule.second and MinValueRule. The lambda shows how a failing
        // rule's error e is copied into the state.
        val isValid = viewModel.validateFields(
          ValidatedField(
            viewModel.stateFlow.value.rate,
            listOf(
              PresetRule.second,
              MinValueRule()
            ),
            { s: Any?, e: Any? -> OrderFormState.`copy$default`(s as OrderFormState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, e as app.flow6.InputError?, false, false, false, -1, 14) }, 2
          )
        )

        if (isValid.not()) {
          viewModel.state.update { currentState ->
            OrderFormState.`copy$default`(currentState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -3, 15)
          }
          return
        }
      }

      // The payment id stored with this order's details is reused when present, so a repeated
      // submit keeps the same id. Otherwise a new random UUID is used.
      Payment(
        viewModel.addressRepository
          .fetchDetails(viewModel.orderId)
          ?.paymentId ?: UUID.randomUUID(),
        viewModel.stateFlow.value.calculateGrandTotal(),
        parseDouble(viewModel.stateFlow.value.rate),
        customer.customerId,
        viewModel.orderId,
        PaymentType.DEBT,
        false,
        null, null, null, null, null,
      )
    } else {
      null
    }

    val orderJob = scope.async {
      // All Order fields below come from this single snapshot. The products, payment and
      // shouldShowAds reads later on still read the live state.
      val it = OrderFormState.`copy$default`(viewModel.stateFlow.value, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -5, 15)
      // An empty comment is sent as null rather than "". isOnCredit and the grand total come from
      // the same snapshot as the other fields.
      val paymentItem = Order(
        viewModel.orderId,
        viewModel.errorCode,
        parseOrZero(it.discount),
        it.calculateTotal(),
        it.rateType == ValueType.PERCENT,
        parseOrZero(it.delivery),
        it.comment.ifEmpty { null },
        it.photo,
        it.customer,
        parseOrZero(it.commission),
        it.number,
        it.displayNumber,
        false,
        it.orderType == PaymentTerms.ON_CREDIT,
        it.calculateGrandTotal(),
        currentTime()
      )
      viewModel.formatter.processOrder(paymentItem, viewModel.stateFlow.value.products as ImmutableList<ProductItem>, payment)
        .onSuccess {
          // With ads off, it navigates directly. With ads on and not dismissed, it only sends
          // navigationEvent3. With ads on and dismissed, it sends navigationEvent1 and then
          // navigates.
          if (viewModel.stateFlow.value.shouldShowAds.not()) {
            viewModel.emitNavigation()
          } else if (viewModel.dismissed.not()) {
            viewModel.events.send(SimpleNavigationEvent.navigationEvent3)
          } else {
            viewModel.events.send(SimpleNavigationEvent.navigationEvent1)
            viewModel.emitNavigation()
          }
        }
    }
    // A failed processOrder result skips navigation but still reaches the reset below.
    // The reset keeps isEditing, which the ad's close (DONE_CLICKED) reads to open the success screen.
    orderJob.join()
    saveJob.join()
    // This is the same reset as the early exits, written only after both jobs have completed.
    viewModel.state.update { currentState ->
      OrderFormState.`copy$default`(currentState, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, null, false, false, false, null, null, false, false, false, -3, 15)
    }
  }
}
