package app.product2

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ResultCollector(
    private val viewModel: MainViewModel,
    private val kind: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Kind 0 treats value as a MenuItem list; other kinds cast to ScanResult, throwing on
        // mismatch.
        if (kind == 0) {
            viewModel.state.update {
                it.copy(items = (value as List<MenuItem>).toImmutableList())
            }
            return
        }
        val result = value as ScanResult
        result.barcode?.let { code ->
            viewModel.state.update {
                it.copy(sourceUri = code)
            }
            // Runs only after sourceUri holds the code.
            viewModel.handleBarcode()
        }
    }
}
