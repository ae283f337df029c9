package ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.ui2.PopupContentLambda
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

// The paywall's purchase result dialogs; no file held them, so they are written plainly.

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

/** The purchase failed: retry, or close. */
@Composable
fun PurchaseFailedDialog(onRetryClicked: () -> Unit, onDismissRequest: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(StringResources.subscriptionPaymentError)) },
        text = { Text(stringResource(StringResources.subscriptionPaymentErrorDescription)) },
        confirmButton = { TextButton(onClick = onRetryClicked) { Text("Retry") } },
        dismissButton = { PopupContentLambda(0, 1, onDismissRequest, false)() },
    )
}
