/*
 * Supplies composable content for each item of two kinds of container through one Function4 that
 * takes untyped arguments. Kind 0 treats the call as a pager page and renders items[index] as a
 * PagerPage through ItemsScreen.itemPage. Any other kind treats the call as a lazy list item: it
 * works out which of its inputs changed, then either skips or renders items[index] as a String
 * through ItemRows.itemRow.
 */
package app.support2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.ui11.ItemRows
import app.ui9.ItemsScreen
import kotlin.jvm.internal.Lambda

/**
 * Item content for a HorizontalPager (kind 0) or a lazy list of strings (any other kind).
 */
class PagerItemsLambda(@JvmField val items: List<*>, @JvmField val kind: Int) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * p1 to p4 arrive untyped. Each branch casts them to the container's scope, the item index,
     * the Composer and the changed bits, so a caller that does not match the kind fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (this.kind) {
            0 -> {
                p1 as PagerScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                (p4 as Number).toInt()
                ItemsScreen.itemPage(this.items[index] as PagerPage, composer, 0)
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // Bits 0xe describe the scope. When the caller left them zero, composer.changed
                // decides: 4 if the scope differs, 2 if it is the same.
                if ((changed and 0xe) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Bits 0x70 work the same way for the index: 32 if it changed, 16 if not.
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }
                // Skips only when the masked bits equal 146, that is 2 + 16 + 128: scope
                // unchanged, index unchanged, and bit 128 already set by the caller. For changed =
                // 128 with nothing new, dirty goes to 130 and then 146, and 146 and 0x2db = 146,
                // so the row is skipped when composer.skipping is true.
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // items[index] must be a String here; an index outside the list throws from the
                // list's get.
                ItemRows.itemRow(((dirty and 0xe) shr 3) and 0xe, composer, this.items[index] as String)
            }
        }
    }
}
