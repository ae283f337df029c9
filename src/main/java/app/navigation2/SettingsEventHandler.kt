package app.navigation2

import kotlin.jvm.internal.h_2
import presentation.CommonEvent
import settings.SaveEnabledJob
import settings.SettingsActions
import settings.SettingsEffect
import settings.SettingsEvent
import settings.SettingsState
import settings.SettingsViewModel
import support.Coroutines

/**
 * kind 1 targets onCommonEvent; any other value targets onEvent, and the name and signature given
 * to the superclass follow the same choice.
 */
class SettingsEventHandler(
    val kind: Int,
    viewModel: SettingsViewModel,
) : h_2(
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
                if (event == SettingsActions.primaryClicked) {
                    effect = SettingsEffect.openPrimary
                } else if (event == SettingsActions.secondaryClicked) {
                    effect = SettingsEffect.openSecondary
                } else {
                    // switchClicked only sends an effect while enabled; when disabled it falls
                    // through to the same toggle as switchToggled, and any other event is ignored.
                    if (event == SettingsActions.switchClicked) {
                        if (viewModel.state.value.enabled) {
                            viewModel.sendEffect(SettingsEffect.switchEnabled)
                            return Unit
                        }
                    } else if (event != SettingsActions.switchToggled) {
                        return Unit
                    }
                    // Flip the flag atomically, then persist it in the background
                    val flow = viewModel.mutableState
                    // Retries until compareAndSet wins, so a concurrent update is not overwritten;
                    // each pass rebuilds the state from the latest value.
                    do {
                        val current = flow.value
                        val updated = SettingsState(!current.enabled)
                    } while (!flow.compareAndSet(current, updated))
                    // The save runs in the view model scope; this handler returns without waiting
                    // for it.
                    val job = SaveEnabledJob(viewModel, null)
                    Coroutines.launch(viewModel.scope, null, 0, job, 3)
                    return Unit
                }
                viewModel.sendEffect(effect)
                return Unit
            }
            else -> {
                val event = p1 as CommonEvent
                (receiver as SettingsViewModel).onCommonEvent(event)
                return Unit
            }
        }
    }
}
