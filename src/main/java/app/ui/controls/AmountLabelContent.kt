/*
 * Holds the inputs for a focusable decimal amount field and draws that field through showTextField
 * whenever the object is invoked.
 */
package app.ui.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import app.flow6.InputError
import app.ui9.format
import app.util.showTextField

class AmountLabelContent(
    private val focusRequester: FocusRequester,
    private val amount: Double,
    private val text: String,
    private val onTextChange: (String) -> Unit,
    private val error: InputError?,
    private val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.focusRequester(focusRequester)
        val formatted = amount.format(3)
        // Both format and decimalPlaces receive 3, and the formatted amount only shows as a
        // placeholder. Negative values are always allowed, and the error is forwarded as given.
        showTextField(
            modifier, text, onTextChange, keyboardType = KeyboardType.Decimal, error = error, placeholder = formatted,
            allowNegative = true, decimalPlaces = 3
        )
    }
}
