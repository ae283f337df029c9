/*
 * Holds the arguments of one CustomerItem call as a (Composer, Int) -> Unit, so the item can be
 * composed again with the same customer, selection state, height and callbacks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.screens.CustomerItem
import app.listing.SelectionState2
import customers.Customer
import kotlin.jvm.internal.Lambda

class ClickableContent(
    val ds: Customer,
    val index: Boolean,
    val sel: SelectionState2,
    val h: Float,
    val nav: () -> Unit,
    val fn: () -> Unit,
    val fd: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The stored fd, with its lowest bit set, is passed to CustomerItem in place of the incoming
     * flags.
     */
    override fun invoke(composer: Composer, c: Int) =
        CustomerItem(ds, index,
            sel, h, nav, fn, composer, updateChangedFlags(fd or 1), defaults)
}
