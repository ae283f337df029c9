package app.product2

import android.app.Activity
import android.os.Looper
import app.barcode.BarcodeEventAdapter
import app.checkout.BarcodeDetected
import app.checkout.BarcodeScannerViewModel
import app.coroutines2.SettingsGateway
import app.debt.LocalApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.database.migration.QueryDatabase
import app.flow3.ShowMessage
import app.gateway.Gateway
import app.measure.MeasureUnit
import app.measure.ProductFormState
import app.measure.ProductType
import app.movement.MovementRepository
import app.ui9.StringResources
import com.dalsadex.android.StartApp
import java.util.UUID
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
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import products.form.Product
import app.market.SessionFetcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import seller.model.MarketInformation
import app.categories.CategoryWithSubcategories
import catalog.db.CategoryRepository
import categories.Category
import categories.ProductCategory
import kotlinx.collections.immutable.persistentSetOf

/**
 * The product form opened from the started app's products list (its route `product_management_screen`),
 * its view model from the app's Koin, the products in the app's database; then the form's rules on
 * the same view model.
 */
@RunWith(RobolectricTestRunner::class)
class ProductFormTest {
    private val koin = GlobalContext.get()
    private var activity: Activity? = null

    @After
    fun tearDown() {
        activity?.let(StartApp::destroy)
        koin.get<QueryDatabase>().close()
        stopKoin()
    }

    private fun nodes(merged: Boolean): List<SemanticsNode> = StartApp.semanticsNodes(activity!!, merged)

