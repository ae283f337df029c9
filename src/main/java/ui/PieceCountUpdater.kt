/*
 * Copies the stored record's purchase price into amountRate, and its per-stack count, unit and
 * derived product type into state.
 */
package ui

import kotlinx.coroutines.flow.update
import app.measure.ProductType

class PieceCountUpdater(private val viewModel: ProductMovementViewModel) {
    suspend fun execute() {
        val id = viewModel.userId ?: return
        // A missing id or a failed lookup leaves both amountRate and state unchanged.
        val item = viewModel.filterRepository.findById(id).getOrNull() ?: return
        viewModel.amountRate = item.purchasePrice

        val perStackVal = item.perStack
        // For example, 12 per stack gives IN_PACKS, while 1 or 0 gives PIECE.
        viewModel.state.update { it.copy(productType = if (perStackVal > 1) ProductType.IN_PACKS else ProductType.PIECE, perStack = perStackVal, unit = item.unit) }
    }
}
