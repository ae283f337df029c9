package app.printing.receipt

import android.content.Intent
import app.measure.MeasureUnit
import app.order2.Order
import com.dalsadex.android.StartApp
import com.lowagie.text.Document
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import customers.Customer
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import products.form.Product

/** The order's invoice PDF as the started app writes it (its Koin gives the plan check), read back with OpenPDF. */
@RunWith(RobolectricTestRunner::class)
class InvoicePdfTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = StartApp.attachProviders()

    @After
    fun tearDown() {
        Qonversion.setTestCatalogue(emptyMap(), emptyMap())
        stopKoin()
    }

    private fun order(customer: Customer?, declined: Boolean = false) =
        Order(UUID.randomUUID(), null, 10.0, 2.5, true, 3.0, null, null, customer, 2.0, 4L, "4", declined, true, 26.01, Clock.System.now())

    private fun tea(amount: Double) =
        Product(UUID.randomUUID(), "Green tea", amount, 1L, 12.5, 6.0, null, MeasureUnit.PIECES, null, false, null, null, null, null)

    private fun text(name: String) = PdfReader(File(app.filesDir, "$name.pdf").path).use { PdfTextExtractor(it).getTextFromPage(1) }

    @Test
    fun theInvoiceFollowsThePlanTheMarketAndTheOrdersRows() = runBlocking {
        // Unpaid (the stand-in's default): the invoice says what made it, and the market line needs both its name and phone.
        ReceiptBuilder(app).renderInvoice(order(null), "Corner shop", null, false, listOf(tea(2.0)))
        val unpaid = text("Invoice #4")
        assertTrue(unpaid, "Made with Dalsadex" in unpaid)
        assertFalse(unpaid, "Corner shop" in unpaid)
        assertEquals("application/pdf", shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        // On a plan: no such line; the market, the customer, the status, the products' total, the percent discount and
        // its amount, the delivery, the commission in percent and its amount (2 % of 25 - 2.5 + 3), the line (its unit,
        // amount, price and sum) and the closing line of the units and the total show.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-3-5" to QEntitlement("users-3-5", true, null)))
        val ann = Customer(0.0, 0.0, null, "Ann", "Riga", null, listOf("+371 1"), UUID.randomUUID(), null, null, null, null, null)
        ReceiptBuilder(app).renderInvoice(order(ann), "Corner shop", "555", true, listOf(tea(2.0)))
        val paid = text("Invoice #4")
        assertFalse(paid, "Made with" in paid)
        listOf("Corner shop, 555", "Customer: Ann Riga", "Phone: +371 1", "Status: Debt", "Total for products25", "Discount: 10%2.5",
            "Delivery 3", "Commission 2%0.51", "In total26.01", "1 Green teaPieces212.525", "Total items: Total pieces: 2, in the amount of 26.01")
            .forEach { assertTrue(paid, it in paid) }
        // A declined order's status is Canceled.
        ReceiptBuilder(app).renderInvoice(order(ann, declined = true), "Corner shop", "555", true, listOf(tea(2.0)))
        assertTrue(text("Invoice #4"), "Status: Canceled" in text("Invoice #4"))
    }

    @Test
    fun aDocumentWithoutItsWriterIsNotShared() = runBlocking {
        // The writer and file are set only by the document's writers: without them the share is skipped, not thrown.
        ReceiptBuilder(app).sharePdf(Document())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
