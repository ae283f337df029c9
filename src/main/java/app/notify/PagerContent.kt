package app.notify

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.categories.CategoryWithSubcategories
import app.listing.SelectionState
import app.product.form.EventMapper
import app.product.form.EventEmitter
import app.product3.ProductListState
import app.ui9.ProductsTabContent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Renders one pager page from pageModel, mapping its fields onto ProductsTabContent's parameters.
 * Its events go to the two callbacks.
 */
class PagerContent(
    private val pageIndex: Int,
    private val scope: LazyListState,
    private val pagerState: PagerState,
    private val theme: SelectionState,
    private val pageModel: ProductListState,
    private val onPageChange: (Any?) -> Unit,
    private val onPageAction: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // The breadcrumb's scroll to the first page outlives the content, which goes once that page is the current one.
        val coroutineScope = rememberCoroutineScope()
        // Only the page currently shown by the pager gets its content
        if (page == pagerState.currentPage) {
            // Only onItemClicked and onLongClicked go to onPageAction; every other callback goes
            // to onPageChange. Each is remembered per callback, so it keeps the same instance
            // until that callback changes. Results list only the subcategories of entries whose
            // category has selectedParentCategory's id (a sync's stamp makes a newer copy of the row
            // than the selected one). For example, parents A (a1, a2) and B
            // (b1) with A selected give [a1, a2], and no match gives an empty list.
            val results = (pageModel.parentCategoryWithSubcategories as List<CategoryWithSubcategories?>).filterNotNull()
                        .filter { it.category.categoryId == pageModel.selectedParentCategory?.categoryId }
                        .flatMap { it.subcategories }
            ProductsTabContent(
                selectedCategory = pageModel.selectedParentCategory,
                subcategories = results.toImmutableList(),
                selectedSubcategory = pageModel.selectedSubcategory,
                showSummary = pageModel.canSeeProductsSummary,
                showCost = pageModel.canSeePurchasePrice,
                canSeePrices = pageModel.canSeeWelriZa,
                selectedSortingType = pageModel.selectedSortingType,
                isSortingDropDownExpanded = pageModel.showSortingDropDown,
                isEmpty = pageModel.shouldShowEmptyListContent,
                listState = scope,
                isSelectionMode = theme.selectedItems.isNotEmpty(),
                selectionState = theme,
                productsWithSummary = pageModel.productsWithSummary,
                toggleSortingDropDown = remember(onPageChange) { EventEmitter(23, onPageChange) },
                onSortingTypeSelected = remember(onPageChange) { EventMapper(12, onPageChange) },
                onCancelOutOfStockFilterClicked = remember(onPageChange) { EventEmitter(22, onPageChange) },
                onEditProductClicked = remember(onPageChange) { EventMapper(13, onPageChange) },
                onItemClicked = remember(onPageAction) { EventMapper(14, onPageAction) },
                onPhotoClicked = remember(onPageChange) { EventMapper(15, onPageChange) },
                onLongClicked = remember(onPageAction) { EventMapper(16, onPageAction) },
                onOpenWelriZaClicked = remember(onPageChange) { EventMapper(17, onPageChange) },
                onSubcategorySelected = remember(onPageChange) { EventMapper(18, onPageChange) },
                onAllProductsClicked = { coroutineScope.launch { pagerState.animateScrollToPage(0) } }
            )
        }
    }
}
