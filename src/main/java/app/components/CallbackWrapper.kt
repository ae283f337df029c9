/*
 * Adapts one callback to two kinds of input, picked by the secondary constructor used. One
 * forwards a selected Product and then clears focus. The other wraps an expand flag in
 * OnCategoryDropDownExpandChanged and clears focus first, but only when the dropdown is expanding.
 */
package app.components

import app.product2.OnCategoryDropDownExpandChanged
import androidx.compose.ui.focus.FocusManager
import products.form.Product

class CallbackWrapper private constructor(
    val kind: Int,
    val state: FocusManager,
    val callback: (Any) -> Unit,
) : (Any) -> Unit {

    /**
     * Argument order alone picks the mode: callback first gives kind 0, and state first gives kind
     * 1.
     */
    constructor(callback: (Any) -> Unit, state: FocusManager) : this(0, state, callback)
    constructor(state: FocusManager, callback: (Any) -> Unit) : this(1, state, callback)

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if a kind 0 wrapper receives anything but a
                // Product.
                val product = value as Product
                callback(product)
                state.clearFocus()
            }
            else -> {
                val isExpanded = value as Boolean
                if (isExpanded) {
                    state.clearFocus()
                }
                callback(OnCategoryDropDownExpandChanged(isExpanded))
            }
        }
    }
}
