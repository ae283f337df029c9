/*
 * Drives the order success screen's receipt export from end to end under Robolectric. The UI tests
 * save order 7 through the Gateway and SessionRepository from Koin, launch a ComponentActivity
 * that hosts AppNavHost, navigate to the success route and tap a format and then "Share invoice".
 * Each result is checked either as a share intent, whose PDF is read back from filesDir with
 * OpenPDF, or as a job caught by the shadowed PrintManager, whose adapter the test then drives
 * through layout and write by hand. Two tests call ReceiptRenderer and ReceiptDocumentAdapter
 * directly, without the screen. The jobs list, Koin and the Qonversion test catalogue are global,
 * so tearDown resets each of them after every test.
 */
package app.printing.receipt

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.order2.Order
import app.order2.OrderProduct
import app.paging.SessionRepository
import app.debt.LocalApi
import app.ui9.AppNavHost
import app.ui9.withArguments
import com.dalsadex.android.StartApp
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import customers.Customer
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import order.model.OrderDto
import order.model.OrderWithOrderProducts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import products.form.Product

/**
 * The order success screen's print and narrow receipt, opened through the started app's navigation host
 * for an order saved through the app's order store (order 7: tea 2 x 12.5, milk 1 x 12.5, 37.5 in all).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ReceiptPrintingTest.RecordingPrintManager::class])
class ReceiptPrintingTest {
    /** The device's print service, which Robolectric lacks: it keeps the jobs handed to it. */
    @Implements(PrintManager::class)
    class RecordingPrintManager {
        /**
         * While this shadow is configured, this replaces PrintManager.print for every instance, so
         * nothing reaches a real print service; the name and adapter are kept so a test can replay
         * the print service's layout and write calls.
         */
        @Implementation
        fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            jobs += printJobName to documentAdapter
            // The shown tests read only jobs, never the returned PrintJob.
            return null
        }

        /**
         * Robolectric creates the shadow instances itself, so the tests reach the recorded jobs
         * only through this companion list; it outlives each test, which is why tearDown clears
         * it.
         */
        companion object { val jobs = mutableListOf<Pair<String, PrintDocumentAdapter>>() }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Two tests never launch an activity, so this stays null for them and tearDown destroys it
     * only when it is set.
     */
    private var activity: ComponentActivity? = null
    /**
     * Assigned inside the setContent composition, not in openSuccessScreen itself, which waits for
     * isInitialized before it navigates.
     */
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        activity?.let { StartApp.destroy(it) }
        // Idling after the destroy runs the main looper work that the destroy queued while Koin is
        // still started.
        shadowOf(Looper.getMainLooper()).idle()
        RecordingPrintManager.jobs.clear()
        Qonversion.setTestCatalogue(emptyMap(), emptyMap())
        stopKoin()
    }

    /**
     * Polls done until it is true or 10 seconds pass.
     */
    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, done = done)

    private fun nodes() = StartApp.semanticsNodes(activity!!)

    private fun click(text: String) = StartApp.tap(activity!!, text)

    /**
     * Extracts the text of every page and joins the pages with newlines, so the assertions can
     * search the whole document.
     */
    private fun pdfText(file: File) = PdfReader(file.path).use { reader -> (1..reader.numberOfPages).joinToString("\n") { PdfTextExtractor(reader).getTextFromPage(it) } }

    /** The print service's file to write into ([ParcelFileDescriptor.open] needs java.io opened to Robolectric). */
    private fun destination(file: File): ParcelFileDescriptor {
        // The stream stays open until the descriptor's close(); the tests' use blocks close it
        // after onWrite, so the file is complete before pdfText reads it.
        val stream = java.io.FileOutputStream(file)
        // The copy constructor gets null, and the overrides make the file descriptor and close()
        // go to the stream alone.
        return object : ParcelFileDescriptor(null as ParcelFileDescriptor?) {
            override fun getFileDescriptor() = stream.fd
            override fun close() = stream.close()
        }
    }

    /** Saves order 7 through the app's order store and opens its success screen in the app's navigation host; gives its id. */
    private fun openSuccessScreen(): UUID {
        StartApp.attachProviders()
        val koin = GlobalContext.get()
        // Both products have 10 in stock, a price of 12.5 and a purchase price of 8.
        val products = listOf("Green tea", "Milk").map { Product(UUID.randomUUID(), it, 10.0, 1L, 12.5, 8.0, null, MeasureUnit.PIECES, null, false) }
        val id = UUID.randomUUID()
        runBlocking {
            // The products are queued first, so the order lines below refer to product ids that
            // are already stored.
            koin.get<Gateway>().queueList(products).getOrThrow()
            val order = OrderDto(0.0, 0.0, 0.0, 0.0, 37.5, 7, null, null, null, "7", id, null,
                Instant.parse("2026-03-02T09:00:00Z"), null, null, null, false, false, false)
            // The two lines are 2 x 12.5 = 25 and 1 x 12.5 = 12.5, which gives the order total of
            // 37.5 set above.
            koin.get<SessionRepository>().syncBatch(listOf(OrderWithOrderProducts(order, listOf(
                OrderProduct(2.0, 12.5, 8.0, products[0].productId, id), OrderProduct(1.0, 12.5, 8.0, products[1].productId, id),
            )))).getOrThrow()
        }
        activity = StartApp.launch(ComponentActivity::class.java)
        activity!!.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity!!) { }
        }
        // Waits for the composition to assign navController; calling navigate before that would
        // throw on the uninitialized lateinit.
        settle { ::navController.isInitialized }
        navController.navigate(withArguments("order_form_success_screen", id, false))
        // A text starting with "#7 " shows the screen has loaded order 7 from the store.
        settle { nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("#7 ") } } }
        return id
    }

    @Test
    fun theNarrowReceiptIsSharedWithTheOrdersLinesAndTotal() {
        openSuccessScreen()
        click("Receipt")
        click("Share invoice")
        // peek leaves the intent in place for the nextStartedActivity read on the next line, which
        // consumes it.
        settle { shadowOf(activity!!).peekNextStartedActivity() != null }
        val shared = shadowOf(activity!!).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", shared.type)
        // The shared stream's last path segment is the file name that pdfText then opens in
        // filesDir.
        assertEquals("Order #7.pdf", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        // Read back with OpenPDF: both lines (amount x price, then the line's sum), the total, and without a plan the app's QR code.
        val text = pdfText(File(app.filesDir, "Order #7.pdf"))
        listOf("Green tea", "2x12.5", "25", "Milk", "1x12.5", "In total", "37.5", "Made with Dalsadex").forEach { assertTrue(text, it in text) }
        // The receipt format shares the file and starts no print job.
        assertTrue(RecordingPrintManager.jobs.isEmpty())
    }

    @Test
    fun theSwitchesShowTheStatusAndHideTheMarketAndTheFormatUsedIsTheNextOrdersToo() {
        // The seller's market, which the receipt shows by default.
        LocalApi(forApp = true).use { api ->
            api.answer = { 200 to """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":[],"market":"Corner shop","currency":"KZT",
                "phone":"555","id":7,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}""" }
            // The answer above gives the seller's market "Corner shop" and phone "555"; the use
            // block closes the local server when the test ends.
            val id = openSuccessScreen()
            click("Receipt")
            // Each switch is the box before its text.
            listOf("Show the order status", "Show contacts and market name").forEach { label ->
                nodes().let { all -> all.take(all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }) }
                    .last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
                // Idling applies each toggle before the next label is looked up.
                shadowOf(Looper.getMainLooper()).idle()
            }
            click("Share invoice")
            settle { shadowOf(activity!!).nextStartedActivity != null }
            val receipt = File(app.filesDir, "Order #7.pdf")
            val text = pdfText(receipt)
            assertTrue(text, "Status: Paid" in text && "Corner shop" !in text)
            // The success screen of the next order opens on the receipt.
            receipt.delete()
            navController.navigate(withArguments("order_form_success_screen", id, false))
            // The condition needs no new share and a single "#7 " header, so the second success
            // screen is showing before its share is tapped.
            settle { shadowOf(activity!!).nextStartedActivity == null && StartApp.nodeTexts(activity!!).count { it.startsWith("#7 ") } == 1 }
            click("Share invoice")
            // No format is tapped this time: the receipt is written only if the format chosen
            // before is kept for the next order.
            settle { receipt.exists() }
            assertTrue(receipt.exists())
        }
    }

    @Test
    fun thePrintFormatHandsTheReceiptToThePrintService() {
        openSuccessScreen()
        click("Print")
        click("Share invoice")
        settle { RecordingPrintManager.jobs.isNotEmpty() }
        // single() also fails if the screen handed over more than one job.
        val (name, adapter) = RecordingPrintManager.jobs.single()
        assertEquals("Order #7", name)
        // Nothing is shared: the print dialog is the way out.
        assertNull(shadowOf(activity!!).nextStartedActivity)
        // The print service lays the document out and has it written into its own file: the receipt as it was written.
        var info: PrintDocumentInfo? = null
        // The old attributes, the cancellation signal and the extras are null; the callback only
        // records the PrintDocumentInfo.
        adapter.onLayout(null, PrintAttributes.Builder().build(), null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(i: PrintDocumentInfo, changed: Boolean) { info = i }
        }, null)
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, info!!.contentType)
        val out = File(app.cacheDir, "printed.pdf")
        var written: Array<out PageRange>? = null
        destination(out).use {
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), it, null, object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>) { written = pages }
            })
        }
        // The adapter reports back the page range it was asked to write.
        assertEquals(PageRange.ALL_PAGES, written!!.single())
        // The narrow receipt's summary table, without the rows that are zero for order 7, and without its status (the switch is off).
        val text = pdfText(out)
        assertTrue(text, "In total37.5" in text)
        // For order 7 the discount, delivery and commission are all zero, so their rows are left
        // out, and the status is off by default.
        listOf("Discount", "Delivery", "Commission", "Status").forEach { assertFalse(text, it in text) }
    }

    @Test
    fun theReceiptOnAPlanShowsTheMarketTheCustomerAndTheOrdersRows() = runBlocking {
        StartApp.attachProviders()
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-3-5" to QEntitlement("users-3-5", true, null)))
        val ann = Customer(0.0, 0.0, null, "Ann", "Riga", null, listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)
        // A 10% discount of 2.5, a delivery of 3 and a commission of 2% (of 25.5, 0.51), on credit, with its status shown.
        val order = Order(UUID.randomUUID(), null, 10.0, 2.5, true, 3.0, "Leave at the door", null, ann, 2.0, 4L, "4", false, true, 26.01,
            Instant.parse("2026-03-02T09:00:00Z"))
        val tea = Product(UUID.randomUUID(), "Green tea", 2.0, 1L, 12.5, 6.0, null, MeasureUnit.PIECES, null, false, null, null, null, null)
        // The receipt is written to filesDir under the name of order 4, which the next line reads
        // back.
        ReceiptRenderer(app).printReceipt(order, "Corner shop", "555", listOf(tea), true)
        val text = pdfText(File(app.filesDir, "Order #4.pdf"))
        listOf("Corner shop", "555", "Customer: Ann Riga", "Phone: +371 1", "Comment: Leave at the door", "Status: Debt",
            "Total for products25", "Discount: 10%2.5", "Delivery 3", "Commission 2%0.51", "In total26.01").forEach { assertTrue(text, it in text) }
        // On a plan the receipt ends without the app's QR code.
        assertFalse(text, "Made with" in text)
    }

    @Test
    fun aReceiptThatCannotBeReadFailsThePrintServicesWrite() {
        // The adapter points at a file that does not exist, so its write cannot read the receipt.
        val adapter = ReceiptPrinter.ReceiptDocumentAdapter("Order #1", File(app.cacheDir, "missing.pdf"))
        var failure: CharSequence? = null
        destination(File(app.cacheDir, "out.pdf")).use {
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), it, null, object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFailed(error: CharSequence?) { failure = error }
            })
        }
        // The failure text passed to onWriteFailed names the missing file.
        assertTrue(failure.toString(), "missing.pdf" in failure.toString())
    }
}
