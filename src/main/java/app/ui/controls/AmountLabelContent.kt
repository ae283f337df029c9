package app.ui.controls

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.flow6.InputError
import app.ui9.formatAmount
import app.util.NumberInputField

/**
 * Like mode 0 of TextFieldContent, but it passes a fixed error and constants where that passes the
 * highlight and max-lines states, so it tracks no state.
 */
private class AmountLabelContent(
    private val focusRequester: FocusRequester,
    private val amount: Double,
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val error: InputError,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Draws unless the flags report no change and the composer permits skipping.
        if ((flags and 0xB) != 2 || !composer.skipping) {
            val modifier = Modifier.focusRequester(focusRequester)
            val formatted = formatAmount(amount, 3)
            NumberInputField(
                modifier, text, onTextChange, null, 0, 9, null, null, error, 0, false, formatted,
                null, null, null, false, false, false, null, false, true, 3, false, null, composer,
                changedFlags shl 3 and 0x70 or 0x30000 or (changedFlags and 0x380) or (changedFlags shl 21 and 0xE000000),
                0, 54, 13629144
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
