package app.components

import app.product2.OnCategoryDropDownExpandChanged
import app.ui.focus.FocusHandle
import products.form.Product

class CallbackWrapper private constructor(
    val kind: Int,
    val state: FocusHandle,
    val callback: (Any) -> Unit,
) : (Any) -> Unit {

    /**
     * Argument order picks the kind: callback first handles a product, state first handles
     * dropdown expansion.
     */
    constructor(callback: (Any) -> Unit, state: FocusHandle) : this(0, state, callback)
    constructor(state: FocusHandle, callback: (Any) -> Unit) : this(1, state, callback)

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // value must be a Product here, or the cast throws; focus clears after the
                // callback.
                val product = value as Product
                callback(product)
                FocusHandle.clear(state)
            }
            else -> {
                val isExpanded = value as Boolean
                // Focus is cleared before the event is sent, and only on expanding.
                if (isExpanded) {
                    FocusHandle.clear(state)
                }
                callback(OnCategoryDropDownExpandChanged(isExpanded))
            }
        }
    }
}
