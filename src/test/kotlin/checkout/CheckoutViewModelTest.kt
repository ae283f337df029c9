package checkout

import android.os.Looper
import app.database.migration.QueryDatabase
import app.flow6.StringRes
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.payment.PaymentTerms
import app.payment.ValueType
import app.ui9.StringResources
import com.dalsadex.android.StartApp
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import products.form.Product

/** The order form as the started app's Koin gives it, saving orders in the app's database. */
@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {
    private val koin = GlobalContext.get()
    private val orderId = UUID.randomUUID()
    private val viewModel = koin.get<CheckoutViewModel> { parametersOf(orderId) }
    private val store = koin.get<app.paging.SessionRepository>()

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) = StartApp.waitUntil(20_000, stepMs = 0, done = condition)

    private fun product(model: String, stock: Double, price: Double, discountProhibited: Boolean = false): Product {
        val product = Product(UUID.randomUUID(), model, stock, 1L, price, price / 2, null, MeasureUnit.values().first(), null, discountProhibited)
        runBlocking { koin.get<Gateway>().queueList(listOf(product)).getOrThrow() }
        return product
    }

    /** Picks the product in the form's last (blank) row and types its amount. */
    private fun addLine(product: Product, amount: String) {
        waitFor { !viewModel.stateFlow.value.isLoading }
        viewModel.handleEvent(OnProductClicked(product, viewModel.stateFlow.value.products.last() as ProductItem))
        val row = viewModel.stateFlow.value.products.first { (it as ProductItem).selectedProduct == product } as ProductItem
        viewModel.handleEvent(OnAmountChanged(amount, row))
    }

    private fun stored() = runBlocking { store.fetchRemote(orderId).getOrNull() }

    /** Saves the form with a line of [amount] of [product] and opens the stored order again, as its details' Edit does. */
    private fun savedAndOpenedAgain(product: Product, amount: String): CheckoutViewModel {
        addLine(product, amount)
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { stored() != null && !viewModel.stateFlow.value.isUpsertInProgress }
        val edit = koin.get<CheckoutViewModel> { parametersOf(orderId) }
        waitFor { edit.stateFlow.value.isEditing && !edit.stateFlow.value.isLoading }
        return edit
    }

    @Test
    fun aDebtOrderWithoutCustomerIsRefused() {
        val tea = product("Green tea", 10.0, 12.5)
        addLine(tea, "2")
        viewModel.handleEvent(OnOrderTypeClicked(PaymentTerms.ON_CREDIT))
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        assertEquals(StringRes(StringResources.orderFormClientNotSelectedError), viewModel.stateFlow.value.fullNameError)
        assertNull(stored())
    }

    @Test
    fun aFormWithoutALineWithAModelOfNoProductOrWithANameOfNoCustomerIsRefused() {
        viewModel.scope.launch { viewModel.eventFlow.collect { } }
        waitFor { !viewModel.stateFlow.value.isLoading }
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        assertEquals(StringRes(StringResources.orderFormProductModelError), viewModel.stateFlow.value.modelError)
        // A customer picked (their note becomes the order's comment; with no personal discount, the typed discount stays),
        // then the name typed over: the customer is dropped, and the name is left with no customer picked for it.
        addLine(product("Green tea", 10.0, 12.5), "2")
        viewModel.handleEvent(OnDiscountChanged("5"))
        viewModel.handleEvent(OnCustomerClicked(customers.Customer(0.0, 0.0, null, "Anna", "Riga", "Ring twice", listOf("+371 2000000"),
            UUID.randomUUID(), null, null, null, null, null)))
        assertEquals(listOf("Ring twice", "5"), viewModel.stateFlow.value.let { listOf(it.comment, it.discount) })
        viewModel.handleEvent(OnFullNameChanged("Nobody"))
        assertNull(viewModel.stateFlow.value.customer)
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        assertEquals(StringRes(StringResources.orderFormClientNotSelectedError), viewModel.stateFlow.value.fullNameError)
        // The name taken off, a model that no product has in the blank line.
        viewModel.handleEvent(OnFullNameChanged(""))
        viewModel.handleEvent(OnProductModelChanged("Black coffee", viewModel.stateFlow.value.products.last() as ProductItem))
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        assertEquals(StringRes(StringResources.orderFormNotFound), (viewModel.stateFlow.value.products.last() as ProductItem).error)
        StartApp.waitUntil(3000, stepMs = 0) { stored() != null }
        assertNull(stored())
        // The model's search, answering after the refusal, leaves the refusal on its line.
        assertEquals(StringRes(StringResources.orderFormNotFound), (viewModel.stateFlow.value.products.last() as ProductItem).error)
    }

    @Test
    fun aLinesProductIsPickedOnceAndItsAmountStepsByItsPackDownToOne() {
        val tea = Product(UUID.randomUUID(), "Green tea", 100.0, 6L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false)
        runBlocking { koin.get<Gateway>().queueList(listOf(tea)).getOrThrow() }
        waitFor { !viewModel.stateFlow.value.isLoading }
        viewModel.handleEvent(OnProductClicked(tea, viewModel.stateFlow.value.products.last() as ProductItem))
        val line = { viewModel.stateFlow.value.products.first() as ProductItem }
        // The line starts at one pack; + and - step by it, and - stops at one.
        assertEquals("6", line().amount)
        viewModel.handleEvent(OnIncreaseButtonClicked(line()))
        assertEquals("12", line().amount)
        viewModel.handleEvent(OnDecreaseButtonClicked(line()))
        viewModel.handleEvent(OnDecreaseButtonClicked(line()))
        assertEquals("1", line().amount)
        // The amount, emptied as its field takes the focus, comes back when the field is left empty.
        viewModel.handleEvent(OnAmountTextFieldFocusChanged(line(), true))
        assertEquals("", line().amount)
        viewModel.handleEvent(OnAmountTextFieldFocusChanged(line(), false))
        assertEquals("1", line().amount)
        // An amount over the stock (100) shows what it leaves short; one within it, nothing.
        viewModel.handleEvent(OnAmountChanged("101", line()))
        assertEquals("-1", line().inStock)
        viewModel.handleEvent(OnAmountChanged("4", line()))
        assertNull(line().inStock)
        // The same product picked in the blank line is refused there.
        viewModel.handleEvent(OnProductClicked(tea, viewModel.stateFlow.value.products.last() as ProductItem))
        assertTrue(viewModel.stateFlow.value.showProductAlreadyAddedDialog)
        assertEquals(listOf(tea.productId, null), viewModel.stateFlow.value.products.map { (it as ProductItem).selectedProduct?.productId })
    }

    @Test
    fun aProductPickedWhileTheLinesSearchRunsStaysPicked() {
        val tea = product("Green tea", 10.0, 12.5)
        waitFor { !viewModel.stateFlow.value.isLoading }
        // The typed model's search lands only when the main thread runs again: the tea is picked before it.
        viewModel.handleEvent(OnProductModelChanged("Green", viewModel.stateFlow.value.products.last() as ProductItem))
        viewModel.handleEvent(OnProductClicked(tea, viewModel.stateFlow.value.products.first() as ProductItem))
        StartApp.waitUntil(1000, stepMs = 0)
        val line = viewModel.stateFlow.value.products.first() as ProductItem
        assertEquals(listOf(tea.productId, false), listOf(line.selectedProduct?.productId, line.showProductHints))
    }

    @Test
    fun discountsAreCappedByTheDiscountableLinesOrByAHundredPercent() {
        val tea = product("Green tea", 10.0, 10.0)
        val gift = product("Gift box", 10.0, 5.0, discountProhibited = true)
        addLine(tea, "3")
        addLine(gift, "2")
        // The cap of a fixed discount leaves out the gift box: 3 x 10 = 30.
        viewModel.handleEvent(OnDiscountChanged("30.01"))
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        assertEquals(StringRes(StringResources.orderFormTooMuchDiscount), viewModel.stateFlow.value.discountError)
        // Another type empties the discount, which is then no longer shown refused.
        viewModel.handleEvent(OnDiscountTypeClicked(ValueType.PERCENT))
        assertNull(viewModel.stateFlow.value.discountError)

        viewModel.handleEvent(OnDiscountChanged("100.5"))
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        assertEquals(StringRes(StringResources.orderFormTooMuchPercentDiscount), viewModel.stateFlow.value.discountError)
        assertNull(stored())
        // Typed again, the discount is no longer shown refused.
        viewModel.handleEvent(OnDiscountChanged("100"))
        assertNull(viewModel.stateFlow.value.discountError)
        // A hundred percent is within the cap: the tea is given away, the gift box paid.
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { stored() != null }
        assertEquals(10.0, stored()!!.order.totalPrice, 0.001)
    }

    @Test
    fun aFixedDiscountOfTheWholeDiscountableSumIsWithinItsCap() {
        addLine(product("Green tea", 10.0, 10.0), "3")
        addLine(product("Gift box", 10.0, 5.0, discountProhibited = true), "2")
        // The tea given away, the gift box paid.
        viewModel.handleEvent(OnDiscountChanged("30"))
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        assertNull(viewModel.stateFlow.value.discountError)
        waitFor { stored() != null }
        // The discount's amount, which the invoice and the reports show.
        assertEquals(listOf(10.0, 30.0), stored()!!.order.let { listOf(it.totalPrice, it.calculatedDiscount) })
    }

    @Test
    fun aFormLeftWithLinesIsOfferedBackToTheNextNewForm() {
        val snapshot = { runBlocking { koin.get<app.orders.SessionRepository>().loadSnapshot().getOrNull() } }
        // A blank form keeps nothing to offer back.
        waitFor { !viewModel.stateFlow.value.isLoading }
        viewModel.handleEvent(SimpleOrderFormEvent.FORM_CHANGED)
        StartApp.waitUntil(2000, stepMs = 0) { snapshot() != null }
        assertNull(snapshot())
        val tea = product("Green tea", 10.0, 12.5)
        addLine(tea, "2")
        viewModel.handleEvent(OnCommentChanged("to the door"))
        viewModel.handleEvent(OnOrderTypeClicked(PaymentTerms.ON_CREDIT))
        viewModel.handleEvent(SimpleOrderFormEvent.FORM_CHANGED)

        waitFor { snapshot() != null }

        val next = koin.get<CheckoutViewModel> { parametersOf(UUID.randomUUID()) }
        waitFor { next.stateFlow.value.showRestoreOrderDialog }
        next.handleEvent(SimpleOrderFormEvent.RESTORE_FORM_CLICKED)
        val restored = next.stateFlow.value
        assertEquals("to the door", restored.comment)
        assertEquals(PaymentTerms.ON_CREDIT, restored.orderType)
        assertEquals(listOf("Green tea" to "2"), restored.products.map { it as ProductItem }.filter { it.selectedProduct != null }.map { it.selectedProduct!!.model to it.amount })
        // Saved as an order (paid now, having no customer), the form is no longer kept.
        next.handleEvent(OnOrderTypeClicked(PaymentTerms.PAYMENT_IMMEDIATELY))
        next.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { snapshot() == null }
        assertNull(snapshot())
        // Left again, and the offer declined in the next form: nothing is kept either.
        viewModel.handleEvent(SimpleOrderFormEvent.FORM_CHANGED)
        waitFor { snapshot() != null }
        val declining = koin.get<CheckoutViewModel> { parametersOf(UUID.randomUUID()) }
        waitFor { declining.stateFlow.value.showRestoreOrderDialog }
        declining.handleEvent(SimpleOrderFormEvent.CLEAR_DEBT_CLICKED)
        waitFor { snapshot() == null }
        assertNull(snapshot())
    }

    @Test
    fun aStoredOrderOpensWithItsLinesAndIsSavedInPlace() {
        val tea = product("Green tea", 10.0, 12.5)
        val edit = savedAndOpenedAgain(tea, "2")
        val row = edit.stateFlow.value.products.first() as ProductItem
        assertEquals(tea.productId, row.selectedProduct!!.productId)
        assertEquals("2", row.amount)
        assertEquals(stored()!!.order.number, edit.stateFlow.value.number)
        // The 2 that the order took count as the line's own: 8 left in stock, and all 10 taken leave nothing short.
        edit.handleEvent(OnAmountChanged("10", row))
        assertEquals("0", (edit.stateFlow.value.products.first() as ProductItem).inStock)

        edit.handleEvent(OnAmountChanged("5", row))
        edit.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { (stored()!!.orderProductToProduct.keys.single() as app.order2.OrderProduct).amount == 5.0 }
        assertEquals(62.5, stored()!!.order.totalPrice, 0.001)
        // The edit's history holds the total before and after it.
        val history = { koin.get<app.data.AppDatabase>().orderHistoryQueries.getOrderHistory(orderId) }
        waitFor { history().isNotEmpty() }
        assertEquals(listOf(25.0 to 62.5), history().map { it.oldTotalPrice to it.newTotalPrice })

        // An edit of the customer alone is a change, and saved.
        val anna = customers.Customer(0.0, 0.0, null, "Anna", "Riga", null, listOf("+371 2000000"), UUID.randomUUID(), null, null, null, null, null)
        runBlocking { koin.get<api.ItemRepository>().insert(anna).getOrThrow() }
        val again = koin.get<CheckoutViewModel> { parametersOf(orderId) }
        waitFor { again.stateFlow.value.isEditing && !again.stateFlow.value.isLoading }
        again.handleEvent(OnCustomerClicked(anna))
        again.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { stored()!!.order.customer != null }
        assertEquals(anna.customerId, stored()!!.order.customer?.customerId)
        waitFor { history().size == 2 }
        assertEquals(anna.customerId, history().single { it.oldTotalPrice == null }.newCustomer?.customerId)
    }

    @Test
    fun anEditedOrderSavedWhileAnAdIsDueOpensItsSuccessScreenAsAnUpdateOnceTheAdCloses() {
        // The 20th order kept, with a line: an ad is due after the next save (no market profile, no plan).
        val tea = product("Green tea", 10.0, 12.5)
        val line = ProductItem(selectedProduct = tea, model = tea.model, amount = "2", oldAmount = "2", price = 12.5)
        runBlocking {
            for (number in 1L..20L) koin.get<app.movements.PaymentRepository>().processOrder(app.order2.Order(if (number == 20L) orderId else UUID.randomUUID(),
                null, 0.0, 0.0, false, 0.0, null, null, null, 0.0, number, "$number", false, false, 25.0, app.time.currentTime()),
                kotlinx.collections.immutable.persistentListOf(line).takeIf { number == 20L } ?: kotlinx.collections.immutable.persistentListOf(), null).getOrThrow()
        }
        val edit = koin.get<CheckoutViewModel> { parametersOf(orderId) }
        waitFor { edit.stateFlow.value.isEditing && !edit.stateFlow.value.isLoading && edit.stateFlow.value.shouldShowAds }
        val effects = mutableListOf<Any?>()
        val collecting = edit.scope.launch { edit.eventFlow.collect { effects += it } }
        edit.handleEvent(OnAmountChanged("3", edit.stateFlow.value.products.first() as ProductItem))
        edit.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        // The saved edit shows the ad; its close (or failure to show) sends DONE_CLICKED, after the save has ended.
        waitFor { SimpleNavigationEvent.navigationEvent3 in effects && !edit.stateFlow.value.isUpsertInProgress }
        edit.handleEvent(SimpleOrderFormEvent.DONE_CLICKED)
        waitFor { effects.any { it is NavigateToOrderFormSuccessScreen } }
        collecting.cancel()
        assertEquals(listOf(true), effects.filterIsInstance<NavigateToOrderFormSuccessScreen>().map { it.isEditing })
        assertEquals(37.5, stored()!!.order.totalPrice, 0.001)
    }

    @Test
    fun anEditedOrdersLineTakenOffAndPickedAgainCountsTheStockItTook() {
        val tea = product("Green tea", 5.0, 12.5)
        val edit = savedAndOpenedAgain(tea, "3")
        // The line taken off and the tea picked again as the store has it (2 left): the order's 3 count as the line's.
        edit.handleEvent(OnDeleteModelClicked(edit.stateFlow.value.products.first() as ProductItem))
        val inStore = runBlocking { koin.get<Gateway>().deleteById(tea.productId).getOrThrow()!! }
        edit.handleEvent(OnProductClicked(inStore, edit.stateFlow.value.products.last() as ProductItem))
        val line = { edit.stateFlow.value.products.first { (it as ProductItem).selectedProduct != null } as ProductItem }
        edit.handleEvent(OnAmountChanged("6", line()))
        assertEquals("-1", line().inStock)
    }

    @Test
    fun aLineBroughtBackFromThePreviewIsSavedAtItsPrice() {
        val tea = product("Green tea", 10.0, 12.5)
        waitFor { !viewModel.stateFlow.value.isLoading }
        // The preview's lines come back to the form, this one priced down to 10 there.
        viewModel.handleEvent(OnViewAppeared(null, null, listOf(ProductItem(selectedProduct = tea, model = tea.model, amount = "2", oldAmount = "2", price = 10.0))))
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { stored() != null && !viewModel.stateFlow.value.isUpsertInProgress }
        assertEquals(10.0, (stored()!!.orderProductToProduct.keys.single() as app.order2.OrderProduct).price, 0.0)
        assertEquals(20.0, stored()!!.order.totalPrice, 0.001)
    }

    @Test
    fun withBarcodesOnAScannedProductFillsTheLastRowOrAddsToItsLine() {
        val tea = product("Green tea", 10.0, 12.5)
        runBlocking { koin.get<app.coroutines2.SettingsGateway>().setNotifications(true).getOrThrow() }
        val form = koin.get<CheckoutViewModel> { parametersOf(UUID.randomUUID()) }
        waitFor { form.stateFlow.value.barcodesEnabled }
        fun scan(amount: Double) = runBlocking {
            koin.get<barcode.scan.ScanListener>().onResult(barcode.scan.ScanResult(app.order2.OrderProduct(amount, 12.5, 6.25, tea.productId, orderId), "4600001", null))
        }
        // The collector subscribes on the view model's scope; a scan handed in before is not replayed.
        shadowOf(Looper.getMainLooper()).idle()
        scan(2.0)
        waitFor { form.stateFlow.value.products.size == 2 }
        scan(3.0)
        waitFor { (form.stateFlow.value.products.first() as ProductItem).amount == "5" }
        val rows = form.stateFlow.value.products.map { it as ProductItem }
        assertEquals(listOf(tea.productId, null), rows.map { it.selectedProduct?.productId })
        assertEquals("5", rows.first().amount)
    }

    @Test
    fun aDebtOrderForACustomerOwingInDollarsAsksForTheRateAndKeepsIt() {
        val customer = customers.Customer(0.0, 0.0, 450.0, "Anna", "Riga", null, listOf("+371 2000000"), UUID.randomUUID(), null, null, null, null, null)
        runBlocking { koin.get<api.ItemRepository>().insert(customer).getOrThrow() }
        addLine(product("Green tea", 10.0, 12.5), "4")
        viewModel.handleEvent(OnCustomerClicked(customer))
        viewModel.handleEvent(OnOrderTypeClicked(PaymentTerms.ON_CREDIT))
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { viewModel.stateFlow.value.showRecalculateExchangeRateDialog }
        assertTrue(viewModel.stateFlow.value.showRecalculateExchangeRateDialog)
        assertNull(stored())
        // A rate of 0 is refused, nothing is saved, and the next save asks for the rate again.
        viewModel.handleEvent(OnRateValueChanged("0"))
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { viewModel.stateFlow.value.rateError != null && !viewModel.stateFlow.value.isUpsertInProgress }
        assertEquals(StringRes(StringResources.validationErrorMinValue), viewModel.stateFlow.value.rateError)
        assertNull(stored())
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { viewModel.stateFlow.value.showRecalculateExchangeRateDialog }
        // The dialog's rate confirmed: the order is saved with its debt at that rate.
        viewModel.handleEvent(OnRateValueChanged("460"))
        viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        waitFor { stored() != null && !viewModel.stateFlow.value.isUpsertInProgress }
        val debt = koin.get<app.data2.PaymentRepository>().store.selectPaymentsToSync().single { it.orderId == orderId }
        assertEquals(listOf<Any?>(50.0, 460.0), listOf(debt.amount, debt.rate))
    }

    @Test
    fun aDebtOrderForACustomerRecordsItsDebt() {
        // On a device whose locale writes a decimal comma, the discount field holds "2,5".
        val deviceLocale = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            val customer = customers.Customer(0.0, 2.5, null, "Anna", "Riga", null, listOf("+371 2000000"), UUID.randomUUID(), null, null, null, null, null)
            runBlocking { koin.get<api.ItemRepository>().insert(customer).getOrThrow() }
            val tea = product("Green tea", 10.0, 12.5)
            addLine(tea, "4")
            // The customer's personal discount becomes the order's percent discount.
            viewModel.handleEvent(OnCustomerClicked(customer))
            viewModel.handleEvent(OnOrderTypeClicked(PaymentTerms.ON_CREDIT))
            viewModel.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
            waitFor { stored() != null && !viewModel.stateFlow.value.isUpsertInProgress }

            val order = stored()!!.order
            assertEquals(true, order.isDebt)
            assertEquals(customer.customerId, order.customer!!.customerId)
            assertEquals(48.75, order.totalPrice, 0.001)
            val debt = koin.get<app.data2.PaymentRepository>().store.selectPaymentsToSync().single { it.orderId == orderId }
            assertEquals(app.payment2.PaymentType.DEBT, debt.type)
            assertEquals(customer.customerId, debt.customerId)
            assertEquals(48.75, debt.amount, 0.001)
            // The sale's movement of the tea names the customer's phone.
            val movement = koin.get<app.data.AppDatabase>().productMovementQueries.getWelriZa("2000-01-01", "2100-01-01", tea.productId, "ALL").executeAsList().single()
            assertEquals("+371 2000000", movement.phoneNumber)
            // Deleted, as the orders list's delete does, the order no longer counts in her debt, in the debt notebook's total
            // nor in her row of it.
            val payments = koin.get<app.data.AppDatabase>().paymentQueries
            val owed = { payments.selectDebts(1, null).let { notebook -> listOf(payments.selectDebtDetails(customer.customerId)?.totalDebt ?: 0.0,
                notebook.totalDebtInMarketCurrency, runBlocking { (notebook.debtors.first() as List<*>).sumOf { (it as app.orders4.Debtor).totalDebt ?: 0.0 } }) } }
            assertEquals(listOf(48.75, 48.75, 48.75), owed())
            runBlocking { koin.get<app.movements.PaymentRepository>().syncSet(setOf(orderId)).getOrThrow() }
            assertEquals(listOf(0.0, 0.0, 0.0), owed())
        } finally {
            java.util.Locale.setDefault(deviceLocale)
        }
    }
}
