/*
 * Stores the full argument list of a ProductItemCard call so it can be repeated later with a given
 * composer. The changed value passed to invoke is ignored, and the stored flags and extraFlags are
 * reused. The file-level suppression lets this code reach the internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.collections.ItemList
import app.currency2.Currency
import app.ui.products.ProductItemCard
import checkout.ProductItem

class ParamsComposable(
    val modifier: Modifier,
    val titleModifier: Modifier,
    val subtitleModifier: Modifier,
    val badgeCount: Int?,
    val colors: ProductItem,
    val shape: ItemList,
    val elevation: Currency,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onValueChange: Function1<Boolean, Unit>,
    val leadingContent: () -> Unit,
    val trailingContent: () -> Unit,
    val supportingContent: () -> Unit,
    val onFocus: Function1<Boolean, Unit>,
    val onBlur: Function1<Boolean, Unit>,
    val onHover: Function1<Boolean, Unit>,
    val onDrag: Function1<Boolean, Unit>,
    val onDrop: Function1<Boolean, Unit>,
    val flags: Int,
    val extraFlags: Int,
    val maxLines: Int,
) : (Composer, Int) -> Unit {

    /**
     * Arguments are passed by position, so this list must follow ProductItemCard's parameter order
     * or values land in the wrong slots. Only flags gets its lowest bit set first, so flags 6
     * becomes 7. extraFlags goes through updateChangedFlags without that bit, and maxLines is
     * passed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Re-invokes the card with its original arguments and updated change flags
        ProductItemCard(
            modifier,
            titleModifier,
            subtitleModifier,
            badgeCount,
            colors,
            shape,
            elevation,
            enabled,
            onClick,
            onLongClick,
            onValueChange,
            leadingContent,
            trailingContent,
            supportingContent,
            onFocus,
            onBlur,
            onHover,
            onDrag,
            onDrop,
            composer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(extraFlags),
            maxLines,
        )
    }
}
