package app.products.update

import app.debt.LocalApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Product sync over a real HTTP connection to a local server: the stored products file comes back
 * as raw bytes from the token's path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductSyncClientTest {
    private val api = LocalApi()
    private val client = ProductSyncClient(api.client)

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun storedProductsFileIsReadFromTheTokensPath() = runBlocking {
        api.reply = 200 to "[1,2]"
        assertArrayEquals("[1,2]".toByteArray(), client.fetchStorageProducts("t0k").getOrThrow())
        assertTrue(api.requests.single(), api.requests.single().startsWith("GET /storage/products/t0k "))
    }
}
