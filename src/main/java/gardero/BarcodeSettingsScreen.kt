package gardero

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.flow3.CommonEvent
import app.flow3.Dismiss
import app.flow3.DismissEvent
import app.scan.ScanEngine
import app.theme.Dimens
import app.ui9.LabeledCheckbox
import app.ui9.ObserveAsEvents
import app.ui9.text
import app.viewmodel.BarcodeSettingsEvent
import app.viewmodel.BarcodeSettingsViewModel
import app.viewmodel.OnScannerTypeSelected
import app.support2.BarcodeSettingsTopBar

// The barcode settings screen around its body (BarcodeSettingsContent), and the parts the body calls.

/**
 * The barcode settings: the top bar with its way back, the body with the scanner type and the
 * sound, vibration and flashlight switches. Back sends the view model's dismiss; its answer closes
 * the screen.
 */
@Composable
fun BarcodeSettingsScreen(navController: NavHostController, viewModel: BarcodeSettingsViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    val onEvent: (BarcodeSettingsEvent) -> Unit = BarcodeSettingsViewModelRef(0, viewModel)
    val onCommonEvent: (CommonEvent) -> Unit = BarcodeSettingsViewModelRef(1, viewModel)
    ObserveAsEvents(viewModel.commandFlow) { event: Any? ->
        if (event == Dismiss.instance) navController.popBackStack()
    }
    Scaffold(
        topBar = {
            BarcodeSettingsTopBar(onBack = { onCommonEvent(DismissEvent.instance) })
        },
    ) { paddingValues ->
        BarcodeSettingsContent(state, onEvent, 0, 1)(paddingValues)
    }
}

/** One item a scanner type; the choice goes to [onEvent]. */
@Composable
internal fun ScannerTypeMenuItems(onEvent: (BarcodeSettingsEvent) -> Unit) {
    ScanEngine.entries.forEach { engine ->
        DropdownMenuItem(text = { Text(engine.displayName.text()) }, onClick = { onEvent(OnScannerTypeSelected(engine)) })
    }
}

/**
 * The check box with its text that the body calls: the app's [LabeledCheckbox], a tap on the row or
 * the box calling [onToggle] with the new value.
 */
@Composable
internal fun CheckboxRow(text: String, checked: Boolean, onToggle: (Boolean) -> Unit) =
    LabeledCheckbox(Modifier.padding(horizontal = Dimens.contentPadding), text, checked, onToggle)
