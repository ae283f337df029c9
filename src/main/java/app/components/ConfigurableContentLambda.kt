/*
 * Captures every argument of a ProductCard call so the call can be repeated later with a supplied
 * composer. The suppression gives access to the internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.currency2.Currency
import app.ui.components.ProductCard

class ConfigurableContentLambda(
    val modifier: Modifier,
    val label: String,
    val value: Double,
    val description: String,
    val state: Currency,
    val onChange: Function1<Boolean, Unit>,
    val onClick: () -> Unit,
    val flags: Int,
    val extraFlags: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changed argument is ignored and the stored flags are used instead. flags or 1 sets the
     * lowest bit, so flags 4 becomes 5, before updateChangedFlags adjusts it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Re-invokes the card with its original arguments and updated change flags
        ProductCard(
            modifier,
            label,
            value,
            description,
            state,
            onChange,
            onClick,
            composer,
            updateChangedFlags(flags or 1),
            extraFlags,
        )
    }
}
