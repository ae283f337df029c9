/*
 * Handles emissions in one of two ways chosen by kind: kind 0 treats each value as a category
 * list, which DetailLoader uses, and any other kind treats it as a scan result.
 */
package app.product2

import app.measure.copy
import barcode.scan.ScanResult
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ResultCollector(
    private val viewModel: MainViewModel,
    private val kind: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // A value of the wrong type for the kind throws a ClassCastException.
        if (kind == 0) {
            viewModel.state.update {
                it.copy(parentCategoryWithSubcategories = (value as List<*>).toImmutableList())
            }
            return
        }
        val result = value as ScanResult
        // A scan without a barcode changes nothing and does not trigger validation.
        result.barcode?.let { code ->
            viewModel.state.update {
                it.copy(barcode = code)
            }
            // Runs only after the barcode holds the code.
            viewModel.validateToken()
        }
    }
}
