/*
 * Runs the products' part of the sync end to end through the SyncViewModel that the started app's
 * Koin provides, over the app's database and a LocalApi server. Each test sets how the server
 * answers by path, then calls storeAndSync. That call writes a three-byte photo for the tea, saves
 * the tea through CacheApi as a product not yet synced, and runs one sync. The test then checks
 * the sync status, the requests the server recorded, and what CacheApi still lists to send.
 */
package app.products

import android.util.Base64
import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.measure.MeasureUnit
import app.photos.CacheApi
import app.sync.SyncStatus
import app.sync.SyncViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import products.form.Product

/** The products' part of the app's sync, as the started app's Koin gives it, over the app's database and a local server. */
@RunWith(RobolectricTestRunner::class)
class ProductsSyncTest {
    /**
     * LocalApi records each request as a line that starts with its method and path, and the tests
     * search those lines with startsWith.
     */
    private val api = LocalApi(forApp = true)
    private val koin = GlobalContext.get()
    /**
     * The folder is created up front so that storeAndSync can write tea.jpg into it; the tea's
     * photo path points at that file.
     */
    private val photos = File(RuntimeEnvironment.getApplication().filesDir, "product_photos").apply { mkdirs() }
    /**
     * The fields the upload must carry are amount 4, per_stack 1, price 12.5, purchase price 8,
     * the photo path, PIECES and the barcode.
     */
    private val tea = Product(UUID.randomUUID(), "Tea", 4.0, 1L, 12.5, 8.0, File(photos, "tea.jpg").path, MeasureUnit.PIECES, "4600001", false)
    private val milk = UUID.randomUUID()
    /**
     * A server row in the sync page's JSON form, with a null purchase price and a photo named
     * milk.png that the first test's server answers 404 for.
     */
    private val milkRow = """{"product_id":"$milk","model":"Milk","amount":3.0,"per_stack":1,"price":2.5,"purchase_price":null,"photo":"milk.png","unit":"LITERS","barcode":null,"is_discount_prohibited":true,"created_at":"2026-01-05T10:00:00Z","updated_at":"2026-01-05T10:00:00Z","deleted_at":null,"synced_at":null}"""

    @After
    fun stop() {
        // The database comes from Koin, so it is closed while Koin still holds it, before
        // stopKoin.
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    /**
     * A getter, so each use asks the running Koin for CacheApi again.
     */
    private val products get() = koin.get<CacheApi>()

    /**
     * Builds one sync page body from the given rows; with no rows it gives an empty page.
     */
    private fun page(vararg rows: String) = LocalApi.syncPage(*rows)

    private fun storeAndSync() = runBlocking {
        File(photos, "tea.jpg").writeBytes(byteArrayOf(1, 2, 3))
        products.saveAll(listOf(tea)).getOrThrow()
        koin.get<SyncViewModel>().sync()
    }

    @Test
    fun theSentProductAndTheServersWhosePhotoIsGoneAreStoredSynced() {
        // The products page returns the milk row, any /storage/ download gets 404, and every other
        // sync path returns an empty page.
        api.answer = { path -> if (path == "/api/sync/products") page(milkRow) else if (path.startsWith("/storage/")) 404 to "" else page() }

        storeAndSync()

        // The photo's 404 does not turn the sync into a failure.
        assertEquals(SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        val sent = api.requests.single { it.startsWith("POST /api/sync/products") }
        // The photo goes out as a data URI: the prefix followed by the file's bytes in Base64
        // without line wraps, which is four characters for the three bytes.
        val photo = "data:image/jpg;base64," + Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.NO_WRAP)
        // The expected text stops before the timestamps, so only the product's own fields are
        // pinned; the failure message shows the whole request.
        assertTrue(sent, sent.contains("""{"products":[{"product_id":"${tea.productId}","model":"Tea","amount":4.0,"per_stack":1,"price":12.5,"purchase_price":8.0,"photo":"$photo","unit":"PIECES","barcode":"4600001","is_discount_prohibited":false"""))
        // Both are stored and synced: none is left to send; the sent product keeps its photo file, the server's is kept without its own.
        assertEquals(emptyList<Product>(), runBlocking { products.getProductsToSynchronize().getOrThrow() })
        // deleteById gives back the stored row, so its photo path is compared with the tea's own.
        assertEquals(tea.photo, runBlocking { products.deleteById(tea.productId).getOrThrow() }?.photo)
        val stored = runBlocking { products.deleteById(milk).getOrThrow() }!!
        assertEquals("Milk" to MeasureUnit.LITERS, stored.model to stored.unit)
        assertNotNull(stored.syncedAt)
        // No file was written for milk.png, because its download was refused.
        assertFalse(File(photos, "milk.png").exists())
    }

    @Test
    fun aProductSoldWhileItsUploadRunsKeepsItsStockForTheNextSync() {
        // Two of the tea are sold while it goes out; then the server gives its copy of the tea back.
        api.keepUploads("/api/sync/products") { runBlocking { products.updateQuantity(-2.0, tea.productId).getOrThrow() } }

        // During the upload, keepUploads's callback takes 2 off the tea's amount of 4.
        storeAndSync()

        // The failure message lists every recorded request, to help trace a status other than
        // SYNCED.
        assertEquals(api.requests.toString(), SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        // The amount is 4 less the 2 sold, which gives 2. The tea is still listed to send, so the
        // copy the server returned neither restored the uploaded amount nor marked the sale as
        // synced.
        assertEquals(listOf(2.0), runBlocking { products.getProductsToSynchronize().getOrThrow() }.map { it.amount })
    }

    @Test
    fun aFailedUploadLeavesTheProductToSendAndAsksNoPage() {
        api.answer = { path -> if (path == "/api/sync/products") 500 to """{"success":false,"message":"down","errors":null}""" else page() }

        storeAndSync()

        assertEquals(SyncStatus.FAILED, koin.get<SyncViewModel>().stateFlow.value)
        // Once the POST fails, no page of products is fetched.
        assertTrue(api.requests.toString(), api.requests.none { it.startsWith("GET /api/sync/products") })
        // The tea stays listed to send after the failed upload.
        assertEquals(listOf(tea.productId), runBlocking { products.getProductsToSynchronize().getOrThrow() }.map { it.productId })
    }
}
