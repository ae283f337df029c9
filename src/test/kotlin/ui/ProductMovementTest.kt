package ui

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.enums.MovementFilter
import app.enums.Operation
import app.enums.ProductMovement
import app.enums.ProductMovementDto
import app.gateway.Gateway
import app.items.ItemRepository
import app.measure.MeasureUnit
import app.movement.MovementRepository
import app.period.PastWeekPeriod
import app.period2.OnTimePeriodSelected
import app.sync.SyncViewModel
import com.dalsadex.android.StartApp
import java.util.UUID
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import products.form.Product

/**
 * The product screen's movements page, opened from the started app's products list (route
 * `product_management_screen` on its PRODUCT_MOVEMENT page), its view model from the app's Koin, the
 * movements and the stock in the app's database; then the page's rules on the same view model.
 */
@RunWith(RobolectricTestRunner::class)
class ProductMovementTest {
    private val koin = GlobalContext.get()
    private var activity: Activity? = null
    // The app's server on this machine: the syncs find nothing changed, the seller is not found (no rights limit the page).
    private val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
    private val api = LocalApi(forApp = true).also { it.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else 500 to "" } }

    @After
    fun tearDown() {
        activity?.let(StartApp::destroy)
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> = StartApp.semanticsNodes(activity!!, merged)

    private fun SemanticsNode.texts() = StartApp.textsBelow(this)

    private fun settle(done: () -> Boolean) = assertTrue(StartApp.waitUntil(30_000, activity!!, done = done))

    private fun type(label: String, text: String) = StartApp.typeInto(activity!!, label, text)

    private fun click(text: String) = StartApp.tapLast(activity!!, text)

    private fun store(product: Product) = runBlocking { koin.get<Gateway>().queueList(listOf(product)).getOrThrow() }

    /** A movement of [productId] ([perStack] to a pack) stored as the sync stores the server's, created [daysAgo] days ago. */
    private fun movement(productId: UUID, operation: Operation, amount: Double, note: String, daysAgo: Int = 0, author: String? = null, order: UUID? = null, perStack: Long = 1L) = runBlocking {
        val created = Clock.System.now() - daysAgo.days
        koin.get<ItemRepository>().updateAll(listOf(ProductMovementDto(UUID.randomUUID(), productId, order, operation, amount, perStack,
            null, null, null, null, null, note, author, created, created, created, null, null))).getOrThrow()
    }

    private fun product(id: UUID): Product = runBlocking { koin.get<MovementRepository>().findById(id).getOrThrow()!! }

    @Test
    fun aSellerWithoutTheRightToSeePurchasePricesGetsAnArrivalWithoutOne() {
        // A salesman who may see and edit the products and their movements, not their purchase prices.
        api.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else if (path == "/api/seller") 200 to """{"success":true,"data":{"seller_type":"SALESMAN",
            "rights":["SEE_ALL_PRODUCTS","ALLOW_EDIT_PRODUCT","SEE_PRODUCT_MOVEMENTS"],"market":"Corner shop","currency":"EUR","phone":"555","id":5,
            "market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}""" else 500 to "" }
        store(Product(UUID.randomUUID(), "Basmati rice", 5.0, 1L, 3.2, 2.0, null, MeasureUnit.PIECES, null, false))
        val launched = openMovements()
        settle { "Product arrival" in StartApp.nodeTexts(launched) }
        click("Product arrival")
        settle { nodes(false).any { "Amount" in it.texts() } }
        assertTrue(StartApp.nodeTexts(launched).toString(), nodes(false).none { "Purchase price" in it.texts() })
    }

    @Test
    fun aProductsMovementsShowAndAnArrivalIsStoredWithTheStock() {
        val id = UUID.randomUUID()
        store(Product(id, "Basmati rice", 5.0, 1L, 3.2, 2.0, null, MeasureUnit.PIECES, null, false))
        movement(id, Operation.ARRIVAL, 14.0, "First delivery", author = "+998901234567", perStack = 6)
        // Older movements below it, more than the page shows at once.
        (0..23).forEach { movement(id, Operation.ARRIVAL, 1.0, "Movement $it", daysAgo = 1) }
        val launched = openMovements()
        settle { "First delivery" in StartApp.nodeTexts(launched) }
        assertTrue("Product movement" in StartApp.nodeTexts(launched))
        // A movement of no order is named as one of no customer; with its author it shows "author, date".
        assertTrue(StartApp.nodeTexts(launched).toString(), "Customer not specified" in StartApp.nodeTexts(launched))
        assertTrue(StartApp.nodeTexts(launched).toString(), StartApp.nodeTexts(launched).any { Regex("""\+998901234567, \d{4}-\d{2}-\d{2} \d{2}:\d{2}""").matches(it) })
        // Fourteen of six to a pack are two packs and two loose.
        assertTrue(StartApp.nodeTexts(launched).toString(), "14 Pieces (2 pk + 2 Pieces) " in StartApp.nodeTexts(launched))

        // The list scrolled to its end, then an arrival saved: the new list shows from its first movement.
        val list = { nodes(true).first { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollToIndex in it.config } }
        val offset = { list().config[SemanticsProperties.VerticalScrollAxisRange].value() }
        list().config[SemanticsActions.ScrollToIndex].action!!(24)
        settle { offset() > 0f }
        click("Product arrival")
        settle { nodes(false).any { "Amount" in it.texts() } }
        type("Amount", "3")
        type("Purchase price", "2.5")
        type("Note", "Second delivery")
        // The sync of the app's start ends first, so the new movement waits for the sync below.
        val sync = koin.get<SyncViewModel>()
        assertTrue(StartApp.waitUntil(30_000, stepMs = 0) { sync.stateFlow.value in setOf(app.sync.SyncStatus.SYNCED, app.sync.SyncStatus.FAILED) })
        click("Save")
        settle { "Second delivery" in StartApp.nodeTexts(launched) && nodes(false).none { node -> SemanticsActions.SetText in node.config } && offset() == 0f }
        // Each movement is a ProductMovementItem: its amount in the product's unit, its purchase price and its kind.
        val texts = StartApp.nodeTexts(launched)
        assertTrue(texts.toString(), listOf("3 Pieces ", "2.5 ", "Arrival").all { it in texts })
        // The stock and the purchase price follow; the movement waits for the sync.
        assertEquals(8.0, product(id).amount, 1e-9)
        assertEquals(2.5, product(id).purchasePrice!!, 1e-9)
        val stored = runBlocking { koin.get<ItemRepository>().loadAll().getOrThrow() }.single { it.note == "Second delivery" }
        assertEquals(listOf<Any?>(Operation.ARRIVAL, 3.0, 2.5), listOf(stored.operation, stored.amount, stored.purchase_price))
        // The app's sync sends it to the server and marks it synced.
        runBlocking { sync.sync() }
        assertTrue(api.requests.toString(), api.requests.any { it.startsWith("POST /api/sync/product_movements") && "\"movement_id\":\"${stored.movement_id}\"" in it })
        assertEquals(emptyList<Any>(), runBlocking { koin.get<ItemRepository>().loadAll().getOrThrow() })
        // The next arrival starts from the purchase price that this one stored, not the one the page opened with.
        click("Product arrival")
        settle { nodes(false).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "2.5" && "Purchase price" in it.texts() } }
    }

    @Test
    fun aSalesMovementOpensItsOrder() {
        val id = UUID.randomUUID()
        val order = UUID.randomUUID()
        store(Product(id, "Basmati rice", 5.0, 1L, 3.2, 2.0, null, MeasureUnit.PIECES, null, false))
        runBlocking { koin.get<app.movements.PaymentRepository>().processOrder(app.order2.Order(order, null, 0.0, 0.0, false, 0.0, null, null, null, 0.0, 17L,
            "17", false, false, 6.4, app.time.currentTime()), kotlinx.collections.immutable.persistentListOf(), null).getOrThrow() }
        movement(id, Operation.EXPENDITURE, 2.0, "Sold", order = order)
        movement(id, Operation.ARRIVAL, 5.0, "Delivered")
        // The filter's choices are a drop-down, a popup: frames wait (see StartApp.waitingEndlessFrames).
        StartApp.waitingEndlessFrames()
        try {
            val launched = openMovements()
            // The newest first: the arrival.
            settle { "Delivered" in StartApp.nodeTexts(launched) }
            // The filter's Sales keeps the sales alone.
            click("Filter: All")
            val sales = { StartApp.popupNodes().firstOrNull { SemanticsActions.OnClick in it.config && "Sales" in StartApp.textsBelow(it) } }
            settle { sales() != null }
            sales()!!.config[SemanticsActions.OnClick].action!!()
            StartApp.waitUntil(30_000, launched) { "Sold" in StartApp.nodeTexts(launched) && "Delivered" !in StartApp.nodeTexts(launched) }
            assertTrue(StartApp.nodeTexts(launched).toString(), StartApp.nodeTexts(launched).containsAll(listOf("Sold", "Filter: Sales")) && "Delivered" !in StartApp.nodeTexts(launched))
            // A tap on it opens its order's details.
            click("Sold")
            settle { "Order #17" in StartApp.nodeTexts(launched) }
        } finally {
            StartApp.lifecycleAwareFrames()
        }
    }

    private fun viewModel(id: UUID?) = koin.get<ProductMovementViewModel> { parametersOf(id) }

    private fun waitFor(viewModel: ProductMovementViewModel, condition: (ProductMovementState) -> Boolean): ProductMovementState {
        assertTrue(viewModel.stateFlow.value.toString(), StartApp.waitUntil(30_000, stepMs = 0) { condition(viewModel.stateFlow.value) })
        return viewModel.stateFlow.value
    }

    private fun ProductMovementState.notes() = welriZa.map { (it as ProductMovement).note }

    @Test
    fun anEmptyAmountIsRefusedAndPacksCountTheirPieces() {
        val id = UUID.randomUUID()
        store(Product(id, "Apple juice", 14.0, 6L, 2.5, 1500.0, null, MeasureUnit.LITERS, null, false))
        val viewModel = viewModel(id)
        waitFor(viewModel) { it.perStack == 6L && !it.isRightsLoading }
        viewModel.onEvent(SimpleEvent.toggleRights)
        // The purchase price comes in from the product, as the app writes numbers.
        assertEquals("1 500", viewModel.stateFlow.value.purchasePrice)
        viewModel.onEvent(SimpleEvent.save)
        assertNotNull(waitFor(viewModel) { it.amountError != null }.amountError)
        assertTrue(viewModel.stateFlow.value.showProductArrivalDialog)
        assertEquals(14.0, product(id).amount, 1e-9)

        // Typing clears the error; two packs of six and one loose are thirteen.
        viewModel.onEvent(OnMovementAmountChanged("2"))
        assertEquals(null, viewModel.stateFlow.value.amountError)
        viewModel.onEvent(OnRemainderChanged("1"))
        val yesterday = Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(1, DateTimeUnit.DAY)
        viewModel.onEvent(OnDateSelected(yesterday))
        viewModel.onEvent(SimpleEvent.save)
        // The stored movement is handed to the product's form (the screen's HandleUiEventAction), then the dialog closes.
        var event: Any? = null
        assertTrue(StartApp.waitUntil(30_000, stepMs = 0) { event = viewModel.events.tryReceive().getOrNull(); event != null })
        assertEquals(NavEvent.back, event)
        waitFor(viewModel) { !it.showProductArrivalDialog }
        assertEquals("", viewModel.stateFlow.value.amount)
        assertEquals(27.0, product(id).amount, 1e-9)
        val saved = runBlocking { koin.get<ItemRepository>().loadAll().getOrThrow() }.single()
        assertEquals(listOf<Any?>(13.0, 6L, yesterday, 1500.0), listOf(saved.amount, saved.per_stack, saved.date.toLocalDateTime(TimeZone.currentSystemDefault()).date, saved.purchase_price))

        // Without a product nothing is saved.
        val none = viewModel(null)
        none.onEvent(OnMovementAmountChanged("4"))
        none.onEvent(SimpleEvent.save)
        StartApp.waitUntil(500, stepMs = 0)
        assertEquals(1, runBlocking { koin.get<ItemRepository>().loadAll().getOrThrow() }.size)

        // An arrival whose purchase price is cleared leaves the product's purchase price as it was.
        viewModel.onEvent(SimpleEvent.toggleRights)
        viewModel.onEvent(OnMovementAmountChanged("1"))
        viewModel.onEvent(OnPurchasePriceChanged(""))
        viewModel.onEvent(SimpleEvent.save)
        assertTrue(StartApp.waitUntil(30_000, stepMs = 0) { product(id).amount > 27.0 })
        assertEquals(1500.0, product(id).purchasePrice!!, 1e-9)
    }

    @Test
    fun aProductWithoutAPurchasePriceOpensAnArrivalWithAnEmptyOne() {
        val id = UUID.randomUUID()
        store(Product(id, "Sea salt", 4.0, 6L, 1.2, null, null, MeasureUnit.PIECES, null, false))
        val viewModel = viewModel(id)
        waitFor(viewModel) { it.perStack == 6L && !it.isRightsLoading }
        viewModel.onEvent(SimpleEvent.toggleRights)
        assertTrue(viewModel.stateFlow.value.showProductArrivalDialog)
        assertEquals("", viewModel.stateFlow.value.purchasePrice)
    }

    @Test
    fun theFilterAndThePeriodNarrowTheList() {
        val id = UUID.randomUUID()
        store(Product(id, "Green tea", 20.0, 1L, 4.0, null, null, MeasureUnit.PIECES, null, false))
        movement(id, Operation.ARRIVAL, 10.0, "Today's arrival")
        movement(id, Operation.EXPENDITURE, 2.0, "Today's sale")
        movement(id, Operation.CANCEL, 1.0, "A declined order's sale")
        movement(id, Operation.ARRIVAL, 12.0, "Last month's arrival", daysAgo = 30)
        movement(UUID.randomUUID(), Operation.ARRIVAL, 1.0, "Another product's")
        val viewModel = viewModel(id)
        // The page's appearance loads the saved period (the past quarter when none is saved).
        viewModel.onEvent(OnViewAppeared())
        // The list and the ad's decision load apart: both are waited for.
        assertEquals(setOf("Today's arrival", "Today's sale", "A declined order's sale", "Last month's arrival"),
            waitFor(viewModel) { it.welriZa.size == 4 && it.shouldShowAd != null }.notes().toSet())
        assertEquals(false, viewModel.stateFlow.value.shouldShowAd)

        viewModel.onEvent(OnFilterTypeSelected(MovementFilter.CANCELED))
        assertEquals(listOf("A declined order's sale"), waitFor(viewModel) { it.welriZa.size == 1 }.notes())

        viewModel.onEvent(OnFilterTypeSelected(MovementFilter.ARRIVALS))
        assertEquals(setOf("Today's arrival", "Last month's arrival"), waitFor(viewModel) { it.welriZa.size == 2 }.notes().toSet())
        // A chosen period is followed by the page's reload.
        viewModel.onEvent(OnTimePeriodEvent(OnTimePeriodSelected(PastWeekPeriod())))
        viewModel.onEvent(SimpleEvent.load)
        assertEquals(listOf("Today's arrival"), waitFor(viewModel) { it.welriZa.size == 1 }.notes())
        // A later change of the movements reaches only the current load.
        movement(id, Operation.EXPENDITURE, 1.0, "Another sale")
        movement(id, Operation.ARRIVAL, 3.0, "Another arrival")
        assertEquals(setOf("Today's arrival", "Another arrival"), waitFor(viewModel) { it.welriZa.size == 2 }.notes().toSet())
        StartApp.waitUntil(500, stepMs = 0)
        assertEquals(setOf("Today's arrival", "Another arrival"), viewModel.stateFlow.value.notes().toSet())

        // A movement of an order opens the order; one without an order does nothing.
        val orderId = UUID.randomUUID()
        viewModel.onEvent(OnProductMovementClicked(null))
        viewModel.onEvent(OnProductMovementClicked(orderId))
        var event: Any? = null
        assertTrue(StartApp.waitUntil(30_000, stepMs = 0) { event = viewModel.events.tryReceive().getOrNull(); event != null })
        assertEquals(orderId, (event as NavigateToOrderDetailsScreen).orderId)
    }

    @Test
    fun dueAdsShowOnceAndOneNotShownOpensTheWaitInItsPlace() {
        // Twenty orders made and no plan (the seller is not found): ads are due.
        val driver: app.cash.sqldelight.db.SqlDriver = koin.get<QueryDatabase>()
        repeat(20) { index ->
            driver.execute(null, "INSERT INTO orderEntity (order_id, discount, calculated_discount, percent_discount, delivery, commission, number, display_number, total_price, is_decline, is_debt, created_at, updated_at) VALUES (?, 0, 0, 0, 0, 0, ?, '#1', 10, 0, 0, ?, ?)", 4) {
                bindString(0, UUID.randomUUID().toString())
                bindLong(1, index + 1L)
                bindString(2, "2026-01-01T10:00:00Z")
                bindString(3, "2026-01-01T10:00:00Z")
            }
        }
        val viewModel = viewModel(UUID.randomUUID())
        fun next(): Any? {
            var event: Any? = null
            assertTrue(StartApp.waitUntil(30_000, stepMs = 0) { event = viewModel.events.tryReceive().getOrNull(); event != null })
            return event
        }
        viewModel.onEvent(OnViewAppeared())
        assertEquals(NavEvent.retry, next())
        assertEquals(true, viewModel.stateFlow.value.shouldShowAd)
        // The ad was not shown: the wait opens in its place, and the page's next appearance shows no ad.
        viewModel.onEvent(SimpleEvent.clear)
        assertEquals(NavEvent.close, next())
        assertEquals(null, viewModel.stateFlow.value.shouldShowAd)
        viewModel.onEvent(OnViewAppeared())
        assertEquals(false, waitFor(viewModel) { it.shouldShowAd != null }.shouldShowAd)
        StartApp.waitUntil(500, stepMs = 0)
        assertEquals(null, viewModel.events.tryReceive().getOrNull())
    }

    @Test
    fun aDueAdIsLoadedBeforeItShowsAndNoneServedOpensTheWait() {
        // The page's screen (HandleUiEventAction) on its view model's "show the ad": its interstitial is loaded
        // first; the ad stand-ins serve none, so the wait opens in its place.
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val movements = viewModel(UUID.randomUUID())
        val form = koin.get<app.product2.MainViewModel> { parametersOf(null, null) }
        @Suppress("UNCHECKED_CAST")
        val handle = app.product.form.HandleUiEventAction(form, androidx.navigation.NavHostController(context),
            app.ads.InterstitialAdManager(context), movements, null) as suspend (Any?) -> Unit
        runBlocking { handle(NavEvent.retry) }
        shadowOf(Looper.getMainLooper()).idle()
        var event: Any? = null
        assertTrue(StartApp.waitUntil(30_000, stepMs = 0) { shadowOf(Looper.getMainLooper()).idle(); event = movements.events.tryReceive().getOrNull(); event != null })
        assertEquals(NavEvent.close, event)
    }

    // A phone's screen: on larger ones the calendar's dialog measures its window without end under Robolectric.
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h640dp")
    @Test
    fun aCustomPeriodPickedInTheCalendarListsItsMovements() {
        val id = UUID.randomUUID()
        store(Product(id, "Basmati rice", 5.0, 1L, 3.2, 2.0, null, MeasureUnit.PIECES, null, false))
        movement(id, Operation.ARRIVAL, 2.0, "Today's delivery")
        movement(id, Operation.ARRIVAL, 3.0, "Older delivery", daysAgo = 40)
        val launched = openMovements()
        settle { "Older delivery" in StartApp.nodeTexts(launched) && "Today's delivery" in StartApp.nodeTexts(launched) }
        click("Three months")
        settle { "Select period" in StartApp.nodeTexts(launched) }
        StartApp.tap(activity!!, "Select period")
        settle { "OK" in StartApp.nodeTexts(launched) }
        // This month's first day to today, confirmed: the page lists today's movement alone.
        StartApp.tap(activity!!, "1")
        StartApp.tap(activity!!, java.time.LocalDate.now().dayOfMonth.toString())
        StartApp.tap(activity!!, "OK")
        settle { "Older delivery" !in StartApp.nodeTexts(launched) }
        assertTrue(StartApp.nodeTexts(launched).toString(), "Today's delivery" in StartApp.nodeTexts(launched) && "Three months" !in StartApp.nodeTexts(launched))
    }

    /** Starts the app and opens the movements page of the listed "Basmati rice" from the products tab. */
    private fun openMovements(): Activity {
        val launched = StartApp.openLauncherActivity()
        activity = launched
        settle { "Products" in StartApp.screenTexts(launched) }
        click("Products")
        // The row's movements button stands before its edit button.
        settle { "Basmati rice" in StartApp.screenTexts(launched) && nodes(true).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Edit") } }
        val buttons = nodes(true).filter { SemanticsActions.OnClick in it.config }
        buttons[buttons.indexOfFirst { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Edit") } - 1]
            .config[SemanticsActions.OnClick].action!!()
        return launched
    }
}
