/*
 * Packs three composable calls into one class: an amount text field and two amount editors. A
 * private primary constructor stores everything in loosely typed slots, and the two secondary
 * constructors decide what those slots hold. invoke casts the slots back according to mode, so the
 * casts only succeed when the matching constructor filled them.
 */
package app.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import app.flow6.InputError
import app.measure.MeasureUnit
import app.ui9.format
import app.util.showTextField
import app.util.UnitAmountInput
import app.util.showPriceEditor

// Kind 0 draws the amount field; kinds 1 and 2 recompose the amount inputs with the captured arguments.
class TextFieldContent private constructor(
    private val mode: Int,
    private val text: String,
    private val target: Any?,
    private val onTextChange: (String) -> Unit,
    private val amount: Double,
    private val firstSlot: Any?,
    private val secondSlot: Any?,
    private val changedFlags: Int
) {

    /**
     * Used for the editor modes, with onConfirm in the first slot and onDismiss in the second.
     * mode should be nonzero. target must be a non-null MeasureUnit when mode is 1, or an
     * InputError for any other nonzero mode, or the casts in invoke throw.
     */
    constructor(
        text: String,
        target: Any?,
        onTextChange: (String) -> Unit,
        amount: Double,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        changedFlags: Int,
        mode: Int
    ) : this(mode, text, target, onTextChange, amount, onConfirm, onDismiss, changedFlags)

    /**
     * Always mode 0: the focus requester becomes target, the boolean state fills the first slot
     * and the int state fills the second.
     */
    constructor(
        focusRequester: FocusRequester,
        amount: Double,
        text: String,
        onTextChange: (String) -> Unit,
        changedFlags: Int,
        highlightState: MutableState<Boolean>,
        maxLinesState: MutableIntState
    ) : this(0, text, focusRequester, onTextChange, amount, highlightState, maxLinesState, changedFlags)

    /**
     * The generic casts are checked only against their erased types, State and a no-argument
     * function, so they are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val modifier = Modifier.focusRequester(target as FocusRequester)
                val formatted = amount.format(3)
                val highlightState = firstSlot as State<Boolean>
                // Reading the state during composition subscribes this call to it, so a change
                // triggers recomposition. The same boolean is read twice and feeds both
                // allowNegative and allowDecimal.
                val highlighted = highlightState.value
                val highlightedAgain = highlightState.value
                // Example: a true boolean state and an int state of 2 give a field that allows
                // negatives and decimals, with decimalPlaces 2.
                val maxLines = (secondSlot as MutableIntState).intValue
                showTextField(
                    modifier, text, onTextChange, keyboardType = KeyboardType.Decimal, placeholder = formatted,
                    allowNegative = highlighted, decimalPlaces = maxLines, allowDecimal = highlightedAgain
                )
            }

            // Passes text, amount and the callback pair through unchanged. The first slot fills
            // the fifth parameter and the second slot fills the sixth.
            1 -> {
                UnitAmountInput(
                    text,
                    target as MeasureUnit,
                    onTextChange,
                    amount,
                    firstSlot as () -> Unit,
                    secondSlot as () -> Unit
                )
            }
            else -> showPriceEditor(
                text,
                target as InputError,
                onTextChange,
                amount,
                firstSlot as () -> Unit,
                secondSlot as () -> Unit
            )
        }
    }
}
