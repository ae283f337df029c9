/*
 * Products and selection come down from the view model as ProductListState and SelectionState.
 * User actions go back as ProductListIntent and ProductEvent values, many of them built by small
 * wrappers that are given a kind number. The screen also consumes one-off events: export opens a
 * folder picker whose result starts the export query, share opens the system chooser with plain
 * text, and every other event is treated as navigation. The pager has one page per entry of the
 * parent category list. Each page change is reported, and the list scrolls back to the top when
 * the sorting, category or product list changes. The price recalculation, its confirmation, the
 * category sheet and the delete confirmation appear while their state flags are set.
 */
package app.ui9

import app.support2.ScanButton
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import alarms.SortingTypeMenuItems
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.List
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import app.dataexport.ExportType
import app.notify.ProductListEventReference
import app.product3.ExportProducts
import app.product3.ShareProducts
import app.measure.MeasureUnit
import org.koin.compose.koinInject
import androidx.compose.material3.AlertDialog
import app.components.AppAlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.notify.PagerContent
import app.product.form.EventEmitter
import app.product.form.EventMapper
import app.notify.ProductListLazyContent
import app.pricing.form.PriceChangeWrapper
import app.notify.PendingSyncTask
import app.notify.TopBarContent
import app.ui.screens.LockedScreen
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util.ClickableLabel
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.categories.CategoryWithSubcategories
import app.flow6.InputError
import app.listing.ObjectEvent
import app.listing.OnItemClicked
import app.listing.OnItemLongClicked
import app.listing.ProductEvent
import app.listing.SelectionState
import app.listing.SelectionState2
import app.product3.CategoryCheckChanged
import app.product3.EditProductClicked
import app.product3.NavigationDestination
import app.product3.OpenWelriZaClicked
import app.notify.NavigationEventCollector
import app.notify.ReportItem
import kotlinx.coroutines.CoroutineScope
import app.product3.ProductListIntent
import app.product3.ProductListState
import app.product3.ProductPhotoClicked
import app.product3.ProductViewModel
import app.product3.SortingTypeSelected
import app.product3.SubcategorySelected
import app.theme.Dimens
import app.util.CategoryBreadcrumb
import app.util.DeletionBar
import app.util.TabbedPager
import categories.Category
import com.dalsadex.R
import dev.icerock.moko.resources.compose.colorResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import product.list.ProductListItem
import products.form.PriceAction
import products.form.ProductSortOrder
import summary.ProductsWithSummary
import ui.CollectNavigationEvents
import java.util.UUID
import app.notify.ActionCallback

// The products list (route product_list_screen): ProductsScreen and its scaffold, tab content,
// sorting field and selection scaffold, on the view model's ProductListState and ProductListIntent,
// then the parts they call.

@Composable
fun SortingDropDownField(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = colorResource(AppColors.sortingFieldBackground),
    expanded: Boolean,
    toggleSortingDropDown: () -> Unit,
    dropDownContent: @Composable ColumnScope.() -> Unit
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .padding(top = Dimens.small)
        .clip(MaterialTheme.shapes.medium)
        .background(color)
        .clickable { toggleSortingDropDown() },
    verticalAlignment = Alignment.CenterVertically
) {
    // The label takes the remaining width and is cut to one line with an ellipsis, so a long
    // sorting name still leaves room for the arrow.
    Text(
        text = text,
        modifier = Modifier
            .padding(start = Dimens.small)
            .weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleSmall
    )
    // The menu sits in this box, so it opens against the arrow, moved down by Dimens.large.
    Box(modifier = Modifier.padding(Dimens.medium)) {
        // The arrow points up while the menu is open, and down otherwise.
        Icon(
            imageVector = if (expanded)
                Icons.Filled.KeyboardArrowUp else Icons.Filled.ArrowDropDown,
            contentDescription = null
        )
        // Dismissal calls the same toggle as a tap on the row, so the caller's expanded flag is
        // the only state. The toggle must flip it on every call, or an outside tap would leave the
        // menu open.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { toggleSortingDropDown() },
            modifier = Modifier.background(colorResource(AppColors.dropDownMenuBackground), MaterialTheme.shapes.extraSmall),
            offset = DpOffset(0.dp, Dimens.large),
            content = dropDownContent
        )
    }
}

