/*
 * Keeps the arguments of a CalendarMonth call and replays them, in constructor order, with the
 * composer that invoke receives.
 */
package app.ui.compose2

import java.time.Month

import kotlin.jvm.internal.Lambda

import app.util.je_2

import components.CalendarMonth

class MonthPickerCall(
    val month: Month?,
    val selected: Boolean,
    val enabled: Boolean,
    val readOnly: Boolean,
    val onSelect: () -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int
) : Lambda<Unit>(2), (l1.k_2?, Int) -> Unit
{
    override fun invoke(composer: l1.k_2?, changed: Int)
    {
        // Only changedFlags gets bit 0 set and goes through je_2.i0; changedFlags2 is passed as
        // given, unlike DatePickerCall, which sends both through je_2.i0.
        CalendarMonth(month,
            selected,
            enabled,
            readOnly,
            onSelect,
            composer,
            je_2.i0(changedFlags or 1),
            changedFlags2)
    }
}
