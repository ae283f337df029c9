/*
 * Builds the settings screen from the view model's state and wires every tap to a fixed
 * SettingsEvent. Kind 0 of SettingsEventHandler takes those events, and kind 1 takes the shared
 * back event. Effects on the event flow reach SettingsScreenLauncher, while navigation commands
 * reach the controller separately. Only the barcode switch reads the state; the other rows are
 * static.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.navigation2.SettingsEventHandler
import app.navigation2.SettingsScreenLauncher
import app.theme.Dimens
import app.ui9.ObserveAsEvents
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import ui.CollectNavigationEvents
import app.support2.SettingsTopBar

// The settings screen (route settings_screen, opened from the menu): the change-language entry,
// the security section's change-password entry and the barcode row with its switch; its effects
// open their screens through SettingsScreenLauncher.

@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(navController: NavHostController, viewModel: SettingsViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    // Remembered per view model so the row lambdas stay stable; the view model's own onEvent
    // builds a new kind 0 handler on each call instead.
    val onEvent = remember(viewModel) { SettingsEventHandler(0, viewModel) }
    val onCommonEvent = remember(viewModel) { SettingsEventHandler(1, viewModel) }
    // The launcher is built again on each recomposition and cast to the suspend form that
    // ObserveAsEvents takes.
    ObserveAsEvents(viewModel.eventFlow, SettingsScreenLauncher(navController, null) as suspend (Any?) -> Unit)
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    Scaffold(
        topBar = {
            SettingsTopBar(onBack = { onCommonEvent(DismissEvent.instance as CommonEvent) })
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            SettingsRow(stringResource(StringResources.settingsChangeLanguage), { onEvent(SettingsEvent.primaryClicked) })
            Text(
                stringResource(StringResources.settingsSafety),
                style = MaterialTheme.typography.titleSmall,
                modifier = Modifier.padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingSmall),
            )
            SettingsRow(stringResource(StringResources.settingsChangePassword), { onEvent(SettingsEvent.secondaryClicked) })
            // The row's tap and the switch send different events, and the switch's checked value
            // comes only from state.enabled, so the switch moves once the view model updates that
            // state.
            SettingsRow(stringResource(StringResources.barcodeSettingsBarcodes), { onEvent(SettingsEvent.switchClicked) }) {
                Switch(checked = state.enabled, onCheckedChange = { onEvent(SettingsEvent.switchToggled) })
            }
        }
    }
}

/** One entry: its text, what follows it at the end, and the tap on the row. */
@Composable
private fun SettingsRow(text: String, onClick: () -> Unit, end: @Composable () -> Unit = {}) {
    // clickable comes before padding, so the tap area includes the padding.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(Dimens.paddingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 takes the leftover width and pushes the end content to the right edge.
        Text(text, modifier = Modifier.weight(1f))
        // End defaults to nothing, so the language and password rows show only their text.
        end()
    }
}
