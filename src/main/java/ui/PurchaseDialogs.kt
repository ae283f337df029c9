package ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.notify.PaymentSuccessfulMessage
import app.ui2.PopupContentLambda
import errorui.ErrorStateContent

// The paywall's purchase result dialogs.

/** The purchase went through: the subscription is active ([PaymentSuccessfulMessage]). */
@Composable
fun PurchaseSuccessDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        text = { PaymentSuccessfulMessage() },
        confirmButton = { PopupContentLambda(0, 1, onDismissRequest, false)() },
    )
}

/**
 * The purchase failed: the failure content ([ErrorStateContent], kind 1) in a dialog, whose
 * "Contact us" calls [onRetryClicked] and Back [onDismissRequest].
 */
@Composable
fun PurchaseFailedDialog(onRetryClicked: () -> Unit, onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        ErrorStateContent(0, onRetryClicked, onDismissRequest)()
    }
}
