/*
 * An alert dialog for editing a stock entry's amount, remainder, price, note and date. EntryEditor
 * keeps only two unit-derived values, whether fractions are allowed and how many decimal places,
 * and hands them with the caller's values and callbacks to EntryEditorFields. The fields never
 * hold the entered text themselves: each edit goes out through its callback and comes back as a
 * new parameter. The date field's only local state is whether the calendar is open.
 */
package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import app.flow6.InputError
import app.measure.MeasureUnit
import app.measure.ProductType
import app.ui.components.fractionDigitsOf
import app.ui2.PopupContentLambda
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.datetime.LocalDate

@Composable
fun EntryEditor(
    amount: String,
    amountError: InputError?,
    price: String?,
    isPriceVisible: Boolean,
    remainder: String,
    remainderError: InputError?,
    note: String,
    date: String,
    unit: MeasureUnit,
    productType: ProductType?,
    onAmountChanged: (String) -> Unit,
    onPriceChanged: (String) -> Unit,
    onRemainderChanged: (String) -> Unit,
    onNoteChanged: (String) -> Unit,
    onDateSelected: (Long) -> Unit,
    onDismissRequest: () -> Unit,
    onSaveClicked: () -> Unit,
    onCancelClicked: () -> Unit
) {
    // Both states are keyed on unit and start over when the unit changes. Every unit except PIECES
    // is treated as fractional.
    val isFractional = remember(unit) { mutableStateOf(unit != MeasureUnit.PIECES) }
    // The number of decimal places comes from fractionDigitsOf and is read by both the amount
    // field and the remainder field.
    val fractionDigits = remember(unit) { mutableIntStateOf(fractionDigitsOf(unit)) }

    // Outside taps and back go to onDismissRequest, while the Cancel button calls its own
    // onCancelClicked, so the caller can treat the two differently.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onSaveClicked) {
                Text(text = "Save")
            }
        },
        dismissButton = {
            TextButton(onClick = onCancelClicked) {
                Text(text = "Cancel")
            }
        },
        text = {
            EntryEditorFields(
                date = date,
                onDateSelected = onDateSelected,
                productType = productType,
                amount = amount,
                onAmountChanged = onAmountChanged,
                amountError = amountError,
                remainder = remainder,
                onRemainderChanged = onRemainderChanged,
                remainderError = remainderError,
                isPriceVisible = isPriceVisible,
                price = price,
                onPriceChanged = onPriceChanged,
                note = note,
                onNoteChanged = onNoteChanged,
                isFractional = isFractional,
                fractionDigits = fractionDigits
            )
        },
        shape = MaterialTheme.shapes.small,
        containerColor = Color.White
    )
}

/**
 * The arrival's fields in [EntryEditor]: the amount (for a product in packs the number of packs, whole, then the
 * loose remainder), the purchase price where it is seen, the note, and the date, whose tap opens the calendar
 * ([onDateSelected] gets the chosen day's UTC epoch milliseconds). The unit's digits after the point bound the
 * amount of a product sold loose, or the remainder of one in packs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EntryEditorFields(
    date: String,
    onDateSelected: (Long) -> Unit,
    productType: ProductType?,
    amount: String,
    onAmountChanged: (String) -> Unit,
    amountError: InputError?,
    remainder: String,
    onRemainderChanged: (String) -> Unit,
    remainderError: InputError?,
    isPriceVisible: Boolean,
    price: String?,
    onPriceChanged: (String) -> Unit,
    note: String,
    onNoteChanged: (String) -> Unit,
    isFractional: MutableState<Boolean>,
    fractionDigits: MutableIntState,
) {
    // A null productType counts as not in packs, so such a product gets a single amount field.
    val inPacks = productType == ProductType.IN_PACKS
    Column {
        // For a product in packs the amount is a number of packs and never takes decimals, while
        // otherwise decimals follow the unit. With unit PIECES, isFractional is false, so neither
        // this field nor the remainder allows them.
        showTextField(
            text = amount, onValueChange = onAmountChanged, keyboardType = KeyboardType.Decimal, error = amountError,
            label = stringResource(if (inPacks) StringResources.productFormNumberOfPacks else StringResources.productMovementAmount),
            allowDecimal = !inPacks && isFractional.value, decimalPlaces = fractionDigits.intValue,
        )
        if (inPacks) {
            showTextField(
                text = remainder, onValueChange = onRemainderChanged, keyboardType = KeyboardType.Decimal, error = remainderError,
                label = stringResource(StringResources.reportsRemainder), allowDecimal = isFractional.value, decimalPlaces = fractionDigits.intValue,
            )
        }
        // A null price shows as an empty field, and neither the price nor the note is given an
        // error to show.
        if (isPriceVisible) {
            showTextField(text = price.orEmpty(), onValueChange = onPriceChanged, keyboardType = KeyboardType.Decimal, label = stringResource(StringResources.purchasePrice))
        }
        showTextField(text = note, onValueChange = onNoteChanged, label = stringResource(StringResources.productMovementNote))
        // Tracks whether the calendar dialog is open. It starts closed and is local to this
        // composable, so it resets if the fields leave composition.
        var picking by remember { mutableStateOf(false) }
        TextButton(onClick = { picking = true }) { Text(date) }
        // The picker's starting value is the day count since the epoch times 86,400,000 ms, which
        // is UTC midnight: 2 days gives 2 × 86,400,000 = 172,800,000. A date text that
        // LocalDate.parse rejects yields null, so the picker opens with no day selected.
        if (picking) {
            // The calendar opens on the shown day.
            val picker = rememberDatePickerState(runCatching { LocalDate.parse(date).toEpochDays() * 86_400_000L }.getOrNull())
            DatePickerDialog(onDismissRequest = { picking = false }, confirmButton = {
                PopupContentLambda(0, 1, {
                    // With no day picked, onDateSelected is not called, yet the next line still
                    // closes the dialog.
                    picker.selectedDateMillis?.let(onDateSelected)
                    picking = false
                }, false)()
            }) { DatePicker(picker) }
        }
    }
}
