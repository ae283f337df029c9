package settings

import app.coroutines2.SettingsGateway
import app.flow3.FormViewModel
import app.navigation2.SettingsEventHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The settings screen's view model: the barcode flag as its state, read from the settings on
 * start; its events go through [SettingsEventHandler], its effects (the screens to open) to the
 * event flow.
 */
class SettingsViewModel(val settingsGateway: SettingsGateway) : FormViewModel<SettingsState>() {
    init {
        scope.launch {
            val enabled = settingsGateway.isGuestModeEnabled()
            state.update { it.copy(enabled = enabled) }
        }
    }

    override fun initialState() = SettingsState(false)

    fun onEvent(event: SettingsEvent) {
        SettingsEventHandler(0, this)(event)
    }
}

/** Stores the barcode flag as the state now holds it. */
class SaveEnabledJob(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.settingsGateway.setNotifications(viewModel.state.value.enabled)
    }
}
