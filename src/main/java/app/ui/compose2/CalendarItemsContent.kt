/*
 * Renders one calendar grid cell per index. invoke turns the index into a date according to the
 * calendar style and works out the selection, range, disabled and extra-day flags from the
 * selection mode and the parameters. It passes the resulting CalendarDateData to
 * CalendarUtils.DayCell. Dates outside the camera month draw nothing, and when the index is
 * unchanged and the composer is skipping, the whole cell is skipped.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.CalendarDateData
import app.calendar.CalendarData
import app.calendar.CalendarParams
import app.calendar.CalendarSelection
import app.calendar.SelectedRangeSelection
import app.calendar.SingleDateSelection
import app.compose.Composer2
import app.lambdas.DispatchingLambda
import app.lazygrid.LazyGridItemScope
import app.ui6.Orientation
import app.util.CalendarUtils
import app.util.ComposableLambdas
import app.util.UnsupportedOrdinalException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Lambda
import range.handler.RangeHandler

/** Item content of the calendar grid: builds the CalendarDateData of the cell at the given index and draws the cell. */
internal class CalendarItemsContent(
    private val calendarConfig: CalendarParams,
    private val calendarData: CalendarData,
    private val today: LocalDate,
    private val selection: CalendarSelection,
    private val rangeAnchor: LocalDate?,
    rangeHandler: RangeHandler?,
    private val selectedRange: Pair<LocalDate?, LocalDate?>,
    private val dayStyle: Orientation,
    private val onDayClick: (LocalDate) -> Unit
) : Lambda<Unit>(4), Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        val composer2 = composer as Composer2
        var dirty = changed
        // If none of the bits in 112 are set, the composer is asked whether index changed, and the
        // answer is recorded as 32 (changed) or 16 (unchanged).
        if ((changed and 112) == 0) {
            dirty = changed or (if (composer2.changed(index)) 32 else 16)
        }
        // The body runs unless dirty masked by 721 equals exactly 144 while the composer is
        // skipping; in that case the group is skipped.
        if ((dirty and 721) != 144 || !composer2.skipping()) {
            val date = when(calendarConfig.style.ordinal) {
                0 -> {
                    // In style 0, index is zero-based within the camera month, so index 4 gives
                    // day 5. An index at or past the month length makes withDayOfMonth throw.
                    calendarData.cameraDate.withDayOfMonth(index + 1)
                }
                1 -> {
                    // In style 1, the date is counted from weekCameraDate: with offsetStart 2 and
                    // index 3, it lands 5 days later.
                    calendarData.weekCameraDate.plusDays(calendarData.offsetStart + index.toLong())
                }
                else -> throw UnsupportedOrdinalException()
            }
            var dateData: CalendarDateData? = null
            // Only dates in cameraDate's month get data. In week style, days that spill into a
            // neighbouring month leave dateData null and draw no cell.
            if (date.monthValue == calendarData.cameraDate.monthValue) {
                val isSelected: Boolean
                val isInRange: Boolean
                val isRangeStart: Boolean
                val isRangeEnd: Boolean
                if (selection is SingleDateSelection) {
                    // Single selection compares against rangeAnchor, not selectedRange, and never
                    // sets any range flag.
                    isSelected = rangeAnchor == date
                    isRangeStart = false
                    isInRange = false
                    isRangeEnd = false
                } else if (selection is SelectedRangeSelection) {
                    val rangeStart = selectedRange.first
                    val isStart = rangeStart == date
                    val rangeEnd = selectedRange.second
                    // A start is flagged as range start only once an end exists. With only a start
                    // chosen, the date counts as selected but not as a range start.
                    isRangeStart = isStart && rangeEnd != null
                    isRangeEnd = rangeEnd == date
                    // The check is strict, so endpoints are excluded: with a start on the 10th and
                    // an end on the 12th, only the 11th is in range.
                    isInRange = rangeStart != null && date.isAfter(rangeStart) && rangeEnd != null && date.isBefore(rangeEnd)
                    isSelected = isInRange || isStart || isRangeEnd
                } else {
                    // Any selection type other than single or range throws.
                    throw UnsupportedOrdinalException()
                }
                val isDisabled = !calendarConfig.boundary.contains(date)
                val extraDays = calendarConfig.extraDays
                // A null extraDays set means no day is an extra day.
                val isExtraDay = extraDays?.contains(date)?: false
                dateData = CalendarDateData(date, isExtraDay, isDisabled, isSelected, isInRange, isRangeStart, isRangeEnd)
            }
            if (dateData != null) {
                // The cell's modifier lambda is tagged with "calendar_date" and the date in ISO
                // yyyy-MM-dd form.
                CalendarUtils.DayCell(
                    ComposableLambdas.composableLambda(
                        Modifier,
                        false,
                        DispatchingLambda(27, arrayOf<Any?>("calendar_date", date.format(DateTimeFormatter.ISO_DATE)))
                    ), dayStyle, dateData, selection, onDayClick, composer, 512, 0
                )
            }
        } else {
            composer2.skipToGroupEnd()
        }
    }
}
