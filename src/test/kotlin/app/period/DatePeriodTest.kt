/*
 * Checks each period type's start and end dates against dates worked out from today in the system
 * zone. It also checks how the ids map to TimePeriodType positions, and a custom period's boundary
 * instants and label.
 */
package app.period

import app.ui.formatLocalDate
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ranges that the report and list queries bind: whole days in the system zone, ending today. */
class DatePeriodTest {
    private val zone = TimeZone.currentSystemDefault()
    /**
     * Worked out in the same zone as the dates the periods report, so both sides agree on which
     * day is today.
     */
    private val today = Clock.System.now().toLocalDateTime(zone).date

    @Test
    fun pastPeriodsStartTheirLengthBeforeTodayAndEndToday() {
        val expected = mapOf(
            TodayPeriod() to today,
            PastWeekPeriod() to today.minus(1, DateTimeUnit.WEEK),
            PastMonthPeriod() to today.minus(1, DateTimeUnit.MONTH),
            PastQuarterPeriod() to today.minus(3, DateTimeUnit.MONTH),
            PastYearPeriod() to today.minus(1, DateTimeUnit.YEAR),
            AllTimePeriod() to LocalDate(1970, 1, 1),
        )
        for ((period, start) in expected) {
            // The class name is the failure message, so a failing assertion names the period.
            assertEquals(period.javaClass.simpleName, start, period.startDate)
            assertEquals(period.javaClass.simpleName, today, period.endDate)
        }
        // The ids are the saved type names' positions, TODAY first.
        assertEquals(listOf(1, 2, 3, 4, 5, 6), expected.keys.map { it.id })
        // Ids are 1-based: the id minus 1 indexes TimePeriodType.values().
        assertEquals(TimePeriodType.CUSTOM_PERIOD, TimePeriodType.values()[CustomPeriod(today, today).id - 1])
    }

    @Test
    fun instantsCoverTheFirstDayFromMidnightToTheLastSecondOfTheLastDay() {
        val period = CustomPeriod(LocalDate(2026, 3, 1), LocalDate(2026, 3, 31))
        assertEquals(LocalDateTime(2026, 3, 1, 0, 0, 0).toInstant(zone), period.startInstant())
        // The end is the last second of the last day, 23:59:59, not the next midnight.
        assertEquals(LocalDateTime(2026, 3, 31, 23, 59, 59).toInstant(zone), period.endInstant())
        assertEquals(LocalDate(2026, 3, 1).formatLocalDate() + " - " + LocalDate(2026, 3, 31).formatLocalDate(), period.label())
        // All-time has an empty label, unlike a custom range, which joins its two dates with " -
        // ".
        assertEquals("", AllTimePeriod().label())
    }
}
