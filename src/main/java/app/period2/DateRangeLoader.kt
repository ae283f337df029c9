/*
 * Restores a screen's saved time period from shared preferences and hands it to the view model.
 * The screen route is the key for the stored period type name, which is mapped by enum ordinal to
 * a period object; a custom range reads two more date keys. Any failure while reading or parsing
 * is caught by runCatching and leaves the state untouched. On success the state is swapped
 * atomically, and then a LoadData request is submitted.
 */
package app.period2

import app.storage.SharedPrefsStorage
import kotlinx.datetime.toKotlinLocalDate
import app.period.AllTimePeriod
import app.period.CustomPeriod
import app.period.DatePeriod
import app.period.PastMonthPeriod
import app.period.PastQuarterPeriod
import app.period.PastWeekPeriod
import app.period.PastYearPeriod
import app.period.TodayPeriod
import app.period.TimePeriodType
import app.period2.TimePeriodViewModel
import app.period2.LoadData
import java.time.LocalDate
import java.time.format.DateTimeParseException

class DateRangeLoader(private val viewModel: TimePeriodViewModel, private val screenRoute: String) {
    suspend fun load() {
        val repository = viewModel.repository
        val screenRoute = screenRoute
        val store = repository.item.service.storage as SharedPrefsStorage
        val value: Result<DatePeriod> = runCatching {
            // A missing key falls back to THREE_MONTH, and an unknown name makes valueOf throw
            // inside runCatching. Ordinals 0 to 6 rely on TimePeriodType's declaration order, so
            // reordering that enum changes which period is built.
            when (TimePeriodType.valueOf(store.getString(screenRoute) ?: "THREE_MONTH").ordinal) {
                0 -> TodayPeriod()
                1 -> PastWeekPeriod()
                2 -> PastMonthPeriod()
                3 -> PastQuarterPeriod()
                4 -> PastYearPeriod()
                5 -> AllTimePeriod()
                // A custom range reads its dates from keys made of the route plus "startDate" or
                // "endDate", each defaulting to the current date's text.
                6 -> {
                    var text = store.getString("${screenRoute}startDate") ?: LocalDate.now().toString()
                    val dateValue: kotlinx.datetime.LocalDate
                    try {
                        dateValue = LocalDate.parse(text).toKotlinLocalDate()
                    } catch (e: DateTimeParseException) {
                        // Either exception type ends the block as a failed Result, so one
                        // malformed stored date cancels the whole update rather than only that
                        // bound.
                        throw IllegalArgumentException(e)
                    }
                    val startDate: kotlinx.datetime.LocalDate = dateValue
                    text = store.getString("${screenRoute}endDate") ?: LocalDate.now().toString()
                    var dateValue2: kotlinx.datetime.LocalDate
                    try {
                        dateValue2 = LocalDate.parse(text).toKotlinLocalDate()
                    } catch (e: DateTimeParseException) {
                        throw IllegalArgumentException(e)
                    }
                    CustomPeriod(startDate, dateValue2)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        // A failed Result skips both the state change and the submit.
        if (value.isSuccess) {
            val period: DatePeriod = value.getOrThrow()
            // Retry until the state update is not overwritten by a concurrent writer
            var current: TimePeriodState
            do {
                current = viewModel.state.value
            } while (!viewModel.state.compareAndSet(current, TimePeriodState.copy(current, period, false, 2)))
            // The request goes out only after the state already holds the same period.
            viewModel.submit(LoadData(period))
        }
    }
}
