/*
 * Checks the products repository taken from the app's Koin against the database. It saves
 * products, moves stock, checks whether models and barcodes are free, raises prices, marks
 * products as sent, deletes them and merges copies pulled from the server. deleteById is used
 * throughout as a read: the same product is read again and again after it. Category links go
 * through the CategoryRepository from the same context.
 */
package app.photos

import app.measure.MeasureUnit
import catalog.db.CategoryRepository
import categories.Category
import categories.ProductCategory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import products.form.Product
import java.util.UUID

/**
 * The products' repository as the started app's Koin gives it, over the app's database: a stock movement changes
 * the stored amount.
 */
@RunWith(RobolectricTestRunner::class)
class ItemRepositoryTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * The getter resolves the repository on each access, from whichever context is running.
     */
    private val repository get() = GlobalContext.get().get<CacheApi>()

    /**
     * 12.5 is the price that the 20% rise turns into 15.0.
     */
    private fun product(model: String, amount: Double, barcode: String? = null) =
        Product(UUID.randomUUID(), model, amount, 1L, 12.5, 8.0, null, MeasureUnit.values().first(), barcode, false)

    @Test
    fun stockMovementChangesTheAmount() = runBlocking {
        val tea = product("Tea", 10.0)
        repository.saveAll(listOf(tea)).getOrThrow()

        repository.updateQuantity(-2.5, tea.productId).getOrThrow()
        repository.updateQuantity(0.1, tea.productId).getOrThrow()
        repository.updateQuantity(0.2, tea.productId).getOrThrow()
        // 10.0 − 2.5 + 0.1 + 0.2 = 7.8, asserted with zero tolerance.
        assertEquals(7.8, repository.deleteById(tea.productId).getOrThrow()!!.amount, 0.0)
    }

    @Test
    fun uniquenessLeavesOutTheProductItselfPricesRiseByPercentAndSyncIsMarked() = runBlocking {
        val tea = product("Tea", 1.0, "A1")
        repository.saveAll(listOf(tea)).getOrThrow()

        // Gives true when a model is free, leaving out the given product id: " tea " counts as
        // taken by "Tea", so the match ignores spaces and case. The product's own model is free
        // for itself.
        assertFalse(repository.removeFromCategory(" tea ", null).getOrThrow())
        assertTrue(repository.removeFromCategory("Tea", tea.productId).getOrThrow())
        // renameItem does the same for barcodes: "a1" is taken by A1 for some other id, and "B2"
        // is free.
        assertFalse(repository.renameItem("a1", UUID.randomUUID()).getOrThrow())
        assertTrue(repository.renameItem("B2", null).getOrThrow())

        repository.applyDiscount(products.form.PriceAction.RISE_PRICES, 20.0, app.payment.ValueType.PERCENT).getOrThrow()
        // 12.5 × (1 + 20 / 100) = 15.0.
        assertEquals(15.0, repository.deleteById(tea.productId).getOrThrow()!!.price, 0.0)
        assertNull(repository.fetchByName("nothing").getOrThrow())
        // The price change left the product unsent.
        assertNull(repository.deleteById(tea.productId).getOrThrow()!!.syncedAt)
        // The copy that went out before the prices moved leaves the product to send; the stored one marks it synced.
        repository.updateByItem(listOf(tea))
        assertNull(repository.deleteById(tea.productId).getOrThrow()!!.syncedAt)
        repository.updateByItem(listOf(repository.deleteById(tea.productId).getOrThrow()!!))
        assertNotNull(repository.deleteById(tea.productId).getOrThrow()!!.syncedAt)
        // A deleted product leaves the lookups, the count, the tips and its category, and its model and barcode are free again.
        val shelf = Category(UUID.randomUUID(), "Shelf", null, null, null, null, null)
        // Links the product to a new category, so the delete below can be checked against the
        // category's list.
        GlobalContext.get().get<CategoryRepository>().run {
            insertCategories(arrayListOf(shelf)).getOrThrow()
            updateCategories(listOf(ProductCategory(shelf.categoryId, tea.productId))).getOrThrow()
        }
        repository.deleteAll(setOf(tea.productId)).getOrThrow()
        // findByName looks up by model and fetchByName by barcode; after the delete, the count is
        // zero.
        assertEquals(listOf(null, null, 0L), listOf(repository.findByName("Tea").getOrThrow(), repository.fetchByName("A1").getOrThrow(), repository.countItems()))
        // saveItem here is the tips search for "tea", and it no longer finds the deleted product.
        assertEquals(emptyList<Product>(), repository.saveItem("tea", false, null).getOrThrow())
        assertEquals(emptyList<Product>(), repository.loadCategoryItems(shelf.categoryId).getOrThrow())
        // The deleted product's model and barcode can both be used again.
        assertTrue(repository.removeFromCategory("Tea", null).getOrThrow() && repository.renameItem("A1", null).getOrThrow())
    }

    @Test
    fun aProductInTwoCategoriesIsOneTip() = runBlocking {
        val tea = product("Tea", 1.0)
        repository.saveAll(listOf(tea)).getOrThrow()
        val shelves = listOf("Shelf", "Box").map { Category(UUID.randomUUID(), it, null, null, null, null, null) }
        GlobalContext.get().get<CategoryRepository>().run {
            insertCategories(ArrayList(shelves)).getOrThrow()
            updateCategories(shelves.map { ProductCategory(it.categoryId, tea.productId) }).getOrThrow()
        }
        // Linked to two categories, the product still appears once in the tips.
        assertEquals(listOf(tea.productId), repository.saveItem("tea", false, null).getOrThrow().map { it.productId })
    }

    @Test
    fun theSyncsPullLeavesAProductChangedHereUntilItIsSent() = runBlocking {
        val tea = product("Tea", 10.0)
        repository.saveAll(listOf(tea)).getOrThrow()
        // A sale after the upload, stamped before the upload was marked but written after it: the server's copy of the
        // uploaded product is not stored over it.
        val uploaded = repository.deleteById(tea.productId).getOrThrow()!!
        // The stamp is taken before updateByItem marks the upload as sent, and the sale below is
        // written with it afterwards.
        val saleStamp = app.time.currentTime()
        repository.updateByItem(listOf(uploaded))
        (repository as ItemRepository).dao.addAmount(-2.0, saleStamp, tea.productId)
        // savePulled returns the products it stored; the empty result means that the server's copy
        // was skipped and the local 8.0 was kept.
        assertEquals(emptyList<Product>(), repository.savePulled(listOf(tea)).getOrThrow())
        assertEquals(8.0, repository.deleteById(tea.productId).getOrThrow()!!.amount, 0.0)
        // Once the sale is sent, the server's next copy is stored.
        repository.updateByItem(listOf(repository.deleteById(tea.productId).getOrThrow()!!))
        val fromServer = Product(tea.productId, "Tea", 5.0, 1L, 12.5, 8.0, null, MeasureUnit.values().first(), null, false)
        // Once the product has been sent again, the pulled copy with amount 5.0 is stored and
        // returned.
        assertEquals(listOf(fromServer), repository.savePulled(listOf(fromServer)).getOrThrow())
        assertEquals(5.0, repository.deleteById(tea.productId).getOrThrow()!!.amount, 0.0)
    }
}
