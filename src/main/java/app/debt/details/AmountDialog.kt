/*
 * Shows a dialog with an amount text field and three buttons, Delete, Cancel and OK, each wired
 * straight to its callback. The field shows the caller's amount, and every edit goes back through
 * onAmountChanged, so the caller holds the state. A non-null error marks the field as being in
 * error.
 */
package app.debt.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.window.Dialog
import app.flow6.InputError

// The debt page's dialog of a tapped repayment (its amount changed, or the payment deleted); its
// error is the page's InputError.

@Composable
fun AmountDialog(
    amount: String,
    error: InputError?,
    onAmountChanged: (String) -> Unit,
    onDismissRequest: () -> Unit,
    onConfirmButtonClicked: () -> Unit,
    onDeleteClicked: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // The initial amount is passed through onAmountChanged once, as if it had been typed.
    LaunchedEffect(true) {
        // Keyed on a constant, so it runs once when the dialog enters composition and not on each
        // recomposition; the caller's handling of the amount therefore also sees the starting
        // value.
        onAmountChanged(amount)
    }
    Dialog(onDismissRequest = onDismissRequest) {
        Column {
            TextField(
                value = amount,
                onValueChange = { onAmountChanged(it) },
                modifier = Modifier.focusRequester(focusRequester),
                isError = error != null
            )
            Row {
                TextButton(
                    onClick = onDeleteClicked
                ) {
                    Text(text = "Delete")
                }
                TextButton(
                    onClick = onDismissRequest
                ) {
                    // Cancel calls the same callback as a dismiss request, without confirming
                    // anything.
                    Text(text = "Cancel")
                }
                TextButton(
                    onClick = onConfirmButtonClicked
                ) {
                    Text(text = "OK")
                }
            }
        }
    }
}
