package app.product3

import app.coroutine.state.CredentialResolver
import app.coroutines.steps.RepositoryFacade
import app.coroutines2.SettingsGateway
import app.flow3.FormViewModel
import app.flow3.ValidatedField
import app.listing.ClearSelection
import app.listing.SelectionViewModel
import app.movement.MovementRepository
import app.flow5.BillingService
import app.payment.ValueType
import app.permissions.Permission
import app.search.SettingsStore
import app.selection.SelectionFlow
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
    val userProfileSource: RepositoryFacade


) : FormViewModel<ProductListState>()  {

    var searchQuery: String? = null
    private var loadJob: Job? = null
    val selectionState: SelectionFlow = navigator.selectionState

    init {

        scope.launch {

            // The awaited call finishes before the check below, so canSeeProductList already holds
            // the loaded permission when it is read.
            async { loadPermissions() }.await()

            // Everything else is only loaded once the user may see the product list
            if (state.value.canSeeProductList == true) {
                reloadProducts()
                // Each of these loads runs in its own coroutine, so a slow one does not hold back
                // the others.
                scope.launch { observeTabs() }
                scope.launch {
                    // Feature data is fetched only after the flag says the feature is on, and the
                    // flag is stored in state either way.
                    val featureEnabled = permissionChecker.isFeatureEnabled()
                    state.update { e -> e.copy(isFeatureEnabled = featureEnabled) }
                    if (featureEnabled) {
                        scope.launch { loadFeatureData() }
                    }
                }
                scope.launch {
                    state.update { e -> e.copy(currency = productRepository.resolveCurrency()) }
                }
                scope.launch { observeSelection() }
            }

        }
    }

    override fun initialState(): ProductListState {
        return ProductListState()
    }



    fun sortProducts(sortOrder: ProductSortOrder) {


        // Only the newest sort's fetch may finish, so one started earlier cannot overwrite the
        // result of a later request.
        loadJob?.cancel()
        loadJob = scope.launch {
            fetchSortedProducts(sortOrder)
        }

    }

    private fun reloadProducts() {
        // Reuses the sort order already in state, so a reload after a search, tab or filter change
        // keeps the user's order.
        sortProducts(state.value.selectedSortingType)
    }

    fun onEvent(event: ProductEvent) {
        when (event) {
            is SelectionEventWrapper -> navigator.handleEvent(event.selectionEvent)

            is ProductClick -> submit(NavigateToProductDetails(event.product))

            is OpenProduct -> submit(NavigateToProduct(event.product))

            SortingClick -> toggleFiltersVisible()

            TopAppBarMenuClick -> toggleSortAscending()

            RateTypeClick -> toggleSearchActive()

            SendProductPriceRecalculate -> {
                // Invalid price input stops here, and no recalculation is launched.
                if (!validateFields(ValidatedField(state.value.priceValue, listOf(ValidationRule.NOT_EMPTY), PresetRule.PRICE, 2))) {
                    return
                }
                scope.launch { sendPriceRecalculation() }
            }

            RecalculateConfirmClick -> toggleDetailsExpanded()

            ResetSorting -> sortProducts(ProductSortOrder.BY_MODEL)

            is PriceValueChange -> state.update { e -> e.copy(priceValue = event.value) }

            GetInStowaway -> submit(NavigateToGetInStowaway)

            StowawayNavIn -> submit(NavigateToStowawayIn)

            CustomPriceClick -> submit(NavigateToCustomPrice)

            is ItemSelect -> state.update { e ->
                val selected = e.selectedItems.toMutableSet()
                if (event.selected) {
                    selected.add(event.item)
                } else {
                    selected.remove(event.item)
                }
                e.copy(selectedItems = selected.toPersistentSet())
            }

            ProductsExport -> scope.launch { exportProducts() }

            AddProductClick -> submit(NavigateToAddProduct)

            SaveCustomPrice -> scope.launch { saveCustomPrice() }

            is SearchQueryChange -> {
                // Stored before the reload so that the reload sees the new query.
                searchQuery = event.query
                reloadProducts()
            }

            is SortingSelect -> {
                toggleFiltersVisible()
                sortProducts(event.sortOrder)
            }

            RecalculatePricesClick -> {
                toggleBulkEdit()
                // The dialog was just toggled, so this is true only when it has now closed. The
                // inputs are then reset to their defaults.
                if (!state.value.showRecalculatePricesDialog) {
                    state.update { e ->
                        e.copy(
                            valueType = ValueType.CURRENCY,
                            priceValue = "",
                            priceAction = PriceAction.RISE_PRICES
                        )
                    }
                }
            }

            RecalculatePricesMenuClick -> {
                toggleBulkEdit()
                toggleSortAscending()
            }

            is ValueTypeSelect -> {
                state.update { e -> e.copy(valueType = event.valueType) }
                toggleSearchActive()
            }

            is PriceActionSelect -> state.update { e -> e.copy(priceAction = event.priceAction) }

            ProceedRecalculation -> {
                toggleBulkEdit()
                toggleDetailsExpanded()
            }

            ShareProductsClick -> {
                toggleSortAscending()
                scope.launch { shareProducts() }
            }

            is SearchClickByBarcode -> submit(NavigateToBarcodeSearch(event.barcode))

            // Passing false keeps the navigator's own selection when selection mode is left from
            // here.
            SelectionModeClick -> toggleSummaryVisible(false)

            is TabSelect -> {
                // An index past the end of the list is ignored.
                if (event.index > state.value.tabs.lastIndex) {
                    return
                }
                // A tab entry may be null, and then the selected tab becomes null.
                val selectedTab = state.value.tabs[event.index]?.id
                // Selecting the tab that is already active does not trigger a reload.
                if (selectedTab == state.value.selectedTab) {
                    return
                }
                // Switching the tab drops the filter chosen inside the previous one
                state.update { e -> e.copy(selectedTab = selectedTab, selectedFilter = null) }
                reloadProducts()
            }

            is FilterClick -> {
                // Clicking the active filter again deselects it
                val selectedFilter = if (state.value.selectedFilter == null || event.filter != state.value.selectedFilter) event.filter else null
                // Nothing changed, so the product list is not reloaded.
                if (selectedFilter == state.value.selectedFilter) {
                    return
                }
                state.update { e -> e.copy(selectedFilter = selectedFilter) }
                reloadProducts()
            }

        }
    }

    fun toggleFiltersVisible() {


        state.update { e -> e.copy(showSortingDropDown = !e.showSortingDropDown) }

    }

    fun toggleSortAscending() {

        state.update { e-> e.copy(showTopAppBarMenu = !e.showTopAppBarMenu) }

    }

    fun toggleBulkEdit() {

        state.update { e -> e.copy(showRecalculatePricesDialog = !e.showRecalculatePricesDialog ) }

    }

    fun toggleSearchActive() {


        state.update { e ->
            e.copy(showRateTypeDropDownMenu = !e.showRateTypeDropDownMenu) }

    }

    fun toggleDetailsExpanded() {

        state.update { e ->
            e.copy(showRecalculateConfirmDialog = !e.showRecalculateConfirmDialog ) }
        // Closing the dialog resets the recalculation inputs
        if (!state.value.showRecalculateConfirmDialog) {
            state.update { e ->
                e.copy(
                    valueType = ValueType.CURRENCY,
                    priceValue = "",
                    priceAction = PriceAction.RISE_PRICES
                )
            }
        }
    }

    fun toggleSummaryVisible(clearNavigatorSelection: Boolean) {

        state.update { e -> e.copy(isSelectionMode = !e.isSelectionMode) }
        // Leaving selection mode forgets the selected items
        if (!state.value.isSelectionMode) {
            state.update { e -> e.copy(selectedItems = persistentSetOf()) }
            if (clearNavigatorSelection) {
                navigator.handleEvent(ClearSelection)
            }
        }

    }

    private suspend fun loadPermissions() {

        state.update { e -> e.copy(isLoading = true) }
        // A failed profile load gives null, and that null is still passed to every permission
        // check below.
        val profile = userProfileSource.getUserProfile().getOrNull()
        state.update { e ->
            e.copy(
                canSeeProductList = profile.hasPermission(Permission.SEE_ALL_PRODUCTS),
                canAddProducts = profile.hasPermission(Permission.CREATE_NEW_PRODUCTS),
                canRecalculatePrices = profile.hasPermission(Permission.ALLOW_PRICE_RECALCULATION),
                canSeeProductsSummary = profile.hasPermission(Permission.SEE_PRODUCTS_SUMMARY),
                canSeeWelriZa = profile.hasPermission(Permission.SEE_PRODUCT_MOVEMENTS),
                canDeleteProducts = profile.hasPermission(Permission.ALLOW_DELETE_PRODUCTS),
                canSeePurchasePrice = profile.hasPermission(Permission.SEE_PURCHASE_PRICE)
            )

        }
        state.update { e -> e.copy(isLoading = false) }
    }





    private suspend fun fetchSortedProducts(sortOrder: ProductSortOrder) {


        // This only records the chosen order in state, and it is the value that reloadProducts
        // reuses.
        state.update { e -> e.copy(selectedSortingType = sortOrder) }


    }


}
