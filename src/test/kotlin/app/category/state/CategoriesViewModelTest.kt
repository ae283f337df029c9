package app.category.state

import app.categories.CategoryWithSubcategories
import app.listing.ObjectEvent
import app.listing.OnItemLongClicked
import catalog.db.CategoryRepository
import categories.Category
import com.dalsadex.android.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/**
 * The categories screen's view model as the started app's Koin gives it: the categories kept in
 * the app's database show as parents with their subcategories, and deleting the ones selected in
 * the list marks them deleted and takes them off the screen.
 */
@RunWith(RobolectricTestRunner::class)
class CategoriesViewModelTest {
    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) = StartApp.waitUntil(3000, stepMs = 0, pauseMs = 10, done = condition)

    private fun shown(viewModel: CategoriesViewModel) =
        (viewModel.stateFlow.value.parentCategoriesWithSubcategories as List<CategoryWithSubcategories>)
            .map { it.category.name to it.subcategories.map { sub -> sub.name } }

    @Test
    fun storedCategoriesShowAndTheSelectedOnesAreDeleted() {
        val koin = GlobalContext.get()
        val repository = koin.get<CategoryRepository>()
        val fruit = UUID.randomUUID()
        val tea = UUID.randomUUID()
        runBlocking {
            repository.insertCategories(
                arrayListOf(
                    Category(fruit, "Fruit", null, null, null, null, null),
                    Category(UUID.randomUUID(), "Apples", fruit, null, null, null, null),
                    Category(tea, "Tea", null, null, null, null, null),
                )
            ).getOrThrow()
        }

        val viewModel = koin.get<CategoriesViewModel>()
        waitFor { shown(viewModel).size == 2 }
        assertEquals(setOf("Fruit" to listOf("Apples"), "Tea" to emptyList<String>()), shown(viewModel).toSet())

        viewModel.args.handleEvent(OnItemLongClicked(tea))
        viewModel.args.handleEvent(ObjectEvent.cancel)
        waitFor { shown(viewModel).size == 1 }
        assertEquals(listOf("Fruit" to listOf("Apples")), shown(viewModel))
        assertNotNull(runBlocking { repository.getCategory(tea) }.getOrThrow()!!.deletedAt)
    }
}
