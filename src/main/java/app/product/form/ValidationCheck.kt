/*
 * Kind 0 sends SimpleProductEvents.first to the MainViewModel; any other kind checks the form's
 * amount against its unit.
 */
package app.product.form

import app.measure.MeasureUnit
import app.measure.ProductFormState
import app.product2.MainViewModel
import app.product2.SimpleProductEvents

internal class ValidationCheck(
    private val kind: Int,
    private val form: MainViewModel,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> form.onEvent(SimpleProductEvents.first)
        else -> {
            val state = form.stateFlow.value as ProductFormState
            // Non-PIECES units pass; PIECES needs an Int amount, so 3 passes and 2.5 fails.
            state.unit != MeasureUnit.PIECES || state.amount.toIntOrNull() != null
        }
    }
}
