package checkout

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

internal suspend fun CheckoutViewModel.fetchAndUpdateItem(item: ProductItem) {
    val query = item.model.trim()
    // A subcategory takes precedence over its parent category.
    val categoryId = stateFlow.value.selectedSubcategoryId ?: stateFlow.value.selectedParentCategoryId
    // A failed search leaves both the item and the list unchanged.
    val matches = analytics.updateStatus(query, stateFlow.value.barcodesEnabled, categoryId).getOrElse { return }
    // With a category, show only when matches exist; otherwise show for any non-blank query.
    val dropdownVisible = if (categoryId != null) matches.isNotEmpty() else query.isNotEmpty()
    // A search that ends after its row's model was typed on, or a product picked, is an earlier request's: it
    // leaves the row and the tips as they are. Else the row keeps what changed meanwhile (an amount, a refusal).
    val row = stateFlow.value.products.firstOrNull { (it as ProductItem).productItemId == item.productItemId } as ProductItem?
    if (row?.model != item.model || row?.selectedProduct != item.selectedProduct) return
    updateItem(
        item,
        row.copy(
            showProductHints = dropdownVisible,
        ),
    )
    state.update { OrderFormState.`copy$default`(it, false, false, false, 0L, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, matches.toPersistentList(), null, null, false, null, false, false, false, null, null, false, false, false, -8388609, 15) }
}
