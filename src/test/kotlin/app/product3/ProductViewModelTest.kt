package app.product3

import android.os.Looper
import app.debt.LocalApi
import app.flow3.ShowMessage
import app.gateway.Gateway
import app.ui9.StringResources
import app.listing.OnItemLongClicked
import app.listing.ObjectEvent
import app.measure.MeasureUnit
import com.dalsadex.android.StartApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import products.form.Product
import products.form.ProductSortOrder
import java.util.UUID

/**
 * The products list's view model as the started app's Koin gives it, over the app's database: the
 * sorting, search, summary and tab rules that ProductsScreenTest doesn't reach, the bulk price change's refusal
 * of a markup that is no number, and the refusal to delete the selected products where the seller's rights don't allow it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductViewModelTest {
    private val koin = GlobalContext.get()

    /** The server's seller (`api/seller`): none by default, so no rights limit the list. */
    private var seller: String? = null
    private val api = LocalApi(forApp = true).also { it.answer = { path -> seller?.takeIf { path == "/api/seller" }?.let { body -> 200 to body } ?: (500 to "") } }

    @After
    fun tearDown() {
        stopKoin()
        api.close()
    }

    private fun waitFor(condition: () -> Boolean) =
        assertTrue("condition not met in time", StartApp.waitUntil(10_000, stepMs = 0, pauseMs = 10, done = condition))

    private fun product(model: String, amount: Double, price: Double, barcode: String? = null) =
        Product(UUID.randomUUID(), model, amount, 1L, price, 1.0, null, MeasureUnit.values().first(), barcode, false)

    private fun ProductViewModel.models() = state.value.productsWithSummary.products.map { (it as product.list.ProductListItem).model }

    private fun save(vararg products: Product) = runBlocking { koin.get<Gateway>().queueList(products.toList()).getOrThrow() }

    @Test
    fun sortingSearchAndTheSummaryRulesChooseTheListedProducts() {
        val apples = product("Apples", 3.0, 2.0)
        val tea = product("Tea", -1.0, 5.0, "460123")
        val bread = product("Bread", 2.0, 1.0)
        save(apples, tea, bread)

        val viewModel = koin.get<ProductViewModel>()
        waitFor { viewModel.models().size == 3 }
        // The summary counts the products, and their stock over zero only.
        assertEquals(ProductSortOrder.BY_CREATED_AT, viewModel.state.value.selectedSortingType)
        assertEquals("3", viewModel.state.value.productsWithSummary.count)
        assertEquals("5", viewModel.state.value.productsWithSummary.quantity)
        // The stock's worth at the selling and at the purchase prices: 3 * 2 + 2 * 1, and 3 * 1 + 2 * 1.
        assertEquals(listOf("8", "5"), viewModel.state.value.productsWithSummary.let { listOf(it.totalPrice, it.totalCost) })

        viewModel.onEvent(SortingTypeSelected(ProductSortOrder.BY_PRICE_ASC))
        waitFor { viewModel.models() == listOf("Bread", "Apples", "Tea") }
        viewModel.onEvent(SortingTypeSelected(ProductSortOrder.SHOW_OUT_OF_STOCK))
        waitFor { viewModel.models() == listOf("Tea") }
        viewModel.onEvent(ProductListNoArgIntent.SIXTH_INSTANCE)
        waitFor { viewModel.models() == listOf("Apples", "Bread", "Tea") }

        // The search looks at the model, trimmed, and at the barcode only while barcodes are on (off here).
        viewModel.onEvent(SearchProducts(" BRE "))
        waitFor { viewModel.models() == listOf("Bread") }
        viewModel.onEvent(SearchProducts("4601"))
        waitFor { viewModel.models().isEmpty() }
        assertTrue(viewModel.state.value.shouldShowEmptyListContent)
        // A page past the tabs is ignored.
        viewModel.onEvent(PageChanged(5))
        assertNull(viewModel.state.value.selectedParentCategory)
    }

    /**
     * A markup that is no number is refused (ProductsScreenTest applies a valid one through the dialog); one in
     * percent, chosen to lower the prices, lowers each by that share.
     */
    @Test
    fun aMarkupThatIsNoNumberIsRefusedAndOneInPercentLowersThePrices() {
        val rice = product("Rice", 1.0, 10.0)
        save(rice)
        val viewModel = koin.get<ProductViewModel>()
        waitFor { viewModel.models() == listOf("Rice") }

        viewModel.onEvent(MarkupChanged("ten"))
        viewModel.onEvent(ProductListNoArgIntent.FOURTH_INSTANCE)
        assertNotNull(viewModel.state.value.markupError)
        val price = { runBlocking { koin.get<Gateway>().deleteById(rice.productId).getOrThrow()!!.price } }
        assertEquals(10.0, price(), 0.0)

        viewModel.onEvent(RateTypeDropDownItemClicked(app.payment.ValueType.PERCENT))
        viewModel.onEvent(PriceAdjustmentClicked(products.form.PriceAction.REDUCE_PRICES))
        viewModel.onEvent(MarkupChanged("10"))
        viewModel.onEvent(ProductListNoArgIntent.FOURTH_INSTANCE)
        waitFor { price() != 10.0 }
        assertEquals(9.0, price(), 1e-9)
    }

    @Test
    fun aSellerWhoseRightsLeaveOutDeletingIsRefusedTheSelectedProducts() {
        val salt = product("Salt", 1.0, 1.0)
        save(salt)
        // A seller whose rights leave out deleting products is told so, and the product stays; he may
        // add products, and not change their prices.
        seller = """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_ALL_PRODUCTS","CREATE_NEW_PRODUCTS"],"market":"Corner shop",
            "currency":"EUR","phone":"555","id":5,"market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        val limited = koin.get<ProductViewModel>()
        waitFor { limited.state.value.canDeleteProducts == false && limited.models() == listOf("Salt") }
        assertEquals(true, limited.state.value.canAddProducts)
        assertEquals(false, limited.state.value.canRecalculatePrices)
        assertEquals(false, limited.state.value.canSeeProductsSummary)
        limited.onEvent(SelectionEventWrapper(OnItemLongClicked(salt.productId)))
        limited.onEvent(SelectionEventWrapper(ObjectEvent.cancel))
        shadowOf(Looper.getMainLooper()).idle()
        val message = runBlocking { withTimeout(5000) { limited.commandFlow.first() } }
        assertEquals(ShowMessage(StringResources.productsCannotDeleteProductsError), message)
        assertEquals(listOf("Salt"), limited.models())
    }
}
