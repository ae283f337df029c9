package checkout

import app.di.ModuleDefinitions
import app.flow3.ValidatedField
import app.flow6.parseOrZero
import app.order2.Order
import app.payment.PaymentTerms
import app.payment.ValueType
import app.payment2.Payment
import app.payment2.PaymentType
import app.ui9.ListFactory
import app.ui9.UiHelpers2
import app.util.CoroutineBuilders
import app.validation.MinValueRule
import app.validation.PresetRule
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import parsing.NumberParsing

class OrderSubmitContinuation(
  private val viewModel: CheckoutViewModel,
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    // Every early return below resets isUpsertInProgress, so the flag never stays set after a
    // rejected submit.
    viewModel.state.update { currentState ->
      currentState.copy(
        isUpsertInProgress = true,
        isEditing = false
      )
    }

    // The queue flush runs alongside the order save and is awaited only at the end.
    val saveJob = CoroutineBuilders.async(scope) {
      viewModel.repository.flushQueue()
    }

    val payment = if (viewModel.stateFlow.value.orderType == PaymentTerms.ON_CREDIT) {
      val customer = viewModel.stateFlow.value.customer
      // Credit orders need a customer; without one no order is saved.
      if (customer == null) {
        viewModel.state.update { currentState ->
          currentState.copy(isUpsertInProgress = false)
        }
        return
      }

      if (customer.rate != null) {
        viewModel.toggleFlagE()
        // If toggleFlagE leaves the recalculate dialog showing, submission stops here.
        if (viewModel.stateFlow.value.showRecalculateExchangeRateDialog) {
          viewModel.state.update { currentState ->
            currentState.copy(isUpsertInProgress = false)
          }
          return
        }

        val isValid = viewModel.validateFields(
          ValidatedField(
            value = viewModel.stateFlow.value.rate,
            validationRules = ListFactory.listOf(
              PresetRule.secondInstance,
              MinValueRule()
            ),
            onError = ModuleDefinitions.UserReducer
          )
        )

        if (isValid.not()) {
          viewModel.state.update { currentState ->
            currentState.copy(isUpsertInProgress = false)
          }
          return
        }
      }

      Payment(
        id = viewModel.addressRepository
          .findPaymentId(viewModel.orderId)
          .getOrNull() ?: UUID.randomUUID(),
        amount = viewModel.stateFlow.value.calculateGrandTotal(),
        rate = NumberParsing.parseNumber(viewModel.stateFlow.value.rate),
        customerId = customer.customerId,
        orderId = viewModel.orderId,
        type = PaymentType.DEBT,
        false,
        isValid = null,
      )
    } else {
      null
    }

    val orderJob = CoroutineBuilders.async(scope) {
      // State is read when this job runs, not when it was scheduled.
      val it = viewModel.stateFlow.value.copy(isEditing = false)
      val paymentItem = Order(
        orderId = viewModel.orderId,
        accountId = viewModel.errorCode,
        discount = parseOrZero(it.discount),
        discountRate = it.calculateTotal(),
        deductPercentage = it.rateType == ValueType.PERCENT,
        delivery = parseOrZero(it.delivery),
        comment = it.comment.ifEmpty { null },
        photo = it.photo,
        customer = it.customer,
        commission = parseOrZero(it.commission),
        number = it.number,
        displayNumber = it.displayNumber,
        credited = false,
        debt = it.orderType == PaymentTerms.ON_CREDIT,
        total = it.calculateGrandTotal(),
        dateCreated = UiHelpers2.currentInstant()
      )
      viewModel.repository.processOrder(paymentItem, viewModel.stateFlow.value.products, payment)
        .onSuccess {
          // Without ads, navigate directly; otherwise send navigationEvent3 unless dismissed, in
          // which case send navigationEvent1 and then navigate.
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
    orderJob.join()
    saveJob.join()
    viewModel.state.update { currentState ->
      currentState.copy(
        isUpsertInProgress = false,
        isEditing = false
      )
    }
  }
}
