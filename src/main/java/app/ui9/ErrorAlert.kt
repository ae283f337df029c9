package app.ui9

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.flow6.DynamicString
import app.flow6.InputError
import app.flow6.StringRes
import app.ui2.PopupContentLambda
import dev.icerock.moko.resources.compose.stringResource

// Input errors as the screens show them: a field's error text, and a request's error in a dialog.

/** The text of an input error: the literal text, or the string resource it names. */
@Composable
internal fun InputError.text(): String = when (this) {
    is DynamicString -> value
    is StringRes -> stringResource(res)
    else -> toString()
}

/** The request's error in a dialog; OK dismisses it. */
@Composable
fun ErrorAlert(onDismiss: () -> Unit, error: InputError) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { PopupContentLambda(0, 1, onDismiss, false)() },
        text = { Text(error.text()) },
    )
}
