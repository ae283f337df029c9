/*
 * Draws the barcode settings screen body and its scanner type dropdown, sending the actions shown
 * here to onEvent as ScannerTypeEvent values. A non-zero kind builds a column with a title, an
 * ExposedDropdownMenuBox and three checkbox rows. Inside the box it creates a second instance with
 * kind 0 and passes it the box scope, and that instance draws the anchored text field and the
 * menu. Both instances read the same state, so the menu's open flag and the checkbox values come
 * only from that state. The screen changes only after onEvent leads to a new state.
 */
package gardero

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import dev.icerock.moko.resources.compose.stringResource
import app.viewmodel.BarcodeSettingsEvent
import app.viewmodel.BarcodeSettingsState
import app.viewmodel.ScannerTypeEvent
import com.dalsadex.R
import app.ui9.StringResources
import app.ui9.text
import app.theme.Dimens

/**
 * Content of the barcode settings screen: kind 0 fills the scanner type dropdown box,
 * any other kind lays out the scaffold body.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class BarcodeSettingsContent(
    private val state: BarcodeSettingsState,
    private val onEvent: (BarcodeSettingsEvent) -> Unit,
    private val changed: Int,
    private val kind: Int,
) {
    /**
     * p1 is the receiver or argument of the enclosing composable: an ExposedDropdownMenuBoxScope
     * for kind 0 and PaddingValues otherwise; a mismatched argument throws ClassCastException.
     */
    @Composable
    operator fun invoke(
        p1: Any?,
    ) {
        when (kind) {
            0 -> {
                val dropdownScope = p1 as ExposedDropdownMenuBoxScope
                with(dropdownScope) {
                    // menuAnchor ties the field to the box so the menu is placed against it. The
                    // field is read-only and onValueChange ignores input, so its text changes only
                    // when state.selectedScannerType changes.
                    OutlinedTextField(
                        modifier = Modifier.menuAnchor(),
                        value = state.selectedScannerType.displayName.text(),
                        onValueChange = {},
                        readOnly = true,
                        trailingIcon = {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.showScannerTypeDropDown)
                        },
                        isError = false,
                        colors = OutlinedTextFieldDefaults.colors(),
                    )
                    // Dismissal sends secondOption, the same event the box sends on expand change,
                    // so opening and closing both go through one toggle in the view model.
                    // remember keyed on onEvent keeps the lambda stable across recompositions
                    // until onEvent changes.
                    DropdownMenu(
                        expanded = state.showScannerTypeDropDown,
                        onDismissRequest = remember(onEvent) { { onEvent(ScannerTypeEvent.secondOption) } },
                        modifier = Modifier.exposedDropdownSize().background(Color.White),
                    ) {
                        ScannerTypeMenuItems(onEvent)
                    }
                }
            }
            else -> {
                // The scaffold padding is applied first and the top content padding second, so the
                // extra gap adds to whatever inset the scaffold supplies.
                val paddingValues = p1 as PaddingValues
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(top = Dimens.contentPadding)
                ) {
                    Text(
                        text = stringResource(StringResources.barcodeSettingsBasicSettings),
                        modifier = Modifier.padding(start = Dimens.contentPadding),
                        color = colorResource(R.color.app_secondary_text),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // onExpandedChange ignores the requested Boolean and sends secondOption, so
                    // whether the menu is open depends only on how the view model toggles
                    // showScannerTypeDropDown.
                    ExposedDropdownMenuBox(
                        expanded = state.showScannerTypeDropDown,
                        onExpandedChange = remember(onEvent) { { _: Boolean -> onEvent(ScannerTypeEvent.secondOption) } },
                        modifier = Modifier.padding(Dimens.contentPadding),
                    ) {
                        // Calls this class again with kind 0 and this box scope as p1, which is
                        // what lets kind 0 call menuAnchor and exposedDropdownSize.
                        BarcodeSettingsContent(state, onEvent, changed, 0)(this)
                    }
                    // Each row ignores the new checked value and sends a fixed event; the view
                    // model inverts the current flag. Example: with soundEnabled true, a tap sends
                    // thirdOption and the view model sets soundEnabled to false.
                    CheckboxRow(
                        text = stringResource(StringResources.barcodeSettingsSoundSignal),
                        checked = state.soundEnabled,
                        onToggle = remember(onEvent) {
                            { _: Boolean -> onEvent(ScannerTypeEvent.thirdOption) }
                        }
                    )
                    // Vibration sends fourthOption, which the view model handles by inverting
                    // vibrationEnabled.
                    CheckboxRow(
                        text = stringResource(StringResources.barcodeSettingsVibration),
                        checked = state.vibrationEnabled,
                        onToggle = remember(onEvent) {
                            { _: Boolean -> onEvent(ScannerTypeEvent.fourthOption) }
                        }
                    )
                    // Flashlight sends firstOption; the event names do not follow the row order,
                    // so keep this mapping in step with the view model's when branches.
                    CheckboxRow(
                        text = stringResource(StringResources.barcodeSettingsFlashlight),
                        checked = state.flashlightEnabled,
                        onToggle = remember(onEvent) {
                            { _: Boolean -> onEvent(ScannerTypeEvent.firstOption) }
                        }
                    )
                }
            }
        }
    }

}
