/*
 * Runs the app's sync with categories kept in the app's database and a local server that answers
 * by request path. Each test first sets how the server behaves. storeAndSync then inserts the tea
 * category and calls sync on the view model from Koin, and the assertions read the sync status and
 * the categories still waiting to be sent. The stop hook closes the database driver, stops Koin
 * and closes the server, in that order.
 */
package app.customer.sync

import app.database.migration.QueryDatabase
import app.debt.LocalApi
import app.sync.SyncStatus
import app.sync.SyncViewModel
import catalog.db.CategoryRepository
import categories.Category
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The categories' part of the app's sync, as the started app's Koin gives it, over the app's database and a local server. */
@RunWith(RobolectricTestRunner::class)
class CategoriesSyncTest {
    private val api = LocalApi(forApp = true)
    private val koin = GlobalContext.get()
    /**
     * Tea has a random id and only a name, and it is the category written locally before each
     * sync.
     */
    private val tea = Category(UUID.randomUUID(), "Tea", null, null, null, null, null)
    /**
     * The id the server uses for its Drinks category, so the test can look that category up after
     * the sync.
     */
    private val drinks = UUID.randomUUID()

    @After
    fun stop() {
        koin.get<QueryDatabase>().close()
        stopKoin()
        api.close()
    }

    /**
     * Resolved from Koin on each access rather than held in a field.
     */
    private val categories get() = koin.get<CategoryRepository>()

    private fun page(vararg rows: String) = LocalApi.syncPage(*rows)

    /**
     * Each test reads the status right after this returns, so it depends on sync() having finished
     * by then.
     */
    private fun storeAndSync() = runBlocking {
        categories.insertCategories(arrayListOf(tea)).getOrThrow()
        koin.get<SyncViewModel>().sync()
    }

    @Test
    fun aSentCategoryAndTheServersAreStoredSynced() {
        // Only the categories path gets a page with the Drinks row; every other path gets an empty
        // page.
        api.answer = { path ->
            if (path == "/api/sync/categories") page("""{"category":{"category_id":"$drinks","name":"Drinks","parent_category_id":null,"created_at":"2026-01-05T10:00:00Z","updated_at":"2026-01-05T10:00:00Z"},"products":[]}""")
            else page()
        }

        storeAndSync()

        assertEquals(SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        // Both are stored and synced: none is left to send.
        assertEquals(emptyList<Any>(), runBlocking { categories.getCategoriesToSynchronize().getOrThrow() })
        val stored = runBlocking { categories.getCategory(drinks).getOrThrow() }
        assertEquals("Drinks", stored?.name)
        assertNotNull(stored?.syncedAt)
    }

    @Test
    fun aCategoryRenamedWhileItsUploadRunsKeepsItsNameForTheNextSync() {
        // The category is renamed while it goes out; then the server gives its copy of the category back.
        api.keepUploads("/api/sync/categories") {
            // Inserting under tea's id replaces the stored row while the upload is in flight.
            runBlocking { categories.insertCategories(arrayListOf(Category(tea.categoryId, "Green tea", null, null, null, null, null))).getOrThrow() }
        }

        storeAndSync()

        // The request log is the failure message, so a failed check shows what was asked.
        assertEquals(api.requests.toString(), SyncStatus.SYNCED, koin.get<SyncViewModel>().stateFlow.value)
        // The server's answer does not overwrite the new name, and the renamed category is still
        // waiting to be sent.
        assertEquals(listOf("Green tea"), runBlocking { categories.getCategoriesToSynchronize().getOrThrow() }.map { it.category.name })
    }

    @Test
    fun aFailedUploadLeavesTheCategoryToSendAndAsksNoPage() {
        api.answer = { path -> if (path == "/api/sync/categories") 500 to """{"success":false,"message":"down","errors":null}""" else page() }

        storeAndSync()

        assertEquals(SyncStatus.FAILED, koin.get<SyncViewModel>().stateFlow.value)
        // No GET for the categories page follows the failed upload.
        assertTrue(api.requests.toString(), api.requests.none { it.startsWith("GET /api/sync/categories") })
        // Tea stays in the list of categories to send.
        assertEquals(listOf(tea.categoryId), runBlocking { categories.getCategoriesToSynchronize().getOrThrow() }.map { it.category.categoryId })
    }
}
