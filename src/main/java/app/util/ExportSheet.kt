/*
 * Shows the export choice as a modal bottom sheet. showExportDialog opens a white sheet and fills
 * it with ExportSheetContent, which shows a title, JSON as the single format and an Export button.
 * The button only calls onExportClicked. Closing is left to onDismissRequest, which the sheet
 * calls when the user swipes it away or taps outside it.
 */
package app.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

/**
 * ModalBottomSheet and its state are experimental Material 3 APIs, hence the opt-in. The sheet
 * shows whenever this composable is in composition, so the caller controls visibility by composing
 * it or not.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showExportDialog(
    onDismissRequest: Function0<Unit>,
    onExportClicked: Function0<Unit>,
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-open
    // stop. The state is remembered across recompositions.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        ExportSheetContent(onExportClicked, onDismissRequest)
    }
}

/**
 * The export's format sheet of [showExportDialog]: its title, the one
 * format the export writes (JSON, chosen), and Export, which starts it; the sheet closes through
 * its own dismissal.
 */
@Composable
fun ExportSheetContent(onExportClicked: () -> Unit, onDismissRequest: () -> Unit) {
    Text(stringResource(StringResources.menuChooseFormat), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp))
    // The radio button is fixed to selected with onClick = null, so the row shows the only format
    // and cannot be changed.
    ListItem(
        headlineContent = { Text(stringResource(StringResources.menuJson)) },
        leadingContent = { RadioButton(selected = true, onClick = null) },
        modifier = Modifier.fillMaxWidth(),
    )
    Button(onClick = onExportClicked, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(StringResources.menuExport)) }
}
