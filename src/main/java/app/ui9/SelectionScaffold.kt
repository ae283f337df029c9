package app.ui9

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listing.ProductEvent
import app.listing.SelectionState
import app.listing.SelectionState2
import app.theme.Dimens

// The scaffold of the lists with several selection, and its check mark, over SelectionViewModel's events.

/**
 * A list's scaffold: the products list's [SelectionConfirmationDialog] (while items are selected the [DeletionBar]
 * below with their count, and the delete confirmation dialog) under the app's top bar [ConfirmDialog] (title, back
 * to [onBackClicked], [actions]).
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
    SelectionConfirmationDialog(
        topBar = { ConfirmDialog(title = title, actions = actions, onBackClicked = onBackClicked) },
        floatingActionButton = floatingActionButton,
        selectionState = selectionState,
        onSelectionEvent = onSelectionEvent,
        confirmationDialogText = confirmationDialogText.orEmpty(),
        content = content,
    )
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
