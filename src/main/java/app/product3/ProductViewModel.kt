/*
 * Drives a product list screen: the view model keeps a ProductListState in the state flow it
 * inherits and turns UI intents into state copies, navigation submissions or coroutines in its
 * scope. On creation it loads the user's permissions first. Only if the list may be seen does it
 * start loading products and, in parallel, the barcode flag, currency, tabs and navigation. Every
 * product load goes through sortProducts, which keeps a single job and cancels the previous one,
 * so each sort, search, tab or subcategory change restarts loading. Dialog and menu flags are
 * flipped by toggle functions, some of which reset the price recalculation inputs when their
 * dialog ends up closed.
 */
package app.product3

import app.coroutine.state.CredentialResolver
import app.coroutines.steps.RepositoryFacade
import app.coroutines2.SettingsGateway
import app.flow3.FormViewModel
import app.flow3.ValidatedField
import app.listing.ObjectEvent
import app.listing.SelectionViewModel
import app.movement.MovementRepository
import app.flow5.BillingService
import app.payment.ValueType
import app.permissions.Permission
import app.settings.SettingsStore
import app.listing.SelectionState
import app.photos.ItemRepository
import app.flow6.InputError
import kotlinx.coroutines.flow.StateFlow
import categories.Category
import app.ui.action.ActionTarget
import app.validation.PresetRule
import app.validation.ValidationRule
import barcode.scan.ScanEvents
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import products.form.PriceAction
import products.form.ProductSortOrder

