package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * A form's top bar: its title and a confirm action (the category form's, which
 * `ui.dropdown.CategoryFormContent` calls).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDialog(description: String, onConfirmation: () -> Unit) {
    TopAppBar(
        title = { Text(text = description) },
        actions = {
            IconButton(onClick = onConfirmation) {
                Icon(Icons.Default.Check, contentDescription = description)
            }
        },
    )
}
