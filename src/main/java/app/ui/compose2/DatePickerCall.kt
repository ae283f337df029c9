/*
 * Stores the arguments of one CalendarDay call so invoke can repeat that call with whichever
 * composer it is handed; the arity 2 given to Lambda matches the two invoke parameters.
 */
package app.ui.compose2

import java.time.LocalDate

import kotlin.jvm.internal.Lambda

import app.util.je_2

import app.calendar.CalendarMode
import app.calendar.CalendarParams
import components.CalendarDay

class DatePickerCall(
    val modifier: w1.n_2,
    val state : CalendarParams,
    val colors: CalendarMode,
    val showToday : Boolean,
    val showHeader : Boolean,
    val showFooter : Boolean,
    val date : LocalDate?,
    val onDateClick : () -> Unit,
    val onDismiss : () -> Unit,
    val enabled : Boolean,
    val readOnly : Boolean,
    val onConfirm : () -> Unit,
    val onCancel : () -> Unit,
    val changedFlag : Int,
    val changedFlags2 : Int
) : Lambda<Unit>(2), (l1.k_2?, Int) -> Unit
{
    override fun invoke(composer: l1.k_2?, changed: Int)
    {
        // Bit 0 of changedFlag is forced on before je_2.i0 sees it, so 0x10 arrives as 0x11 and
        // 0x11 stays 0x11, while changedFlags2 goes to je_2.i0 unaltered.
        CalendarDay(
            modifier,
            state,
            colors,
            showToday,
            showHeader,
            showFooter,
            date,
            onDateClick,
            onDismiss,
            enabled,
            readOnly,
            onConfirm,
            onCancel,
            composer,
            je_2.i0(changedFlag or 1),
            je_2.i0(changedFlags2)
        )
    }
}
