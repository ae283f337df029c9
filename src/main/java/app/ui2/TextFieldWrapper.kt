/*
 * Holds the arguments of ItemRows.ItemRow and re-issues that call when invoked as a (Composer,
 * Int) lambda, with the supplied composer, changed ORed with 1 through updateChangedFlags, and
 * defaults unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui9.ItemRows
import kotlin.jvm.internal.Lambda

class TextFieldWrapper(
    val modifier: Modifier,
    val label: String,
    val enabled: Boolean,
    val icon: Function2<*, *, *>,
    val onClick: () -> Unit,
    val visible: Boolean,
    val selected: Boolean,
    val elevation: Long,
    val tint: Long,
    val focused: Boolean,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        ItemRows.ItemRow(
            modifier, label, enabled, icon, onClick, visible, selected, elevation, tint, focused,
            p1, updateChangedFlags(changed or 1), defaults,
        )
    }
}
