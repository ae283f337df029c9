/*
 * Checks that data made on one started app reaches a second device through the server. Each test
 * builds data through the app's repositories or its order form, and `syncToASecondDevice` pushes
 * it out with the sync view model. That helper then wipes the databases, preferences and files,
 * starts the application again and signs in as the same market. The assertions then read the new
 * device's database and files. Every lookup goes through the `koin` field, which the restart
 * replaces, so values taken before the restart belong to the old app.
 */
package server

import android.net.Uri
import api.ItemRepository
import app.data.AppDatabase
import app.data.SellersRepository
import app.database.migration.QueryDatabase
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.movement.MovementRepository
import app.onboarding2.MarketType
import app.payment.PaymentTerms
import app.payment2.Payment
import app.payment2.PaymentType
import app.permissions.Permission
import app.sellers.update.RegisterSellerRequest
import app.sellers.update.SellerType
import app.sync.SyncStatus
import app.sync.SyncViewModel
import app.sync4.AccountSyncer
import auth.requests.RegisterRequest
import catalog.db.CategoryRepository
import categories.Category
import checkout.CheckoutViewModel
import checkout.OnAmountChanged
import checkout.OnCustomerClicked
import checkout.OnOrderTypeClicked
import checkout.OnProductClicked
import checkout.ProductItem
import checkout.SimpleOrderFormEvent
import com.dalsadex.android.StartApp
import customers.Customer
import expense.model.Expense
import java.io.File
import java.util.UUID
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import orders.suspend.ProductApiRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import products.form.Product
import app.items2.ItemRepository as AccountRepository

/**
 * The app's sync end to end: data made on one started app goes out by its sync to the stub server, and a
 * second device (the app started again over a fresh database and preferences, signed in to the same market)
 * receives it by its own sync, the first of which fails to store what it pulls. Each case groups the kinds that one job makes together.
 */
@RunWith(RobolectricTestRunner::class)
class ShopServerRoundTripTest {
    /**
     * The server url goes into the system property while the test instance is built, before
     * `register` or any test runs. `stop` clears it after each test.
     */
    private val server = ShopServer().also { System.setProperty("dalsadex.server.url", it.url) }
    /**
     * This is a `var` because `syncToASecondDevice` swaps in the restarted app's container.
     * Lookups made after the restart must read this field again and not reuse older results.
     */
    private var koin: Koin = GlobalContext.get().also { StartApp.dropEarlierSingles() }

    @After
    fun stop() {
        // The database is closed while Koin can still hand it out, before `stopKoin`. The server
        // is closed last.
        koin.get<QueryDatabase>().close()
        stopKoin()
        System.clearProperty("dalsadex.server.url")
        server.close()
    }

    /**
     * Uses the same phone and password that `register` creates. `getOrThrow` fails the test if the
     * sign-in is refused.
     */
    private fun signIn() = runBlocking { koin.get<AccountRepository>().login("37120000000", "secret").getOrThrow() }

    @Before
    fun register() {
        runBlocking {
            // The market is registered with the repository and then signed in. Every device in
            // these tests belongs to this one market.
            koin.get<AccountRepository>().registerPassword(RegisterRequest("37120000000", "a@b.lv", "secret", "secret", "Corner shop", MarketType.RETAIL, "EUR")).getOrThrow()
        }
        signIn()
    }

    /**
     * The status is read as soon as `sync()` returns, so the assertions rely on the state being
     * final by then.
     */
    private fun sync() = runBlocking { koin.get<SyncViewModel>().also { it.sync() }.stateFlow.value }

    /** The first device's data goes out; then the app starts again as a fresh device of the same market and syncs. */
    private fun syncToASecondDevice() {
        // The first device must finish a successful sync before its data is wiped, because after
        // that the server holds the only copy.
        assertEquals(SyncStatus.SYNCED, sync())
        koin.get<QueryDatabase>().close()
        stopKoin()
        val app = RuntimeEnvironment.getApplication()
        // Each database is deleted and each preferences file is cleared by name, with `.xml`
        // stripped as `getSharedPreferences` expects. `filesDir` is removed too, so photos checked
        // later must have come back through the sync.
        app.databaseList().forEach { app.deleteDatabase(it) }
        File(app.applicationInfo.dataDir, "shared_prefs").list().orEmpty()
            .forEach { app.getSharedPreferences(it.removeSuffix(".xml"), 0).edit().clear().commit() }
        app.filesDir.deleteRecursively()
        // Starts the application again on the empty storage. `koin` is read again on the next line
        // so that later lookups use the new container.
        app.onCreate()
        koin = GlobalContext.get()
        // Signs in as the same market. No token survived the wipe.
        signIn()
        // Its first sync can't store what it pulls (the database refuses writes, as a full disk does) and fails; the
        // next takes every kind's rows again.
        val driver = koin.get<QueryDatabase>() as app.cash.sqldelight.db.SqlDriver
        driver.execute(null, "PRAGMA query_only = ON", 0)
        assertEquals(SyncStatus.FAILED, sync())
        driver.execute(null, "PRAGMA query_only = OFF", 0)
        // With writes allowed again, the next sync has to bring every kind of row, including those
        // the failed attempt already pulled.
        assertEquals(SyncStatus.SYNCED, sync())
    }

