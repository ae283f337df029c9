/*
 * Applies the parsed markup as a percentage and expands details on success; markup that fails to
 * parse returns early.
 */
package app.product3

import app.flow6.parseDouble

suspend fun ProductViewModel.updateAmount() {
    val percentage = parseDouble(state.value.markup) ?: return
    productsRepository.applyDiscount(
        action = state.value.priceAdjustment,
        percentage,
        state.value.rateType
    ).onSuccess { toggleDetailsExpanded() }
}
