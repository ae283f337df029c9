package app.util

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

// The dialogs' two buttons (the markup, amount and price dialogs call them).

/** The dialog's confirming button. */
@Composable
fun ConfirmButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(StringResources.apply)) }
}

/** The dialog's closing button. */
@Composable
fun DismissButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(StringResources.cancel)) }
}
