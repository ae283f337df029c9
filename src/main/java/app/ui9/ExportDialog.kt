/*
 * Shows the export choices in a white modal bottom sheet, with ExportOptions as its body and every
 * callback passed through unchanged. The file-wide opt-in is needed because ModalBottomSheet and
 * its sheet state are experimental Material 3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui9

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dataexport.ExportType

@Composable
fun ExportDialog(
    exportEntityEnum: ExportType,
    onDismissRequest: () -> Unit,
    onNextClicked: () -> Unit,
    onExportClicked: (ExportType) -> Unit
) {
    // skipPartiallyExpanded opens the sheet fully expanded with no half-open state.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = Color.White,
    ) {
        // onDismissRequest also goes to the body, so Next and Cancel both close this sheet.
        ExportOptions(exportEntityEnum, onNextClicked, onDismissRequest, onExportClicked)
    }
}
