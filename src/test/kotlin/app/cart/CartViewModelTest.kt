package app.cart

import app.database.migration.QueryDatabase
import app.gateway.Gateway
import app.measure.MeasureUnit
import checkout.ProductItem
import com.dalsadex.android.StartApp
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import products.form.Product

/** The cart as the started app's Koin gives it: its product search over the app's database. */
@RunWith(RobolectricTestRunner::class)
class CartViewModelTest {
    private val koin = GlobalContext.get()

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    private fun waitFor(viewModel: CartViewModel, condition: (OrderPreviewState) -> Boolean): OrderPreviewState {
        StartApp.waitUntil(20_000, stepMs = 0) { condition(viewModel.stateFlow.value) }
        return viewModel.stateFlow.value
    }

    private fun product(model: String) =
        Product(UUID.randomUUID(), model, 10.0, 6L, 12.5, 8.0, null, MeasureUnit.values().first(), null, false)

    @Test
    fun aSearchedProductIsPickedFromTheHintsAndAddedToTheCart() {
        val tea = product("Green tea")
        runBlocking { koin.get<Gateway>().queueList(listOf(tea, product("Coffee"))).getOrThrow() }
        val viewModel = koin.get<CartViewModel>()

        viewModel.handleEvent(ProductModelChanged("tea"))
        val hinted = waitFor(viewModel) { it.productsTips.isNotEmpty() }
        assertEquals(listOf("Green tea"), hinted.productsTips.map { (it as Product).model })

        viewModel.handleEvent(ProductHintClicked(tea))
        viewModel.handleEvent(SimpleOrderEvent.saveProduct)
        val item = waitFor(viewModel) { it.productItems.isNotEmpty() }.productItems.single() as ProductItem
        // The picked product comes with its stack size as the amount and its price.
        assertEquals(tea.productId, item.selectedProduct!!.productId)
        assertEquals("6", item.amount)
        assertEquals(12.5, item.price, 0.0)
    }

    @Test
    fun aProductAlreadyInTheCartIsNotPickedAgain() {
        val tea = product("Green tea")
        runBlocking { koin.get<Gateway>().queueList(listOf(tea)).getOrThrow() }
        val viewModel = koin.get<CartViewModel>()
        viewModel.handleEvent(ProductModelChanged("tea"))
        viewModel.handleEvent(ProductHintClicked(tea))
        viewModel.handleEvent(SimpleOrderEvent.saveProduct)
        waitFor(viewModel) { it.productItems.isNotEmpty() }

        // A new item picking the same product warns instead, and its model is cleared.
        viewModel.handleEvent(ProductModelChanged("green"))
        viewModel.handleEvent(ProductHintClicked(tea))
        val state = waitFor(viewModel) { it.showProductAlreadyAddedDialog }
        assertTrue(state.showProductAlreadyAddedDialog)
        assertEquals(null, state.productItem.selectedProduct)
        assertEquals("", state.productItem.model)
        assertEquals(1, state.productItems.size)
    }
}
