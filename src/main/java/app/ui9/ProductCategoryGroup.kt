/*
 * Renders one group as a tri-state parent checkbox beside the group name, with one indented
 * labeled checkbox per entry below it. It keeps no state of its own: the parent's state and each
 * entry's checked flag come from the caller. A parent tap is reported as one group event, and a
 * child tap as the tapped entry's state.
 */
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import app.permissions.CheckBoxState
import app.theme.Dimens
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ProductCategoryGroup(
    groupName: String,
    parentsState: ToggleableState,
    checkBoxStates: ImmutableList<CheckBoxState>,
    onProductsParentCheckBoxClicked: () -> Unit,
    onCheckedChange: (CheckBoxState) -> Unit,
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The parent checkbox shows the combined state of the group, and clicking it is
            // reported as one event for the whole group.
            TriStateCheckbox(
                state = parentsState,
                onClick = onProductsParentCheckBoxClicked,
            )
            Text(text = groupName, modifier = Modifier.padding(start = Dimens.paddingMedium))
        }
        Column(
            modifier = Modifier.padding(start = Dimens.paddingMedium, top = Dimens.paddingExtraSmall)
        ) {
            // An empty list leaves only the parent row. Each label is the text of the entry's
            // permission descriptor. A tap ignores the new checked value and passes the entry's
            // current state, so the caller decides what it becomes.
            checkBoxStates.forEach { state ->
                val stateTitle = state.permission.descriptor.text()
                LabeledCheckbox(
                    label = stateTitle,
                    checked = state.isChecked,
                    onCheckedChange = {
                        onCheckedChange(state)
                    },
                )
            }
        }
    }
}
