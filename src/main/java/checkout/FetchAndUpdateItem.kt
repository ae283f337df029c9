package checkout

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update

private suspend fun CheckoutViewModel.fetchAndUpdateItem(item: CartItem) {
    val query = item.model.trim()
    // A subcategory takes precedence over its parent category.
    val categoryId = stateFlow.value.selectedSubcategoryId ?: stateFlow.value.selectedParentCategoryId
    // A failed search leaves both the item and the list unchanged.
    val matches = couponRepository.searchItems(query, stateFlow.value.barcodesEnabled, categoryId).getOrElse { return }
    // With a category, show only when matches exist; otherwise show for any non-blank query.
    val dropdownVisible = if (categoryId != null) matches.isNotEmpty() else query.isNotEmpty()
    updateItem(
        item,
        item.copy(
            isProductDropdownVisible = dropdownVisible,
        ),
    )
    state.update { it.copy(productList = matches.toPersistentList()) }
}
