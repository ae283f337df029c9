package app.ui9

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listing.ObjectEvent
import app.listing.ProductEvent
import app.listing.SelectionState
import app.listing.SelectionState2
import app.theme.Dimens
import app.ui2.TextButtonLabel
import app.util.DeletionBar
import dev.icerock.moko.resources.compose.stringResource

// The scaffold of the lists with several selection, and its check mark, over SelectionViewModel's events.

/**
 * A list's scaffold: its top bar, the app's [ConfirmDialog] (title, back to [onBackClicked], [actions]), while items are selected the
 * [DeletionBar] below (delete, their count, cancel), and the delete confirmation dialog.
 */
@Composable
fun SelectionScaffold(
    onBackClicked: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    selectionState: SelectionState,
    onSelectionEvent: (ProductEvent) -> Unit,
    title: String,
    confirmationDialogText: String? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    if (selectionState.showDeleteItemsConfirmationDialog) {
        // Confirming deletes the selected items and closes the dialog; dismissing only closes it.
        AlertDialog(
            onDismissRequest = { onSelectionEvent(ObjectEvent.retry) },
            title = { Text(stringResource(AppStrings.deleteDialogTitle)) },
            text = confirmationDialogText?.let { { Text(it) } },
            confirmButton = { TextButton(onClick = { onSelectionEvent(ObjectEvent.cancel); onSelectionEvent(ObjectEvent.retry) }) { TextButtonLabel(AppStrings.yes, 0)(this) } },
            dismissButton = { TextButton(onClick = { onSelectionEvent(ObjectEvent.retry) }) { TextButtonLabel(AppStrings.no, 0)(this) } },
        )
    }
    val selectedCount = selectionState.selectedItems.size
    Scaffold(
        topBar = { ConfirmDialog(title = title, actions = actions, onBackClicked = onBackClicked) },
        bottomBar = {
            if (selectedCount > 0) {
                DeletionBar(selectedCount, { onSelectionEvent(ObjectEvent.confirm) }, { onSelectionEvent(ObjectEvent.dismiss) })
            }
        },
        floatingActionButton = floatingActionButton,
    ) { paddingValues ->
        content(paddingValues)
    }
}

/** The check mark of a list item: ticked when selected, empty when not, none when nothing is selected. */
@Composable
fun SelectionIndicator(modifier: Modifier = Modifier, selection: SelectionState2) {
    when (selection) {
        SelectionState2.SELECTED -> Icon(Icons.Filled.CheckBox, contentDescription = null, modifier.padding(end = Dimens.small))
        SelectionState2.UNSELECTED -> Icon(Icons.Filled.CheckBoxOutlineBlank, contentDescription = null, modifier.padding(end = Dimens.small))
        SelectionState2.NOTHING_SELECTED -> Unit
    }
}
