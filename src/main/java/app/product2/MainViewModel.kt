package app.product2

import app.flow5.BillingService
import categories.Category
import app.flow6.StringRes
import common.adjustToStack
import common.priceDecimalMode
import app.coroutine.state.CredentialResolver
import app.conversation.StateCopier
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import app.movement.MovementRepository
import app.flow3.FormViewModel
import app.flow3.ValidatedField
import products.form.Product
import app.coroutines.steps.RepositoryFacade
import barcode.scan.ScanEvents
import app.coroutines2.SettingsGateway
import shared.Strings
import shared.toPriceDouble
import shared.toProduct
import app.util.ae_2
import app.util.n2_2
import app.util.v1_2
import app.measure.ProductFormState
import app.measure.ProductType
import app.validation.CustomRule
import app.validation.MaxLengthRule
import app.validation.PresetRule
import java.util.UUID

class MainViewModel(
    private val sessionRepository: MovementRepository,
    private val preferences: SettingsGateway,
    private val localStore: CredentialResolver,
    private val analytics: ScanEvents,
    private val resources: RepositoryFacade,
    private val logger: BillingService,
    private val initialQuery: String?,
    private var sessionId: UUID?,
) : FormViewModel<ProductFormState>() {

    override fun initialState() = ProductFormState()

    private var lastSnapshot: Product? = null

    private val mutex = Mutex()

    private var baseList: List<Category> = emptyList()

    init {
        scope.launch(block = CategoriesLoader(this, null))
        scope.launch(block = RefreshPermissionsContinuation(this, null))
        scope.launch(block = ToggleStateUpdater(this, null))
        scope.launch(block = ListRefresher(this, null))

        // An existing id means the form opens in editing mode before details load.
        state.update { it.copy(isEditingMode = sessionId != null) }

        scope.launch(block = DetailLoader(this, null))

        if (initialQuery != null) {
            state.update { it.copy(model = initialQuery) }
        }
    }

    private suspend fun submitIfValid(): Boolean {
        val st = stateFlow.value

        val isValid = validateFields(
            ValidatedField(
                st.model,
                rules = listOf(PresetRule.REQUIRED, MaxLengthRule(255)),
                target = StateCopier.model
            ),
            ValidatedField(
                st.amount,
                rules = listOf(
                    PresetRule.REQUIRED,
                    CustomRule(
                        { amount: String ->
                            stateFlow.value.productType != ProductType.PIECE ||
                                amount.toDoubleOrNull()?.rem(1.0) == 0.0
                        },
                        StringRes(Strings.productFormPieceAmountNotIntegerError),
                    ),
                ),
                target = StateCopier.amount
            ),
            ValidatedField(
                st.remainder,
                rules = listOf(PresetRule.REQUIRED),
                target = StateCopier.remainder,
                condition = st.productType != ProductType.PIECE,
            ),
            ValidatedField(
                st.price,
                rules = listOf(PresetRule.REQUIRED, PresetRule.NUMBER),
                target = StateCopier.price
            ),
            ValidatedField(
                st.purchasePrice,
                rules = listOf(PresetRule.NUMBER),
                target = StateCopier.purchasePrice
            ),
        )

        return if (isValid) {
            // The remote checks run only after local validation passes. && short-circuits, so the
            // barcode check is skipped when the name check fails.
            validateUsername() && validateToken()
        } else {
            false
        }
    }

    private suspend fun validateToken(): Boolean {
        val token = stateFlow.value.barcode
        // An empty barcode skips the lookup and passes.
        if (token.isEmpty()) return true

        // A failed lookup counts as true, so a lookup error lets the check pass. A false result
        // stores tokenExists = false and starts the two follow-up coroutines.
        val exists = sessionRepository.linkToUser(token, sessionId).getOrDefault(true)

        state.update { it.copy(tokenExists = exists) }

        if (!exists) {
            scope.launch(block = CreateProductContinuation(this, null))

            scope.launch(block = StateFlowUpdater(this, null))
        }

        return exists
    }

    private suspend fun validateUsername(): Boolean {
        if (stateFlow.value.model.isEmpty()) return true

        val name = stateFlow.value.model
        // A failed lookup also counts as true here, so only a successful false answer blocks
        // saving.
        val exists = sessionRepository.findByName(name, sessionId).getOrDefault(true)
        state.update { it.copy(nameExists = exists) }

        if (!exists) {
            scope.launch(block = NameLabelUpdater(this, null))

            scope.launch(block = StateFlowUpdater(this, null))
        }

        return exists
    }

    fun handleEvent(event: Event) {
        when (event) {
            is Event.OnProductViewAppeared -> {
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

            is Event.OnModelChanged -> {
                // Editing the name clears a previous duplicate flag until the next save checks
                // again.
                state.update { it.copy(model = event.value, nameExists = true) }
            }

            is Event.OnPriceTextFieldFocusChanged -> {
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

            is Event.OnProductTypeChanged -> {
                // Both values are read before productType changes. The remainder is parsed as a
                // whole number, so "1.5" or a blank field skips the recalculation and leaves
                // amount as it is.
                val amount = stateFlow.value.amount.toDoubleOrNull()
                val input = stateFlow.value.remainder.toLongOrNull()

                state.update {
                    it.copy(
                        productType = event.productType,
                    )
                }

                // Recalculates the amount for the new product type
                if (amount != null && input != null) {
                    // This branches on the enum ordinal, so reordering the ProductType constants
                    // changes which calculation runs. Only ordinals 0 and 1 are handled; any other
                    // ordinal throws.
                    val output = when (event.productType.ordinal) {
                        0 -> {
                            val p = v1_2.o(amount)
                            val pp = v1_2.p(input)
                            try {
                                p.j(pp, p.d(pp))
                            } catch (e: Exception) {
                                tp.b_2.h
                            }
                        }

                        1 -> {
                            val p = v1_2.o(amount)
                            val pp = v1_2.p(input)
                            try {
                                p.f(pp, priceDecimalMode)
                            } catch (e: Exception) {
                                tp.b_2.h
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                    state.update { it.copy(amount = output.r()) }
                }
            }

            is Event.OnTemplateSelected -> {
                scope.launch(block = TemplateApplier(this, event.template, null))
            }

            Event.OnBackClicked -> {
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
                submit(Effect.Close(null))
            }

            Event.OnSaveClicked -> {
                scope.launch(block = SaveTask(this, null))
            }

            Event.OnDialogDismissed -> toggleExpanded()

            Event.OnEditClicked -> {
                scope.launch(block = EditStarter(this, null))
                // Both existence flags are reset so stale errors are not shown in the new editing
                // session.
                state.update { it.copy(isEditingMode = true, tokenExists = true, nameExists = true) }
            }

            Event.OnRestoreClicked -> {
                scope.launch(block = RestoreStarter(this, null))
                state.update { it.copy(isEditingMode = true, tokenExists = true, nameExists = true) }
            }

            is Event.OnDialogChanged -> {
                state.update { it.copy(dialog = event.dialog) }
            }

            is Event.OnDeleteClicked -> {
                scope.launch(block = ProductDeleter(this, null))
            }

            Event.OnDiscardConfirmed -> {
                // This flips the same flag that the back press flipped, then closes with the
                // current id.
                toggleExpanded()
                submit(Effect.Close(sessionId))
            }

            is Event.OnNavigate -> submit(Effect.Navigate(event.target))

            is Event.OnUnitSelected -> {
                state.update { it.copy(unit = event.unit, isUnitPickerVisible = false) }
            }

            is Event.OnUnitPickerVisibilityChanged -> {
                // The unit picker can never become visible while editing.
                state.update { it.copy(isUnitPickerVisible = event.isVisible && !it.isEditingMode) }
            }

            is Event.OnAmountChanged -> {
                state.update { it.copy(amount = event.value) }
            }

            is Event.OnPriceChanged -> {
                state.update { it.copy(price = event.value) }
            }

            is Event.OnPurchasePriceChanged -> {
                state.update { it.copy(purchasePrice = event.value) }
            }

            is Event.OnArticleChanged -> {
                state.update { it.copy(article = event.value) }
            }

            is Event.OnRemainderChanged -> {
                state.update { it.copy(remainder = event.value) }
            }

            Event.OnReloadClicked -> {
                scope.launch(block = DetailLoader(this, null))
            }

            is Event.OnBarcodeChanged -> {
                // Editing the barcode clears a previous tokenExists failure in the same way.
                state.update { it.copy(barcode = event.value, tokenExists = true) }
            }

            Event.OnScanClicked -> submit(Effect.OpenScanner)

            is Event.OnCreateCategory -> {
                scope.launch(block = CategoryCreator(event, this, null))
            }

            Event.OnSaveAndNewClicked -> {
                scope.launch(block = SaveAndNewTask(this, null))
            }

            is Event.OnInfoVisibilityChanged -> {
                state.update { it.copy(isInfoVisible = event.isVisible) }
            }

            is Event.OnDiscountProhibitedChanged -> {
                state.update { it.copy(isDiscountProhibited = event.isProhibited) }
            }

            is Event.OnCategoryCheckedChanged -> setCategorySelected(event.category, event.isChecked)

            is Event.OnCategoryRemoved -> {
                state.update {
                    val categories = it.selectedCategories.toMutableSet()
                    categories.remove(event.category)
                    it.copy(selectedCategories = n2_2.I(categories))
                }
            }

            is Event.OnCategorySearchQueryChanged -> {
                state.update { it.copy(categorySearchQuery = event.query) }
                // Every query change starts another refresh.
                scope.launch(block = ListRefresher(this, null))
            }

            else -> Unit
        }
    }

    // The snapshot price is normalized before it is compared with the form.
    private fun hasChanged(current: Product, snapshot: Product): Boolean {
        val price = snapshot.price
        val perStack = snapshot.perStack
        val factor = v1_2.q(ae_2.z(price, perStack))
        // The snapshot price goes through the same perStack adjustment as the form, so an
        // untouched price compares equal.
        val normalizedPrice = toPriceDouble(
            adjustToStack(v1_2.o(price).h(factor), perStack),
            perStack,
            factor,
        )
        return current.model != snapshot.model ||
                current.price != normalizedPrice ||
                current.perStack != perStack ||
                current.purchasePrice != snapshot.purchasePrice ||
                current.unit != snapshot.unit ||
                current.amount != snapshot.amount ||
                current.productType != snapshot.productType ||
                current.barcode != snapshot.barcode ||
                current.isDiscountProhibited != snapshot.isDiscountProhibited ||
                stateFlow.value.selectedCategories.toList() != baseList
    }

    private fun setCategorySelected(category: Category, isSelected: Boolean) {
        state.update {
            val categories = it.selectedCategories.toMutableSet()
            // The set makes adding a present category or removing an absent one a no-op.
            if (isSelected) categories.add(category) else categories.remove(category)
            it.copy(selectedCategories = n2_2.I(categories))
        }
    }

    private fun toggleExpanded() {
        state.update { it.copy(isCategoriesDropDownExpanded = !it.isCategoriesDropDownExpanded) }
    }
}