    /** When the order of [id] was deleted, as this device's database holds it. */
    private fun deletedAt(id: UUID): String? = (koin.get<QueryDatabase>() as app.cash.sqldelight.db.SqlDriver).executeQuery(null, "SELECT deleted_at FROM orderEntity WHERE order_id = ?",
        { c -> app.cash.sqldelight.db.QueryResult.Value(if (c.next().value) c.getString(0) else null) }, 1) { bindString(0, id.toString()) }.value

    /**
     * Reads `koin` on each call, so the same helper serves the device before and after the
     * restart.
     */
    private fun database() = koin.get<AppDatabase>()

    /**
     * The date bounds are wide enough to cover every movement these tests make.
     */
    private fun movements(productId: UUID) = database().productMovementQueries.getWelriZa("2000-01-01", "2100-01-01", productId, "ALL").executeAsList()

    /** What an order's history tells, without the times each device stamps. */
    private fun edit(item: app.orderhistory.model.OrderHistoryItem) =
        listOf(item.oldProducts, item.newProducts, item.oldTotalPrice, item.newTotalPrice, item.editorPhoneNumber, item.orderHistoryId)

    /**
     * A step of zero polls without pausing. The assertion fails the test if the condition does not
     * hold within 30 seconds.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue(StartApp.waitUntil(30_000, stepMs = 0, done = done))

    @Test
    fun anOrderOnCreditWithItsLinesItsEditItsInvoicePhotoAndItsDebtReachAFreshDevice() {
        val anna = Customer(0.0, 0.0, null, "Anna", "Riga", null, listOf("+371 2000000"), UUID.randomUUID(), null, null, null, null, null)
        // The stock is 10.0 and the price is 12.5. Three sold leaves 7.0 in stock and totals 3 ×
        // 12.5 = 37.5, the figures checked after the sync.
        val tea = Product(UUID.randomUUID(), "Green tea", 10.0, 1L, 12.5, 6.0, null, MeasureUnit.PIECES, "4600001", false)
        runBlocking {
            koin.get<ItemRepository>().insert(anna).getOrThrow()
            koin.get<Gateway>().queueList(listOf(tea)).getOrThrow()
        }
        // The order form: two of the tea on credit for Anna, then the order opened again and made three.
        val orderId = UUID.randomUUID()
        // Written as lambdas so that each call reads `koin` at that moment. After the restart,
        // `stored()` reads the fresh device's data.
        val store = { koin.get<app.paging.SessionRepository>() }
        val stored = { runBlocking { store().fetchRemote(orderId).getOrNull() } }
        val form = koin.get<CheckoutViewModel> { parametersOf(orderId) }
        // Keeps a collector on the form's event flow while the form runs. The collected events are
        // dropped.
        form.scope.launch { form.eventFlow.collect { } }
        waitFor { !form.stateFlow.value.isLoading }
        form.handleEvent(OnProductClicked(tea, form.stateFlow.value.products.last() as ProductItem))
        form.handleEvent(OnAmountChanged("2", form.stateFlow.value.products.first() as ProductItem))
        form.handleEvent(OnCustomerClicked(anna))
        form.handleEvent(OnOrderTypeClicked(PaymentTerms.ON_CREDIT))
        form.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        // The order must be stored and the save finished before a second form opens it for
        // editing.
        waitFor { stored() != null && !form.stateFlow.value.isUpsertInProgress }
        // A second view model for the same order id opens the saved order. The wait below requires
        // it to be in editing mode and loaded.
        val edit = koin.get<CheckoutViewModel> { parametersOf(orderId) }
        waitFor { edit.stateFlow.value.isEditing && !edit.stateFlow.value.isLoading }
        edit.handleEvent(OnAmountChanged("3", edit.stateFlow.value.products.first() as ProductItem))
        edit.handleEvent(SimpleOrderFormEvent.SUBMIT_CLICKED)
        // Waits until the stored order's single line holds three and the edit's save has ended.
        waitFor { (stored()!!.orderProductToProduct.keys.single() as app.order2.OrderProduct).amount == 3.0 && !edit.stateFlow.value.isUpsertInProgress }
        // The order's details: a photo of its invoice.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "invoice.png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        // Attaches the cached picture to the order by its file URI. The path read back on the next
        // line is where the stored order keeps it.
        runBlocking { koin.get<app.movements.PaymentRepository>().updateItem(Uri.fromFile(picked).toString(), orderId).getOrThrow() }
        val invoice = File(stored()!!.order.photo!!).readBytes().toList()
        // The number, history and movements are captured now because the wipe erases this device's
        // copies.
        val number = stored()!!.order.number
        val history = database().orderHistoryQueries.getOrderHistory(orderId).map(::edit)
        val moves = movements(tea.productId)
        // Both forms' scopes are cancelled before the restart, so nothing from the first app's
        // forms keeps running afterwards.
        listOf(form, edit).forEach { it.scope.cancel() }

        syncToASecondDevice()

        val order = stored()!!
        assertEquals(listOf<Any?>(number, true, anna.customerId, 37.5), listOf(order.order.number, order.order.isDebt, order.order.customer?.customerId, order.order.totalPrice))
        @Suppress("UNCHECKED_CAST")
        val line = (order.orderProductToProduct as Map<app.order2.OrderProduct, Product>).entries.single()
        // Looked up by file name under `invoice_photos` in the emptied `filesDir`, so the bytes
        // must match what the sync delivered.
        assertEquals(invoice, File(RuntimeEnvironment.getApplication().filesDir, "invoice_photos/" + File(order.order.photo!!).name).readBytes().toList())
        // The line's product comes with its stock after the sale, and with the sale's movement.
        assertEquals(listOf<Any?>(3.0, "Green tea", 7.0), listOf(line.key.amount, line.value.model, line.value.amount))
        assertEquals(moves, movements(tea.productId))
        // Only one movement is recorded for the tea, although the order was saved twice.
        assertEquals(1, moves.size)
        // The edit's history: two of the tea became three.
        assertEquals(history, database().orderHistoryQueries.getOrderHistory(orderId).map(::edit))
        // The single history entry holds the old and new product lists. Their amounts are two and
        // three.
        assertEquals(listOf(2.0, 3.0), history.single().take(2).map { (it as List<*>).map { p -> (p as app.history.OrderHistoryProduct).amount }.single() })
        val debt = database().paymentQueries.selectPaymentByOrderId(orderId)!!
        assertEquals(listOf<Any?>(app.payment2.PaymentType.DEBT, anna.customerId, 37.5), listOf(debt.type, debt.customerId, debt.amount))
        assertEquals("Anna", runBlocking { koin.get<ItemRepository>().findByUuid(anna.customerId).getOrThrow() }?.name)
        // Stored synced: the fresh device sends none of the history and movements back.
        assertEquals(emptyList<Any>(), database().orderHistoryQueries.getOrderHistoryToSynchronize())
        assertEquals(emptyList<Any>(), runBlocking { koin.get<app.items.ItemRepository>().loadAll().getOrThrow() })
    }

    @Test
    fun aProductWithItsPhotoItsCategoriesAndItsStockMovementsReachesAFreshDevice() {
        val drinks = Category(UUID.randomUUID(), "Drinks", null, null, null, null, null)
        val juices = Category(UUID.randomUUID(), "Juices", drinks.categoryId, null, null, null, null)
        val photos = File(RuntimeEnvironment.getApplication().filesDir, "product_photos").apply { mkdirs() }
        File(photos, "juice.jpg").writeBytes(byteArrayOf(1, 2, 3))
        // The stock is 14.0 and the price is 2.5. The edit below keeps everything the same except
        // the price, which becomes 3.0, the value checked after the sync.
        val juice = Product(UUID.randomUUID(), "Apple juice", 14.0, 6L, 2.5, 1.0, File(photos, "juice.jpg").path, MeasureUnit.LITERS, "444", false)
        // The product form: the new product in its category (its arrival), then its price edited.
        runBlocking {
            koin.get<CategoryRepository>().insertCategories(arrayListOf(drinks, juices)).getOrThrow()
            val products = koin.get<MovementRepository>()
            products.updateProduct(juice, null, null, persistentSetOf(juices)).getOrThrow()
            // The old product is passed alongside the new one, so this call is the edit. Two
            // movements result, as the next check requires.
            products.updateProduct(Product(juice.productId, "Apple juice", 14.0, 6L, 3.0, 1.0, juice.photo, MeasureUnit.LITERS, "444", false), juice, null, persistentSetOf(juices)).getOrThrow()
        }
        val moves = movements(juice.productId)
        assertEquals(2, moves.size)

        syncToASecondDevice()

        val stored = runBlocking { koin.get<MovementRepository>().findById(juice.productId).getOrThrow() }!!
        assertEquals(listOf<Any?>("Apple juice", 14.0, 6L, 3.0, 1.0, MeasureUnit.LITERS, "444"),
            listOf(stored.model, stored.amount, stored.perStack, stored.price, stored.purchasePrice, stored.unit, stored.barcode))
        // `filesDir` was deleted during the restart, so these bytes came back through the sync.
        assertEquals(listOf(1, 2, 3), File(photos, File(stored.photo!!).name).readBytes().map { it.toInt() })
        assertEquals(moves, movements(juice.productId))
        val categories = koin.get<CategoryRepository>()
        // Called with the product's id, this returns the product's categories. Only Juices is
        // expected, with Drinks as its parent.
        assertEquals(listOf("Juices" to drinks.categoryId), runBlocking { categories.deleteCategory(juice.productId).getOrThrow() }.map { it.name to it.parentCategoryId })
        assertEquals("Drinks", runBlocking { categories.getCategory(drinks.categoryId).getOrThrow() }?.name)
    }

    @Test
    fun aRepaymentWithItsReceiptPhotoAndTheExpensesKeptAndDeletedReachAFreshDevice() {
        val ann = Customer(0.0, 0.0, null, "Ann", "Riga", null, listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)
        val receipt = File(RuntimeEnvironment.getApplication().cacheDir, "receipt.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        val created = Instant.parse("2026-03-01T10:00:00Z")
        // A debt of 100 with a repayment of 40 gives the checked details: paid out 40, total debt
        // 100 − 40 = 60.
        val debt = Payment(UUID.randomUUID(), 100.0, null, ann.customerId, null, PaymentType.DEBT, false, null, created, created, null, null)
        val repayment = Payment(UUID.randomUUID(), 40.0, null, ann.customerId, null, PaymentType.REPAYMENT, true, Uri.fromFile(receipt).toString(), created, created, null, null)
        val rent = Expense(UUID.randomUUID(), "Rent", 100.5, null, null, null, null)
        val fuel = Expense(UUID.randomUUID(), "Fuel", 20.0, null, null, null, null)
        runBlocking {
            koin.get<ItemRepository>().insert(ann).getOrThrow()
            val payments = koin.get<ProductApiRepository>()
            payments.syncProduct(debt).getOrThrow()
            payments.syncProduct(repayment).getOrThrow()
            koin.get<AccountSyncer>().uploadItems(rent).getOrThrow()
            koin.get<AccountSyncer>().uploadItems(fuel).getOrThrow()
        }
        // The receipt as the debt screens keep it; the fuel goes out, then is deleted.
        val photo = File(RuntimeEnvironment.getApplication().filesDir, "payment_photos/" + database().paymentQueries.selectPaymentById(repayment.paymentId)!!.photo!!).readBytes().toList()
        // This sync sends the fuel out before it is deleted, so the deletion must also travel
        // through the server.
        assertEquals(SyncStatus.SYNCED, sync())
        // Called with the fuel's id, this is the deletion. After the restart only the rent is
        // found.
        runBlocking { koin.get<AccountSyncer>().linkDevice(fuel.expenseId).getOrThrow() }

        syncToASecondDevice()

        val payments = database().paymentQueries
        val repaid = payments.selectPaymentById(repayment.paymentId)!!
        assertEquals(listOf<Any?>(40.0, PaymentType.REPAYMENT, true, ann.customerId), listOf(repaid.amount, repaid.type, repaid.cashless, repaid.customerId))
        // The receipt is found under `payment_photos` by its file name and must hold the same
        // bytes the first device kept.
        assertEquals(photo, File(RuntimeEnvironment.getApplication().filesDir, "payment_photos/" + File(repaid.photo!!).name).readBytes().toList())
        val details = payments.selectDebtDetails(ann.customerId)!!
        assertEquals(listOf<Any?>("Ann", 40.0, 60.0), listOf(details.name, details.paidOut, details.totalDebt))
        val expenses = database().expenseQueries.getExpenses("2000-01-01", "2100-01-01").executeAsList()
        assertEquals(listOf<Any?>(rent.expenseId, "Rent", 100.5), expenses.map { listOf(it.expenseId, it.desc, it.amount) }.single())
    }

    @Test
    fun theSellersMadeAndDeletedOnOneDeviceShowSoOnAFreshOne() {
        val sellers = koin.get<SellersRepository>()
        // Both sellers are made with the same rights. The destructuring takes the first as kept
        // and the second as gone.
        val (kept, gone) = listOf("37120000001", "37120000002").map { phone ->
            runBlocking { sellers.createSeller(RegisterSellerRequest(null, phone, "seller1", "seller1", SellerType.SALESMAN, setOf(Permission.SEE_ALL_PRODUCTS))).getOrThrow() }
        }
        runBlocking { sellers.delete(setOf(gone.sellerId)) }

        syncToASecondDevice()

        // The fresh device's sync brought the sellers (the sellers' part of the app's sync).
        val fresh = koin.get<SellersRepository>()
        // Only the kept seller arrives, with its rights unchanged.
        assertEquals(listOf(kept.sellerId to setOf(Permission.SEE_ALL_PRODUCTS)), runBlocking { fresh.observeSellers().first() }.map { it.sellerId to it.rights })
    }

    @Test
    fun theCustomersProductsCategoriesAndOrdersDeletedAfterTheyWentOutAreGoneOnAFreshDevice() {
        val bob = Customer(0.0, 0.0, null, "Bob", "Riga", null, listOf("+371 3"), UUID.randomUUID(), null, null, null, null, null)
        val milk = Product(UUID.randomUUID(), "Milk", 3.0, 1L, 2.5, null, null, MeasureUnit.LITERS, null, false)
        val dairy = Category(UUID.randomUUID(), "Dairy", null, null, null, null, null)
        val orderId = UUID.randomUUID()
        runBlocking {
            koin.get<ItemRepository>().insert(bob).getOrThrow()
            koin.get<Gateway>().queueList(listOf(milk)).getOrThrow()
            koin.get<CategoryRepository>().insertCategories(arrayListOf(dairy)).getOrThrow()
            val sale = order.model.OrderDto(0.0, 0.0, 0.0, 0.0, 5.0, 9, null, null, null, "9", orderId, null, Instant.parse("2026-03-02T09:00:00Z"), null, null, null, false, false, false)
            koin.get<app.paging.SessionRepository>().syncBatch(listOf(order.model.OrderWithOrderProducts(sale, emptyList<Any>()))).getOrThrow()
        }
        // Everything goes out first, so the deletions that follow are changes to rows the server
        // already holds.
        assertEquals(SyncStatus.SYNCED, sync())
        runBlocking {
            koin.get<ItemRepository>().removeAllIn(setOf(bob.customerId)).getOrThrow()
            koin.get<MovementRepository>().removeAll(setOf(milk.productId)).getOrThrow()
            koin.get<CategoryRepository>().deleteCategories(setOf(dairy.categoryId)).getOrThrow()
            // Called with the order's id, this is the order's deletion. The order stays in the
            // table with a `deleted_at` value, read next.
            koin.get<app.movements.PaymentRepository>().syncSet(setOf(orderId)).getOrThrow()
        }
        val orderDeletedAt = deletedAt(orderId)!!

        syncToASecondDevice()

        runBlocking {
            assertEquals(null, koin.get<ItemRepository>().findByUuid(bob.customerId).getOrThrow())
            assertEquals(null, koin.get<MovementRepository>().findById(milk.productId).getOrThrow())
            // Customer and product are not found at all after the sync. The category is still
            // found, with its `deletedAt` set.
            assertNotNull(koin.get<CategoryRepository>().getCategory(dairy.categoryId).getOrThrow()!!.deletedAt)
        }
        // The fresh device must hold the same deletion time that the first device stamped.
        assertEquals(orderDeletedAt, deletedAt(orderId))
    }
}