    private fun SemanticsNode.texts() = StartApp.textsBelow(this)

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, activity!!, done = done)

    /** Types into the text field whose label starts with [label]. */
    private fun type(label: String, text: String) = StartApp.typeInto(activity!!, label, text)

    private fun click(text: String) = StartApp.tapLast(activity!!, text)

    private fun focus(label: String) {
        nodes(false).first { SemanticsActions.RequestFocus in it.config && it.texts().any { text -> text.startsWith(label) } }
            .config[SemanticsActions.RequestFocus].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findByBarcode(barcode: String): Product? = runBlocking { koin.get<MovementRepository>().findByCode(barcode).getOrThrow() }

    @Test
    fun aProductAddedFromTheProductsTabIsFilledInSavedAndListed() {
        // The app's syncs find nothing changed on the server; the seller is not found, so no rights limit the form.
        val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
        LocalApi(forApp = true).also { it.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else 500 to "" } }.use {
            val launched = openNewProductForm()

            // The model is stored trimmed.
            type("Product name", "  Basmati rice ")
            type("Quantity", "12")
            type("Price", "3.2")
            type("Purchase price", "2")
            type("Barcode", "4601234567890")
            // "Prohibit discount", the form's last box.
            nodes(true).last { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
            click("Save and exit")
            // Back on the products list, which shows the new product.
            settle { "Basmati rice" in StartApp.screenTexts(launched) && nodes(false).none { "Product name" in it.texts() } }
            assertTrue(StartApp.screenTexts(launched).toString(), "Basmati rice" in StartApp.screenTexts(launched))

            val saved = findByBarcode("4601234567890")
            assertNotNull(saved)
            assertEquals("Basmati rice", saved!!.model)
            assertEquals(12.0, saved.amount, 1e-9)
            assertEquals(3.2, saved.price, 1e-9)
            assertEquals(2.0, saved.purchasePrice!!, 1e-9)
            assertEquals(1L, saved.perStack)
            assertTrue(saved.isDiscountProhibited)
            // Its row's edit opens it in the form, whose back arrow, with nothing changed, returns to the list.
            val described = { description: String -> nodes(true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) } }
            described("Edit").config[SemanticsActions.OnClick].action!!()
            settle { nodes(false).any { "Product name" in it.texts() } }
            described("Back").config[SemanticsActions.OnClick].action!!()
            assertTrue(StartApp.screenTexts(launched).toString(), settle { nodes(false).none { "Product name" in it.texts() } && "Basmati rice" in StartApp.screenTexts(launched) })
        }
    }

    /** The amounts are number fields: a letter or a minus typed into the loose remainder of a product in packs is refused. */
    @Test
    fun aLetterTypedIntoTheLooseRemainderIsRefused() {
        val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
        LocalApi(forApp = true).also { it.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else 500 to "" } }.use {
            openNewProductForm()
            click("In packs")
            type("Product name", "Rice")
            type("Number of packs", "2")
            type("Pieces per pack", "6")
            // The remainder's label is the unit's ("Pieces"), after the per pack's field.
            val remainder = { text: String ->
                nodes(false).last { SemanticsActions.SetText in it.config && it.texts().any { t -> t == "Pieces" } }
                    .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
                shadowOf(Looper.getMainLooper()).idle()
            }
            remainder("3")
            remainder("3o")
            remainder("-3")
            type("Price", "1")
            type("Barcode", "4601234567891")
            click("Save and exit")
            settle { findByBarcode("4601234567891") != null }
            // Two packs of six and three loose.
            assertEquals(15.0, findByBarcode("4601234567891")!!.amount, 1e-9)
        }
    }

    /**
     * The screen's back, as the system's back sends it (EventEmitter kind 10), on a stored product whose price changed
     * asks first; the question's No (kind 7) leaves without saving.
     */
    @Test
    fun theScreensBackAfterAnEditAsksFirstAndItsNoLeavesWithoutSaving() {
        runBlocking { koin.get<Gateway>().queueList(listOf(Product(UUID.randomUUID(), "Buckwheat", 5.0, 1L, 9.0, null, null, MeasureUnit.PIECES, "556", false))).getOrThrow() }
        val launched = StartApp.openLauncherActivity()
        activity = launched
        settle { "Products" in StartApp.screenTexts(launched) }
        click("Products")
        val edit = { nodes(true).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Edit") } }
        settle { edit() != null }
        edit()!!.config[SemanticsActions.OnClick].action!!()
        settle { nodes(false).any { "Product name" in it.texts() } }
        type("Price", "12")
        (launched as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(settle { "Save the changes before leaving?" in StartApp.nodeTexts(launched) })
        click("No")
        assertTrue(settle { nodes(false).none { "Product name" in it.texts() } })
        assertEquals(9.0, findByBarcode("556")!!.price, 1e-9)
    }

    /** The started app, its products tab, and the add button's empty product form. */
    private fun openNewProductForm(): Activity {
        val launched = StartApp.openLauncherActivity()
        activity = launched
        settle { "Products" in StartApp.screenTexts(launched) }
        click("Products")
        // The add button shows once the rights allow it.
        settle { StartApp.screenViewModel<app.product3.ProductViewModel>(launched)?.stateFlow?.value?.canAddProducts == true }
        StartApp.clickAddButton(launched)
        settle { nodes(false).any { "Product name" in it.texts() } }
        return launched
    }

    private inline fun <reified T> screenViewModel(): T? = StartApp.screenViewModel(activity!!)

    /**
     * The form's categories field opens its drop-down, which lists each category with its box ("Category not found" for
     * a search that finds none); one checked there shows as the field's chip, which a tap takes off. The list is a
     * popup, which polls its place in an endless frame loop: the windows get a recomposer whose endless frame work
     * waits, so that the main looper can idle with it open.
     */
    @Test
    fun aCategoryCheckedInTheFormsDropDownShowsAsItsChipAndAUnitPickedInItsOwnIsTheFormsUnit() {
        val drinks = Category(UUID.randomUUID(), "Drinks", null, null, null, null, null)
        runBlocking { koin.get<CategoryRepository>().insertCategories(arrayListOf(drinks)).getOrThrow() }
        StartApp.waitingEndlessFrames()
        try {
            openNewProductForm()
            val form = screenViewModel<MainViewModel>()!!
            settle { form.stateFlow.value.parentCategoryWithSubcategories.isNotEmpty() }
            // A tap on the field (its label while nothing is chosen) opens the drop-down.
            nodes(true).first { SemanticsActions.OnClick in it.config && "Choose a category" in it.texts() }.config[SemanticsActions.OnClick].action!!()
            val drinksRow = { node: SemanticsNode -> SemanticsActions.OnClick in node.config && "Drinks" in node.texts() }
            settle { StartApp.popupNodes().any(drinksRow) }
            // The drop-down's search field: a query that finds no category shows "Category not found" in place of the
            // list; emptied, the list is back.
            val search = { StartApp.popupNodes().first { SemanticsActions.SetText in it.config && "Search" in it.texts() } }
            search().config[SemanticsActions.SetText].action!!(AnnotatedString("tea"))
            settle { StartApp.popupNodes().any { "Category not found" in it.texts() } }
            assertTrue(StartApp.popupNodes().any { "Category not found" in it.texts() } && StartApp.popupNodes().none(drinksRow))
            search().config[SemanticsActions.SetText].action!!(AnnotatedString(""))
            settle { StartApp.popupNodes().any(drinksRow) }
            StartApp.popupNodes().first(drinksRow).config[SemanticsActions.OnClick].action!!()
            settle { form.stateFlow.value.selectedCategories.isNotEmpty() }
            assertEquals(listOf("Drinks"), form.stateFlow.value.selectedCategories.map { (it as Category).name })
            // Its box in the drop-down is ticked.
            val ticked = { StartApp.popupNodes().any { it.config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On } }
            settle { ticked() }
            assertTrue(ticked())
            settle { nodes(true).any { "Drinks" in it.texts() } }
            assertTrue(nodes(true).any { "Drinks" in it.texts() })
            // The chip's tap takes the category off.
            nodes(true).last { SemanticsActions.OnClick in it.config && "Drinks" in it.texts() }.config[SemanticsActions.OnClick].action!!()
            settle { form.stateFlow.value.selectedCategories.isEmpty() }
            assertTrue(form.stateFlow.value.selectedCategories.isEmpty())
            // The unit's drop-down: Kilograms picked there is the form's unit.
            nodes(true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Pieces" }
                .config[SemanticsActions.OnClick].action!!()
            val kilograms = { node: SemanticsNode -> SemanticsActions.OnClick in node.config && "Kilograms" in node.texts() }
            settle { StartApp.popupNodes().any(kilograms) }
            StartApp.popupNodes().first(kilograms).config[SemanticsActions.OnClick].action!!()
            settle { form.stateFlow.value.unit == MeasureUnit.KILOGRAMS }
            assertEquals(MeasureUnit.KILOGRAMS, form.stateFlow.value.unit)
        } finally {
            StartApp.lifecycleAwareFrames()
        }
    }

    @Test
    fun withBarcodesOnTheFormsScanActionFillsTheBarcode() {
        val synced = """{"success":true,"data":{"data":[],"current_page":1,"last_page":1},"message":null,"errors":null}"""
        LocalApi(forApp = true).also { it.answer = { path -> if (path.startsWith("/api/sync/")) 200 to synced else 500 to "" } }.use {
            runBlocking { koin.get<SettingsGateway>().setNotifications(true).getOrThrow() }
            openNewProductForm()
            val scan = { nodes(true).lastOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Barcode") && SemanticsActions.OnClick in it.config } }
            scan()!!.config[SemanticsActions.OnClick].action!!()
            settle { screenViewModel<BarcodeScannerViewModel>() != null }
            BarcodeEventAdapter(screenViewModel<BarcodeScannerViewModel>()!!)(BarcodeDetected("4601234567890"))
            // The scanner closes, back on the form, whose barcode field holds the scan.
            settle { screenViewModel<BarcodeScannerViewModel>() == null && screenViewModel<MainViewModel>()?.stateFlow?.value?.barcode == "4601234567890" }
            // The form back in view keeps it (its route's empty barcode does not clear the field).
            StartApp.waitUntil(500, activity!!)
            assertNull(screenViewModel<BarcodeScannerViewModel>())
            assertEquals("4601234567890", screenViewModel<MainViewModel>()!!.stateFlow.value.barcode)
        }
    }

    private fun viewModel(model: String? = null): MainViewModel = koin.get<MainViewModel> { parametersOf(model, null) }

    private fun waitFor(viewModel: MainViewModel, condition: (ProductFormState) -> Boolean): ProductFormState {
        StartApp.waitUntil(20_000, stepMs = 0) { condition(viewModel.stateFlow.value) }
        return viewModel.stateFlow.value
    }

    private fun MainViewModel.fill(model: String, amount: String, price: String, barcode: String = "") {
        onEvent(OnModelChanged(model))
        onEvent(OnAmountChanged(amount))
        onEvent(OnPriceChanged(price))
        onEvent(OnBarcodeChanged(barcode))
    }

    private fun stored(productId: UUID? = null, model: String, barcode: String?) = runBlocking {
        koin.get<Gateway>().queueList(listOf(Product(productId ?: UUID.randomUUID(), model, 5.0, 1L, 9.0, null, null, MeasureUnit.PIECES, barcode, false))).getOrThrow()
    }

    @Test
    fun emptyOrWrongFieldsAreErrorsAndNothingIsSaved() {
        val viewModel = viewModel()
        // Pieces must be whole, the price a number and the model given.
        viewModel.fill(model = "", amount = "2.5", price = "abc", barcode = "111")
        viewModel.onEvent(SimpleProductEvents.second)
        val state = waitFor(viewModel) { it.modelError != null && it.amountError != null && it.priceError != null }
        assertNotNull(state.modelError)
        assertEquals(app.flow6.StringRes(StringResources.productFormPieceAmountNotIntegerError), state.amountError)
        assertNotNull(state.priceError)
        assertNull(state.purchasePriceError)
        assertNull(findByBarcode("111"))

        // Mended fields clear their errors; a product in packs needs its loose rest too, and a typed purchase price is a number.
        viewModel.onEvent(OnProductTypeClicked(ProductType.IN_PACKS))
        viewModel.fill(model = "Juice", amount = "2", price = "1.5", barcode = "111")
        viewModel.onEvent(OnPerStackChanged("6"))
        viewModel.onEvent(OnPurchasePriceChanged("one"))
        viewModel.onEvent(SimpleProductEvents.second)
        val packs = waitFor(viewModel) { it.remainderError != null && it.modelError == null }
        assertNull(packs.modelError)
        assertNull(packs.amountError)
        assertNotNull(packs.remainderError)
        assertEquals(app.flow6.StringRes(StringResources.validationErrorMustBeADouble), packs.purchasePriceError)
        assertNull(findByBarcode("111"))

        // A model longer than 255 characters is refused.
        viewModel.fill(model = "x".repeat(256), amount = "2", price = "1.5", barcode = "111")
        viewModel.onEvent(SimpleProductEvents.second)
        assertEquals(app.flow6.StringRes(StringResources.validationErrorTooLongValue), waitFor(viewModel) { it.modelError != null }.modelError)
        assertNull(findByBarcode("111"))
    }

    @Test
    fun aProductSwitchedBackToPiecesKeepsItsQuantityAsTyped() {
        val viewModel = viewModel()
        // Packs of six picked first, then pieces: the pack size left in the form multiplies nothing.
        viewModel.onEvent(OnProductTypeClicked(ProductType.IN_PACKS))
        viewModel.onEvent(OnPerStackChanged("6"))
        viewModel.onEvent(OnProductTypeClicked(ProductType.PIECE))
        viewModel.fill(model = "Cola", amount = "3", price = "2", barcode = "555")
        viewModel.onEvent(SimpleProductEvents.second)
        StartApp.waitUntil(20_000, stepMs = 0) { findByBarcode("555") != null }
        assertEquals(listOf(3.0, 1.0), findByBarcode("555")!!.let { listOf(it.amount, it.perStack.toDouble()) })
    }

    @Test
    fun aTakenModelOrBarcodeIsRefusedAndSaveAndAddMoreClearsTheForm() {
        stored(model = "Green tea", barcode = "222")
        val viewModel = viewModel(model = "Green tea")
        assertEquals("Green tea", viewModel.stateFlow.value.model)
        viewModel.fill(model = "Green tea", amount = "3", price = "4")
        viewModel.onEvent(SimpleProductEvents.ninth)
        // The product that has the model shows beside the refusal.
        assertEquals("Green tea", waitFor(viewModel) { it.productAlreadyExistsModel != null }.productAlreadyExistsModel)
        assertFalse(viewModel.stateFlow.value.isProductUniqueByModel)

        viewModel.fill(model = "Black tea", amount = "3", price = "4", barcode = "222")
        assertTrue(viewModel.stateFlow.value.isProductUniqueByModel)
        viewModel.onEvent(SimpleProductEvents.ninth)
        val taken = waitFor(viewModel) { !it.isProductUniqueByBarcode && it.productAlreadyExistsPrice != null }
        assertFalse(taken.isProductUniqueByBarcode)
        assertTrue(taken.productAlreadyExistsPrice!!, taken.productAlreadyExistsPrice!!.startsWith("9 "))
        assertEquals(1, runBlocking { koin.get<Gateway>().clearAll() })

        // A free barcode saves; "save and add more" stays on a cleared form with its message. The
        // picked photo (a file URI here: Robolectric's content-provider streams need java.io opened
        // to reflection) is stored in the app's product photos.
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // A picked image over the 5 MB kept is refused with its message, and nothing is saved.
        val large = java.io.File(context.filesDir, "large.jpg").apply { writeBytes(ByteArray(6 shl 20)) }
        viewModel.onEvent(OnProductPhotoSelected(android.net.Uri.fromFile(large).toString()))
        viewModel.onEvent(OnBarcodeChanged("333"))
        viewModel.onEvent(SimpleProductEvents.ninth)
        var refusal: Any? = null
        StartApp.waitUntil(20_000, stepMs = 0) { viewModel.commands.tryReceive().getOrNull()?.also { refusal = it } != null }
        assertEquals("The file is too large", (refusal as app.flow3.ShowError).message)
        assertNull(findByBarcode("333"))
        val picked = java.io.File(context.filesDir, "picked.png")
        picked.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val uri = android.net.Uri.fromFile(picked)
        viewModel.onEvent(OnProductPhotoSelected(uri.toString()))
        viewModel.onEvent(OnBarcodeChanged("333"))
        viewModel.onEvent(OnDiscountProhibitedChanged(true))
        viewModel.onEvent(SimpleProductEvents.ninth)
        val cleared = waitFor(viewModel) { it.model.isEmpty() }
        assertEquals("", cleared.model)
        assertEquals("", cleared.barcode)
        // The message waits in the view model's commands for the screen to take it.
        assertEquals(StringResources.productFormSuccessfullyCreated, (viewModel.commands.tryReceive().getOrNull() as ShowMessage).message)
        assertEquals("Black tea", findByBarcode("333")!!.model)
        // Its discount prohibited, as checked.
        assertTrue(findByBarcode("333")!!.isDiscountProhibited)
        assertEquals(1, java.io.File(context.filesDir, "product_photos").listFiles()!!.size)
    }

    @Test
    fun aTakenBarcodesOrModelsNoteOpensTheProductThatHasItForEditing() {
        val id = UUID.randomUUID()
        stored(id, model = "Green tea", barcode = "222")
        openNewProductForm()
        type("Product name", "Oolong")
        // Leaving the barcode field checks the barcode: the note shows before any save.
        focus("Barcode")
        type("Barcode", "222")
        focus("Price")
        settle { nodes(true).any { "This product already exists" in it.texts() } }
        // The note's button, the stored product's model and price, opens it in the form.
        click("Green tea")
        val form = screenViewModel<MainViewModel>()!!
        settle { form.sessionId == id && form.stateFlow.value.amount == "5" }
        assertEquals(listOf(true, "Green tea", "5", "9"), form.stateFlow.value.let { listOf(it.isEditingMode, it.model, it.amount, it.price) })
        assertTrue(nodes(true).none { "This product already exists" in it.texts() })
        // The stored product is where the edit starts: back with a changed price asks first.
        form.onEvent(OnPriceChanged("10"))
        form.onEvent(SimpleProductEvents.first)
        assertTrue(form.stateFlow.value.showExitConfirmationDialog)
    }

    @Test
    fun theProductOpenedFromATakenModelsNoteHasItsCategoriesCheckedAndSavedUnchangedRecordsNoArrival() {
        val id = UUID.randomUUID()
        val drinks = Category(UUID.randomUUID(), "Drinks", null, null, null, null, null)
        stored(id, model = "Green tea", barcode = "222")
        runBlocking {
            koin.get<CategoryRepository>().insertCategories(arrayListOf(drinks)).getOrThrow()
            koin.get<CategoryRepository>().updateCategories(listOf(ProductCategory(drinks.categoryId, id))).getOrThrow()
        }
        // The taken model's note finds the product by the model, typed in lower case.
        val viewModel = viewModel(model = "green tea")
        viewModel.fill(model = "green tea", amount = "3", price = "4")
        viewModel.onEvent(SimpleProductEvents.second)
        waitFor(viewModel) { it.productAlreadyExistsModel != null }
        viewModel.onEvent(SimpleProductEvents.fifth)
        val opened = waitFor(viewModel) { viewModel.sessionId == id && it.barcode == "222" && it.selectedCategories.isNotEmpty() }
        assertEquals(listOf("Drinks"), opened.selectedCategories.map { (it as Category).name })
        // Saved as it is stored, it leaves the form and its movements hold no arrival of the stock it had.
        viewModel.onEvent(SimpleProductEvents.second)
        var event: Any? = null
        waitFor(viewModel) { event = viewModel.events.tryReceive().getOrNull(); event != null }
        assertEquals(OnPopBackStack(id), event)
        assertEquals(0, runBlocking { koin.get<app.items.ItemRepository>().observeFiltered(id, app.enums.MovementFilter.ALL, app.period.TodayPeriod()).getOrThrow().first() }.size)
    }

    @Test
    fun aStoredProductOpensForEditingAndBackWithAnEditAsksFirst() {
        val id = UUID.randomUUID()
        val drinks = Category(UUID.randomUUID(), "Drinks", null, null, null, null, null)
        val food = Category(UUID.randomUUID(), "Food", null, null, null, null, null)
        val juice = Product(id, "Apple juice", 14.0, 6L, 2.5, 1.0, null, MeasureUnit.LITERS, "444", false)
        runBlocking {
            koin.get<CategoryRepository>().insertCategories(arrayListOf(drinks, food)).getOrThrow()
            koin.get<MovementRepository>().updateProduct(juice, null, null, persistentSetOf(drinks)).getOrThrow()
        }
        val viewModel = koin.get<MainViewModel> { parametersOf(null, id) }
        // 14 liters in packs of 6: two packs and 2 loose.
        val loaded = waitFor(viewModel) { it.model == "Apple juice" && it.selectedCategories.isNotEmpty() && it.parentCategoryWithSubcategories.size == 2 }
        assertTrue(loaded.isEditingMode)
        assertEquals(listOf("Drinks"), loaded.selectedCategories.map { (it as Category).name })
        assertEquals(ProductType.IN_PACKS, loaded.productType)
        assertEquals(listOf("2", "6", "2", "2.5", "444"), listOf(loaded.amount, loaded.perStack, loaded.remainder, loaded.price, loaded.barcode))

        // Back without an edit leaves at once.
        viewModel.onEvent(SimpleProductEvents.first)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(OnPopBackStack(null), viewModel.events.tryReceive().getOrNull())

        // With an edit it asks first; saving stores the edit and leaves with the product's id. The
        // category search narrows the list; the product moves from one category to the other.
        viewModel.onEvent(OnCategorySearchQueryChanged("foo"))
        val found = waitFor(viewModel) { it.parentCategoryWithSubcategories.size == 1 }.parentCategoryWithSubcategories
            .map { (it as CategoryWithSubcategories).category }
        assertEquals(listOf("Food"), found.map { it.name })
        viewModel.onEvent(OnCategoryCheckChanged(found.single(), true))
        viewModel.onEvent(OnRemoveSelectedCategoryClicked(loaded.selectedCategories.single() as Category))
        viewModel.onEvent(OnPriceChanged("3"))
        viewModel.onEvent(SimpleProductEvents.first)
        assertTrue(viewModel.stateFlow.value.showExitConfirmationDialog)
        viewModel.onEvent(SimpleProductEvents.second)
        var event: Any? = null
        waitFor(viewModel) { event = viewModel.events.tryReceive().getOrNull(); event != null }
        assertEquals(OnPopBackStack(id), event)
        // A barcode is looked up trimmed.
        val saved = findByBarcode(" 444 ")!!
        assertEquals(3.0, saved.price, 1e-9)
        assertEquals(14.0, saved.amount, 1e-9)
        assertEquals(6L, saved.perStack)
        assertEquals(listOf("Food"), runBlocking { koin.get<CategoryRepository>().deleteCategory(id).getOrThrow() }.map { it.name })
    }

    @Test
    fun aStoredProductsPhotoOpensInFullSizeIsDeletedInTheFormAndIsGoneOnceSaved() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val photo = java.io.File(java.io.File(context.filesDir, "product_photos").apply { mkdirs() }, "tea.jpg").apply { writeBytes(byteArrayOf(1)) }
        runBlocking { koin.get<Gateway>().queueList(listOf(Product(UUID.randomUUID(), "Green tea", 5.0, 1L, 9.0, null, "tea.jpg", MeasureUnit.PIECES, "555", false))).getOrThrow() }
        val launched = StartApp.openLauncherActivity()
        activity = launched
        settle { "Products" in StartApp.screenTexts(launched) }
        click("Products")
        val edit = { nodes(true).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Edit") } }
        settle { edit() != null }
        edit()!!.config[SemanticsActions.OnClick].action!!()
        settle { nodes(false).any { "Delete" in it.texts() } }
        val form = screenViewModel<MainViewModel>()!!
        assertEquals(photo.path, form.stateFlow.value.photoUri)
        // A tap on the photo opens it in full size (its path as the image's description there); back returns to the form.
        nodes(true).last { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() && SemanticsProperties.ToggleableState !in it.config }
            .config[SemanticsActions.OnClick].action!!()
        settle { nodes(true).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(photo.path) } }
        assertTrue(nodes(false).none { "Product name" in it.texts() })
        (launched as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle { nodes(false).any { "Delete" in it.texts() } }

        // The photo's Delete takes it off the form and deletes its file; that change alone is saved, so the product has none.
        click("Delete")
        settle { form.stateFlow.value.photoUri == null && nodes(false).none { "Delete" in it.texts() } }
        assertFalse(photo.exists())
        click("Save and exit")
        settle { nodes(false).none { "Product name" in it.texts() } }
        assertNull(findByBarcode("555")!!.photo)
    }

    @Test
    fun aSecondCameraShotInTheFormIsTakenIntoAFileOfItsOwn() {
        val shadow = shadowOf(openNewProductForm())
        val shot = {
            click("Camera")
            val intent = shadow.nextStartedActivityForResult.intent
            shadow.receiveResult(intent, Activity.RESULT_OK, android.content.Intent())
            intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri::class.java).toString()
        }
        val first = shot()
        val second = shot()
        // Under the first shot's address, the form would show the first shot's image (the image loader keeps it).
        assertTrue(first, second != first)
        settle { screenViewModel<MainViewModel>()!!.stateFlow.value.photoUri == second }
        assertEquals(second, screenViewModel<MainViewModel>()!!.stateFlow.value.photoUri)
    }

    @Test
    fun aStoredProductOfAThousandPiecesOrMoreSavesAsItLoads() {
        val id = UUID.randomUUID()
        runBlocking { koin.get<Gateway>().queueList(listOf(Product(id, "Matches", 1500.0, 1L, 9.0, null, null, MeasureUnit.PIECES, "555", false))).getOrThrow() }
        val viewModel = koin.get<MainViewModel> { parametersOf(null, id) }
        // Its whole pieces fill the amount as a whole number, which the form's pieces check takes.
        assertEquals("1500", waitFor(viewModel) { it.model == "Matches" }.amount)
        viewModel.onEvent(OnPriceChanged("10"))
        viewModel.onEvent(SimpleProductEvents.second)
        waitFor(viewModel) { it.amountError != null || findByBarcode("555")!!.price == 10.0 }
        assertNull(viewModel.stateFlow.value.amountError)
        assertEquals(10.0, findByBarcode("555")!!.price, 1e-9)

        // Packs of 0, which the form saves as typed, load for editing too, with the amount as stored.
        val crates = viewModel()
        crates.onEvent(OnProductTypeClicked(ProductType.IN_PACKS))
        crates.fill(model = "Crates", amount = "2", price = "4", barcode = "556")
        crates.onEvent(OnPerStackChanged("0"))
        crates.onEvent(OnRemainderChanged("0"))
        crates.onEvent(SimpleProductEvents.second)
        waitFor(crates) { findByBarcode("556") != null }
        val stored = findByBarcode("556")!!
        assertEquals(0L, stored.perStack)
        val reopened = waitFor(koin.get<MainViewModel> { parametersOf(null, stored.productId) }) { it.model == "Crates" }
        assertEquals(listOf("Crates", "0", "0"), listOf(reopened.model, reopened.amount, reopened.perStack))
    }

    @Test
    fun aSellersRightsDecideEditingAStoredProductAndSeeingThePurchasePrice() {
        @Suppress("UNCHECKED_CAST")
        val serializer = MarketInformation.Companion.serializer() as KSerializer<MarketInformation>
        val seller = Json.decodeFromString(serializer, """{"seller_type":"SALESMAN","rights":["SEE_PRODUCT_MOVEMENTS"],
            "market":"Corner shop","currency":"UZS","phone":"+998900000000","id":7,"market_id":3,"is_active":true,
            "market_owner_phone":"+998911111111"}""")
        runBlocking { koin.get<SessionFetcher>().saveMarketInfo(seller) }
        val id = UUID.randomUUID()
        stored(id, "Green tea", "555")

        val editor = koin.get<MainViewModel> { parametersOf(null, id) }
        val rights = waitFor(editor) { !it.isRightsLoading }
        assertEquals(listOf(true, false, false), listOf(rights.canSeeWelriZa, rights.canEditProduct, rights.canSeePurchasePrice))
        // The photo's Delete tells such a seller so, among the screen's messages.
        editor.onEvent(OnNoArgEvent.instance)
        var message: Any? = null
        waitFor(editor) { message = editor.commands.tryReceive().getOrNull(); message != null }
        assertEquals(StringResources.cannotEditDataError, (message as ShowMessage).message)
        // A new product is always editable.
        assertEquals(true, waitFor(viewModel()) { !it.isRightsLoading }.canEditProduct)
    }
}
