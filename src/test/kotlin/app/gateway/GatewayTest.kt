package app.gateway

import app.measure.MeasureUnit
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import products.form.Product
import java.util.UUID

/**
 * The products' gateway as the started app's Koin gives it, over the app's database: what the
 * scanner, the cart and the orders' stock changes call. No module gives the app's HTTP client
 * yet, so a plain one is loaded for the sync client (these calls don't reach it).
 */
@RunWith(RobolectricTestRunner::class)
class GatewayTest {
    @After
    fun tearDown() = stopKoin()

    private fun gateway(): Gateway {
        loadKoinModules(module { single { HttpClient() } })
        return GlobalContext.get().get()
    }

    private fun product(model: String, amount: Double, barcode: String?) =
        Product(UUID.randomUUID(), model, amount, 1L, 12.5, 8.0, null, MeasureUnit.values().first(), barcode, false)

    @Test
    fun barcodeFindsTheProductAndStockChangesMoveItsAmount() = runBlocking {
        val gateway = gateway()
        val tea = product("Green tea", 10.0, "4600001")
        gateway.queueList(listOf(tea)).getOrThrow()

        assertEquals(tea.productId, gateway.findByKey("4600001").getOrThrow()!!.productId)
        assertNull(gateway.findByKey("999").getOrThrow())
        assertEquals(listOf("Green tea"), gateway.updateStatus("green", false, null).getOrThrow().map { it.model })

        // An order of 3 takes them out of stock, and cancelling it gives them back.
        gateway.trackScore(-3.0, tea.productId).getOrThrow()
        assertEquals(7.0, gateway.deleteById(tea.productId).getOrThrow()!!.amount, 0.0)
        gateway.trackScore(3.0, tea.productId).getOrThrow()
        assertEquals(10.0, gateway.deleteById(tea.productId).getOrThrow()!!.amount, 0.0)
    }
}
