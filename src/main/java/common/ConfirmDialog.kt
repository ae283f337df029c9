package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * A form's top bar, the app's [app.ui9.ConfirmDialog] with the form's title and a confirm action
 * (the category form's, which `ui.dropdown.CategoryFormContent` calls).
 */
@Composable
fun ConfirmDialog(description: String, onConfirmation: () -> Unit) {
    app.ui9.ConfirmDialog(title = description, actions = {
        IconButton(onClick = onConfirmation) {
            Icon(Icons.Default.Check, contentDescription = description)
        }
    })
}