class ProductViewModel(

    val resourceProvider: MovementRepository,
    val navigator: SelectionViewModel,
    val productRepository: CredentialResolver,
    val analytics: ActionTarget,
    val settingsStore: SettingsStore,
    val priceCalculator: ScanEvents,
    val permissionChecker: SettingsGateway,
    val eventLogger: BillingService,
    val userProfileSource: RepositoryFacade,
    val productsRepository: ItemRepository


) : FormViewModel<ProductListState>()  {

    /**
     * A plain field rather than part of the state, so changing it emits nothing by itself.
     */
    var searchQuery: String? = null
    /**
     * The product load currently running, kept so the next sortProducts can cancel it.
     */
    private var loadJob: Job? = null
    /**
     * Exposes the navigator's selection flow directly rather than copying it into
     * ProductListState.
     */
    val selectionState: StateFlow<SelectionState> = navigator.stateFlow

    init {

        // The permission load and the check below run in order inside this coroutine; the launches
        // inside the check then run concurrently.
        scope.launch {

            // Awaiting here means canSeeProductList has been written before the check below reads
            // it; without the wait the check could still see the initial value and skip all
            // loading.
            async { loadPermissions() }.await()

            // Everything else is only loaded once the user may see the product list
            if (state.value.canSeeProductList == true) {
                reloadProducts()
                scope.launch { observeTabs() }
                scope.launch {
                    // The gateway's answer is stored as barcodesEnabled and also decides whether
                    // loadFeatureData runs at all.
                    val featureEnabled = permissionChecker.isGuestModeEnabled()
                    state.update { e -> e.copy(barcodesEnabled = featureEnabled) }
                    if (featureEnabled) {
                        scope.launch { loadFeatureData() }
                    }
                }
                scope.launch {
                    // Until the currency is resolved, the state keeps the currency from
                    // initialState.
                    state.update { e -> e.copy(currency = productRepository.resolveEntry()) }
                }
                scope.launch { collectNavigation() }
            }

        }
    }

    /**
     * The inherited state flow starts from a default ProductListState, so every permission flag
     * begins unset until loadPermissions writes it.
     */
    override fun initialState(): ProductListState {
        return ProductListState()
    }



    fun sortProducts(sortOrder: ProductSortOrder) {


        // Cancelling first keeps at most one load running, so quick sort or filter changes cannot
        // let an older load finish after a newer one.
        loadJob?.cancel()
        loadJob = scope.launch {
            fetchSortedProducts(sortOrder)
        }

    }

    private fun reloadProducts() {
        // Every reload goes through sortProducts, so it also cancels any load still in progress.
        sortProducts(state.value.selectedSortingType)
    }

    fun onEvent(event: ProductListIntent) {
        when (event) {
            is SelectionEventWrapper -> navigator.handleEvent(event.selectionEvent)

            is EditProductClicked -> submit(NavigateToProductFormScreen(event.productId, null, null, 6))

            is OpenWelriZaClicked -> submit(NavigateToProductMovementScreen(event.productId))

            ProductListNoArgIntent.INSTANCE -> toggleFiltersVisible()

            ProductListNoArgIntent.SECOND_INSTANCE -> toggleSortAscending()

            ProductListNoArgIntent.THIRD_INSTANCE -> toggleSearchActive()

            ProductListNoArgIntent.FOURTH_INSTANCE -> {
                // The markup is checked against two preset rules; on failure the lambda writes the
                // error into markupError and the recalculation is not launched.
                if (!validateFields(ValidatedField(state.value.markup, listOf<ValidationRule>(PresetRule.second, PresetRule.first), { s: Any?, e: Any? -> (s as ProductListState).copy(markupError = e as InputError?) }, 2))) {
                    return
                }
                scope.launch { updateAmount() }
            }

            ProductListNoArgIntent.FIFTH_INSTANCE -> toggleDetailsExpanded()

            ProductListNoArgIntent.SIXTH_INSTANCE -> sortProducts(ProductSortOrder.BY_MODEL)

            is MarkupChanged -> state.update { e -> e.copy(markup = event.value) }

            ProductListNoArgIntent.SEVENTH_INSTANCE -> {
                // This view model is registered as the scan events' opener before the navigation
                // is submitted.
                priceCalculator.opener = this
                submit(SimpleNavigationDestination.FIRST)
            }

            ProductListNoArgIntent.EIGHTH_INSTANCE -> submit(SimpleNavigationDestination.SECOND)

            ProductListNoArgIntent.NINTH_INSTANCE -> submit(SimpleNavigationDestination.FOURTH)

            is CategoryCheckChanged -> state.update { e ->
                val selected = e.selectedCategories.toMutableSet()
                if (event.checked) {
                    selected.add(event.category)
                } else {
                    selected.remove(event.category)
                }
                e.copy(selectedCategories = selected.toPersistentSet())
            }

            // These launches are not tracked by loadJob, so a later product reload does not cancel
            // them.
            ProductListNoArgIntent.TENTH_INSTANCE -> scope.launch { exportProducts() }

            ProductListNoArgIntent.ELEVENTH_INSTANCE -> scope.launch { sendReport() }

            ProductListNoArgIntent.TWELFTH_INSTANCE -> scope.launch { syncSelection() }

            is SearchProducts -> {
                searchQuery = event.searchQuery
                reloadProducts()
            }

            is SortingTypeSelected -> {
                // The sorting dropdown flag is flipped first, which closes the dropdown when it
                // was open, and then the chosen order is loaded.
                toggleFiltersVisible()
                sortProducts(event.sortingType)
            }

            ProductListNoArgIntent.THIRTEENTH_INSTANCE -> {
                // The recalculation dialog flag is flipped; if the dialog ends up closed, the
                // inputs return to CURRENCY, an empty markup and RISE_PRICES.
                toggleBulkEdit()
                if (!state.value.showRecalculatePricesDialog) {
                    state.update { e ->
                        e.copy(
                            rateType = ValueType.CURRENCY,
                            markup = "",
                            priceAdjustment = PriceAction.RISE_PRICES
                        )
                    }
                }
            }

            ProductListNoArgIntent.FOURTEENTH_INSTANCE -> {
                toggleBulkEdit()
                toggleSortAscending()
            }

            is RateTypeDropDownItemClicked -> {
                state.update { e -> e.copy(rateType = event.rateType) }
                // Picking a rate type also flips the rate type dropdown flag, closing the menu it
                // was picked from.
                toggleSearchActive()
            }

            is PriceAdjustmentClicked -> state.update { e -> e.copy(priceAdjustment = event.priceAdjustment) }

            ProductListNoArgIntent.FIFTEENTH_INSTANCE -> {
                // Flipping the confirmation dialog here lets toggleDetailsExpanded reset the
                // recalculation inputs whenever that dialog ends up closed.
                toggleBulkEdit()
                toggleDetailsExpanded()
            }

            ProductListNoArgIntent.SIXTEENTH_INSTANCE -> {
                // The top app bar menu flag is flipped before sharing starts.
                toggleSortAscending()
                scope.launch { shareProducts() }
            }

            is ProductPhotoClicked -> submit(NavigateToFullSizeImageScreen(event.photoUri))

            // Passing false flips the bottom sheet but never dismisses the navigator's selection.
            ProductListNoArgIntent.SEVENTEENTH_INSTANCE -> toggleSummaryVisible(false)

            is PageChanged -> {
                // Pages past the end are ignored: with three entries, pages 0 to 2 are used and
                // page 3 returns here.
                if (event.page > state.value.products.lastIndex) {
                    return
                }
                val selectedTab = state.value.products[event.page] as Category?
                if (selectedTab == state.value.selectedParentCategory) {
                    return
                }
                // Switching the tab drops the filter chosen inside the previous one
                state.update { e -> e.copy(selectedParentCategory = selectedTab, selectedSubcategory = null) }
                reloadProducts()
            }

            is SubcategorySelected -> {
                // Clicking the active filter again deselects it
                val selectedFilter = if (state.value.selectedSubcategory == null || event.category != state.value.selectedSubcategory) event.category else null
                // With A selected, clicking A yields null and clicking B yields B; a reload runs
                // only when the filter really changes.
                if (selectedFilter == state.value.selectedSubcategory) {
                    return
                }
                state.update { e -> e.copy(selectedSubcategory = selectedFilter) }
                reloadProducts()
            }

        }
    }

    /**
     * Flips the sorting dropdown flag.
     */
    fun toggleFiltersVisible() {


        state.update { e -> e.copy(showSortingDropDown = !e.showSortingDropDown) }

    }

    /**
     * Flips the top app bar menu flag, not a sort direction.
     */
    fun toggleSortAscending() {

        state.update { e-> e.copy(showTopAppBarMenu = !e.showTopAppBarMenu) }

    }

    /**
     * Flips the recalculate prices dialog flag without touching its inputs.
     */
    fun toggleBulkEdit() {

        state.update { e -> e.copy(showRecalculatePricesDialog = !e.showRecalculatePricesDialog ) }

    }

    /**
     * Flips the rate type dropdown flag.
     */
    fun toggleSearchActive() {


        state.update { e ->
            e.copy(showRateTypeDropDownMenu = !e.showRateTypeDropDownMenu) }

    }

    fun toggleDetailsExpanded() {

        // Flips the recalculation confirmation dialog flag.
        state.update { e ->
            e.copy(showRecalculatePricesConfirmationDialog = !e.showRecalculatePricesConfirmationDialog ) }
        // Closing the dialog resets the recalculation inputs
        if (!state.value.showRecalculatePricesConfirmationDialog) {
            state.update { e ->
                e.copy(
                    rateType = ValueType.CURRENCY,
                    markup = "",
                    priceAdjustment = PriceAction.RISE_PRICES
                )
            }
        }
    }

    fun toggleSummaryVisible(clearNavigatorSelection: Boolean) {

        // Flips the add to category bottom sheet flag; the reset below runs only when the sheet
        // ends up hidden.
        state.update { e -> e.copy(showAddToCategoryBottomSheet = !e.showAddToCategoryBottomSheet) }
        // Leaving selection mode forgets the selected items
        if (!state.value.showAddToCategoryBottomSheet) {
            state.update { e -> e.copy(selectedCategories = persistentSetOf<Category>()) }
            // Only callers passing true also clear the navigator's selection through a dismiss
            // event.
            if (clearNavigatorSelection) {
                navigator.handleEvent(ObjectEvent.dismiss)
            }
        }

    }

    private suspend fun loadPermissions() {

        // isRightsLoading brackets the permission read, so the UI can tell unread permissions
        // apart from denied ones.
        state.update { e -> e.copy(isRightsLoading = true) }
        // A failed fetch becomes a null profile, and that null is then checked against every
        // permission below.
        val profile = userProfileSource.fetchStatus().getOrNull()
        state.update { e ->
            e.copy(
                canSeeProductList = hasPermission(profile, Permission.SEE_ALL_PRODUCTS),
                canAddProducts = hasPermission(profile, Permission.CREATE_NEW_PRODUCTS),
                canRecalculatePrices = hasPermission(profile, Permission.ALLOW_PRICE_RECALCULATION),
                canSeeProductsSummary = hasPermission(profile, Permission.SEE_PRODUCTS_SUMMARY),
                canSeeWelriZa = hasPermission(profile, Permission.SEE_PRODUCT_MOVEMENTS),
                canDeleteProducts = hasPermission(profile, Permission.ALLOW_DELETE_PRODUCTS),
                canSeePurchasePrice = hasPermission(profile, Permission.SEE_PURCHASE_PRICE)
            )

        }
        state.update { e -> e.copy(isRightsLoading = false) }
    }





    private suspend fun fetchSortedProducts(sortOrder: ProductSortOrder) {


        // Records the chosen order in state, the value that reloadProducts reuses, and shows the
        // products in that order while the query's flow emits.
        saveSorting(sortOrder)


    }


}
