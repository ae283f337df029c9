/*
 * Keeps one PriceLabel call replayable as a plain function of Composer and flags. The suppressions
 * give access to updateChangedFlags, which is internal to the runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.conditional

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.currency2.Currency
import app.util.UiHelpers

// Re-invokes PriceLabel with the captured arguments when its scope recomposes.
class LabeledTextContent(
    private val modifier: Modifier,
    private val text: String,
    private val textSizeSp: Double,
    private val style: Long,
    private val value: Currency,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags are ignored. The stored changed value gets its lowest bit set,
        // which Compose reads as a forced recompose.
        UiHelpers.PriceLabel(modifier, text, textSizeSp, style, value, composer, updateChangedFlags(changed or 1), default)
    }
}
