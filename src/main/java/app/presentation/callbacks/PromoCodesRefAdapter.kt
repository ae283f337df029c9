package app.presentation.callbacks

import app.core.CommonEvent
import app.flow3.ValidatedField
import app.ui9.ListFactory
import promo.OnPromoCodeChanged
import promo.PromoCodeActions
import app.promocodes.PromoCodesEvent
import promo.PromoCodesLoadJob
import promo.PromoCodesState
import promo.PromoCodesViewModel
import app.util.CoroutineBuilders
import app.conversation.StateCopier
import app.validation.PresetRule
import kotlin.jvm.internal.h_2

/**
 * Function reference to a PromoCodesViewModel handler: kind 1 names onCommonEvent and kind 0 names
 * onEvent, so the name and signature passed to h_2 must match the branch invoke takes.
 */
internal class PromoCodesRefAdapter(
    val kind: Int,
    receiver: PromoCodesViewModel,
) : h_2(1, receiver, PromoCodesViewModel::class.java, when (kind) {
    1 -> "onCommonEvent"
    else -> "onEvent"
}, when (kind) {
    1 -> "onCommonEvent(Lcom/dalsadex/core/presentation/CommonEvent;)V"
    else -> "onEvent(Lcom/dalsadex/presentation/promo_codes/PromoCodesEvent;)V"
}, 0), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when {
            kind != 0 -> {
                // Any kind other than 0 is handled as a CommonEvent. An argument of another type
                // throws ClassCastException.
                val event = p1 as CommonEvent
                (this.receiver as PromoCodesViewModel).onCommonEvent(event)
            }
            else -> {
                val event = p1 as PromoCodesEvent
                val receiver = this.receiver as PromoCodesViewModel
                val state = receiver.state
                // Each state change re-reads the value and retries compareAndSet, so a concurrent
                // update is never overwritten. Editing the code also clears its previous error.
                if (event is OnPromoCodeChanged) {
                    // Retries until the compare-and-set of the new state succeeds
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value, (value as PromoCodesState).copy(promoCode = event.value, promoCodeError = null)))
                } else if (event == PromoCodeActions.DISMISS_FAILURE_DIALOG) {
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value, (value as PromoCodesState).copy(shouldShowFailureDialog = false)))
                } else if (event == PromoCodeActions.DISMISS_SUCCESS_DIALOG) {
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value, (value as PromoCodesState).copy(shouldShowSuccessDialog = false)))
                    // The list is refreshed only after the success dialog is dismissed.
                    receiver.refresh()
                } else if (event == PromoCodeActions.APPLY_PROMO_CODE) {
                    // The current promo code is checked against PROMO_CODE_RULE alone, and a
                    // failure is written back through PROMO_CODE_ERROR_UPDATER.
                    val field = ValidatedField(
                        value = (receiver.stateFlow.value as PromoCodesState).promoCode,
                        rules = ListFactory.singleItemList(PresetRule.PROMO_CODE_RULE),
                        errorUpdater = StateCopier.PROMO_CODE_ERROR_UPDATER,
                        2
                    )
                    // The load job is launched only when validation passes; otherwise nothing is
                    // sent.
                    if (receiver.validate(field)) {
                        CoroutineBuilders.launch(receiver.scope, null, 0, PromoCodesLoadJob(receiver, null), 3)
                    }
                } else if (event == PromoCodeActions.DISMISS_ERROR_ALERT) {
                    do {
                        val value = state.value
                    } while (!state.compareAndSet(value, (value as PromoCodesState).copy(errorAlertDialogMessage = null)))
                }
            }
        }
    }
}
