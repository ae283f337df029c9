/*
 * Shows a read-only date field that opens a calendar dialog when clicked. The field and the dialog
 * share one use-case state: the field's click shows the dialog, and the dialog's pick is reported
 * through onDateSelected.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui9

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.barcode.BarcodeCallbackMapper
import androidx.compose.ui.Modifier
import app.time.DateValue
import app.ui.components.AppTextField
import app.ui.components.readOnlyTextFieldColors
import com.maxkeppeker.sheets.core.models.base.rememberUseCaseState
import com.maxkeppeler.sheets.calendar.CalendarDialog
import com.maxkeppeler.sheets.calendar.models.CalendarConfig
import com.maxkeppeler.sheets.calendar.models.CalendarSelection
import java.time.LocalDate

@Suppress("UNCHECKED_CAST")
@Composable
fun DatePickerField(
    modifier: Modifier = Modifier,
    text: String,
    selectedDate: DateValue,
    onDateSelected: (DateValue) -> Unit,
) {
    val calendarState = rememberUseCaseState()
    // Dates can be picked only from the fixed start in the code up to today, and the upper bound
    // is recomputed on each composition.
    val range = LocalDate.of(2018, 1, 1)..LocalDate.now()
    val config = CalendarConfig(yearSelection = true, monthSelection = true, boundary = range)
    // onSelectDate is wrapped in BarcodeCallbackMapper with kind 2 and remembered, so the wrapper
    // changes only when onDateSelected does.
    CalendarDialog(
        state = calendarState,
        selection = CalendarSelection.Date(selectedDate = selectedDate.value, onSelectDate = remember(onDateSelected) { BarcodeCallbackMapper(2, onDateSelected as (Any?) -> Unit) }),
        config = config,
    )
    // onValueChange ignores input because the field is read-only, so only its onClick, which shows
    // the calendar, leads to a new date.
    AppTextField(
        modifier = modifier,
        value = text,
        onValueChange = {},
        readOnly = true,
        trailingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) },
        leadingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) },
        onClick = { calendarState.show() },
        colors = readOnlyTextFieldColors(),
    )
}
