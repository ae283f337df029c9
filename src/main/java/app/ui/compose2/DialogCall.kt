/*
 * Holds the arguments of a CalendarYear call and replays them on invoke, with bit 0 of
 * changedFlags forced on, so 0x4 reaches je_2.i0 as 0x5.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda

import app.util.je_2

import components.CalendarYear

class DialogCall(
    val variant: Int,
    val visible: Boolean,
    val enabled: Boolean,
    val onDismiss: (Int) -> Unit,
    val changedFlags : Int
) : Lambda<Unit>(2), (l1.k_2?, Int) -> Unit
{
    override fun invoke(composer: l1.k_2?, changed: Int)
    {
        CalendarYear(variant , visible , enabled ,onDismiss ,composer ,je_2.i0(changedFlags or 1))
    }
}