/**
 * The entry point of the products route. It takes the view model from Koin and collects its state
 * and selection state. It handles the one-off events, page reports and navigation commands before
 * drawing the scaffold.
 */
@Composable
fun ProductsScreen(navController: NavHostController,
                   showSnackbarMessage: suspend (String) -> Unit) {
    val viewModel: ProductViewModel = koinViewModel()
    val state by viewModel.stateFlow.collectAsState()
    val selectionState by viewModel.selectionState.collectAsState()
    // The page count is read from the state each time the pager asks, so adding or removing parent
    // categories changes the number of pages.
    val pagerState = rememberPagerState { state.parentCategoryWithSubcategories.size }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The export query runs on this repository, taken from Koin. It is launched in the
    // composition's scope once a folder is picked.
    val exportRepository: app.export.ProductRepository = koinInject()
    // The products' export is written into the folder the user picks (a document tree), as the menu's export.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) scope.launch { exportRepository.runQuery(ExportType.PRODUCTS, uri.toString()) }
    }
    // Maps every measure unit to its plural label, resolved on each composition, for the share
    // text. Because every unit is a key, getValue finds a label for any unit the text asks for.
    val unitLabels = MeasureUnit.values().associateWith { it.pluralLabel.text() }
    // Handles one-off events from eventFlow, unlike the state, which is collected continuously.
    ObserveAsEvents(viewModel.eventFlow) { event ->
        when (event) {
            // The export event only opens the picker, with no starting folder. A cancelled pick
            // returns null and starts nothing.
            ExportProducts -> folderPicker.launch(null)
            is ShareProducts -> context.startActivity(Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.text(unitLabels::getValue)), null))
            else -> NavigationEventCollector(navController, pagerState)(event as NavigationDestination)
        }
    }
    // Restarts on every change of the current page. The effect's body is built by ReportItem from
    // the view model and the pager state.
    LaunchedEffect(pagerState.currentPage, block = ReportItem(viewModel, pagerState, null) as suspend CoroutineScope.() -> Unit)
    // The command flow is a separate stream from eventFlow. Its commands are collected with the
    // nav controller and the screen's snackbar callback.
    CollectNavigationEvents(viewModel.commandFlow as Flow<Any?>, navController, showSnackbarMessage = showSnackbarMessage)
    // The scaffold gets two wrappers around the view model, each remembered for as long as the
    // view model is the same, so the callbacks keep their identity across recompositions.
    ProductListScaffold(
        state,
        selectionState,
        pagerState,
        remember(viewModel) { ProductListEventReference(viewModel) },
        // The rows' selection reaches the view model wrapped by EventMapper (kind 18).
        remember(viewModel) { orders3.EventMapper({ viewModel.onEvent(it as ProductListIntent) }, 18) }
    )
}

/**
 * One tab's page holds subcategory chips, the breadcrumb, optional totals, the sorting field and
 * the out-of-stock reset, then either the empty state or the product rows. The nullable flags
 * count only when they are exactly true, so a null showSummary hides all the totals, and a null
 * showCost hides the cost line.
 */
