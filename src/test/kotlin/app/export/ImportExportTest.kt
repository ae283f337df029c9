/*
 * Drives the real launcher activity through Compose semantics nodes, with LocalApi answering the
 * sync and seller calls. FolderDocuments stands in for the folder the system picker returns. A
 * test saves a product, a customer, an order with its debt and an expense straight through the
 * app's Koin repositories, then clicks through the menu. Each picker request is answered with a
 * uri through Robolectric's shadow activity. The written JSON file is inspected, and after an
 * import the database is checked to hold a second copy of every row, with each copy's references
 * pointing at the other copies.
 */
package app.export

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.AppDatabase
import app.debt.LocalApi
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.payment2.Payment
import app.payment2.PaymentType
import app.sync4.AccountSyncer
import app.order2.OrderProduct
import app.paging.SessionRepository
import app.remote.RemoteApi
import app.settings.SettingsFactory
import com.dalsadex.android.StartApp
import customers.Customer
import expense.model.Expense
import java.io.File
import java.nio.file.Files
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import order.model.OrderDto
import order.model.OrderWithOrderProducts
import orders.suspend.ProductApiRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import products.form.Product

/**
 * The menu's import and export as the started app runs it: the export writes the app's saved
 * data as a JSON file into the picked folder, and importing that file adds its rows under fresh
 * ids, each reference pointing at the imported copy. A file that is no export writes nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportExportTest {
    /**
     * Set by openMenu, which every test calls before tearDown destroys it.
     */
    private lateinit var activity: Activity
    private val seller = """{"success":true,"data":{"seller_type":"SELLER","rights":["ALLOW_IMPORT_OR_EXPORT"],
        "market":"Corner shop","currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
    /**
     * Every /api/sync/ path gets an empty first-and-last page, /api/seller gets the seller above,
     * and any other path gets a 500 with an empty body.
     */
    private val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
    private val api = LocalApi(forApp = true).also {
        it.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else if (path == "/api/seller") 200 to seller else 500 to "" }
    }

    /** The picked folder: a documents provider over a temporary folder (the system's picker stands for it). */
    class FolderDocuments : DocumentsProvider() {
        override fun onCreate() = true
        override fun queryRoots(projection: Array<out String>?) = MatrixCursor(arrayOf(DocumentsContract.Root.COLUMN_ROOT_ID))
        override fun queryDocument(documentId: String, projection: Array<out String>?) =
            MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID)).apply { addRow(arrayOf(documentId)) }
        override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?) =
            MatrixCursor(arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID))
        override fun isChildDocument(parentDocumentId: String, documentId: String) = true
        /**
         * The file is created empty here and filled only when the app writes through openDocument,
         * so tests wait for a non-empty file.
         */
        override fun createDocument(parentDocumentId: String, mimeType: String, displayName: String): String =
            displayName.also { File(folder, it).createNewFile() }
        override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(folder, documentId), ParcelFileDescriptor.parseMode(mode))

        companion object {
            // Kept in the companion because Robolectric, not the test, makes the provider
            // instance; registerFolder empties it before each test that uses it.
            val folder: File = Files.createTempDirectory("export").toFile()
        }
    }

    @After
    fun tearDown() {
        // The activity is destroyed before Koin is stopped and the api closed.
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private fun texts() = StartApp.nodeTexts(activity)

    /**
     * Polls done, with a 10_000 limit and 100 ms pauses passed to StartApp.waitUntil.
     */
    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, activity, pauseMs = 100, done = done)

    private fun click(label: String) {
        // The clickable node with the label is waited for first, then the last matching node in
        // the semantics list is clicked.
        settle { StartApp.semanticsNodes(activity).any { SemanticsActions.OnClick in it.config && label in texts(it) } }
        StartApp.semanticsNodes(activity).last { SemanticsActions.OnClick in it.config && label in texts(it) }
            .config[SemanticsActions.OnClick].action!!()
        // Idling the main looper runs the click's effects before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(node: androidx.compose.ui.semantics.SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * The cast throws if the SettingsFactory Koin gives is no AppDatabase.
     */
    private fun database() = GlobalContext.get().get<SettingsFactory>() as AppDatabase

    private fun openMenu() {
        activity = StartApp.openLauncherActivity()
        settle { "Menu" in texts() }
        click("Menu")
        settle { "Import and export" in texts() }
    }

    /** Answers the picker the menu started with [uri]. */
    private fun pick(uri: Uri) {
        // Takes the activity the menu started for a result and answers it with RESULT_OK and the
        // uri as the intent's data.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's saved data: a product, a customer, the customer's order of the product on credit, and an expense. */
    private fun saveData(customerId: UUID, orderId: UUID) = runBlocking {
        val koin = GlobalContext.get()
        val product = Product(UUID.randomUUID(), "Green tea", 10.0, 1L, 12.5, 8.0, null, MeasureUnit.values().first(), null, false)
        koin.get<Gateway>().queueList(listOf(product)).getOrThrow()
        koin.get<RemoteApi>().clearList(listOf(Customer(0.0, 0.0, null, "Ann Lee", "Riga", null, listOf("555"), customerId, null,
            Instant.parse("2026-03-01T09:00:00Z"), null, null, null))).getOrThrow()
        koin.get<SessionRepository>().syncBatch(listOf(OrderWithOrderProducts(
            OrderDto(0.0, 0.0, 0.0, 0.0, 25.0, 41, null, null, null, "41", orderId, customerId,
                Instant.parse("2026-03-02T09:00:00Z"), null, null, null, false, false, false),
            listOf(OrderProduct(2.0, 12.5, 8.0, product.productId, orderId))))).getOrThrow()
        val at = Instant.parse("2026-03-02T09:00:00Z")
        koin.get<ProductApiRepository>().syncProduct(Payment(UUID.randomUUID(), 25.0, null, customerId, orderId, PaymentType.DEBT, false, null, at, at, null, null)).getOrThrow()
        koin.get<AccountSyncer>().uploadItems(Expense(UUID.randomUUID(), "Rent", 100.0, at, at, null, null)).getOrThrow()
    }

    /**
     * A tree uri over the document id "root", so the export's createDocument lands in
     * FolderDocuments.folder.
     */
    private fun folderUri() = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root")

    private fun registerFolder() {
        // Files left by an earlier test are deleted so that single() later finds only this run's
        // export.
        FolderDocuments.folder.listFiles()?.forEach { it.delete() }
        val info = ProviderInfo().apply {
            authority = AUTHORITY
            exported = true
            grantUriPermissions = true
            readPermission = android.Manifest.permission.MANAGE_DOCUMENTS
            writePermission = android.Manifest.permission.MANAGE_DOCUMENTS
        }
        Robolectric.buildContentProvider(FolderDocuments::class.java).create(info)
        // The provider's read and write permission is MANAGE_DOCUMENTS, so the application is
        // granted it here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_DOCUMENTS)
    }

    @Test
    fun exportWritesTheSavedDataAndImportingItAddsTheRowsUnderNewIds() {
        registerFolder()
        openMenu()
        val customerId = UUID.randomUUID()
        val orderId = UUID.randomUUID()
        saveData(customerId, orderId)

        // Export: everything, as JSON, into the picked folder.
        click("Import and export")
        click("Export")
        click("Next")
        // The sheet's title over the choices, which name the expenses by their notebook, and its Cancel.
        assertTrue(texts().toString(), listOf("What to export", "Products", "Customers", "Orders", "Expense notebook", "All", "Cancel").all { it in texts() })
        click("All")
        click("Next")
        click("Export")
        pick(folderUri())
        settle { FolderDocuments.folder.listFiles().orEmpty().any { it.length() > 0 } }
        // Only one file can exist because the folder was emptied in registerFolder.
        val file = FolderDocuments.folder.listFiles()!!.single()
        assertTrue(file.name, file.name.startsWith("storebook-data-") && file.name.endsWith(".json"))
        val written = file.readText()
        assertTrue(written, listOf("Ann Lee", "Green tea", "$customerId", "$orderId").all { it in written })

        // Import: the written file, picked as the file to import.
        click("Import and export")
        click("Import")
        click("Next")
        pick(Uri.fromFile(file))
        // Two customers means the original plus the imported copy; the copy is told apart by its
        // customer_id.
        settle { database().customerQueries.getCustomersToExport().executeAsList().size == 2 }
        val customers = database().customerQueries.getCustomersToExport().executeAsList()
        assertEquals(listOf("Ann Lee", "Ann Lee"), customers.map { it.name })
        val copy = customers.single { it.customer_id != customerId }
        settle { database().orderQueries.getOrders().executeAsList().size == 2 }
        val orders = database().orderQueries.getOrders().executeAsList()
        val imported = orders.single { it.orderId != orderId }
        // The imported order points at the imported customer, and keeps its line, of the imported product.
        assertEquals(copy.customer_id, imported.customerId)
        val line = database().orderProductQueries.orderProducts(imported.orderId).executeAsList().single()
        assertNotEquals(orderId, imported.orderId)
        val products = database().productQueries.getProducts().executeAsList()
        assertEquals(2, products.size)
        val original = database().orderProductQueries.orderProducts(orderId).executeAsList().single().productId
        // The imported line's product is the one of the two products that the original order's
        // line does not use.
        assertEquals(products.single { it.productId != original }.productId, line.productId)
        // The order's debt comes in on the imported customer and order; the expense under a new id.
        settle { database().paymentQueries.getPayments().size == 2 }
        // The debt whose customer is not the original must belong to both the copied customer and
        // the copied order.
        val debt = database().paymentQueries.getPayments().single { it.customerId != customerId }
        assertEquals(listOf(copy.customer_id, imported.orderId), listOf(debt.customerId, debt.orderId))
        val expenses = { database().expenseQueries.getExpensesToExport().executeAsList() }
        settle { expenses().size == 2 }
        assertEquals(listOf("Rent" to 100.0, "Rent" to 100.0), expenses().map { it.desc to it.amount })
    }

    @Test
    fun exportingOneKindWritesOnlyThatKind() {
        registerFolder()
        openMenu()
        saveData(UUID.randomUUID(), UUID.randomUUID())
        // Each kind by itself, under its key of the file: the customer, the order, its debt, the expense.
        val kinds = listOf("products", "customers", "expenses", "orderWithProducts", "payments")
        // Products is not exported on its own here; each round chooses one of the four other
        // kinds.
        for ((choice, key) in listOf("Customers" to "customers", "Orders" to "orderWithProducts", "Debts" to "payments", "Expense notebook" to "expenses")) {
            // The folder is emptied each round so this round's file is the only one.
            FolderDocuments.folder.listFiles()?.forEach { it.delete() }
            click("Import and export")
            click("Export")
            click("Next")
            click(choice)
            click("Next")
            click("Export")
            pick(folderUri())
            settle { FolderDocuments.folder.listFiles().orEmpty().any { it.length() > 0 } }
            val written = Json.parseToJsonElement(FolderDocuments.folder.listFiles()!!.single().readText()).jsonObject
            // For "Customers" the expected counts over kinds are [0, 1, 0, 0, 0]. Every key must
            // be present even when its list is empty, since getValue throws on a missing key.
            assertEquals(choice, kinds.map { if (it == key) 1 else 0 }, kinds.map { written.getValue(it).jsonArray.size })
        }
    }

    @Test
    fun aFileThatIsNoExportImportsNothing() {
        openMenu()
        saveData(UUID.randomUUID(), UUID.randomUUID())
        // A temporary file whose text is not JSON at all.
        val bad = File.createTempFile("bad", ".json").apply { writeText("not an export") }
        // The sheet's Cancel closes it, and nothing else happens.
        click("Import and export")
        click("Cancel")
        // The "Choose an action" text must disappear after Cancel.
        settle { "Choose an action" !in texts() }
        click("Import and export")
        click("Next")
        pick(Uri.fromFile(bad))
        // The counter only turns true on the sixteenth check, so settle pauses about fifteen times
        // to give the refused import time to run before the counts are read.
        var rounds = 0
        settle { ++rounds > 15 }
        // Still one customer and one order: the bad file added no rows.
        assertEquals(1, database().customerQueries.getCustomersToExport().executeAsList().size)
        assertEquals(1, database().orderQueries.getOrders().executeAsList().size)
        // The menu stays usable.
        assertTrue(texts().toString(), "Import and export" in texts())
    }

    private companion object {
        /**
         * The same authority is used to register the provider and to build the folder uri, so the
         * picked folder resolves to FolderDocuments.
         */
        const val AUTHORITY = "app.export.test.documents"
    }
}
