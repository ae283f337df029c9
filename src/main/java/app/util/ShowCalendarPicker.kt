/*
 * Shows a calendar dialog for picking a date period from a fixed first day up to today, with year
 * and month selection. The chosen range is kept in remembered state so the dialog shows it again,
 * and each choice also goes to onTimePeriodSelected as an Android Range.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.util

import android.util.Range
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.maxkeppeker.sheets.core.models.base.UseCaseState
import com.maxkeppeler.sheets.calendar.CalendarDialog
import com.maxkeppeler.sheets.calendar.models.CalendarConfig
import com.maxkeppeler.sheets.calendar.models.CalendarSelection
import java.time.LocalDate

@Composable
fun showCalendarPicker(
    calendarState: UseCaseState,
    onTimePeriodSelected: Function1<Range<LocalDate>, Unit>,
) {
    val range = remember { mutableStateOf(null as Range<LocalDate>?) }
    val startedAt = LocalDate.of(2018, 1, 1)
    // Read on every recomposition, so the boundary's end follows the current day.
    val endedAt = LocalDate.now()
    val period = startedAt..endedAt
    val params = CalendarConfig(yearSelection = true, monthSelection = true, boundary = period)
    val state = range.value
    val observer = remember(onTimePeriodSelected, range) {
        { start: LocalDate, end: LocalDate ->
            val selected = Range(start, end)
            // Stored first so that the next recomposition passes it back as selectedRange.
            range.value = selected
            onTimePeriodSelected(selected)
        }
    }
    val selection = CalendarSelection.Period(selectedRange = state, onSelectRange = observer)

    CalendarDialog(state = calendarState, selection = selection, config = params)
}
