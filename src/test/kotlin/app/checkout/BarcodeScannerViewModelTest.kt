/*
 * Tests the barcode scanner view model from the app's Koin graph, opened to add products to one
 * order. Products are first queued through the Gateway into the app database. Detected barcodes go
 * in as events, and the tests poll the state flow because lookups run asynchronously. The result
 * handed to the opening screen is caught from ScanEvents' rateProvider flow, which has to be
 * subscribed before the confirming action. After each test the database is closed and Koin
 * stopped, so the next test starts a new graph.
 */
package app.checkout

import app.database.migration.QueryDatabase
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.product4.ProductAction
import barcode.scan.ScanEvents
import com.dalsadex.android.StartApp
import java.util.UUID
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import products.form.Product

/** The barcode scanner as the started app's Koin gives it, adding the scanned products to an order. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScannerViewModelTest {
    private val koin = GlobalContext.get()
    private val orderId = UUID.randomUUID()
    /**
     * Each test instance gets its own view model, with the action and a new order id as Koin
     * parameters. The added result must carry this order id.
     */
    private val viewModel = koin.get<BarcodeScannerViewModel> { parametersOf(ProductAction.ADD_PRODUCT_TO_THE_ORDER, orderId) }

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) = StartApp.waitUntil(20_000, stepMs = 0, done = condition)

    // What the scanner hands on, as the screen that opened it collects it; the sound and vibration
    // signals go to the screen's collector.
    private fun nextScan(): Deferred<barcode.scan.ScanResult> {
        viewModel.scope.launch { viewModel.eventFlow.collect { } }
        // Dispatchers.Unconfined runs the async at once on this thread up to its first suspension,
        // so the subscription exists before any scan is confirmed; first() then completes with the
        // first result emitted.
        return CoroutineScope(Dispatchers.Unconfined).async { koin.get<ScanEvents>().rateProvider().first() }
    }

    @Test
    fun aScannedBarcodeSelectsItsProductAndAddsItToTheOrder() {
        val tea = Product(UUID.randomUUID(), "Green tea", 10.0, 600L, 12.5, 8.0, null, MeasureUnit.values().first(), "4600001", false)
        runBlocking { koin.get<Gateway>().queueList(listOf(tea)).getOrThrow() }
        val scan = nextScan()

        viewModel.onEvent(BarcodeDetected("4600001"))
        waitFor { viewModel.stateFlow.value.showAddProductDialog }
        val state = viewModel.stateFlow.value
        assertEquals(tea.productId, state.selectedProduct!!.productId)
        // The first scan of a product fills in one pack: its stack of 600.
        assertEquals("600", state.amount)
        // A scan while the last one is being handled (a second and a half) is dropped.
        viewModel.onEvent(BarcodeDetected("4600001"))
        // Waiting for detection to end shows the dropped scan was handled and left the amount
        // unchanged.
        StartApp.waitUntil(5_000) { !viewModel.stateFlow.value.isDetecting }
        assertEquals("600", viewModel.stateFlow.value.amount)
        // A second scan of the same product adds its pack to the amount, which shows grouped; + adds one more pack, - takes one off.
        viewModel.onEvent(BarcodeDetected("4600001"))
        // 600 + 600 = 1200, shown with a space grouping the thousands.
        waitFor { viewModel.stateFlow.value.amount == "1 200" }
        viewModel.onEvent(ScannerActions.incrementAmount)
        // Stepping writes the amount without the group space: 1200 + 600 reads "1800".
        assertEquals("1800", viewModel.stateFlow.value.amount)
        viewModel.onEvent(ScannerActions.decrementAmount)
        viewModel.onEvent(ScannerActions.decrementAmount)
        viewModel.onEvent(ScannerActions.incrementAmount)
        // 1800 − 600 − 600 + 600 = 1200.
        assertEquals("1200", viewModel.stateFlow.value.amount)

        // refreshProduct completes the add: it emits the result the screen collects and closes the
        // dialog.
        viewModel.onEvent(ScannerActions.refreshProduct)
        waitFor { scan.isCompleted }
        val added = runBlocking { scan.await() }.result!!
        assertEquals(tea.productId, added.productId)
        assertEquals(orderId, added.orderId)
        // The result carries the plain number 1200.0, with no grouping.
        assertEquals(1200.0, added.amount, 0.0)
        assertTrue(!viewModel.stateFlow.value.showAddProductDialog)
    }

    @Test
    fun cancelDropsTheTypedAmountSoTheNextProductScannedAloneGoesToTheOrder() {
        val (tea, coffee) = listOf("Green tea" to "4600001", "Coffee" to "4600002").map { (model, code) ->
            Product(UUID.randomUUID(), model, 10.0, 1L, 12.5, 8.0, null, MeasureUnit.values().first(), code, false)
        }
        runBlocking { koin.get<Gateway>().queueList(listOf(tea, coffee)).getOrThrow() }
        val scan = nextScan()
        viewModel.onEvent(BarcodeDetected("4600001"))
        waitFor { viewModel.stateFlow.value.showAddProductDialog }
        viewModel.onEvent(AmountChanged("5"))
        // clearAmount is the cancel. The typed 5 is dropped and detection resumes.
        viewModel.onEvent(ScannerActions.clearAmount)
        StartApp.waitUntil(5_000) { !viewModel.stateFlow.value.isDetecting }

        // The camera's analyzer reads barcodes on its own thread.
        thread { viewModel.onEvent(BarcodeDetected("4600002")) }.join()
        waitFor { viewModel.stateFlow.value.selectedProduct?.productId == coffee.productId }
        // The new product starts at its own stack of 1, not the 5 typed before the cancel.
        assertEquals("1", viewModel.stateFlow.value.amount)
        viewModel.onEvent(ScannerActions.confirmOrder)
        waitFor { scan.isCompleted }
        val added = runBlocking { scan.await() }.result!!
        // Only the second product's line is handed on, with amount 1.0.
        assertEquals(listOf(coffee.productId, 1.0), listOf(added.productId, added.amount))
    }
}
