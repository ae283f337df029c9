/*
 * Holds the arguments of either a SingleChoiceList or a MenuItemRow call as one (Composer, Int) ->
 * Unit, so the content can be composed again with the same values. The public constructors set
 * mode and put their distinctive first argument, a modifier or a text, in obj. The field named
 * onCheckedChange holds either the items or an action, depending on mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens.SingleChoiceList
import app.util.MenuItemRow
import kotlin.jvm.internal.Lambda

class SwitchableContent private constructor(
    val mode: Int,
    val callback: Int,
    val obj: Any,
    val checked: Boolean,
    val onCheckedChange: Any,
    val onChange: (Any?) -> Unit,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    constructor(
        callback: Int,
        text: String,
        checked: Boolean,
        onCheckedChange: () -> Unit,
        onChange: (Any?) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(1, callback, text, checked, onCheckedChange, onChange, changed, defaults)

    /**
     * Sets mode 0 and stores items in the onCheckedChange field; invoke casts it back to r00.c_2
     * only in that mode.
     */
    constructor(
        modifier: Modifier,
        items: r00.c_2,
        callback: Int,
        checked: Boolean,
        onChange: (Any?) -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(0, callback, modifier, checked, items, onChange, changed, defaults)

    /**
     * p1 is ignored; the saved changed value, with its lowest bit set, and the saved defaults are
     * passed instead.
     */
    override fun invoke(c: Composer, p1: Int) {
        when (mode) {
            0 -> { SingleChoiceList(obj as Modifier, onCheckedChange as r00.c_2, callback, checked, onChange,
                c, updateChangedFlags(changed or 1), defaults); return }
            else -> { MenuItemRow(callback, obj as String, checked, onCheckedChange as () -> Unit, onChange,
                c, updateChangedFlags(changed or 1), defaults); return }
        }
    }
}
