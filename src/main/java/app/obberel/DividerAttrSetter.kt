/*
 * Sets one attribute of a LinearContainerView from a callback value. Mode 0 writes the number as
 * gravity, mode 1 writes it as showDividers, and any other mode sets the value as the divider
 * drawable, which may be null.
 */
package app.obberel

import android.graphics.drawable.Drawable
import app.widgets.LinearContainerView
import kotlin.jvm.internal.Lambda

class DividerAttrSetter(
    val target: LinearContainerView,
    val mode: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (mode) {
            1 -> {
                // Numbers are truncated to Int, so 17.9 becomes 17.
                val intValue = (value as Number).toInt()
                when (mode) {
                    0 -> target.gravity = intValue
                    else -> target.showDividers = intValue
                }
            }

            0 -> {
                val intValue = (value as Number).toInt()
                when (mode) {
                    0 -> target.gravity = intValue
                    else -> target.showDividers = intValue
                }
            }
            else -> target.dividerDrawable = value as Drawable?
        }
    }
}
