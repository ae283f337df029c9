package app.ui9

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import app.export.ImportExportTest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import android.graphics.Bitmap
import java.io.File
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.barcode.BarcodeEventAdapter
import app.checkout.BarcodeDetected
import app.checkout.BarcodeScannerViewModel
import app.coroutines2.SettingsGateway
import app.data.AppDatabase
import app.product3.ProductViewModel
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Clock
import app.debt.LocalApi
import app.gateway.Gateway
import app.measure.MeasureUnit
import catalog.db.CategoryRepository
import categories.Category
import categories.ProductCategory
import com.dalsadex.android.StartApp
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import products.form.Product
import java.util.UUID

/**
 * The Products tab of the started app's bottom bar opens the products list, with the products
 * saved in the app's database; its search, its category tabs and (barcodes on) a scanned barcode
 * narrow the list, its sorting orders it; its top menu shares, exports and changes the prices; a
 * selection is deleted or added to a category; the categories open from it, a row's photo in full size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductsScreenTest {
    private lateinit var activity: Activity

    // The app's syncs find nothing changed on the server; the seller is not found, so no rights limit the list.
    private val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
    private val api = LocalApi(forApp = true).also { it.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else 500 to "" } }

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        StartApp.lifecycleAwareFrames()
        stopKoin()
        api.close()
    }

    private fun texts() = StartApp.screenTexts(activity)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(5000, activity, pauseMs = 50, done = done)

    private fun click(label: String) {
        StartApp.semanticsNodes(activity).last { node ->
            SemanticsActions.OnClick in node.config && (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label))
        }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theProductsTabShowsTheSavedProductsAndSearchesThemFromTheTopOfTheList() {
        val tea = Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false)
        val items = (0..29).map { Product(UUID.randomUUID(), "Item %02d".format(it), 1.0, 1L, 2.0, 1.0, null, MeasureUnit.values().first(), null, false) }
        runBlocking { GlobalContext.get().get<Gateway>().queueList(listOf(tea) + items).getOrThrow() }
        activity = StartApp.openLauncherActivity()
        settle { "Products" in texts() }

        click("Products")
        settle { "Products: 31" in texts() }
        // The list scrolled to its end, then searched: the found products show from the first.
        val list = { StartApp.semanticsNodes(activity).first { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollToIndex in it.config } }
        val offset = { list().config[SemanticsProperties.VerticalScrollAxisRange].value() }
        list().config[SemanticsActions.ScrollToIndex].action!!(30)
        settle { offset() > 0f }
        assertTrue(offset() > 0f)
        val search = { text: String ->
            StartApp.semanticsNodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        }
        search("Item 2")
        settle { "Products: 10" in texts() && offset() == 0f }
        assertEquals(0f, offset())
        // The search, in another case, keeps the product it names; its row: the model, the stock in its unit's name, the price.
        search("green")
        settle { "Products: 1" in texts() && "Green tea" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Products: 1", "Green tea", "7 Pieces", "12.5")))
        assertFalse(texts().toString(), texts().any { it.startsWith("Item ") })
    }

    // Two rows fit under the tab's chips, breadcrumb and summary only on a taller screen than the default.
    @Test
    @Config(qualifiers = "h640dp")
    fun aTabsSubcategoryChipNarrowsTheTabToItsProducts() {
        val tea = Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false)
        val juice = Product(UUID.randomUUID(), "Juice", 3.0, 1L, 4.0, 2.0, null, MeasureUnit.values().first(), null, false)
        val drinks = Category(UUID.randomUUID(), "Drinks", null, null, null, null, null)
        val teas = Category(UUID.randomUUID(), "Teas", drinks.categoryId, null, null, null, null)
        runBlocking {
            GlobalContext.get().get<Gateway>().queueList(listOf(tea, juice)).getOrThrow()
            val categories = GlobalContext.get().get<CategoryRepository>()
            categories.insertCategories(arrayListOf(drinks, teas)).getOrThrow()
            categories.updateCategories(listOf(ProductCategory(drinks.categoryId, tea.productId),
                ProductCategory(drinks.categoryId, juice.productId), ProductCategory(teas.categoryId, tea.productId))).getOrThrow()
        }
        activity = StartApp.openLauncherActivity()
        settle { "Products" in texts() }
        click("Products")
        settle { "Drinks" in texts() }
        click("Drinks")
        // The tab's summary counts its two products; its subcategory chip narrows it to the one in the subcategory.
        settle { "Teas" in texts() && "Products: 2" in texts() }
        click("Teas")
        settle { "Products: 1" in texts() }
        // Its summary is its one product's: the count, the stock, and the stock's worth at the selling price (7 x 12.5)
        // and at the purchase price (7 x 6).
        assertTrue(texts().toString(), texts().containsAll(listOf("Products: 1", "Quantity: 7", "Total price: 87.5", "Purchase amount: 42", "Green tea")))
        // The breadcrumb under the chips (its texts stand before the tabs'): its category leads back to the whole tab,
        // its "All products" to every product, where it shows no more.
        val crumb = { label: String ->
            StartApp.semanticsNodes(activity).first { SemanticsActions.OnClick in it.config &&
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } }.config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val bothRows = { "Juice" in texts() && "Green tea" in texts() }
        crumb("Drinks")
        settle { "Products: 2" in texts() && bothRows() }
        assertTrue(texts().toString(), "Products: 2" in texts() && bothRows())
        crumb("All products")
        settle { " / " !in texts() && bothRows() }
        assertTrue(texts().toString(), " / " !in texts() && bothRows())
    }

    /** The tab and chip chosen, their categories renamed (the category form's save): the breadcrumb takes the new names. */
    @Test
    @Config(qualifiers = "h640dp")
    fun theBreadcrumbOfTheChosenCategoriesFollowsTheirRename() {
        val tea = Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false)
        val drinks = UUID.randomUUID()
        val teas = UUID.randomUUID()
        val categories = GlobalContext.get().get<CategoryRepository>()
        // Both categories, named [drinksName] and [teasName], hold the tea.
        val save = { drinksName: String, teasName: String -> runBlocking { categories.upsertCategories(listOf(drinks to null, teas to drinks).zip(listOf(drinksName, teasName)) { (id, parent), name ->
            app.category.CategoryWithProductCategories(Category(id, name, parent, Clock.System.now(), null, null, null), listOf(ProductCategory(id, tea.productId))) }).getOrThrow() } }
        runBlocking { GlobalContext.get().get<Gateway>().queueList(listOf(tea)).getOrThrow() }
        save("Drinks", "Teas")
        activity = StartApp.openLauncherActivity()
        settle { "Products" in texts() }
        click("Products")
        settle { "Drinks" in texts() }
        click("Drinks")
        settle { "Teas" in texts() }
        click("Teas")
        settle { " / " in texts() }
        save("Beverages", "Herbal teas")
        // The breadcrumb's texts stand before the chips' and the tabs'.
        val crumb = { texts().let { it.subList(it.indexOf("All products"), it.indexOf("Products: 1")) } }
        settle { crumb() == listOf("All products", " / ", "Beverages", " / ", "Herbal teas") }
        assertEquals(texts().toString(), listOf("All products", " / ", "Beverages", " / ", "Herbal teas"), crumb())
    }

    /** A row's long click selects its product; the selection's delete, confirmed, takes it off the list and marks it deleted. */
    @Test
    fun aLongClickedRowIsSelectedAndDeleted() {
        val tea = Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false)
        val rice = Product(UUID.randomUUID(), "Rice", 2.0, 1L, 3.0, 1.0, null, MeasureUnit.values().first(), null, false)
        runBlocking { GlobalContext.get().get<Gateway>().queueList(listOf(tea, rice)).getOrThrow() }
        activity = StartApp.openLauncherActivity()
        settle { "Products" in texts() }
        click("Products")
        settle { "Green tea" in texts() && "Rice" in texts() }
        StartApp.semanticsNodes(activity).first { SemanticsActions.OnLongClick in it.config && "Rice" in StartApp.textsBelow(it) }
            .config[SemanticsActions.OnLongClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
        settle { "Delete selected" in texts() }
        click("Delete selected")
        click("Yes")
        val asked = { StartApp.semanticsNodes(activity).any { "Delete the selected products?" in StartApp.textsBelow(it) } }
        settle { "Rice" !in texts() && !asked() }
        // Yes deleted the product and closed its confirmation.
        assertTrue(texts().toString(), "Green tea" in texts() && "Rice" !in texts() && !asked())
        // The product stays stored, marked deleted.
        assertNotNull(runBlocking { GlobalContext.get().get<app.data.AppDatabase>().productQueries.getProducts().executeAsList() }.single { it.productId == rice.productId }.deletedAt)
    }

    /** The open scanner's view model, from the started app's navigation (its back stack entries' stores). */
    private fun scanner(): BarcodeScannerViewModel? = screenViewModel()

    private inline fun <reified T> screenViewModel(): T? = StartApp.screenViewModel(activity)

    /**
     * The top bar's menu, opened by a click on its button (which has no label); its [item] clicked in the menu's popup window.
     * A popup polls its place on the screen in an endless frame loop: the test's windows get a recomposer whose
     * endless frame work waits (as a Compose test rule's does), so that the main looper can idle with the menu open.
     */
    private fun clickMenuItem(item: String) {
        // The menu button stands in the top bar's row, beside the categories' button.
        val categories = StartApp.semanticsNodes(activity).single { "Categories" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        StartApp.semanticsNodes(activity).single { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                SemanticsProperties.ContentDescription !in node.config && node.boundsInRoot.top == categories.boundsInRoot.top
        }.config[SemanticsActions.OnClick].action!!()
        clickInPopup(item)
    }

    private fun clickInPopup(item: String) {
        val shows = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == item } }
        settle { StartApp.popupNodes().any(shows) }
        StartApp.popupNodes().first { SemanticsActions.OnClick in it.config && shows(it) }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openProductsWith(vararg products: Product) {
        runBlocking { GlobalContext.get().get<Gateway>().queueList(products.toList()).getOrThrow() }
        StartApp.waitingEndlessFrames()
        activity = StartApp.openLauncherActivity()
        settle { "Products" in texts() }
        click("Products")
        settle { products.all { it.model in texts() } }
    }

    /** A salesman whose rights leave out the products list sees the lock in its place, and none of the products. */
    @Test
    fun aSalesmanWithoutTheProductsListRightSeesTheLockInPlaceOfTheList() {
        val salesman = """{"success":true,"data":{"seller_type":"SALESMAN","rights":["SEE_REPORTS"],"market":"Corner shop","currency":"EUR","phone":"555","id":7,
            "market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        api.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else if (path == "/api/seller") 200 to salesman else 500 to "" }
        runBlocking { GlobalContext.get().get<Gateway>().queueList(listOf(Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false))).getOrThrow() }
        StartApp.waitingEndlessFrames()
        activity = StartApp.openLauncherActivity()
        settle { "Products" in texts() }
        click("Products")
        settle { "Warning" in texts() }
        assertTrue(texts().toString(), "Warning" in texts() && "Green tea" !in texts())
    }

    /** The top menu's share item hands the shown products to the system's share sheet as text, each stock in its unit's label. */
    @Test
    fun theMenusShareItemSendsTheShownProductsToTheShareSheet() {
        // The shop, whose administrator the server's seller is, counts in euros.
        val admin = """{"success":true,"data":{"seller_type":"ADMINISTRATOR","rights":null,"market":"Corner shop","currency":"EUR","phone":"555","id":5,
            "market_id":3,"is_active":true,"market_owner_phone":"556"},"message":null,"errors":null}"""
        api.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else if (path == "/api/seller") 200 to admin else 500 to "" }
        openProductsWith(Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false))
        settle { StartApp.screenViewModel<app.product3.ProductViewModel>(activity)?.stateFlow?.value?.currency?.symbol == "€" }
        clickMenuItem("Contact the developers")
        var chooser: Intent? = null
        settle { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("Green tea: 7 Pieces, 12.5 €", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** The top menu's export item writes the app's export of the products into the folder that the user picks. */
    @Test
    fun theMenusExportItemWritesTheProductsIntoThePickedFolder() {
        ImportExportTest.FolderDocuments.folder.listFiles()?.forEach { it.delete() }
        Robolectric.buildContentProvider(ImportExportTest.FolderDocuments::class.java).create(ProviderInfo().apply {
            authority = "app.ui9.test.documents"; exported = true; grantUriPermissions = true
            readPermission = android.Manifest.permission.MANAGE_DOCUMENTS; writePermission = android.Manifest.permission.MANAGE_DOCUMENTS
        })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_DOCUMENTS)
        openProductsWith(Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), null, false))
        clickMenuItem("Export")
        var picker: ShadowActivity.IntentForResult? = null
        settle { shadowOf(activity).nextStartedActivityForResult?.also { picker = it } != null }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker!!.intent.action)
        shadowOf(activity).receiveResult(picker!!.intent, Activity.RESULT_OK,
            Intent().setData(DocumentsContract.buildTreeDocumentUri("app.ui9.test.documents", "root")))
        settle { ImportExportTest.FolderDocuments.folder.listFiles().orEmpty().any { it.length() > 0 } }
        val written = Json.parseToJsonElement(ImportExportTest.FolderDocuments.folder.listFiles()!!.single().readText()).jsonObject
        assertEquals(listOf("Green tea"), written.getValue("products").jsonArray.map { it.jsonObject.getValue("model").jsonPrimitive.content })
        assertEquals(0, written.getValue("customers").jsonArray.size)
    }

    /** The top menu's price change: a markup typed in its dialog and applied, then confirmed, raises every price. */
    @Test
    fun theMenusPriceChangeRaisesEveryPriceByTheTypedMarkup() {
        val rice = Product(UUID.randomUUID(), "Rice", 2.0, 1L, 10.0, 1.0, null, MeasureUnit.values().first(), null, false)
        openProductsWith(rice)
        clickMenuItem("Recalculate all prices")
        settle { "All selling prices will be raised by the markup" in StartApp.nodeTexts(activity) }
        // The dialog's field (the search field stands first), with the decimal comma of a number keyboard.
        val markup = { StartApp.semanticsNodes(activity).last { SemanticsActions.SetText in it.config } }
        // Cancel closes the dialog and asks nothing.
        markup().config[SemanticsActions.SetText].action!!(AnnotatedString("5"))
        shadowOf(Looper.getMainLooper()).idle()
        click("Cancel")
        settle { "All selling prices will be raised by the markup" !in StartApp.nodeTexts(activity) }
        assertTrue(StartApp.nodeTexts(activity).toString(), StartApp.nodeTexts(activity).none { it.startsWith("All selling prices") || it.startsWith("Raise the prices") })
        clickMenuItem("Recalculate all prices")
        settle { "All selling prices will be raised by the markup" in StartApp.nodeTexts(activity) }
        // It takes a minus sign.
        markup().config[SemanticsActions.SetText].action!!(AnnotatedString("-"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("-", markup().config.getOrNull(SemanticsProperties.EditableText)?.text)
        markup().config[SemanticsActions.SetText].action!!(AnnotatedString("2,5"))
        shadowOf(Looper.getMainLooper()).idle()
        click("Apply")
        settle { "Raise the prices of all products?" in StartApp.nodeTexts(activity) }
        click("Yes")
        // The prices raised, the confirmation closes.
        val confirming = { "Raise the prices of all products?" in StartApp.nodeTexts(activity) }
        settle { "12.5" in texts() && !confirming() }
        assertTrue(texts().toString(), "12.5" in texts() && !confirming())
        val price = { runBlocking { GlobalContext.get().get<Gateway>().deleteById(rice.productId).getOrThrow()!!.price } }
        assertEquals(12.5, price(), 0.0)
        // The dialog's "Reduce prices" lowers every price by the markdown.
        clickMenuItem("Recalculate all prices")
        settle { "All selling prices will be raised by the markup" in StartApp.nodeTexts(activity) }
        click("Reduce prices")
        settle { "All selling prices will be reduced by the markdown" in StartApp.nodeTexts(activity) }
        markup().config[SemanticsActions.SetText].action!!(AnnotatedString("2,5"))
        shadowOf(Looper.getMainLooper()).idle()
        click("Apply")
        settle { "Reduce the prices of all products?" in StartApp.nodeTexts(activity) }
        click("Yes")
        settle { price() == 10.0 }
        assertEquals(10.0, price(), 0.0)
        // The value type's menu (beside the field): its "%" makes the markup a percent, 10% raising 10 to 11.
        clickMenuItem("Recalculate all prices")
        settle { "All selling prices will be raised by the markup" in StartApp.nodeTexts(activity) }
        StartApp.semanticsNodes(activity).last { SemanticsActions.OnClick in it.config && SemanticsProperties.EditableText in it.config }
            .config[SemanticsActions.OnClick].action!!()
        clickInPopup("%")
        settle { StartApp.semanticsNodes(activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "%" } }
        markup().config[SemanticsActions.SetText].action!!(AnnotatedString("10"))
        shadowOf(Looper.getMainLooper()).idle()
        click("Apply")
        settle { "Raise the prices of all products?" in StartApp.nodeTexts(activity) }
        click("Yes")
        settle { Math.abs(price() - 11.0) < 1e-9 }
        assertEquals(11.0, price(), 1e-9)
    }

    /** The sorting field's drop-down orders the list by the chosen order. */
    @Test
    fun theSortingDropDownOrdersTheList() {
        openProductsWith(*listOf("Apples" to 2.0, "Tea" to 5.0, "Bread" to 1.0).map { (model, price) ->
            Product(UUID.randomUUID(), model, 1.0, 1L, price, 1.0, null, MeasureUnit.values().first(), null, false) }.toTypedArray())
        click("Sort By date")
        clickInPopup("Price, high to low")
        val order = { texts().filter { it in listOf("Apples", "Tea", "Bread") } }
        settle { order() == listOf("Tea", "Apples", "Bread") }
        assertEquals(listOf("Tea", "Apples", "Bread"), order())
        assertTrue(texts().toString(), "Sort Price, high to low" in texts())
    }

    /** A selected product, added to the categories checked in the selection's dialog, shows in their tabs; the dialog closes. */
    @Test
    fun aSelectedProductIsAddedToTheCheckedCategory() {
        val dairy = Category(UUID.randomUUID(), "Dairy", null, null, null, null, null)
        val drinks = Category(UUID.randomUUID(), "Drinks", null, null, null, null, null)
        val milk = Product(UUID.randomUUID(), "Milk", 1.0, 1L, 1.0, 1.0, null, MeasureUnit.values().first(), null, false)
        runBlocking { GlobalContext.get().get<CategoryRepository>().insertCategories(arrayListOf(dairy, drinks)).getOrThrow() }
        openProductsWith(milk)
        settle { "Dairy" in texts() }
        click("Dairy")
        settle { "Milk" !in texts() }
        assertFalse(texts().toString(), "Milk" in texts())
        click("All products")
        settle { "Milk" in texts() }
        StartApp.semanticsNodes(activity).first { SemanticsActions.OnLongClick in it.config && "Milk" in StartApp.textsBelow(it) }
            .config[SemanticsActions.OnLongClick].action!!()
        settle { "Add to category" in texts() }
        click("Add to category")
        settle { "Dairy" in StartApp.nodeTexts(activity) && ShadowDialog.getShownDialogs().any { it.isShowing } }
        assertTrue(StartApp.nodeTexts(activity).toString(), "Create a new category" in StartApp.nodeTexts(activity))
        click("Dairy")
        click("Drinks")
        click("Move")
        // The selection ends and the dialog closes; each category's tab shows the product.
        val linked = { runBlocking { GlobalContext.get().get<CategoryRepository>().deleteCategory(milk.productId) }.getOrThrow().size == 2 }
        settle { "Add to category" !in texts() && linked() }
        settle { "Create a new category" !in StartApp.nodeTexts(activity) }
        assertFalse(StartApp.nodeTexts(activity).toString(), "Create a new category" in StartApp.nodeTexts(activity))
        click("Dairy")
        settle { "Milk" in texts() }
        assertTrue(texts().toString(), "Milk" in texts())
    }

    /** The add-to-category sheet's new category button opens the categories, where one is created. */
    @Test
    fun theCategorySheetsNewCategoryButtonOpensTheCategories() {
        openProductsWith(Product(UUID.randomUUID(), "Milk", 1.0, 1L, 1.0, 1.0, null, MeasureUnit.values().first(), null, false))
        StartApp.semanticsNodes(activity).first { SemanticsActions.OnLongClick in it.config && "Milk" in StartApp.textsBelow(it) }
            .config[SemanticsActions.OnLongClick].action!!()
        settle { "Add to category" in texts() }
        click("Add to category")
        settle { "Create a new category" in StartApp.nodeTexts(activity) }
        click("Create a new category")
        settle { "Milk" !in texts() && "Categories" in StartApp.nodeTexts(activity) }
        assertTrue(texts().toString(), "Milk" !in texts() && "Categories" in StartApp.nodeTexts(activity))
    }

    /** After a search that finds nothing, the add button opens a new product's form on the searched model, in the latest product's unit. */
    @Test
    fun theAddButtonAfterASearchThatFindsNothingOpensTheFormOnItsModelInTheLatestUnit() {
        // Rice, in kilograms, is stored before the milk.
        runBlocking { GlobalContext.get().get<Gateway>().queueList(listOf(Product(UUID.randomUUID(), "Rice", 1.0, 1L, 1.0, 1.0, null, MeasureUnit.KILOGRAMS, null, false))).getOrThrow() }
        openProductsWith(Product(UUID.randomUUID(), "Milk", 1.0, 1L, 1.0, 1.0, null, MeasureUnit.LITERS, null, false))
        StartApp.semanticsNodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Kefir"))
        settle { "Milk" !in texts() }
        StartApp.clickAddButton(activity)
        val form = { StartApp.screenViewModel<app.product2.MainViewModel>(activity)?.stateFlow?.value?.let { it.model to it.unit } }
        settle { form() == "Kefir" to MeasureUnit.LITERS }
        assertEquals("Kefir" to MeasureUnit.LITERS, form())
    }

    /** The list's categories button opens the categories; their floating add button opens the form, whose confirm creates the typed category. */
    @Test
    fun aCategoryTypedInTheFormIsCreatedAndListed() {
        openProductsWith(Product(UUID.randomUUID(), "Milk", 1.0, 1L, 1.0, 1.0, null, MeasureUnit.values().first(), null, false))
        click("Categories")
        settle { "Categories" in texts() && "Milk" !in texts() }
        StartApp.clickAddButton(activity)
        settle { "Category name" in texts() }
        // No name: the required rule shows and nothing is saved.
        click("Create category")
        settle { "This field is required" in texts() }
        assertTrue(texts().toString(), "This field is required" in texts() && "Category name" in texts())
        StartApp.semanticsNodes(activity).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("Dairy"))
        shadowOf(Looper.getMainLooper()).idle()
        click("Create category")
        // Saved, the form closes back to the categories, which list it.
        settle { "Category name" !in texts() && "Dairy" in texts() }
        assertTrue(texts().toString(), "Dairy" in texts() && "Category name" !in texts())
        assertEquals(listOf("Dairy"), runBlocking { GlobalContext.get().get<CategoryRepository>().fetchPending().first() }.map { it.category.name })
    }

    /** A row's photo opens the photo in full size. */
    @Test
    fun aRowsPhotoOpensInFullSize() {
        val photo = File(File(RuntimeEnvironment.getApplication().filesDir, "product_photos").apply { mkdirs() }, "tea.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        openProductsWith(Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, photo.name, MeasureUnit.values().first(), null, false))
        // The photo: the row's one clickable node that shows neither a text nor a description.
        StartApp.semanticsNodes(activity).single { node ->
            SemanticsActions.OnClick in node.config && SemanticsActions.OnLongClick !in node.config &&
                SemanticsProperties.Text !in node.config && SemanticsProperties.ContentDescription !in node.config && SemanticsProperties.Role !in node.config
        }.config[SemanticsActions.OnClick].action!!()
        val fullSize = { StartApp.semanticsNodes(activity, false).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(photo.path) } }
        settle(fullSize)
        assertTrue(texts().toString(), fullSize())
    }

    /** A scan for the reports' products search is the report's alone: the products list, kept under its tab, stays unsearched. */
    @Test
    fun aScanOpenedFromTheReportsSearchesTheReportAloneNotTheProductsList() {
        val tea = Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), "4780001112228", false)
        val rice = Product(UUID.randomUUID(), "Rice", 2.0, 1L, 3.0, 1.0, null, MeasureUnit.values().first(), "4780001112235", false)
        runBlocking {
            GlobalContext.get().get<Gateway>().queueList(listOf(tea, rice)).getOrThrow()
            GlobalContext.get().get<SettingsGateway>().setNotifications(true).getOrThrow()
        }
        // Both sold yesterday, so that the products report shows them.
        val (database, at, order) = Triple(GlobalContext.get().get<AppDatabase>(), Clock.System.now() - 1.days, UUID.randomUUID())
        database.orderQueries.updateorder(at, order, 15.5, null, 0.0, 0.0, false, 0.0, null, null, null, 0.0, 1L, "1", false, false, null, at)
        listOf(tea, rice).forEach { database.orderQueries.insertorderproduct(order, it.productId, 1.0, it.price, it.purchasePrice!!) }
        activity = StartApp.openLauncherActivity()
        settle { "Products" in texts() }
        click("Products")
        settle { "Green tea" in texts() && "Rice" in texts() }

        click("Reports")
        click("Products and stock")
        settle { "Green tea" in texts() && "Rice" in texts() && StartApp.semanticsNodes(activity).any { "Barcode" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        click("Barcode")
        settle { scanner() != null }
        BarcodeEventAdapter(scanner()!!)(BarcodeDetected("4780001112235"))
        settle { scanner() == null && "Rice" in texts() && "Green tea" !in texts() }
        assertFalse(texts().toString(), "Green tea" in texts())
        // The products list, back under its tab, still shows both.
        click("Products")
        settle { "Green tea" in texts() && "Rice" in texts() }
        assertNull(screenViewModel<ProductViewModel>()!!.searchQuery)
        assertTrue(texts().toString(), "Green tea" in texts() && "Rice" in texts())
    }

    @Test
    fun theScanActionOpensTheScannerWhoseBarcodeSearchesTheList() {
        val tea = Product(UUID.randomUUID(), "Green tea", 7.0, 1L, 12.5, 6.0, null, MeasureUnit.values().first(), "4780001112228", false)
        val rice = Product(UUID.randomUUID(), "Rice", 2.0, 1L, 3.0, 1.0, null, MeasureUnit.values().first(), "4780001112235", false)
        runBlocking {
            GlobalContext.get().get<Gateway>().queueList(listOf(tea, rice)).getOrThrow()
            GlobalContext.get().get<SettingsGateway>().setNotifications(true).getOrThrow()
        }
        activity = StartApp.openLauncherActivity()
        settle { "Products" in texts() }
        click("Products")
        settle { "Green tea" in texts() && "Rice" in texts() }

        click("Barcode")
        settle { scanner() != null }
        // The scanner's analyzer hands its read to the view model so; the scanner closes and the list searches the barcode.
        BarcodeEventAdapter(scanner()!!)(BarcodeDetected("4780001112228"))
        settle { scanner() == null && "Rice" !in texts() }
        assertNull(scanner())
        assertTrue(texts().toString(), "Green tea" in texts())
        assertFalse(texts().toString(), "Rice" in texts())
    }
}
