package app.ui.items

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.currency2.Currency

/**
 * Shows the code of the given currency (kind 0) or the percent sign.
 */
class ButtonContent(
    val label: Currency,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Kind 0 is the currency's code, the other the percent sign.
        when (kind) {
            0 -> {
                Text(label.code)
            }
            else -> {
                Text("%")
            }
        }
    }
}
