/*
 * Acts as a one-argument function reference bound to a SettingsViewModel. It reports itself as
 * onCommonEvent for kind 1 and as onEvent for other kinds. For kind 0, invoke handles settings
 * events inline, turning clicks into effects or toggling the enabled flag. Every other kind
 * forwards to onCommonEvent.
 */
package app.navigation2

import kotlin.jvm.internal.FunctionReferenceImpl
import app.flow3.CommonEvent
import settings.SaveEnabledJob
import settings.SettingsEffect
import settings.SettingsEvent
import settings.SettingsState
import settings.SettingsViewModel
import kotlinx.coroutines.launch

class SettingsEventHandler(
    val kind: Int,
    viewModel: SettingsViewModel,
) : FunctionReferenceImpl(
    1,
    viewModel,
    SettingsViewModel::class.java,
    if (kind != 1) "onEvent" else "onCommonEvent",
    if (kind != 1) {
        "onEvent(Lcom/dalsadex/presentation/settings/settings/SettingsEvent;)V"
    } else {
        "onCommonEvent(Lcom/dalsadex/core/presentation/CommonEvent;)V"
    },
    0,
), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val event = p1 as SettingsEvent
                val viewModel = receiver as SettingsViewModel
                val effect: SettingsEffect
                // The two click events map straight to effects that are submitted after the
                // branch.
                if (event == SettingsEvent.primaryClicked) {
                    effect = SettingsEffect.LANGUAGE
                } else if (event == SettingsEvent.secondaryClicked) {
                    effect = SettingsEffect.PASSWORD
                } else {
                    // When enabled, switchClicked submits BARCODE; when disabled, it falls through
                    // and toggles like switchToggled.
                    if (event == SettingsEvent.switchClicked) {
                        if (viewModel.state.value.enabled) {
                            viewModel.submit(SettingsEffect.BARCODE)
                            return Unit
                        }
                    } else if (event != SettingsEvent.switchToggled) {
                        // Any other settings event is ignored.
                        return Unit
                    }
                    // Flip the flag atomically, then persist it in the background
                    val flow = viewModel.state
                    // compareAndSet retries if another writer changed the state between the read
                    // and the write, so no toggle is lost.
                    do {
                        val current = flow.value
                        val updated = SettingsState(!current.enabled)
                    } while (!flow.compareAndSet(current, updated))
                    // Saving is launched in the view model's scope after the state update, so the
                    // handler returns without waiting.
                    val job = SaveEnabledJob(viewModel)
                    viewModel.scope.launch { job() }
                    return Unit
                }
                viewModel.submit(effect)
                return Unit
            }
            else -> {
                // Any kind other than 0 expects a CommonEvent; another type throws
                // ClassCastException.
                val event = p1 as CommonEvent
                (receiver as SettingsViewModel).onCommonEvent(event)
                return Unit
            }
        }
    }
}
