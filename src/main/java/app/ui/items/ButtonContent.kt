package app.ui.items

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.currency2.Currency

/**
 * Shows the code of the given currency.
 */
class ButtonContent(
    val label: Currency,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Both branches show label.code, so every kind value gives the same text.
        when (kind) {
            0 -> {
                Text(label.code)
            }
            else -> {
                Text(label.code)
            }
        }
    }
}
