/*
 * Shows the category list with multi-select. CategoriesRoute takes the view model from Koin and
 * turns its state and selection flows into Compose state. It sends one-shot events to a
 * FormEventTracker and navigation commands to the nav controller, then hands plain values and two
 * callbacks to CategoriesScreen. CategoriesScreen wraps taps and long taps into OnSelectionEvent
 * and lays out a scaffold around a lazy list of parents and their subcategories. CategoryItem
 * draws one row.
 */
package app.util

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import analytics2.FormEventTracker
import analytics2.ProductItemsContent
import analytics2.ViewModelEventRef
import app.categories.CategoryWithSubcategories
import app.category.state.CategoriesEvent
import app.category.state.CategoriesListState
import app.category.state.CategoriesViewModel
import app.category.state.OnSelectionEvent
import app.category.state.ScreenLoadEvent
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.listing.OnItemClicked
import app.listing.OnItemLongClicked
import app.listing.ProductEvent
import app.listing.SelectionState
import app.listing.SelectionState2
import app.theme.Dimens
import app.support2.CategoriesAddButton
import app.support2.CategoriesTopBar
import app.ui9.AppColors
import app.ui9.CustomerAvatar
import app.ui9.ObserveAsEvents
import app.ui9.SelectionIndicator
import app.ui9.SelectionConfirmationDialog
import app.ui9.StringResources
import categories.Category
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import ui.CollectNavigationEvents

// The categories list (route categories_list_screen), with the list body beside it.

@Suppress("UNCHECKED_CAST")
@Composable
fun CategoriesRoute(navController: NavHostController) {
    val viewModel = koinViewModel<CategoriesViewModel>()
    val state by viewModel.stateFlow.collectAsState()
    val selection by viewModel.args.stateFlow.collectAsState()
    // A new tracker is made on every recomposition, and the unchecked cast (hence the suppression)
    // lets it be passed where a suspend handler of any value is expected.
    ObserveAsEvents(viewModel.eventFlow, FormEventTracker(navController, null) as suspend (Any?) -> Unit)
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController)
    // Remembered per view model, so both refs stay the same objects across recompositions and are
    // replaced only when a different view model is supplied.
    val eventRef = remember(viewModel) { ViewModelEventRef(0, viewModel) }
    val commonEventRef = remember(viewModel) { ViewModelEventRef(1, viewModel) }
    CategoriesScreen(state, selection, { eventRef(it) }, { commonEventRef(it) })
}

@Composable
fun CategoriesScreen(
    state: CategoriesListState,
    selectionState: SelectionState,
    onEvent: (CategoriesEvent) -> Unit,
    onCommonEvent: (CommonEvent) -> Unit,
) {
    // These two are remembered without keys, so they are built once and keep calling the onEvent
    // seen at first composition. onSelectionEvent below is rebuilt whenever onEvent changes.
    val onItemClicked: (Category) -> Unit = remember { { onEvent(OnSelectionEvent(OnItemClicked(it.categoryId))) } }
    val onItemLongClicked: (Category) -> Unit = remember { { onEvent(OnSelectionEvent(OnItemLongClicked(it.categoryId))) } }
    val onSelectionEvent: (ProductEvent) -> Unit = remember(onEvent) { { onEvent(OnSelectionEvent(it)) } }
    SelectionConfirmationDialog(
        topBar = { CategoriesTopBar(onBack = { onCommonEvent(DismissEvent.instance) }) },
        // The category form (ContentLambda's kind 11, as AppUtils2's CategoriesScreen puts it in the scaffold's second slot).
        floatingActionButton = { CategoriesAddButton(onClick = remember(onEvent) { { onEvent(ScreenLoadEvent.instance) } }) },
        selectionState = selectionState,
        onSelectionEvent = onSelectionEvent,
        // The customers list's question, as AppUtils2's CategoriesScreen passes it (`c8_2.z3`).
        confirmationDialogText = stringResource(StringResources.customersListDeleteCustomerConfirmationText),
    ) { paddingValues ->
        @Suppress("UNCHECKED_CAST")
        val categories = state.parentCategoriesWithSubcategories as List<CategoryWithSubcategories>
        // Each parent, then its subcategories indented (ProductItemsContent's rows); a divider
        // between parents, none after the last.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Each parent adds its own row, one row per subcategory and a divider slot. With two
            // parents holding 3 and 0 subcategories, the list gets row, 3 rows, divider, row, then
            // an empty last slot.
            categories.forEachIndexed { index, item ->
                item { CategoryItem(false, item.category, selectionState.statusOf(item.category), { onItemClicked(item.category) }, { onItemLongClicked(item.category) }) }
                // The subcategory renderer is created while the list content is built, not
                // remembered, and its clicks arrive untyped and are cast back to Category.
                val subcategories = ProductItemsContent(item.subcategories, selectionState, { onItemClicked(it as Category) }, { onItemLongClicked(it as Category) })
                // Indexes run from 0 to the subcategory count minus one, and each is drawn through
                // renderItem with this item scope.
                items(item.subcategories.size) { subcategories.renderItem(this, it) }
                item { if (index < categories.lastIndex) HorizontalDivider() }
            }
        }
    }
}

/**
 * A category whose id has no entry in selectedItems counts as NOTHING_SELECTED, so a fresh
 * selection state shows every row that way.
 */
private fun SelectionState.statusOf(category: Category): SelectionState2 =
    selectedItems[category.categoryId] ?: SelectionState2.NOTHING_SELECTED

/**
 * One row that sends a tap and a long tap to separate callbacks through combinedClickable, and
 * shows the selection indicator, an avatar built from the name, and the name.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CategoryItem(
    isNested: Boolean = false,
    category: Category,
    selectionStatus: SelectionState2,
    onItemClicked: () -> Unit,
    onLongClicked: () -> Unit,
) {
    // Only a nested item gets the extra start padding.
    val rowModifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClicked, onClick = onItemClicked).then(
        if (isNested) Modifier.padding(horizontal = Dimens.medium, vertical = Dimens.small).padding(start = Dimens.large)
        else Modifier.padding(Dimens.medium)
    )
    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        SelectionIndicator(selection = selectionStatus)
        CustomerAvatar(category.name)
        Text(
            text = category.name,
            modifier = Modifier.padding(start = Dimens.medium),
            color = colorResource(AppColors.primaryText),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
