/*
 * Queries products in the chosen sort order, filtered by trimmed search text, barcode flag and
 * category, then stores the order in state and restores selection from each emitted list.
 */
package app.product3

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import products.form.ProductSortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import app.photos.TotalsCollector
import kotlinx.coroutines.flow.update

suspend fun ProductViewModel.saveSorting(sortingType: ProductSortOrder) {
    val selectedSubCategory = state.value.selectedSubcategory?.categoryId
    val selectedMainCategory = state.value.selectedParentCategory?.categoryId
    // The subcategory wins when set; otherwise the parent category is used, and with neither the
    // query gets null.
    val categoryId = selectedSubCategory ?: selectedMainCategory
    val searchPhrase = searchQuery?.trim()
    val isBarcodeEnabled = state.value.barcodesEnabled
    val localDataSource = productsRepository
    // runCatching covers only building the flow, so exceptions raised later while collecting
    // propagate out of saveSorting.
    val flowProvider = runCatching {
        localDataSource.dao
            .getSortedProducts(
                searchPhrase,
                if (isBarcodeEnabled) 1L else 0L,
                categoryId,
                sortingType.name
            )
            .asFlow()
            .flowOn(Dispatchers.IO)
            .mapToList(Dispatchers.IO)
            .transform { TotalsCollector(this, localDataSource).emit(it) }
    }

    flowProvider.onSuccess { productsFlow ->
        state.update { productUiState -> productUiState.copy(selectedSortingType = sortingType) }

        // The sort type is stored before collecting, since collect suspends for as long as the
        // query flow runs.
        productsFlow.collect { newProducts ->
            restoreSelectionIntentState(newProducts)
        }
    }
}