@Composable
fun ProductsTabContent(
    selectedCategory: Category?,
    subcategories: ImmutableList<Category>,
    selectedSubcategory: Category?,
    showSummary: Boolean?,
    showCost: Boolean?,
    canSeePrices: Boolean?,
    selectedSortingType: ProductSortOrder,
    isSortingDropDownExpanded: Boolean,
    isEmpty: Boolean,
    listState: LazyListState,
    selectionState: SelectionState,
    isSelectionMode: Boolean,
    productsWithSummary: ProductsWithSummary,
    toggleSortingDropDown: () -> Unit,
    onSortingTypeSelected: (ProductSortOrder) -> Unit,
    onCancelOutOfStockFilterClicked: () -> Unit,
    onEditProductClicked: (UUID) -> Unit,
    onItemClicked: (UUID) -> Unit,
    onPhotoClicked: (String) -> Unit,
    onLongClicked: (UUID) -> Unit,
    onOpenWelriZaClicked: (UUID) -> Unit,
    onSubcategorySelected: (Category) -> Unit,
    onAllProductsClicked: () -> Unit
) = Column(
    modifier = Modifier.fillMaxSize()
) {
    Column(
        modifier = Modifier.padding(Dimens.small)
    ) {
        // A chip reports only an id. It is mapped back to its Category, and an id without a match
        // in the list sends nothing.
        if (!subcategories.isEmpty()) {
            CategoryList(
                modifier = Modifier.padding(bottom = Dimens.small),
                data = subcategories,
                selectedCategoryId = selectedSubcategory?.categoryId,
                onCategorySelected = { categoryId -> subcategories.firstOrNull { it.categoryId == categoryId }?.let(onSubcategorySelected) }
            )
        }
        // The breadcrumb appears only once a parent category is selected. It can go back to all
        // products or pick a subcategory.
        if (selectedCategory != null) {
            CategoryBreadcrumb(selectedCategory, selectedSubcategory, onAllProductsClicked, onSubcategorySelected)
        }
        // The count, the quantity and the total price come from productsWithSummary as they are,
        // with no formatting beyond the string resources.
        if (showSummary == true) {
            Text(
                text = stringResource(AppStrings.productsCount, productsWithSummary.count),
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = stringResource(AppStrings.productsQuantity, productsWithSummary.quantity),
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                text = stringResource(AppStrings.productsTotalPrice, productsWithSummary.totalPrice),
                style = MaterialTheme.typography.bodyLarge
            )
            // The cost needs both flags: showSummary true and showCost true.
            if (showCost == true) {
                Text(
                    text = stringResource(AppStrings.productsTotalCost, productsWithSummary.totalCost),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        val sortLabel = stringResource(AppStrings.sortBy)
        // The out-of-stock filter is shown with the model sorting label
        val sortingTypeTitle: InputError = if (selectedSortingType == ProductSortOrder.SHOW_OUT_OF_STOCK) {
            ProductSortOrder.BY_MODEL.rule
        } else {
            selectedSortingType.rule
        }
        // With the label "Sort by", a model sorting would read as "Sort by" followed by the model
        // order's name. The out-of-stock mode reads the same way.
        val sortingTypeName = sortingTypeTitle.text()
        // The field does not keep its own open state. It shows isSortingDropDownExpanded and asks
        // the caller to toggle it.
        SortingDropDownField(
            text = "$sortLabel $sortingTypeName",
            expanded = isSortingDropDownExpanded,
            toggleSortingDropDown = toggleSortingDropDown
        ) {
            // The sorting orders: alarms/MenuContent case 5 in its composable form.
            SortingTypeMenuItems(onSortingTypeSelected)
        }
        // Only the out-of-stock mode offers this link, in the accent colour, as a way back out of
        // that filter.
        if (selectedSortingType == ProductSortOrder.SHOW_OUT_OF_STOCK) {
            Text(
                text = stringResource(AppStrings.cancelOutOfStockFilter),
                modifier = Modifier
                    .padding(top = Dimens.medium)
                    .clickable(onClick = onCancelOutOfStockFilterClicked),
                color = colorResource(AppColors.accent),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
    // When isEmpty is set, the empty state takes the place of the whole list.
    if (isEmpty) {
        EmptyState(
            stringResource(AppStrings.noProductsTitle),
            stringResource(AppStrings.noProductsDescription)
        )
    } else {
        // The list leaves 100 dp of scrollable space after the last row. Its scroll state comes
        // from the scaffold and is shared by all pages.
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(bottom = 100.dp)
        ) {
            // canSeePrices goes to the rows as their canSeeMovements argument.
            productItems(
                productsWithSummary,
                selectionState,
                canSeePrices,
                isSelectionMode,
                onPhotoClicked,
                onEditProductClicked,
                onOpenWelriZaClicked,
                onLongClicked,
                onItemClicked
            )
        }
    }
}

/**
 * The screen's frame puts the top bar with its tabs, the add button and the pager in a
 * selection-aware scaffold. The recalculation dialogs and the category sheet are drawn before it
 * when their flags are set.
 */
@Composable
fun ProductListScaffold(
    state: ProductListState,
    selectionState: SelectionState,
    pagerState: PagerState,
    onEvent: (ProductListIntent) -> Unit,
    onSelectionEvent: (ProductEvent) -> Unit
) {
    val context = LocalContext.current
    // A single list state serves every page, so scrolling on one tab moves the position that the
    // others show. The effects below reset it.
    val listState = rememberLazyListState()
    val tabTitles = remember(state.parentCategoryWithSubcategories) {
        // Recomputed only when the parent category list changes. It maps state.products, and a
        // null entry takes the all-products title.
        mutableStateOf((state.products as List<Category?>).map { category -> category?.name ?: context.getString(R.string.products_all_products) }.toImmutableList())
    }
    // Scrolls the list to the top on first composition and every time the sorting or category changes.
    LaunchedEffect(state.selectedSortingType, state.selectedParentCategory?.categoryId, state.selectedSubcategory?.categoryId) {
        listState.scrollToItem(0)
    }
    // A new list of products (a search, a sync) is shown from its top.
    LaunchedEffect(state.productsWithSummary.products) { PendingSyncTask(state, listState)(this) }
    // The dialog's markup, direction and currency/percent reach the view model through EventMapper.
    val onIntent = remember(onEvent) { { event: Any -> onEvent(event as ProductListIntent) } }
    // The dialog's dismissal and its Save go through ActionCallback (kinds 0 and 1).
    @Suppress("UNCHECKED_CAST") val send = onEvent as (Any?) -> Unit
    // While the recalculation flag is set, the markup, its error, the direction, the rate type
    // with its drop-down and the currency come from the state. Each wrapper is remembered per
    // callback, so it stays the same instance across recompositions.
    if (state.showRecalculatePricesDialog) {
        PriceChangeWrapper(
            remember(send) { ActionCallback(send, 0) },
            state.markup,
            state.markupError,
            remember(onIntent) { EventMapper(19, onIntent) },
            state.priceAdjustment,
            remember(onIntent) { EventMapper(20, onIntent) },
            state.rateType,
            state.showRateTypeDropDownMenu,
            state.currency,
            remember(onIntent) { EventMapper(21, onIntent) },
            remember(onIntent) { EventEmitter(15, onIntent) },
            remember(send) { ActionCallback(send, 1) },
            0,
            0,
        )()
    }
    // Yes sends kind 26. No and dismissing the dialog both send kind 27, so they end the same way.
    if (state.showRecalculatePricesConfirmationDialog) {
        AlertDialog(
            onDismissRequest = remember(onIntent) { EventEmitter(27, onIntent) },
            confirmButton = { DeleteConfirmButton(onEvent) },
            dismissButton = { DeleteDismissButton(onEvent) },
            title = { DeleteDialogTitle() },
            text = { DeleteDialogText(state) },
            containerColor = Color.White
        )
    }
    // Every non-null parent is flattened with its subcategories into one list, each parent before
    // its own subcategories. The checked set holds the ids of the selected categories.
    if (state.showAddToCategoryBottomSheet) {
        CategorySelectionSheet(
            (state.parentCategoryWithSubcategories as List<CategoryWithSubcategories?>).filterNotNull().flatMap { listOf(it.category) + it.subcategories }.toPersistentList(),
            (state.selectedCategories as ImmutableSet<Category>).map { it.categoryId }.toPersistentSet(),
            // Its dismissal, "Create a new category" and Save through EventEmitter (kinds 19, 28, 18).
            remember(onIntent) { EventEmitter(19, onIntent) },
            remember(onIntent) { EventEmitter(28, onIntent) },
            { category, selected -> onEvent(CategoryCheckChanged(category, selected)) },
            remember(onIntent) { EventEmitter(18, onIntent) }
        )
    }
    // The scaffold's selection parts are driven by selectionState. The products list adds its top
    // bar, add button and pages, and names the bar's action after adding to a category.
    SelectionConfirmationDialog(
        topBar = { ProductsTopBar(state, onEvent, pagerState, tabTitles.value) },
        floatingActionButton = { AddProductButton(state, onEvent) },
        selectionState = selectionState,
        onSelectionEvent = onSelectionEvent,
        confirmationDialogText = stringResource(AppStrings.deleteProductsConfirmation),
        title = stringResource(StringResources.productsAddToCategory),
        content = { paddingValues ->
            ProductsPager(paddingValues, listState, pagerState, selectionState, state, onEvent, onSelectionEvent)
        }
    )
}

/**
 * A scaffold that knows about selection. It shows a delete confirmation while that flag is set,
 * and a deletion bar at the bottom while any item is SELECTED.
 */
@Composable
fun SelectionConfirmationDialog(
    topBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    selectionState: SelectionState,
    onSelectionEvent: (ProductEvent) -> Unit,
    confirmationDialogText: String,
    title: String? = null,
    content: @Composable (PaddingValues) -> Unit
) {
    // The dialog's first callback sends cancel, and both later ones send retry.
    if (selectionState.showDeleteItemsConfirmationDialog) {
        AppAlertDialog(
            AppStrings.deleteDialogTitle,
            confirmationDialogText,
            AppStrings.yes,
            AppStrings.no,
            { onSelectionEvent(ObjectEvent.cancel) },
            { onSelectionEvent(ObjectEvent.retry) },
            { onSelectionEvent(ObjectEvent.retry) }
        )
    }
    // remember compares its key by equality, so the flag is recomputed only when selectedItems
    // changes by value. An entry in any state other than SELECTED does not count.
    val hasSelectedItems = remember(selectionState.selectedItems) {
        mutableStateOf(selectionState.selectedItems.any { it.value == SelectionState2.SELECTED })
    }
    Scaffold(
        topBar = topBar,
        bottomBar = {
            // While items are selected: delete, the bar's action [title] (the products list's adding them to a
            // category) or else their count, cancel.
            if (hasSelectedItems.value) {
                // Counts only SELECTED entries: a map of five entries with three SELECTED shows 3.
                // The bar's callbacks send confirm, dismiss and refresh.
                DeletionBar(
                    selectionState.selectedItems.count { it.value == SelectionState2.SELECTED },
                    { onSelectionEvent(ObjectEvent.confirm) },
                    { onSelectionEvent(ObjectEvent.dismiss) },
                    title,
                    { onSelectionEvent(ObjectEvent.refresh) },
                )
            }
        },
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton
    ) { paddingValues ->
        content(paddingValues)
    }
}

/**
 * Kind 0 of the switch `app/app/debt3/ScreenContentLambda` (out): the products list's body: the lock while the seller
 * may not see the products list, else, once the rights have loaded, the tabs' pages under the bar (only the top of
 * [paddingValues]); the shown one holds the list of its category, with the subcategories of the selected parent.
 */
@Composable
fun ProductsPager(
    paddingValues: PaddingValues,
    listState: LazyListState,
    pagerState: PagerState,
    selectionState: SelectionState,
    state: ProductListState,
    onEvent: (ProductListIntent) -> Unit,
    onSelectionEvent: (ProductEvent) -> Unit,
) {
    // Widened to the Any? form PagerContent takes. Anything it passes that is not a
    // ProductListIntent fails this cast.
    val onPageChange = remember(onEvent) { { event: Any? -> onEvent(event as ProductListIntent) } }
    // The same for selection events, which must be ProductEvent values.
    val onPageAction = remember(onSelectionEvent) { { event: Any? -> onSelectionEvent(event as ProductEvent) } }
    // Only false selects the lock (the switch's `StatusScreens.unavailableContent`, the app's [LockedScreen]); a null
    // right counts as given. While the rights load, nothing is drawn.
    if (state.canSeeProductList == false) {
        // Shown instead of the pages, even while the rights are still loading.
        LockedScreen()
    } else if (!state.isRightsLoading) {
        // The shown page: the list of its category ([PagerContent]).
        HorizontalPager(state = pagerState, modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) { page ->
            PagerContent(page, listState, pagerState, selectionState, state, onPageChange, onPageAction)(this, page)
        }
    }
}

/** The search field, the categories, the menu ([TopBarContent]) and the tabs ([TabbedPager]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductsTopBar(state: ProductListState, onEvent: (ProductListIntent) -> Unit, pagerState: PagerState, tabTitles: ImmutableList<String>) {
    // The query is saved across recreation. Each keystroke updates it and sends the new text
    // through the kind 11 mapper.
    var query by rememberSaveable { mutableStateOf("") }
    val onIntent = remember(onEvent) { { event: Any -> onEvent(event as ProductListIntent) } }
    // Remembered per onIntent, so the mapper stays the same instance while the callback does.
    val onQuery = remember(onIntent) { EventMapper(11, onIntent) }
    Column {
        TopAppBar(
            title = {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it; onQuery(it) },
                    placeholder = { Text(stringResource(StringResources.search)) },
                    // With barcodes on in the settings, the scan action searches by a scanned barcode.
                    trailingIcon = if (state.barcodesEnabled) { { ScanButton(remember(onIntent) { EventEmitter(16, onIntent) }) } } else null,
                    singleLine = true,
                )
            },
            actions = {
                IconButton(onClick = remember(onIntent) { EventEmitter(28, onIntent) }) {
                    // The list icon sends kind 28, the same kind the category sheet's "Create a
                    // new category" uses.
                    Icon(Icons.Filled.List, contentDescription = stringResource(StringResources.categories))
                }
                // The menu button and its dropdown: prices, the export and the contact.
                TopBarContent({ onEvent(it as ProductListIntent) }, 0, state)(this)
            },
        )
        // With a single title, there are no tabs and the pager shows its one page alone.
        if (tabTitles.size > 1) TabbedPager(pagerState = pagerState, tabs = tabTitles)
    }
}

/** Adds a product, where the rights allow (a null right hides it). */
@Composable
fun AddProductButton(state: ProductListState, onEvent: (ProductListIntent) -> Unit) {
    // Only an explicit true shows the button. Both false and null hide it.
    if (state.canAddProducts == true) {
        // The add button's intent through ActionCallback (kind 2).
        @Suppress("UNCHECKED_CAST")
        FloatingAddButton(remember(onEvent) { ActionCallback(onEvent as (Any?) -> Unit, 2) })
    }
}

/** The recalculation's confirmation: yes recalculates every price. */
@Composable
fun DeleteConfirmButton(onEvent: (ProductListIntent) -> Unit) {
    // Kind 26 is also the confirmation dialog's only path to recalculating.
    TextButton(onClick = remember(onEvent) { EventEmitter(26) { onEvent(it as ProductListIntent) } }) { Text(stringResource(AppStrings.yes)) }
}

@Composable
fun DeleteDismissButton(onEvent: (ProductListIntent) -> Unit) {
    // Kind 27 is the same intent the confirmation dialog sends when dismissed.
    TextButton(onClick = remember(onEvent) { EventEmitter(27) { onEvent(it as ProductListIntent) } }) { Text(stringResource(AppStrings.no)) }
}

@Composable
fun DeleteDialogTitle() {
    // The confirmation's title does not depend on the price action. Only its text does.
    Text(stringResource(StringResources.productRecalculateAllPrices))
}

/** Whether the prices are raised or reduced: app/ui8/ComposeLambda's kind 19 in its composable form, its text by the price action. */
@Composable
fun DeleteDialogText(state: ProductListState) {
    // Every PriceAction needs a branch for this when to compile, so a new action must be given its
    // own confirmation text here.
    val title = when (state.priceAdjustment) {
        PriceAction.RISE_PRICES -> StringResources.productsRecalculatePricesMarkupConfirmationText
        PriceAction.REDUCE_PRICES -> StringResources.productsRecalculatePricesMarkdownConfirmationText
    }
    Text(stringResource(title))
}

/** The products' rows ([ProductListLazyContent]: one [productcomponents.ProductListItem] each). */
fun LazyListScope.productItems(
    productsWithSummary: ProductsWithSummary,
    selectionState: SelectionState,
    canSeeMovements: Boolean?,
    isSelectionMode: Boolean,
    onPhotoClicked: (String) -> Unit,
    onEditProductClicked: (UUID) -> Unit,
    onOpenWelriZaClicked: (UUID) -> Unit,
    onLongClicked: (UUID) -> Unit,
    onItemClicked: (UUID) -> Unit,
) = ProductListLazyContent(productsWithSummary, selectionState, canSeeMovements, isSelectionMode, onPhotoClicked, 0,
    onEditProductClicked, onOpenWelriZaClicked, 0, onLongClicked, onItemClicked)(this)

/** Categories as the app's chips (ClickableLabel) in a row; the selected one is marked. */
@Composable
fun CategoryList(
    modifier: Modifier = Modifier,
    data: ImmutableList<Category>,
    selectedCategoryId: UUID?,
    onCategorySelected: (UUID?) -> Unit,
) {
    // The chips scroll sideways, spaced by Dimens.small.
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.small)) {
        // A chip is marked when its id equals selectedCategoryId. A null selection marks none, and
        // a tap reports the chip's id.
        items(data) { category ->
            ClickableLabel(
                onClick = { onCategorySelected(category.categoryId) },
                isEnabled = category.categoryId == selectedCategoryId,
                text = category.name,
            )
        }
    }
}

/** An empty list's title and description, centred. */
@Composable
fun EmptyState(title: String, description: String) {
    // Fills the space left under the header and centres the two texts in it, with medium padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(Dimens.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(description, style = MaterialTheme.typography.bodyMedium)
    }
}
