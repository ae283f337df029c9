/*
 * Lays out three slots in one row across the width: delete at the start, the count or an optional
 * action in the middle, and cancel at the end. The bar keeps no state, and each button only calls
 * back to its owner.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.MR
import app.theme.Dimens
import app.ui9.AppStrings
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource

// The bar of a list while items are selected: a divider, then delete, the selected count (or an action), cancel.

/**
 * Delete hands on to [onDeleteItemsClicked], cancel to [onCancelDeletionClicked]; [actionText] with [onActionClicked]
 * shows an action in place of the count.
 */
@Composable
fun DeletionBar(
    selectedCount: Int,
    onDeleteItemsClicked: () -> Unit,
    onCancelDeletionClicked: () -> Unit,
    actionText: String? = null,
    onActionClicked: (() -> Unit)? = null,
) {
    // systemBarsPadding keeps the bar clear of the system bars when it sits at the screen's edge.
    Column(Modifier.systemBarsPadding()) {
        HorizontalDivider()
        // SpaceBetween keeps delete at the start and cancel at the end whatever the middle slot
        // holds.
        Row(
            Modifier.fillMaxWidth().padding(top = Dimens.small).padding(horizontal = Dimens.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = onDeleteItemsClicked) { Text(stringResource(AppStrings.deleteSelected)) }
            // The action needs both its text and its callback. With only one of them, the count
            // shows instead.
            if (actionText != null && onActionClicked != null) {
                TextButton(onClick = onActionClicked) { Text(actionText) }
            } else {
                // The count follows the label after a space: 3 selected items show the label then
                // " 3", and a count of 0 shows as 0.
                Text(
                    stringResource(MR.strings.selected) + " " + selectedCount,
                    color = colorResource(MR.colors.text_primary),
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            TextButton(onClick = onCancelDeletionClicked) { Text(stringResource(MR.strings.cancel)) }
        }
    }
}
