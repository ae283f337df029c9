package app.product3

import android.os.Looper
import app.debt.LocalApi
import app.flow3.ShowMessage
import app.gateway.Gateway
import app.ui9.StringResources
import app.listing.OnItemLongClicked
import app.listing.ObjectEvent
import app.measure.MeasureUnit
import catalog.db.CategoryRepository
import categories.Category
import categories.ProductCategory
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
 * sorting, search, tab and subcategory rules of the list, the bulk price change's refusal of a
 * markup that is no number, and deleting the selected products where the seller's rights allow it.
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
    fun sortingSearchTabsAndSubcategoriesChooseTheListedProducts() {
        val apples = product("Apples", 3.0, 2.0)
        val tea = product("Tea", 0.0, 5.0, "460123")
        val bread = product("Bread", 2.0, 1.0)
        save(apples, tea, bread)
        val fruit = Category(UUID.randomUUID(), "Fruit", null, null, null, null, null)
        val green = Category(UUID.randomUUID(), "Green", fruit.categoryId, null, null, null, null)
        runBlocking {
            val categories = koin.get<CategoryRepository>()
            categories.insertCategories(arrayListOf(fruit, green)).getOrThrow()
            categories.updateCategories(listOf(ProductCategory(fruit.categoryId, apples.productId), ProductCategory(green.categoryId, tea.productId))).getOrThrow()
        }

        val viewModel = koin.get<ProductViewModel>()
        waitFor { viewModel.models().size == 3 && viewModel.state.value.products.size == 2 }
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

        // The search looks at the model, and at the barcode only while barcodes are on (off here).
        viewModel.onEvent(SearchProducts(" BRE "))
        waitFor { viewModel.models() == listOf("Bread") }
        viewModel.onEvent(SearchProducts("4601"))
        waitFor { viewModel.models().isEmpty() }
        assertTrue(viewModel.state.value.shouldShowEmptyListContent)
        viewModel.onEvent(SearchProducts(""))
        waitFor { viewModel.models().size == 3 }

        // The second tab is the parent category, with the products linked to it; a subcategory
        // shows its own products, and picking it again goes back to the parent's.
        viewModel.onEvent(PageChanged(1))
        waitFor { viewModel.models() == listOf("Apples") }
        assertEquals(fruit.categoryId, viewModel.state.value.selectedParentCategory.categoryId)
        viewModel.onEvent(SubcategorySelected(green))
        waitFor { viewModel.models() == listOf("Tea") }
        viewModel.onEvent(SubcategorySelected(green))
        waitFor { viewModel.models() == listOf("Apples") }
        // A page past the tabs is ignored; the first tab (all products) drops the category.
        viewModel.onEvent(PageChanged(5))
        assertEquals(fruit.categoryId, viewModel.state.value.selectedParentCategory.categoryId)
        viewModel.onEvent(PageChanged(0))
        waitFor { viewModel.models().size == 3 }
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
    fun selectedProductsAreDeletedOnlyWhereTheSellersRightsAllowIt() {
        val milk = product("Milk", 1.0, 1.0)
        val salt = product("Salt", 1.0, 1.0)
        save(milk, salt)
        val viewModel = koin.get<ProductViewModel>()
        waitFor { viewModel.models().size == 2 }
        viewModel.onEvent(SelectionEventWrapper(OnItemLongClicked(milk.productId)))
        viewModel.onEvent(SelectionEventWrapper(ObjectEvent.cancel))
        waitFor { viewModel.models() == listOf("Salt") }
        assertNotNull(runBlocking { koin.get<app.data.AppDatabase>().productQueries.getProducts().executeAsList() }.single { it.productId == milk.productId }.deletedAt)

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
