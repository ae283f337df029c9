package app.product2

import app.flow5.BillingService
import categories.Category
import app.flow6.InputError
import app.flow6.StringRes
import app.coroutine.state.CredentialResolver
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.movement.MovementRepository
import app.flow3.FormViewModel
import app.flow3.ValidatedField
import products.form.Product
import app.coroutines.steps.RepositoryFacade
import barcode.scan.ScanEvents
import barcode.scan.ScanResult
import app.coroutines2.SettingsGateway
import app.ui9.StringResources as Strings
import app.ui9.toProduct
import kotlinx.collections.immutable.toImmutableSet
import app.measure.ProductFormState
import app.measure.ProductType
import app.measure.copy
import app.product.form.ValidationCheck
import app.validation.CustomRule
import app.validation.MaxLengthRule
import app.validation.PresetRule
import java.util.UUID

class MainViewModel(
    internal val sessionRepository: MovementRepository,
    internal val preferences: SettingsGateway,
    internal val localStore: CredentialResolver,
    internal val analytics: ScanEvents,
    internal val resources: RepositoryFacade,
    internal val logger: BillingService,
    private val initialQuery: String?,
    internal var sessionId: UUID?,
) : FormViewModel<ProductFormState>() {

    // Every field at its default: the flags constructor with all of its default bits.
    override fun initialState() = ProductFormState(ProductType.PIECE, false, 0x1EAAA266)

    internal var lastSnapshot: Product? = null

    /** The last scan taken from the scan bus (the scanner hands each read on twice). */
    internal var lastState: ScanResult? = null

    /** A scan goes into the barcode field and is checked for a product that has it ([ResultCollector]'s scan kind). */
    internal suspend fun processState(scan: ScanResult) = ResultCollector(this, 1).emit(scan)

    internal val mutex = Mutex()

    internal var baseList: List<Category> = emptyList()

    private var categoriesJob: Job? = null

    init {
        // An existing id means the form opens in editing mode before details load, and before the
        // rights are read, which depend on it.
        state.update { it.copy(isEditingMode = sessionId != null) }

        loadCategories()
        scope.launch { refreshPermissions() }
        scope.launch { ToggleStateUpdater(this@MainViewModel).run() }
        scope.launch { ListRefresher(this@MainViewModel).run() }

        scope.launch { DetailSetter(this@MainViewModel).run() }

        if (initialQuery != null) {
            state.update { it.copy(model = initialQuery) }
        }
    }

    internal suspend fun submitIfValid(): Boolean {
        val st = stateFlow.value

        val isValid = validateFields(
            ValidatedField(
                st.model,
                true,
                listOf(PresetRule.second, MaxLengthRule(255)),
            ) { s, e -> (s as ProductFormState).copy(modelError = e as InputError?) },
            ValidatedField(
                st.amount,
                true,
                listOf(
                    PresetRule.second,
                    CustomRule(
                        // Pieces are counted whole (the form's lambda of kind 1).
                        ValidationCheck(1, this),
                        StringRes(Strings.productFormPieceAmountNotIntegerError),
                    ),
                ),
            ) { s, e -> (s as ProductFormState).copy(amountError = e as InputError?) },
            ValidatedField(
                st.remainder,
                st.productType != ProductType.PIECE,
                listOf(PresetRule.second),
            ) { s, e -> (s as ProductFormState).copy(remainderError = e as InputError?) },
            ValidatedField(
                st.price,
                true,
                listOf(PresetRule.second, PresetRule.first),
            ) { s, e -> (s as ProductFormState).copy(priceError = e as InputError?) },
            ValidatedField(
                st.purchasePrice,
                // The purchase price may stay empty; a typed one must be a number.
                !st.purchasePrice.isEmpty(),
                listOf(PresetRule.first),
            ) { s, e -> (s as ProductFormState).copy(purchasePriceError = e as InputError?) },
        )

        return if (isValid) {
            // The remote checks run only after local validation passes. && short-circuits, so the
            // barcode check is skipped when the name check fails.
            validateUsername() && validateToken()
        } else {
            false
        }
    }

    internal suspend fun validateToken(): Boolean {
        val token = stateFlow.value.barcode
        // An empty barcode skips the lookup and passes.
        if (token.isEmpty()) return true

        // A failed lookup counts as true, so a lookup error lets the check pass. A false result
        // stores tokenExists = false and starts the two follow-up coroutines.
        val exists = sessionRepository.linkToUser(token, sessionId).getOrDefault(true)

        state.update { it.copy(isProductUniqueByBarcode = exists) }

        if (!exists) {
            scope.launch { ScaleLabelUpdater(this@MainViewModel).run() }

            scope.launch { StateFlowUpdater(this@MainViewModel).run() }
        }

        return exists
    }

    internal suspend fun validateUsername(): Boolean {
        if (stateFlow.value.model.isEmpty()) return true

        val name = stateFlow.value.model
        // A failed lookup also counts as true here, so only a successful false answer blocks
        // saving.
        val exists = sessionRepository.attachToOrder(name, sessionId).getOrDefault(true)
        state.update { it.copy(isProductUniqueByModel = exists) }

        if (!exists) {
            scope.launch { NameLabelUpdater(this@MainViewModel).run() }

            scope.launch { StateFlowUpdater(this@MainViewModel).run() }
        }

        return exists
    }

    /**
     * The form's events. The nine no-argument events of [SimpleProductEvents] are read in the order
     * of their branches here: back, save, dialog dismissed, edit, restore, discard confirmed,
     * reload, scan, save and add more.
     */
    fun onEvent(event: ProductEvent) {
        when (event) {
            is OnProductViewAppeared -> {
                // Null fields in the event leave the current state unchanged.
                event.lastProductUnit?.let { unit ->
                    state.update {
                        it.copy(
                            unit = unit,
                        )
                    }
                }
                event.barcode?.let { barcode ->
                    state.update {
                        it.copy(
                            barcode = barcode,
                        )
                    }
                }
            }

            is OnModelChanged -> {
                // Editing the name clears a previous duplicate flag until the next save checks
                // again.
                state.update { it.copy(model = event.value, isProductUniqueByModel = true) }
            }

            is OnPriceTextFieldFocusChanged -> {
                // Price focus handling applies only in editing mode. Focusing clears the field.
                // Leaving it empty restores oldPrice.
                if (!stateFlow.value.isEditingMode) return

                if (event.isFocused) {
                    state.update { it.copy(price = "") }
                } else {
                    if (stateFlow.value.price.isEmpty()) {
                        state.update { it.copy(price = stateFlow.value.oldPrice) }
                    }
                }
            }

            is OnProductTypeClicked -> {
                // The amount's recalculation for the new type (on the short bignum names, unread)
                // is not carried over: the type alone changes.
                state.update {
                    it.copy(
                        productType = event.productType,
                    )
                }
            }

            SimpleProductEvents.first -> {
                val productId = sessionId
                val snapshot = lastSnapshot
                // With unsaved edits this toggles isCategoriesDropDownExpanded and returns instead
                // of closing. Close is sent when not editing, when there is no id or snapshot, or
                // when nothing differs.
                if (stateFlow.value.isEditingMode && productId != null && snapshot != null &&
                    hasChanged(stateFlow.value.toProduct(productId), snapshot)
                ) {
                    toggleExpanded()
                    return
                }
                submit(OnPopBackStack(null))
            }

            SimpleProductEvents.second -> {
                scope.launch { createProduct(0) }
            }

            SimpleProductEvents.third -> toggleExpanded()

            // Edit and restore, the buttons of the "already exists" notes: the stored product that
            // has the taken barcode (edit) or model (restore) opens in this form.
            SimpleProductEvents.fourth -> {
                scope.launch { fetchByCode() }
                // Both existence flags are reset so stale errors are not shown in the new editing
                // session.
                state.update { it.copy(isEditingMode = true, isProductUniqueByBarcode = true, isProductUniqueByModel = true) }
            }

            SimpleProductEvents.fifth -> {
                scope.launch { fetchByName() }
                state.update { it.copy(isEditingMode = true, isProductUniqueByBarcode = true, isProductUniqueByModel = true) }
            }

            // The movements page's save changed the stock: the stored product is read again.
            SimpleProductEvents.seventh -> scope.launch { DetailSetter(this@MainViewModel).run() }

            // The barcode field's scan action opens the scanner for this form.
            SimpleProductEvents.eighth -> submit(NavigateToUpsertProduct)

            SimpleProductEvents.sixth -> {
                // This flips the same flag that the back press flipped, then closes with the
                // current id.
                toggleExpanded()
                submit(OnPopBackStack(sessionId))
            }

            is OnUnitClicked -> {
                state.update { it.copy(unit = event.unit, showUnitsDropDown = false) }
            }

            is OnUnitDropDownExpandChanged -> {
                // The unit picker can never become visible while editing.
                state.update { it.copy(showUnitsDropDown = event.expanded && !it.isEditingMode) }
            }

            is OnAmountChanged -> {
                state.update { it.copy(amount = event.value) }
            }

            is OnPriceChanged -> {
                state.update { it.copy(price = event.value) }
            }

            is OnPurchasePriceChanged -> {
                state.update { it.copy(purchasePrice = event.value) }
            }

            is OnPerStackChanged -> {
                state.update { it.copy(perStack = event.value) }
            }

            is OnRemainderChanged -> {
                state.update { it.copy(remainder = event.value) }
            }

            is OnBarcodeChanged -> {
                // Editing the barcode clears a previous tokenExists failure in the same way.
                state.update { it.copy(barcode = event.value, isProductUniqueByBarcode = true) }
            }

            // Leaving the barcode field checks at once whether another product has the barcode.
            is OnBarcodeTextFieldFocusChanged -> scope.launch { conditionalSync(SyncParams(event.isFocused)) }

            SimpleProductEvents.ninth -> {
                scope.launch { createProduct(1) }
            }

            is OnDiscountProhibitedChanged -> {
                state.update { it.copy(isDiscountProhibited = event.checked) }
            }

            is OnProductPhotoSelected -> {
                state.update { it.copy(photoUri = event.photoUri) }
            }

            // The photo's tap: in full size.
            is OnProductPhotoClicked -> submit(NavigateWithBarcode(event.photoUri))

            // The photo's Delete: its file goes and the form shows none ([SyncStatusCollector]).
            OnNoArgEvent.instance -> scope.launch { SyncStatusCollector(this@MainViewModel).run() }

            is OnCategoryDropDownExpandChanged -> {
                state.update { it.copy(showCategoriesDropDown = event.expanded) }
            }

            is OnCategoryCheckChanged -> setCategorySelected(event.category, event.checked)

            is OnRemoveSelectedCategoryClicked -> {
                state.update {
                    val categories = it.selectedCategories.toMutableSet()
                    categories.remove(event.category)
                    it.copy(selectedCategories = categories.toImmutableSet())
                }
            }

            is OnCategorySearchQueryChanged -> {
                state.update { it.copy(categorySearchQuery = event.value) }
                // Every query change starts another search.
                loadCategories()
            }

            else -> Unit
        }
    }

    // The snapshot's price and stock are compared as the form would store them.
    internal fun hasChanged(current: Product, snapshot: Product): Boolean {
        val perStack = snapshot.perStack
        return current.model != snapshot.model ||
                current.price != snapshot.price ||
                current.perStack != perStack ||
                current.purchasePrice != snapshot.purchasePrice ||
                current.photo != snapshot.photo ||
                current.unit != snapshot.unit ||
                current.amount != snapshot.amount ||
                current.barcode != snapshot.barcode ||
                current.isDiscountProhibited != snapshot.isDiscountProhibited ||
                stateFlow.value.selectedCategories.toList() != baseList
    }

    private fun setCategorySelected(category: Category, isSelected: Boolean) {
        state.update {
            val categories = it.selectedCategories.toMutableSet()
            // The set makes adding a present category or removing an absent one a no-op.
            if (isSelected) categories.add(category) else categories.remove(category)
            it.copy(selectedCategories = categories.toImmutableSet())
        }
    }

    private fun loadCategories() {
        categoriesJob?.cancel()
        categoriesJob = scope.launch { DetailLoader(this@MainViewModel).run() }
    }

    private fun toggleExpanded() {
        state.update { it.copy(showExitConfirmationDialog = !it.showExitConfirmationDialog) }
    }
}
