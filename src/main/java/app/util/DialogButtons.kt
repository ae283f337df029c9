package app.util

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui2.TextButtonLabel
import app.ui9.StringResources

// The dialogs' two buttons (the markup, amount and price dialogs call them), each a text button
// around its label, TextButtonLabel.

/** The dialog's confirming button. */
@Composable
fun ConfirmButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { TextButtonLabel(StringResources.apply, 0)(this) }
}

/** The dialog's closing button. */
@Composable
fun DismissButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { TextButtonLabel(StringResources.cancel, 0)(this) }
}
