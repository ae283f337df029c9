/*
 * Wraps a CalendarDateData and a date callback as a no-argument function. Calling it passes the
 * state's date to the callback, and a null date is silently skipped. Every kind value takes the
 * same path.
 */
package app.ui.compose2

import app.calendar.CalendarDateData
import java.time.LocalDate
import kotlin.jvm.internal.Lambda

internal class DateCallbackRunnable(
    private val state: CalendarDateData,
    private val callback: Function1<LocalDate, Unit>,
    private val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        when (kind) {
            0 -> {
                val date = state.date
                // Without a date the callback is never called, so callers get no signal for empty
                // cells.
                if (date != null) {
                    val action = callback
                    action.invoke(date)
                }
            }
            else -> {
                val date = state.date
                if (date != null) {
                    val action = callback
                    action.invoke(date)
                }
            }
        }
    }
}
