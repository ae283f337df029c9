/*
 * Click handler that flips the Boolean in checkedState when the CalendarParams flag for its
 * variant allows it, then always calls onClick.
 */
package app.ui.compose2

import kotlin.jvm.internal.Lambda

import l1.g1_2

import app.calendar.CalendarParams

class ToggleAction(
    val state: CalendarParams,
    val onClick: () -> Unit,
    val checkedState: g1_2,
    val variant : Int
) : Lambda<Unit>(0), () -> Unit
{
    override fun invoke()
    {
        // Variants 1 and 2 are gated by clearable and every other value by selectable, so variant
        // 0 with selectable true turns false into true; a non-Boolean value makes the cast throw
        // before onClick runs.
        when(variant)
        {
            1, 2 ->
            {
                if(state.clearable){
                    checkedState.value = !(checkedState.value as Boolean)
                }
            }
            else ->
            {
                if (state.selectable) {
                    checkedState.value = !(checkedState.value as Boolean)
                }
            }
        }
        onClick()
    }
}
