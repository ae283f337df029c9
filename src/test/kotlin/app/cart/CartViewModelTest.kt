package app.cart

import app.database.migration.QueryDatabase
import app.flow6.StringRes
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.ui9.StringResources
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
    fun aSearchedProductIsPickedFromTheHintsAndStepsByItsStack() {
        val tea = product("Green tea")
        runBlocking { koin.get<Gateway>().queueList(listOf(tea, product("Coffee"))).getOrThrow() }
        val viewModel = koin.get<CartViewModel>()
        // Without a model, the sheet's line is refused.
        viewModel.handleEvent(SimpleOrderEvent.saveProduct)
        assertEquals(app.flow6.StringRes(app.ui9.StringResources.validationErrorFieldRequired), waitFor(viewModel) { it.productItem.error != null }.productItem.error)
        assertEquals(0, viewModel.stateFlow.value.productItems.size)

        viewModel.handleEvent(ProductModelChanged("tea"))
        val hinted = waitFor(viewModel) { it.productsTips.isNotEmpty() }
        assertEquals(listOf("Green tea"), hinted.productsTips.map { (it as Product).model })

        viewModel.handleEvent(ProductHintClicked(tea))
        // The sheet's + and - step by the stack (6); past the stock (10), the amount shows what it leaves short.
        val sheet = { viewModel.stateFlow.value.productItem.let { listOf(it.amount, it.inStock) } }
        viewModel.handleEvent(SimpleOrderEvent.incrementAmount)
        assertEquals(listOf("12", "-2"), sheet())
        viewModel.handleEvent(SimpleOrderEvent.decrementAmount)
        assertEquals(listOf("6", null), sheet())
        // Sold by weight, an amount typed with a decimal comma (as its field takes it) steps too.
        viewModel.handleEvent(ProductHintClicked(Product(UUID.randomUUID(), "Rice", 10.0, 1L, 3.0, 2.0, null, MeasureUnit.KILOGRAMS, null, false)))
        viewModel.handleEvent(ProductItemAmountChanged("1,5"))
        viewModel.handleEvent(SimpleOrderEvent.incrementAmount)
        assertEquals(listOf("2.5", null), sheet())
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

    @Test
    fun aPickedProductsModelTypedOverDropsThePickAndSearchesAnew() {
        val tea = product("Green tea")
        val coffee = product("Coffee")
        runBlocking { koin.get<Gateway>().queueList(listOf(tea, coffee)).getOrThrow() }
        val viewModel = koin.get<CartViewModel>()
        // The product's model typed in full, then picked.
        viewModel.handleEvent(ProductModelChanged("Green tea"))
        waitFor(viewModel) { it.productsTips.isNotEmpty() }
        viewModel.handleEvent(ProductHintClicked(tea))
        // Typed over, the pick goes and the new text is searched; the product picked from it is the line saved, with its purchase price.
        viewModel.handleEvent(ProductModelChanged("Coffee"))
        val hinted = waitFor(viewModel) { it.productItem.showProductHints }
        assertEquals(listOf(null, "Coffee"), listOf(hinted.productItem.selectedProduct, hinted.productItem.model))
        viewModel.handleEvent(ProductHintClicked(hinted.productsTips.single() as Product))
        viewModel.handleEvent(SimpleOrderEvent.saveProduct)
        assertEquals(listOf(coffee.productId to 8.0), waitFor(viewModel) { it.productItems.isNotEmpty() }.productItems.map { (it as ProductItem).let { line -> line.selectedProduct?.productId to line.purchasePrice } })
    }

    @Test
    fun anEditedOrdersLineTakenOffAndPickedAgainCountsTheStockTheOrderTook() {
        // 4 left in stock; the edited order took 6, which its line, as the form hands it over, counts as its own.
        val tea = product("Green tea").let { Product.`copy$default`(it, null, 4.0, 0L, 0.0, null, 16383 - 4) }
        runBlocking { koin.get<Gateway>().queueList(listOf(tea)).getOrThrow() }
        val viewModel = koin.get<CartViewModel>()
        val line = ProductItem(selectedProduct = Product.`copy$default`(tea, null, 10.0, 0L, 0.0, null, 16383 - 4), amount = "6", price = 12.5)
        viewModel.handleEvent(ViewAppeared(listOf(line)))
        viewModel.handleEvent(DeleteProductClicked(line))
        viewModel.handleEvent(ProductModelChanged("tea"))
        viewModel.handleEvent(ProductHintClicked(waitFor(viewModel) { it.productsTips.isNotEmpty() }.productsTips.single() as Product))
        viewModel.handleEvent(SimpleOrderEvent.incrementAmount)
        assertEquals(listOf("12", "-2"), viewModel.stateFlow.value.productItem.let { listOf(it.amount, it.inStock) })
    }

    @Test
    fun aPriceRefusedInItsDialogIsNotShownOverTheNextLinesPrice() {
        val gift = Product(UUID.randomUUID(), "Gift box", 10.0, 1L, 5.0, 3.0, null, MeasureUnit.values().first(), null, true)
        val viewModel = koin.get<CartViewModel>()
        viewModel.handleEvent(ViewAppeared(listOf(ProductItem(selectedProduct = gift, amount = "1", price = 5.0))))
        // A product sold without discounts is not priced below its price.
        viewModel.handleEvent(PriceCellClicked(viewModel.stateFlow.value.productItems.single() as ProductItem))
        viewModel.handleEvent(PriceChanged("4"))
        viewModel.handleEvent(SimpleOrderEvent.confirmPrice)
        assertEquals(StringRes(StringResources.orderPreviewDiscountNotAllowedError), viewModel.stateFlow.value.priceError)
        // The dialog closed, its refusal goes with it and is not shown over the next line's price.
        viewModel.handleEvent(SimpleOrderEvent.togglePriceDialog)
        assertEquals(null, viewModel.stateFlow.value.priceError)
    }
}
