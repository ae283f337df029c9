/*
 * Packs the arguments of one of two composable calls into a single (Composer, Int) -> Unit object,
 * so the call can be run again later with the same values. Each public constructor fixes mode and
 * places its arguments into the shared untyped fields first, second, third, onDismissEenhanced,
 * divnumber and liveanDiv in its own order. invoke then casts those fields back according to mode.
 * Mode 0 calls SelectionConfirmationDialog and any other mode calls AmountInputField.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.amount.AmountState
import app.screens.AmountInputField
import app.screens.SelectionConfirmationDialog
import app.selection.SelectionOptions
import kotlin.jvm.internal.Lambda

/**
 * The public constructors fill these fields by position. If a constructor passes its values in a
 * different order, the casts in invoke fail with ClassCastException.
 */
class ChoiceContent private constructor(
    val mode: Int,
    val s: String,
    val callback: (String) -> Unit,
    val changed: Int,
    val defaults: Int,
    val first: Any,
    val second: Any,
    val third: Function<*>,
    val onDismissEenhanced: Any,
    val divnumber: Any,
    val liveanDiv: Function<*>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Sets mode 0. text goes to s, options to onDismissEenhanced and secondText to divnumber,
     * matching the casts in the first branch of invoke.
     */
    constructor(
        firstSlot: (Composer, Int) -> Unit,
        secondSlot: (Composer, Int) -> Unit,
        thirdSlot: (Composer, Int) -> Unit,
        options: SelectionOptions,
        onValueChange: (String) -> Unit,
        text: String,
        secondText: String,
        content: (Any?, Composer, Int) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(0, text, onValueChange, changed, defaults, firstSlot, secondSlot, thirdSlot, options, secondText, content)

    /**
     * Sets mode 1. modifier lands in first and state in second, while the three actions and
     * onResult fill third through liveanDiv.
     */
    constructor(
        modifier: Modifier,
        text: String,
        onValueChange: (String) -> Unit,
        state: AmountState,
        firstAction: () -> Unit,
        secondAction: () -> Unit,
        thirdAction: () -> Unit,
        onResult: (Any?) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(1, text, onValueChange, changed, defaults, modifier, state, firstAction, secondAction, thirdAction, onResult)

    /**
     * The incoming p1 is not used; the stored changed value, with its lowest bit set, goes through
     * updateChangedFlags and is passed along with the stored defaults.
     */
    override fun invoke(c: Composer, p1: Int) {
        when (mode) {
            0 -> { SelectionConfirmationDialog(first as (Composer, Int) -> Unit, second as (Composer, Int) -> Unit,
                third as (Composer, Int) -> Unit, onDismissEenhanced as SelectionOptions, callback, s,
                divnumber as String, liveanDiv as (Any?, Composer, Int) -> Unit, c,
                updateChangedFlags(changed or 1), defaults); return }
            else -> { AmountInputField(first as Modifier, s, callback, second as AmountState,
                third as () -> Unit, onDismissEenhanced as () -> Unit, divnumber as () -> Unit,
                liveanDiv as (Any?) -> Unit, c, updateChangedFlags(changed or 1), defaults); return }
        }
    }
}
