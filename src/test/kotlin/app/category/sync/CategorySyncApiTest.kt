package app.category.sync

import app.category.CategoryWithProductCategories
import app.debt.LocalApi
import categories.Category
import categories.ProductCategory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * Category sync over a real HTTP connection to a local server: the first sync sends no
 * last_synced_at, a page of categories with their product links is read out of the envelope, and
 * an upload is wrapped in "categories".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategorySyncApiTest {
    private val api = LocalApi()
    private val sync = CategorySyncApi(api.client)
    private val categoryId = UUID.fromString("5b1f8a2e-0c1d-4e8a-9f00-0000000000a1")
    private val productId = UUID.fromString("5b1f8a2e-0c1d-4e8a-9f00-0000000000b2")

    @After
    fun stop() {
        api.close()
    }

    @Test
    fun firstPageIsFetchedWithoutASyncTime() = runBlocking {
        api.reply = 200 to """{"success":true,"data":{"data":[{"category":{"category_id":"$categoryId","name":"Drinks",
            "parent_category_id":null},"products":[{"category_id":"$categoryId","product_id":"$productId"}]}],
            "current_page":1,"last_page":3},"message":null,"errors":null}"""

        val page = sync.fetchCategoriesPage(null, 1).getOrThrow()

        val entry = (page.data as List<*>).single() as CategoryWithProductCategories
        assertEquals("Drinks", entry.category.name)
        assertEquals(listOf(ProductCategory(categoryId, productId)), entry.productCategories)
        assertEquals(3, page.lastPage)
        assertTrue(api.requests.single(), api.requests.single().startsWith("GET /api/sync/categories?page=1 "))
    }

    @Test
    fun uploadIsWrappedInCategories() = runBlocking {
        api.reply = 200 to "{}"
        val entry = CategoryWithProductCategories(Category(categoryId, "Drinks", null, null, null, null, null), emptyList<ProductCategory>())

        assertTrue(sync.uploadCategories(listOf(entry)).isSuccess)
        val sent = api.requests.single()
        assertTrue(sent, sent.startsWith("POST /api/sync/categories {\"categories\":[{\"category\":{\"category_id\":\"$categoryId\""))
    }
}
