package app.ui.components

import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.state.ToggleableState
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList

/**
 * The header of a group of a list: its box shows whether all, some or none of the group's [items]
 * are among [selectedItems]; a tap hands [groupId] and [listId] to [onToggle].
 */
@Composable
fun GroupHeader(items: ImmutableList<*>, selectedItems: ImmutableList<*>, groupId: UUID, listId: UUID, onToggle: (Any?, Any?) -> Unit) {
    val state = when {
        items.all { it in selectedItems } -> ToggleableState.On
        items.any { it in selectedItems } -> ToggleableState.Indeterminate
        else -> ToggleableState.Off
    }
    TriStateCheckbox(state = state, onClick = { onToggle(groupId, listId) })
}
