/*
 * Runs CategoryRepository against the database that databaseModule builds, under Robolectric with
 * a plain Application as the Android context. Each test starts Koin in start and takes the
 * repository from it. stop closes the QueryDatabase and stops Koin, so the next startKoin does not
 * find a global context already running. The tests cover an upsert keeping the stored createdAt,
 * listeners told once per transaction, and a case-insensitive name search that groups
 * subcategories under their parent.
 */
package catalog.db

import android.app.Application
import app.category.CategoryWithProductCategories
import app.cash.sqldelight.Query
import app.data.AppDatabase
import app.data.databaseModule
import app.database.migration.QueryDatabase
import categories.Category
import categories.ProductCategory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.KoinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

/** The category repository as the app's Koin module gives it, over the app's own database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryRepositoryImplTest {
    private lateinit var koin: KoinApplication
    private lateinit var repository: CategoryRepository

    /**
     * A fixed creation time, which the upsert test expects to survive a later upsert.
     */
    private val created = Instant.parse("2024-03-01T10:00:00Z")

    @Before
    fun start() {
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(databaseModule)
        }
        repository = koin.koin.get()
    }

    @After
    fun stop() {
        // The database is closed before stopKoin, while Koin can still hand it out.
        koin.koin.get<QueryDatabase>().close()
        stopKoin()
    }

    /**
     * The third argument, null here, is the parent id: the search test passes drinks there to make
     * Juices a subcategory.
     */
    private fun category(id: UUID, name: String, createdAt: Instant? = created) =
        Category(id, name, null, createdAt, null, null, null)

    @Test
    fun upsertKeepsTheStoredCreationTimeAndAnUnknownIdReadsAsNull() = runBlocking {
        val id = UUID.randomUUID()
        repository.insertCategories(arrayListOf(category(id, "Tea"))).getOrThrow()
        // The upsert carries a later createdAt (2025). The stored 2024 value wins, while updatedAt
        // moves past it.
        repository.upsertCategories(
            listOf(CategoryWithProductCategories(category(id, "Green tea", Instant.parse("2025-01-01T00:00:00Z")), emptyList<Any>()))
        ).getOrThrow()

        val stored = repository.getCategory(id).getOrThrow()!!
        assertEquals("Green tea", stored.name)
        assertEquals(created, stored.createdAt)
        assertTrue(stored.updatedAt!! > created)
        // A random id matches no row, so the result is a success holding null rather than a
        // failure.
        assertNull(repository.getCategory(UUID.randomUUID()).getOrThrow())
    }

    @Test
    fun aBatchWrittenInOneTransactionTellsTheCategoryListenersOnceItCommits() = runBlocking {
        val categories = koin.koin.get<AppDatabase>().categoryQueries.getCategories()
        var changes = 0
        // The listener is registered before the write, so it counts only the upsert. A category
        // and its product-category link still come to one change.
        categories.addListener(Query.Listener { changes++ })
        val id = UUID.randomUUID()
        repository.upsertCategories(
            listOf(CategoryWithProductCategories(category(id, "Tea"), listOf(ProductCategory(id, UUID.randomUUID()))))
        ).getOrThrow()

        assertEquals(1, changes)
        assertEquals(listOf("Tea"), categories.executeAsList().map { it.name })
    }

    /** The categories' search: a subcategory whose name holds the text shows under its parent, the others not at all. */
    @Test
    fun theSearchShowsAFoundSubcategoryUnderItsParent() = runBlocking {
        val drinks = UUID.randomUUID()
        repository.insertCategories(arrayListOf(category(drinks, "Drinks"), category(UUID.randomUUID(), "Fruit"),
            Category(UUID.randomUUID(), "Juices", drinks, created, null, null, null))).getOrThrow()

        val found = repository.searchByName("JUI").first()
        assertEquals(listOf("Drinks" to listOf("Juices")), found.map { it.category.name to it.subcategories.map { sub -> sub.name } })
    }
}
