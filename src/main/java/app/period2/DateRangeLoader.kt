package app.period2

import app.dates.DateFormatException
import app.enums.EnumOrdinals
import app.errors.UnsupportedOrdinalException
import app.period.AllTimePeriod
import app.period.CustomPeriod
import app.period.DatePeriod
import app.period.PastMonthPeriod
import app.period.PastQuarterPeriod
import app.period.PastWeekPeriod
import app.period.PastYearPeriod
import app.period.TodayPeriod
import app.util.SharedUtils2
import app.ui9.UiHelpers2
import app.period2.TimePeriodViewModel
import app.period2.LoadData
import java.time.LocalDate
import java.time.format.DateTimeParseException

class DateRangeLoader(private val viewModel: TimePeriodViewModel, private val screenRoute: String) {
    suspend fun load() {
        val repository = viewModel.repository
        val screenRoute = screenRoute
        val store = repository.item.service.store
        // Any failure here, including an unknown ordinal or a bad stored date, leaves state
        // unchanged and sends no event.
        val value: Result<DatePeriod> = runCatching {
            // With nothing saved under the route key, the type falls back to "THREE_MONTH".
            when (EnumOrdinals.ordinal(SharedUtils2.parseTimePeriodType(store.get(screenRoute, "THREE_MONTH")))) {
                0 -> TodayPeriod()
                1 -> PastWeekPeriod()
                2 -> PastMonthPeriod()
                3 -> PastQuarterPeriod()
                4 -> PastYearPeriod()
                5 -> AllTimePeriod()
                // A custom range reads its dates from keys made of the route plus "startDate" or
                // "endDate", each defaulting to the current instant's text.
                6 -> {
                    var text = store.get(
                        "${screenRoute}startDate",
                        UiHelpers2.currentInstant().toString()
                    )
                    val dateValue: kotlinx.datetime.LocalDate
                    try {
                        dateValue = kotlinx.datetime.LocalDate(LocalDate.parse(text))
                    } catch (e: DateTimeParseException) {
                        throw DateFormatException(e, 3)
                    }
                    val startDate: kotlinx.datetime.LocalDate = dateValue
                    text = store.get(
                        "${screenRoute}endDate",
                        UiHelpers2.currentInstant().toString()
                    )
                    var dateValue2: kotlinx.datetime.LocalDate
                    try {
                        dateValue2 = kotlinx.datetime.LocalDate(LocalDate.parse(text))
                    } catch (e: DateTimeParseException) {
                        throw DateFormatException(e, 3)
                    }
                    CustomPeriod(startDate, dateValue2)
                }

                else -> throw UnsupportedOrdinalException()
            }
        }
        if (value.isSuccess) {
            val period: DatePeriod = value.getOrThrow()
            // Retry until the state update is not overwritten by a concurrent writer
            var current: TimePeriodState
            // Each retry rereads the state, so fields changed by another writer are kept.
            do {
                current = viewModel.state.value
            } while (!viewModel.state.compareAndSet(current, current.copy(selectedTimePeriod = period)))
            // Sent only after the state holds the new period.
            viewModel.eventFlow.onEvent(LoadData(period))
        }
    }
}
