/*
 * Shows a single-choice row of segmented buttons that holds no selection itself: the caller owns
 * selectedIndex and must change it in onSelect for the mark to move.
 */
package app.ui9

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

/** One choice of [options] in a row of segments; [selectedIndex] is marked, a tap hands on its index. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentedSelector(
    modifier: Modifier = Modifier,
    options: ImmutableList<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
) {
    SingleChoiceSegmentedButtonRow(modifier = modifier.fillMaxWidth()) {
        // Each segment's shape comes from its index and the option count, so only the ends are
        // rounded; a selectedIndex outside 0 until options.size, such as -1 with three options,
        // marks no segment.
        options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = index == selectedIndex,
                onClick = { onSelect(index) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
                label = { Text(option) },
            )
        }
    }
}
