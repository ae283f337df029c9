package form

import app.debt2.CalbeBexState
import app.debt2.CalbeBexViewModel
import app.flow6.parseOrZero
import app.payment2.Payment
import app.payment2.PaymentType
import app.time.currentTime
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import java.util.UUID

/*
 * The debt form's jobs, which its event handler (app.calbebex.CalbeBexEventHandler) launches, over
 * the state's fields (copy masks: a set bit keeps a field).
 */

/** The customers whose name holds the typed name, offered as tips (mask 4083: tips and their showing). */
class FullNameChangedJob(private val viewModel: CalbeBexViewModel, private val name: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tips = viewModel.debtUseCase.findByName(name).getOrDefault(emptyList())
        viewModel.state.update { CalbeBexState.copy(it, false, null, tips.toPersistentList(), tips.isNotEmpty(), null, null, null, null, null, null, 0, null, 4083) }
    }
}

/** A tip was taken: its name fills the field, the name's error is cleared (mask 3999). */
class CustomerTipClickedJob(private val viewModel: CalbeBexViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val customer = viewModel.stateFlow.value.customer ?: return
        viewModel.state.update { CalbeBexState.copy(it, false, null, null, false, null, customer.name, null, null, null, null, 0, null, 3999) }
    }
}

/** The customer field asks for its tips: every customer whose name holds the field's text. */
class AsyncActionJob(private val viewModel: CalbeBexViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FullNameChangedJob(viewModel, viewModel.stateFlow.value.fullName).invoke(scope)
}

/**
 * The debt is stored as a DEBT payment of the chosen customer, dated on the chosen day at the time now, in the market's currency (no rate),
 * through the app's payments (as the debt details' repayment is); on success the form is dismissed.
 */
class SaveJob(private val viewModel: CalbeBexViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = viewModel.stateFlow.value
        val customer = current.customer ?: return
        val zone = kotlinx.datetime.TimeZone.currentSystemDefault()
        viewModel.state.update { CalbeBexState.copy(it, true, null, null, false, null, null, null, null, null, null, 0, null, 4094) }
        val payment = Payment(
            UUID.randomUUID(), parseOrZero(current.sum), null, customer.customerId, UUID.randomUUID(),
            PaymentType.DEBT, current.paymentOption == 2, current.photoUri,
            kotlinx.datetime.LocalDateTime(current.selectedDate, currentTime().toLocalDateTime(zone).time).toInstant(zone), currentTime(), null, null,
        )
        val result = viewModel.navigator.syncProduct(payment)
        viewModel.state.update { CalbeBexState.copy(it, false, null, null, false, null, null, null, null, null, null, 0, null, 4094) }
        result.onSuccess { viewModel.launchRefresh() }
    }
}
