/*
 * Shows a dialog whose body comes from ActionRowLambda, given the editing flag, both fields with
 * their errors and the four callbacks. A launched job runs alongside it with the amount and the
 * editing flag.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.window.Dialog
import app.amount.ActionRowLambda
import app.amount.AmountSendJob
import app.flow6.InputError
import kotlinx.coroutines.CoroutineScope

/**
 * Dialog for editing an item's description and amount.
 */
@Composable
fun EditItemDialog(
    isEditing: Boolean,
    description: String,
    descriptionError: InputError?,
    onDescriptionChanged: (Any?) -> Unit,
    amount: String,
    amountError: InputError?,
    enableDeleteButton: Boolean,
    onAmountChanged: (Any?) -> Unit,
    onDismissRequest: () -> Unit,
    onConfirmButtonClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    // Remembered across recompositions and handed to the dialog's body.
    val focusTarget = remember { FocusRequester() }
    // The job is rebuilt when the editing flag, the amount or its callback changes. The effect
    // below is keyed on the flag and this job, so a new job restarts it.
    val syncEffect = remember(isEditing, amount, onAmountChanged) { AmountSendJob(amount, isEditing, onAmountChanged, null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(isEditing, syncEffect as suspend CoroutineScope.() -> Unit)
    // Dismissing from outside calls the same onDismissRequest that is also handed to the body.
    Dialog(onDismissRequest) {
        ActionRowLambda(
            isEditing, focusTarget, description, onDescriptionChanged, descriptionError, 0, amount,
            onAmountChanged, amountError, enableDeleteButton, onDeleteClicked, 0, onDismissRequest,
            onConfirmButtonClicked,
        )()
    }
}
