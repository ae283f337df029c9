package ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.ui2.PopupContentLambda
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import errorui.ErrorStateContent

// The paywall's purchase result dialogs.

/** The purchase went through: the subscription is active. */
@Composable
fun PurchaseSuccessDialog(onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(StringResources.subscriptionPaymentWasSuccessful)) },
        text = { Text(stringResource(StringResources.subscriptionSubscriptionActivated)) },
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
