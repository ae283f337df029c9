package app.notify

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.listing.SelectionState
import app.product3.ProductListState
import app.ui9.SettingsSheet
import ox.r_2
import app.util.n2_2
import x0.b0_2

/**
 * Renders one pager page from pageModel, mapping its fields onto SettingsSheet's parameters. Sheet
 * events go to the two callbacks, tagged with fixed indices.
 */
class PagerContent(
    private val pageIndex: Int,
    private val scope: b0_2,
    private val pagerState: PagerState,
    private val theme: SelectionState,
    private val pageModel: ProductListState,
    private val onPageChange: (Any?) -> Unit,
    private val onPageAction: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // Only the page currently shown by the pager gets its content
        if (page == pagerState.p.value) {
            // Only onQueryChange and onFilterChange go to onPageAction; every other callback goes
            // to onPageChange. Each is remembered per callback, so it keeps the same instance
            // until that callback changes. Results list only the subcategories of entries whose
            // parentCategory equals selectedParentCategory. For example, parents A (a1, a2) and B
            // (b1) with A selected give [a1, a2], and no match gives an empty list.
            SettingsSheet(
                searchState = pageModel.selectedParentCategory,
                results = n2_2.G(
                    n2_2.G(r_2.V0(pageModel.parentCategoryWithSubcategories))
                        .filter { it.parentCategory == pageModel.selectedParentCategory }
                        .flatMap { it.subcategories }
                ),
                filterState = pageModel.selectedSubcategory,
                showHistory = pageModel.canSeeProductsSummary,
                showFavorites = pageModel.canSeePurchasePrice,
                showRecent = pageModel.canSeeWelriZa,
                sortOrder = pageModel.selectedSortingType,
                enabled = pageModel.showSortingDropDown,
                loading = pageModel.shouldShowEmptyListContent,
                scope = scope,
                expanded = pageModel.expanded,
                theme = theme,
                config = pageModel.productsWithSummary,
                onDismiss = remember(onPageChange) { ActionCallback(onPageChange, 25) },
                onSelect = remember(onPageChange) { ValueCallback(onPageChange, 12) },
                onRefresh = remember(onPageChange) { ActionCallback(onPageChange, 27) },
                onItemClick = remember(onPageChange) { ValueCallback(onPageChange, 13) },
                onQueryChange = remember(onPageAction) { ValueCallback(onPageAction, 14) },
                onSortChange = remember(onPageChange) { ValueCallback(onPageChange, 15) },
                onFilterChange = remember(onPageAction) { ValueCallback(onPageAction, 16) },
                onToggle = remember(onPageChange) { ValueCallback(onPageChange, 17) },
                onEdit = remember(onPageChange) { ValueCallback(onPageChange, 18) },
                onClose = remember(onPageChange) { ActionCallback(onPageChange, 26) }
            )
        }
    }
}
