/*
 * Replays ProductItemSummary with a captured item and currency. Kind 0 may skip the work, and any
 * other kind always re-runs it with the lowest flag bit forced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.currency2.Currency
import app.ui.products.ProductItemSummary
import checkout.ProductItem

class ContentLambda(
    val icon: ProductItem,
    val colors: Currency,
    val flags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skipping happens only when changed masked with 0xb equals 2 and the composer
                // reports skipping, so the existing output stays as it is.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Two bit groups of flags are moved down: flags 0x2000 shr 12 is 2, and 2 and 0xe
                // is 2; shr 15 gives 0, so 2 is passed.
                ProductItemSummary(icon, colors, composer, (flags shr 12 and 0xe) or (flags shr 15 and 0x70))
            }
            else -> ProductItemSummary(icon, colors, composer, updateChangedFlags(flags or 1))
        }
    }
}
