/*
 * Renders one of three controls in a Compose composition, chosen by kind, from the captured
 * content, value, changed and defaults. The file-level suppression lets it call
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import ui.ActionControls
import ui.LabelControls
import ui.ToggleControls

import kotlin.jvm.internal.Lambda

class ComposableAction(
    @JvmField val content: Any?,
    @JvmField val value: Boolean,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
    @JvmField val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Fixes kind to 0, so instances built this way always render the action button.
     */
    constructor(changed: Int, defaults: Int, content: () -> Unit, value: Boolean) :
        this(content, value, changed, defaults, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: Composer, changedFlags: Int) {
        // Kinds 0 and 1 cast content to a click lambda; every other kind casts it to String for a
        // label, and each branch sets the lowest bit of changed.
        when {
            kind == 0 -> ActionControls.actionButton(changed or 1, defaults, composer, content as () -> Unit, value)

            kind != 1 -> LabelControls.label(content as String, value, composer, updateChangedFlags(changed or 1), defaults)
            else -> {
                val onClick = content as () -> Unit
                ToggleControls.toggleButton(updateChangedFlags(changed or 1), defaults, composer, onClick, value)
            }
        }
    }
}
