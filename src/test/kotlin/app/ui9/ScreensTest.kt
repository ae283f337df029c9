package app.ui9

import com.dalsadex.android.StartApp
import android.os.Looper
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.debt.LocalApi
import androidx.compose.ui.text.AnnotatedString
import adapter.SdkMetadata
import app.settings.SettingsStore
import app.storage.SharedPrefsStorage
import authorization.AuthorizationStatus
import catalog.db.CategoryRepository
import app.measure.MeasureUnit
import app.movement.MovementRepository
import categories.Category
import kotlinx.collections.immutable.persistentSetOf
import products.form.Product
import java.io.File
import java.util.UUID
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import com.qonversion.android.sdk.dto.products.QProduct
import com.qonversion.android.sdk.dto.products.QSubscriptionPeriod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The screens whose view models come from the started app's Koin, each opened through the app's
 * navigation host on its route: the screen shows its view model's state and its actions reach it.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val api = LocalApi().also { api -> loadKoinModules(module { single { api.client } }) }

    @After
    fun tearDown() {
        // The screens' view models are cleared with the activity, so none of their work outlives the test.
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    /** The Compose roots of the screen and of the dialogs it shows. */
    private fun nodes(merged: Boolean): List<SemanticsNode> = StartApp.semanticsNodes(activity, merged)

    private fun texts() = nodes(false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    /** Lets the main looper and the view model's work run, the screen laid out each round, until [done] holds (500 rounds at most), or 50 rounds without [done]. */
    private fun settle(done: (() -> Boolean)? = null) = StartApp.waitUntil(if (done == null) 1000 else 10_000, activity, done = done ?: { false })

    private fun open(route: String) {
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, route, activity) { }
        }
        shadowOf(Looper.getMainLooper()).idle()
        if (route == "auth") StartApp.tap(activity, "Log in")
    }

    private fun click(text: String) {
        val node = nodes(true).first { node ->
            SemanticsActions.OnClick in node.config && node.boundsInRoot.width > 0f &&
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun checkBoxes() = nodes(false).filter { SemanticsProperties.ToggleableState in it.config }

    @Test
    fun barcodeSettingsShowTheStoredSettingsAndKeepWhatIsChanged() {
        val store = GlobalContext.get().get<SettingsStore>()
        runBlocking { store.getVibrationEnabled(true) }
        // From the sign-in screen, so that the way back has somewhere to go.
        open("auth")
        navController.navigate("barcode_settings_screen")
        shadowOf(Looper.getMainLooper()).idle()
        // Sound, vibration, flashlight, as the settings store holds them.
        settle { checkBoxes().getOrNull(1)?.config?.get(SemanticsProperties.ToggleableState) == ToggleableState.On }

        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Barcodes", "Basic settings", "Sound signal", "ML Kit")))
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On, ToggleableState.Off), checkBoxes().map { it.config[SemanticsProperties.ToggleableState] })

        checkBoxes()[0].config[SemanticsActions.OnClick].action!!()
        settle { runBlocking { store.soundEnabled() } }
        assertTrue(runBlocking { store.soundEnabled() })
        assertEquals(ToggleableState.On, checkBoxes()[0].config[SemanticsProperties.ToggleableState])
        checkBoxes()[2].config[SemanticsActions.OnClick].action!!()
        settle { runBlocking { store.flashlightEnabled() } }
        assertTrue(runBlocking { store.flashlightEnabled() })

        // Back goes through the view model's dismiss, whose answer closes the screen.
        nodes(true).first { node -> SemanticsProperties.ContentDescription in node.config && node.config[SemanticsProperties.ContentDescription] == listOf("Back") }
            .config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route == "login_screen" }
        assertEquals("login_screen", navController.currentDestination?.route)
    }

    private fun type(vararg texts: String) = StartApp.typeIntoShownFields(activity, *texts)

    @Test
    fun forgotPasswordGoesFromThePhoneToTheCodeToTheNewPassword() {
        open("auth")
        navController.navigate("forgot_password_screen")
        shadowOf(Looper.getMainLooper()).idle()
        // Its bar (ComposeLambdaSwitch's kind 22) holds the title and no back arrow; the system's back returns to the sign-in screen.
        assertTrue(texts().toString(), "Reset password" in texts())
        assertTrue(nodes(true).none { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> "Back" in d } })
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("login_screen", navController.currentDestination?.route)
        navController.navigate("forgot_password_screen")
        shadowOf(Looper.getMainLooper()).idle()
        // Without a phone number nothing is sent, the field says it is required and the code page does not open.
        click("Continue")
        settle()
        assertTrue(api.requests.toString(), api.requests.isEmpty())
        assertTrue(texts().toString(), "Confirmation code" !in texts() && "This field is required" in texts())

        type("998", "901234567")
        click("Continue")
        settle { "Confirmation code" in texts() }
        assertTrue(api.requests.toString(), api.requests.single().startsWith("POST /api/call_password"))
        assertTrue(api.requests.single(), api.requests.single().contains("998901234567"))

        // The code page starts the resend countdown, which runs down by the second; the code goes with the phone.
        assertTrue(texts().toString(), "You can ask for a new code soon" in texts())
        settle { "00:58" in texts() }
        assertTrue(texts().toString(), "00:58" in texts())
        // Each page's fields are required too: an empty code, or a password without its confirmation, is not sent.
        click("Continue")
        settle()
        assertTrue(api.requests.toString(), api.requests.size == 1 && "This field is required" in texts())
        type("1234")
        click("Continue")
        settle { api.requests.size == 2 && nodes(false).count { SemanticsActions.SetText in it.config && it.boundsInRoot.width > 0f } == 2 }
        assertTrue(api.requests.toString(), api.requests[1].startsWith("POST /api/confirm_phone") && "1234" in api.requests[1])

        // The new password's page is the registration's (showPasswordPages), with its button.
        type("secret12")
        click("Complete registration")
        settle()
        assertTrue(api.requests.toString(), api.requests.size == 2 && "This field is required" in texts())
        type("secret12", "secret12")
        click("Complete registration")
        settle { navController.currentDestination?.route == "login_screen" }
        // Each step sent its fields.
        assertEquals(
            listOf(
                "POST /api/call_password {\"phone\":\"998901234567\"}",
                "POST /api/confirm_phone {\"phone\":\"998901234567\",\"code\":\"1234\"}",
                "POST /api/change_password {\"password\":\"secret12\",\"password_confirmation\":\"secret12\"}",
            ),
            api.requests,
        )
        // The changed password leads back to the sign-in screen.
        assertEquals("login_screen", navController.currentDestination?.route)
    }

    // A screen tall enough for the market page's button under its title and step.
    @org.robolectric.annotation.Config(qualifiers = "h800dp")
    @Test
    fun registrationGoesFromTheContactToTheMarketToThePassword() {
        open("auth")
        click("Register")
        settle { navController.currentDestination?.route == "registration_screen" }
        assertTrue(texts().toString(), "Registration" in texts())
        // The top bar's language (shown once the settings give it) opens the change of language.
        settle { language.Language.ENGLISH.flag in texts() }
        click(language.Language.ENGLISH.flag)
        settle { navController.currentDestination?.route == "change_language_screen" }
        assertEquals("change_language_screen", navController.currentDestination?.route)
        // Its bar (ChangeLanguageTopBar) reads its title from the screen's title state; its back arrow returns through the
        // view model's dismissal.
        settle { "Change language" in texts() }
        assertTrue(texts().toString(), "Change language" in texts())
        nodes(true).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> "Back" in d } }
            .config[SemanticsActions.OnClick].action!!()
        settle { "Registration" in texts() }
        // Its first page's way to the sign-in screen (Already have an account? Log in) opens it; from there, Register again.
        assertTrue(texts().toString(), "Already have an account?" in texts())
        click("Log in")
        settle { navController.currentDestination?.route == "login_screen" }
        assertEquals("login_screen", navController.currentDestination?.route)
        click("Register")
        settle { "Registration" in texts() }
        // Without a phone number nothing is sent and the market page does not open.
        click("Continue")
        settle()
        assertTrue(api.requests.toString(), api.requests.isEmpty())
        assertTrue(texts().toString(), "Market name" !in texts())

        type("998", "901234567", "shop@example.uz")
        click("Continue")
        settle { api.requests.size == 1 && "Market name" in texts() }
        assertTrue(api.requests.toString(), api.requests.single().startsWith("POST /api/check_new_client_data"))
        assertTrue(api.requests.single(), "998901234567" in api.requests.single() && "shop@example.uz" in api.requests.single())
        // The pages after the first give their step's number of the steps.
        assertTrue(texts().toString(), "Step 2 of 3" in texts())

        // The market's name, and a currency chosen from the dialog.
        type("Corner shop")
        click("Currency")
        val currency = Regex("^[A-Z]{3} ")
        settle { texts().any { currency.containsMatchIn(it) } }
        // The picker's Cancel closes it; the button opens it again.
        click("Cancel")
        settle { texts().none { currency.containsMatchIn(it) } }
        assertTrue(texts().toString(), texts().none { currency.containsMatchIn(it) } && "Currency" in texts())
        click("Currency")
        settle { texts().any { currency.containsMatchIn(it) } }
        val choice = nodes(true).first { node -> SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { currency.containsMatchIn(it.text) } }
        val code = choice.config[SemanticsProperties.Text].first().text.take(3)
        choice.config[SemanticsActions.OnClick].action!!()
        // The choice closes the picker: its code on the button, the list gone.
        settle { code in texts() && texts().none { currency.containsMatchIn(it) } }
        assertTrue(texts().toString(), code in texts() && texts().none { currency.containsMatchIn(it) })
        // A wholesale market (the type of trade is the market's too).
        click("Wholesale")
        click("Continue")
        settle { api.requests.size == 2 && "Confirm the password" in texts() }
        assertTrue(api.requests.toString(), api.requests[1].startsWith("POST /api/check_new_market_data") && "Corner shop" in api.requests[1] && code in api.requests[1])
        assertTrue(api.requests[1], "WHOLESALE" in api.requests[1])

        api.reply = 200 to """{"success":true,"data":"token-3","message":null,"errors":null}"""
        val statuses = mutableListOf<AuthorizationStatus>()
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { GlobalContext.get().get<SdkMetadata>().observe().collect { statuses += it } }
        type("secret12", "secret12")
        click("Complete registration")
        settle { StartApp.qonversionIdentity() == "998901234567" && statuses.isNotEmpty() }
        watch.cancel()
        assertEquals(
            listOf(
                "POST /api/check_new_client_data {\"phone\":\"998901234567\",\"email\":\"shop@example.uz\"}",
                "POST /api/check_new_market_data {\"market_name\":\"Corner shop\",\"market_type\":\"WHOLESALE\",\"currency\":\"$code\"}",
                "POST /api/registerV2 {\"phone\":\"998901234567\",\"email\":\"shop@example.uz\",\"password\":\"secret12\"," +
                    "\"password_confirmation\":\"secret12\",\"market_name\":\"Corner shop\",\"market_type\":\"WHOLESALE\",\"currency\":\"$code\"}",
            ),
            api.requests.take(3),
        )
        // The registered user is identified by the phone in the subscription service, and the new account
        // is signed in: its token and phone are kept and the session, told so, opens the app.
        assertEquals("998901234567", StartApp.qonversionIdentity())
        val storage = GlobalContext.get().get<SharedPrefsStorage>()
        assertEquals(listOf("token-3", "998901234567"), listOf(storage.getString("bearer_token"), storage.getString("phone_number")))
        assertEquals(listOf(AuthorizationStatus.Authorized), statuses)
    }

    @Test
    fun categoriesShowTheStoredOnesAndDeleteTheSelected() {
        val repository = GlobalContext.get().get<CategoryRepository>()
        val fruit = UUID.randomUUID()
        val apples = UUID.randomUUID()
        val redApple = Product(UUID.randomUUID(), "Red apple", 5.0, 1L, 2.0, 1.0, null, MeasureUnit.PIECES, null, false)
        runBlocking {
            repository.insertCategories(
                arrayListOf(
                    Category(fruit, "Fruit", null, null, null, null, null),
                    Category(apples, "Apples", fruit, null, null, null, null),
                    Category(UUID.randomUUID(), "Tea", null, null, null, null, null),
                )
            ).getOrThrow()
            GlobalContext.get().get<MovementRepository>().updateProduct(redApple, null, null, persistentSetOf(Category(apples, "Apples", fruit, null, null, null, null))).getOrThrow()
        }
        open("categories_list_screen")
        settle { texts().containsAll(listOf("Fruit", "Apples", "Tea")) }
        assertTrue(texts().toString(), texts().containsAll(listOf("Categories", "Fruit", "Apples", "Tea")))

        // A long press on a subcategory (a row of ProductItemsContent) selects; the bar's delete asks first, and yes deletes.
        val longPressApples = {
            nodes(true).first { node -> SemanticsActions.OnLongClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Apples" } }
                .config[SemanticsActions.OnLongClick].action!!()
        }
        longPressApples()
        // The deletion bar below the list: delete, the selected count, cancel; cancel clears the selection and the bar goes.
        // (The count's word is Compose's own string of that name, whose invisible direction marks are dropped here.)
        val countShown = { texts().any { text -> text.filter { Character.getType(it) != Character.FORMAT.toInt() } == "Selected 1" } }
        settle { countShown() && "Cancel" in texts() }
        assertTrue(texts().toString(), countShown())
        click("Cancel")
        settle { !countShown() && "Delete selected" !in texts() }
        assertTrue(texts().toString(), !countShown() && "Delete selected" !in texts() && "Apples" in texts())
        longPressApples()
        settle { countShown() }
        click("Delete selected")
        settle { "Delete?" in texts() }
        // No closes the question and deletes nothing; asked again, yes deletes.
        click("No")
        settle { "Delete?" !in texts() }
        assertTrue(texts().toString(), "Delete?" !in texts() && "Apples" in texts())
        click("Delete selected")
        settle { "Delete?" in texts() }
        click("Yes")
        settle { "Apples" !in texts() }
        assertTrue(texts().toString(), "Apples" !in texts() && texts().containsAll(listOf("Categories", "Fruit", "Tea")))
        assertNotNull(runBlocking { repository.getCategory(apples) }.getOrThrow()!!.deletedAt)
        // Its products leave it: the product form of one no longer shows it among the product's categories.
        assertEquals(emptyList<Category>(), runBlocking { repository.deleteCategory(redApple.productId) }.getOrThrow())
    }

    @Test
    fun paywallShowsTheStorePlansAndAFailedPurchaseSaysSo() {
        // The store stand-in offers one plan (the test's own catalogue) and, unpaid, fails the purchase.
        Qonversion.setTestCatalogue(mapOf("users-1-2" to QProduct("users-1-2", "9.99 USD", QSubscriptionPeriod(1, QSubscriptionPeriod.Unit.Month))), emptyMap())
        try {
            open("subscription_screen")
            // The plan's card (SubscriptionCard, its body app.ui5.OutlinedOptionCard): a monthly plan reads "per month", and with no plan bought its button reads "Choose plan".
            settle { "Premium" in texts() }
            assertTrue(texts().toString(), texts().containsAll(listOf("Purchase subscription", "Premium", "9.99 USD per month", "Choose plan")))
            // The plan's features (mapping.toSubscriptionProduct), one row each.
            assertTrue(texts().toString(), texts().containsAll(listOf("Add sellers to your market", "Set the rights of each seller", "See the sales of each seller")))
            // "Pay annually" (on at first) flips through the plan's CallbackRunner (ToggleBillingPeriod).
            assertEquals(ToggleableState.On, checkBoxes().single().config[SemanticsProperties.ToggleableState])
            checkBoxes().single().config[SemanticsActions.OnClick].action!!()
            settle { checkBoxes().single().config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
            assertEquals(ToggleableState.Off, checkBoxes().single().config[SemanticsProperties.ToggleableState])

            // Offline, the purchase is not tried: the network error shows instead.
            click("Choose plan")
            settle { "Check your internet connection" in texts() }
            assertTrue(texts().toString(), "Check your internet connection" in texts() && "Payment error" !in texts())
            click("OK")
            settle { "Check your internet connection" !in texts() }

            StartApp.goOnline(activity)
            click("Choose plan")
            // The failure is errorui.ErrorStateContent in a dialog: "Contact us", and Back closes it.
            settle { "Payment error" in texts() }
            assertTrue(texts().toString(), texts().containsAll(listOf("Payment error", "Contact us")))
            click("Back")
            settle { "Payment error" !in texts() }
            assertTrue(texts().toString(), "Payment error" !in texts())

            // "Contact us" opens the support form.
            click("Choose plan")
            settle { "Contact us" in texts() }
            click("Contact us")
            settle { navController.currentDestination?.route == "technical_support_form_screen" }
            assertEquals("technical_support_form_screen", navController.currentDestination?.route)
        } finally {
            Qonversion.setTestCatalogue(emptyMap(), emptyMap())
        }
    }

    @Test
    fun promoCodeGoesToTheServerAndItsAnswerShows() {
        open("promo_code_reason")
        // No code: the field's error, and nothing is sent.
        click("Activate promo code")
        settle()
        assertTrue(api.requests.toString(), api.requests.isEmpty())
        assertTrue(texts().toString(), "This field is required" in texts())

        type("SPRING")
        api.reply = 200 to """{"success":false,"data":null,"message":null,"errors":null}"""
        click("Activate promo code")
        settle { "No such promo code" in texts() }
        assertTrue(api.requests.toString(), api.requests.single().startsWith("POST /api/register_promocode?code=SPRING&qonversion_id=QON_"))
        click("OK")
        settle { "No such promo code" !in texts() }

        // An answer the app can't read (a gateway's page): the app's error text, and the code stays to try again.
        api.reply = 502 to "<html>Bad gateway</html>"
        click("Activate promo code")
        settle { "Something went wrong. Please try again." in texts() }
        assertTrue(texts().toString(), "Something went wrong. Please try again." in texts() && "SPRING" in texts())
        click("OK")
        settle { "Something went wrong. Please try again." !in texts() }

        api.reply = 200 to """{"success":true,"data":null,"message":null,"errors":null}"""
        click("Activate promo code")
        settle { "Promo code activated" in texts() }
        assertTrue(texts().toString(), "Promo code activated" in texts() && "No such promo code" !in texts())
        // The plan that the code gives (the test's own call on the subscription stand-in) is loaded again after the OK,
        // which closes the notice: Activate is off.
        Qonversion.setTestCatalogue(emptyMap(), mapOf("users-1-2" to QEntitlement("users-1-2", true, null)))
        try {
            val activateOff = { nodes(true).any { node -> SemanticsProperties.Disabled in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Activate promo code" } } }
            click("OK")
            settle(activateOff)
            assertTrue(texts().toString(), activateOff() && "Promo code activated" !in texts())
        } finally {
            Qonversion.setTestCatalogue(emptyMap(), emptyMap())
        }
    }

    private fun clickDescribed(description: String) {
        nodes(true).first { node -> node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }
            .config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The parent's pick and the linked products' search are drop-downs: popups, so frames wait (see ProductFormTest). */
    @Test
    fun categoryFormSavesTheParentChosenAndTheProductPickedInItsSearch() {
        val repository = GlobalContext.get().get<CategoryRepository>()
        val fruit = Category(UUID.randomUUID(), "Fruit", null, null, null, null, null)
        val redApple = Product(UUID.randomUUID(), "Red apple", 5.0, 1L, 2.0, 1.0, null, MeasureUnit.PIECES, null, false)
        runBlocking {
            repository.insertCategories(arrayListOf(fruit)).getOrThrow()
            GlobalContext.get().get<MovementRepository>().updateProduct(redApple, null, null, persistentSetOf()).getOrThrow()
        }
        StartApp.waitingEndlessFrames()
        try {
            open("categories_list_screen")
            settle { "Fruit" in texts() }
            // The add is the list's floating button (ContentLambda's kind 11), not an action of the bar.
            StartApp.clickAddButton(activity)
            settle { "Parent category" in texts() }
            type("Apples")
            nodes(true).first { SemanticsActions.OnClick in it.config && "Parent category" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .config[SemanticsActions.OnClick].action!!()
            val row = { text: String -> { node: SemanticsNode -> SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith(text) } } }
            settle { StartApp.popupNodes().any(row("Fruit")) }
            StartApp.popupNodes().first(row("Fruit")).config[SemanticsActions.OnClick].action!!()
            settle { "Fruit" in texts() && StartApp.popupNodes().isEmpty() }
            // The search's tips: the products whose model holds the text; a tap links the product.
            // Its drop-down asks for the focus as its tips open: the search takes it first (StartApp.typeFocused).
            val search = { text: String ->
                StartApp.typeFocused({ nodes(false).last { SemanticsActions.SetText in it.config } }, text)
                settle { StartApp.popupNodes().any(row("Red apple")) }
            }
            search("re")
            // A tap beside the tips shuts them; the search keeps its text.
            StartApp.popups().single().dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
            settle { StartApp.popupNodes().isEmpty() }
            assertTrue(texts().toString(), StartApp.popupNodes().isEmpty() && "re" in texts())
            search("red")
            StartApp.popupNodes().first(row("Red apple")).config[SemanticsActions.OnClick].action!!()
            settle { "Red apple" in texts() }
            clickDescribed("Create category")
            settle { "Categories" in texts() }
            // Saved under its parent, with the product linked.
            val saved = runBlocking { repository.fetchPending().first() }.single().subcategories.single()
            assertEquals(listOf("Apples", fruit.categoryId), listOf(saved.name, saved.parentCategoryId))
            assertEquals(listOf("Red apple"), runBlocking { GlobalContext.get().get<MovementRepository>().removeById(saved.categoryId) }.getOrThrow().map { it.model })
            // Opened again from its row, the parent field's clear (its unlabelled button) makes it a top category once saved.
            settle { nodes(true).any { SemanticsActions.OnClick in it.config && it.boundsInRoot.width > 0f && it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Apples" } } }
            click("Apples")
            settle { "Editing" in texts() && "Fruit" in texts() }
            nodes(true).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.ContentDescription !in it.config && SemanticsProperties.Text !in it.config }
                .config[SemanticsActions.OnClick].action!!()
            settle { "Fruit" !in texts() }
            clickDescribed("Editing")
            settle { "Categories" in texts() }
            assertEquals(null, runBlocking { repository.getCategory(saved.categoryId) }.getOrThrow()!!.parentCategoryId)
        } finally {
            StartApp.lifecycleAwareFrames()
        }
    }

    @Test
    fun categoryFormEditsTheTappedCategoryKeepingItsParent() {
        val repository = GlobalContext.get().get<CategoryRepository>()
        val fruit = UUID.randomUUID()
        val apples = UUID.randomUUID()
        val products = GlobalContext.get().get<MovementRepository>()
        val tea = Product(UUID.randomUUID(), "Green tea", 25.0, 12L, 12.5, 8.0, "tea.jpg", MeasureUnit.values().first(), "4600001", false)
        runBlocking {
            repository.insertCategories(
                arrayListOf(Category(fruit, "Fruit", null, null, null, null, null), Category(apples, "Apples", fruit, null, null, null, null))
            ).getOrThrow()
            products.updateProduct(tea, null, listOf(repository.getCategory(apples).getOrThrow()!!), persistentSetOf(repository.getCategory(apples).getOrThrow()!!)).getOrThrow()
        }
        open("categories_list_screen")
        settle { "Apples" in texts() }
        click("Apples")
        // The form shows the category with its parent and its product, under the editing title.
        settle { texts().containsAll(listOf("Editing", "Apples", "Fruit", "Green tea")) }
        assertTrue(texts().toString(), texts().containsAll(listOf("Editing", "Apples", "Fruit", "Green tea")))
        // The product's photo opens in full size; back returns to the form.
        nodes(true).last { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() &&
            it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty() }.config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route?.startsWith("full_size_image_screen") == true }
        assertEquals(File(File(activity.filesDir, "product_photos"), "tea.jpg").path,
            navController.currentBackStackEntry?.arguments?.getString("image_uri_arg_key"))
        navController.popBackStack()
        settle { "Editing" in texts() }

        // Renamed, and the product taken off: both reach the database.
        type("Green apples")
        clickDescribed("Remove")
        settle { "Green tea" !in texts() }
        clickDescribed("Editing")
        settle { "Green apples" in texts() && "Categories" in texts() }
        val edited = runBlocking { repository.getCategory(apples) }.getOrThrow()!!
        assertEquals("Green apples", edited.name)
        assertEquals(fruit, edited.parentCategoryId)
        assertEquals(emptyList<Product>(), runBlocking { products.removeById(apples) }.getOrThrow())
    }
}
