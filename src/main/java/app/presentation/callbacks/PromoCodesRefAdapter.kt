/*
 * Wraps a PromoCodesViewModel as a one-argument function reference whose kind picks the handler. A
 * nonzero kind passes the argument to onCommonEvent. Kind 0 handles a PromoCodesUiEvent inline: it
 * swaps the shared state in compare-and-set retry loops, validates the promo code before launching
 * PromoCodesLoadJob, or resets state and then calls refresh. A kind-0 event that matches no branch
 * changes nothing.
 */
package app.presentation.callbacks

import app.flow3.CommonEvent
import app.flow3.ValidatedField
import promo.OnPromoCodeChanged
import promo.PromoCodeActions
import promo.PromoCodesUiEvent
import promo.PromoCodesLoadJob
import promo.PromoCodesState
import promo.PromoCodesViewModel
import kotlinx.coroutines.launch
import app.flow6.InputError
import app.validation.PresetRule
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to a PromoCodesViewModel handler: kind 1 names onCommonEvent and kind 0 names
 * onEvent, so the name and signature passed to FunctionReferenceImpl must match the branch invoke takes.
 */
internal class PromoCodesRefAdapter(
    val kind: Int,
    receiver: PromoCodesViewModel,
) : FunctionReferenceImpl(1, receiver, PromoCodesViewModel::class.java, when (kind) {
    1 -> "onCommonEvent"
    else -> "onEvent"
}, when (kind) {
    1 -> "onCommonEvent(Lcom/dalsadex/core/presentation/CommonEvent;)V"
    else -> "onEvent(Lcom/dalsadex/presentation/promo_codes/PromoCodesEvent;)V"
}, 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) {
        when {
            // Since the test is kind != 0, every kind except 0 is sent to onCommonEvent, not only
            // kind 1.
            kind != 0 -> {
                val event = p1 as CommonEvent
                (this.receiver as PromoCodesViewModel).onCommonEvent(event)
            }
            else -> {
                // A kind-0 argument that is not a PromoCodesUiEvent throws ClassCastException
                // before any branch runs.
                val event = p1 as PromoCodesUiEvent
                val receiver = this.receiver as PromoCodesViewModel
                // Every loop below builds its replacement from a fresh read of this state, so a
                // concurrent write is retried over, never overwritten.
                val state = receiver.state
                // Only OnPromoCodeChanged carries data, and its value is the one non-null argument
                // passed to copy.
                if (event is OnPromoCodeChanged) {
                    // Retries until the compare-and-set of the new state succeeds
                    do {
                        // The cast assumes the state only ever holds a PromoCodesState.
                        val value = state.value
                    } while (!state.compareAndSet(value, PromoCodesState.copy(value as PromoCodesState, false, false, event.value, null, null, false, false, 0x73)))
                } else if (event == PromoCodeActions.INSTANCE_A) {
                    do {
                        // INSTANCE_A, INSTANCE_C and INSTANCE_D each copy the state with no new
                        // values and differ only in the mask argument given to copy.
                        val value = state.value
                    } while (!state.compareAndSet(value, PromoCodesState.copy(value as PromoCodesState, false, false, null, null, null, false, false, 0x3F)))
                } else if (event == PromoCodeActions.INSTANCE_C) {
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value, PromoCodesState.copy(value as PromoCodesState, false, false, null, null, null, false, false, 0x5F)))
                    // refresh is called only once the compare-and-set has succeeded, so it always
                    // sees the updated state.
                    receiver.refresh()
                } else if (event == PromoCodeActions.INSTANCE_B) {
                    // The current promo code is checked against the required rule alone, and a
                    // failure is written back as the code's error.
                    val field = ValidatedField(
                        (receiver.stateFlow.value as PromoCodesState).promoCode,
                        listOf(PresetRule.second),
                        { s: Any?, e: Any? -> PromoCodesState.copy(s as PromoCodesState, false, false, null, e as InputError?, null, false, false, 0x77) },
                        2
                    )
                    // PromoCodesLoadJob is launched in the view model's scope only when
                    // validateFields returns true, and a failed check launches nothing.
                    if (receiver.validateFields(field)) {
                        receiver.scope.launch { PromoCodesLoadJob(receiver)() }
                    }
                } else if (event == PromoCodeActions.INSTANCE_D) {
                    do {
                        // As in the other loops, a failed compare-and-set rereads the state and
                        // builds the copy again.
                        val value = state.value
                    } while (!state.compareAndSet(value, PromoCodesState.copy(value as PromoCodesState, false, false, null, null, null, false, false, 0x6F)))
                }
            }
        }
    }
}
