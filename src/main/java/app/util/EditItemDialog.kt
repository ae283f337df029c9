package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.window.Dialog
import app.flow6.InputError
import app.theme.Dimens
import app.ui9.StringResources
import app.ui9.text
import dev.icerock.moko.resources.compose.stringResource

// Moved out of the R8 holder AppHelpers.kt in its composable form. Its amount effect
// (`itemedit.AmountSyncEffect`) and the dialog's content (`itemedit.EditSheetContent`) are in no
// file: written here from what they are handed.

/**
 * Dialog for editing an item's description and amount.
 */
@Composable
fun EditItemDialog(
    isEditing: Boolean,
    description: String,
    descriptionError: InputError?,
    onDescriptionChanged: (String) -> Unit,
    amount: String,
    amountError: InputError?,
    enableDeleteButton: Boolean,
    onAmountChanged: (String) -> Unit,
    onDismissRequest: () -> Unit,
    onConfirmButtonClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
) {
    val focusTarget = remember { FocusRequester() }
    // An item opened for editing passes its amount through onAmountChanged once, as if typed.
    LaunchedEffect(isEditing) {
        if (isEditing) onAmountChanged(amount)
    }
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(modifier = Modifier.padding(Dimens.medium)) {
                Text(
                    stringResource(if (isEditing) StringResources.financeEditExpense else StringResources.financeAddExpense),
                    style = MaterialTheme.typography.titleLarge,
                )
                OutlinedTextField(
                    value = description,
                    onValueChange = onDescriptionChanged,
                    modifier = Modifier.fillMaxWidth().focusRequester(focusTarget),
                    label = { Text(stringResource(StringResources.financeEnterDescription)) },
                    isError = descriptionError != null,
                    supportingText = descriptionError?.let { { Text(it.text()) } },
                )
                OutlinedTextField(
                    value = amount,
                    onValueChange = onAmountChanged,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(StringResources.financeEnterAmount)) },
                    isError = amountError != null,
                    supportingText = amountError?.let { { Text(it.text()) } },
                )
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    if (enableDeleteButton) {
                        TextButton(onClick = onDeleteClicked) { Text(stringResource(StringResources.delete)) }
                    }
                    TextButton(onClick = onDismissRequest) { Text(stringResource(StringResources.cancel)) }
                    TextButton(onClick = onConfirmButtonClicked) { Text(stringResource(StringResources.save)) }
                }
            }
        }
    }
}
