package app.util

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dropdown.DropdownBox

@Composable
fun DropdownField(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onTextChange: (String) -> Unit = {},
    text: String,
    label: String = "",
    readOnly: Boolean = true,
    isEnabled: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = null,
    dropDownMenuContent: @Composable (ColumnScope.() -> Unit)
) {
    DropdownBox(
        expanded = expanded,
        onExpandedChange = { if (isEnabled) onExpandedChange(it) },
        modifier = modifier
    ) {
        DropdownTextField(
            text = text,
            onTextChange = onTextChange,
            label = label,
            readOnly = readOnly,
            isEnabled = isEnabled,
            expanded = expanded,
            trailingIcon = trailingIcon
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChange(false) },
            content = dropDownMenuContent
        )
    }
}
