package dropdown

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/** The box a dropdown's text field anchors its menu to (DropdownTextField reads it). */
@OptIn(ExperimentalMaterial3Api::class)
internal val LocalDropdownBoxScope = staticCompositionLocalOf<ExposedDropdownMenuBoxScope?> { null }

/** The box that anchors a dropdown menu to its text field. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onExpandedChange, modifier = modifier) {
        CompositionLocalProvider(LocalDropdownBoxScope provides this, content = content)
    }
}
