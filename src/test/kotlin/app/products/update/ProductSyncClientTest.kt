package app.products.update

import app.debt.LocalApi
import app.measure.MeasureUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import products.form.Product
import java.util.UUID

/**
 * Product sync over a real HTTP connection to a local server: a page of products is read out of
 * the server's envelope, a push is wrapped in "products", and the stored products file comes back
 * as raw bytes from the token's path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductSyncClientTest {
    private val api = LocalApi()
    private val client = ProductSyncClient(api.client)
    private val productId = UUID.fromString("00000000-0000-0000-0000-0000000000c1")

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun pageOfProductsIsReadFromTheEnvelope() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"data":[{"product_id":"$productId","model":"Tea","amount":4.0,
            "per_stack":6,"price":12.5,"purchase_price":null,"unit":"KILOGRAMS","barcode":"4600","is_discount_prohibited":true}],
            "current_page":2,"last_page":2},"message":null,"errors":null}"""

        val page = client.fetchProductsPage(Instant.parse("2026-01-01T00:00:00Z"), 2).getOrThrow()

        val product = (page.data as List<*>).single() as Product
        assertEquals(productId, product.productId)
        assertEquals(6L, product.perStack)
        assertEquals(MeasureUnit.KILOGRAMS, product.unit)
        assertEquals(null, product.createdAt)
        assertTrue(api.requests.single(), api.requests.single().startsWith("GET /api/sync/products?page=2&last_synced_at=2026-01-01T00%3A00%3A00Z"))
    }

    @Test
    fun pushedProductsAreWrappedInProducts() = runBlocking {
        api.reply = 200 to "{}"
        val product = Product(productId, "Tea", 4.0, 6L, 12.5, 9.0, null, MeasureUnit.PIECES, "4600", false, null, null, null, null)

        assertTrue(client.pushProducts(listOf(product)).isSuccess)

        val sent = api.requests.single()
        assertTrue(sent, sent.startsWith("POST /api/sync/products {\"products\":[{\"product_id\":\"$productId\",\"model\":\"Tea\""))
        assertTrue(sent, sent.contains("\"purchase_price\":9.0"))
    }

    @Test
    fun storedProductsFileIsReadFromTheTokensPath() = runBlocking {
        api.reply = 200 to "[1,2]"
        assertArrayEquals("[1,2]".toByteArray(), client.fetchStorageProducts("t0k").getOrThrow())
        assertTrue(api.requests.single(), api.requests.single().startsWith("GET /storage/products/t0k "))
    }
}
