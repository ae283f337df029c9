package app.support.presentation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.debt.LocalApi
import app.storage.SharedPrefsStorage
import app.ui9.AppNavHost
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The technical support form through the app's navigation host, with the started app's Koin and
 * HTTP client pointed at a server on this machine: a sent message reaches the server and the
 * success screen follows; empty fields are refused before any request; a server's error shows in
 * the error dialog and the form stays.
 */
@RunWith(RobolectricTestRunner::class)
class TechnicalSupportScreenTest {
    private val api = LocalApi(forApp = true)
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
        api.close()
    }

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(1000, done = done)

    /** The texts and typed texts of the screen and of its shown dialogs. */
    private fun texts() = StartApp.semanticsNodes(activity, merged = false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    private fun nodeWith(text: String, merged: Boolean = true): SemanticsNode = StartApp.semanticsNodes(activity, merged)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /** Types into the field labelled [label]. */
    private fun type(label: String, value: String) {
        nodeWith(label).config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle { value in texts() }
    }

    private fun tap(text: String) {
        nodeWith(text).config[SemanticsActions.OnClick].action!!()
    }

    private fun route() = navController.currentDestination?.route

    /** Opens the form over the sign-in screen, so that its way back has somewhere to go. */
    private fun open() {
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        shadowOf(Looper.getMainLooper()).idle()
        StartApp.tap(activity, "Log in")
        navController.navigate("technical_support_form_screen")
        settle { "How can we help you?" in texts() && "Message" in texts() }
    }

    @Test
    fun aSentMessageReachesTheServerAndTheSuccessScreenFollows() {
        api.reply = 200 to """{"success":true}"""
        // The reason's drop-down is a popup, which polls its place in an endless frame loop.
        StartApp.waitingEndlessFrames()
        try {
            open()
            // The reason, "Report a problem" at first, chosen in its drop-down.
            StartApp.semanticsNodes(activity).first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Report a problem" }
                .config[SemanticsActions.OnClick].action!!()
            val wish = { StartApp.popupNodes().firstOrNull { node -> SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Make a wish" } } }
            settle { wish() != null }
            // The menu's items are the reasons in order, each its own text (ComposableLambdas' kinds 27 and 28).
            assertEquals(listOf("Report a problem", "Make a wish"), StartApp.popupNodes().filter { SemanticsActions.OnClick in it.config }
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
            wish()!!.config[SemanticsActions.OnClick].action!!()
            settle { StartApp.popups().isEmpty() && "Make a wish" in texts() }
        } finally {
            StartApp.lifecycleAwareFrames()
        }
        type("Phone number", "998901234567")
        type("Message", "The printer doesn't print")
        tap("Send")
        settle { route() == "technical_support_success_screen" && "Message sent" in texts() }

        assertEquals("technical_support_success_screen", route())
        assertTrue("Thank you. We will answer you soon." in texts())
        assertEquals(1, api.requests.size)
        val request = api.requests.single()
        assertTrue(request, request.startsWith("POST /api/feedback "))
        assertTrue(request, "\"subject\":\"Make a wish\"" in request)
        assertTrue(request, "\"message\":\"The printer doesn't print\"" in request)
        assertTrue(request, "\"phone\":\"998901234567\"" in request)
        // Its OK returns to the screen that opened the form.
        tap("OK")
        settle { route() == "login_screen" }
        assertEquals("login_screen", route())
    }

    @Test
    fun aSignedInUserIsNotAskedForANumberAndTheKeptOneIsSent() {
        GlobalContext.get().get<SharedPrefsStorage>().putString("phone_number", "998907654321")
        api.reply = 200 to """{"success":true}"""
        open()
        settle { "Phone number" !in texts() }
        assertTrue("Phone number" !in texts())
        type("Message", "A dark theme, please")
        tap("Send")
        settle { route() == "technical_support_success_screen" }

        assertEquals("technical_support_success_screen", route())
        val request = api.requests.single()
        assertTrue(request, "\"phone\":\"998907654321\"" in request)
    }

    @Test
    fun emptyFieldsAreRefusedAndAServerErrorShowsInTheDialog() {
        api.reply = 500 to """{"success":false,"message":"Support is closed","errors":null}"""
        open()
        tap("Send")
        settle { texts().count { it == "This field is required" } == 2 }
        // Both the phone number and the message are required; nothing was sent.
        assertEquals(2, texts().count { it == "This field is required" })
        assertEquals(0, api.requests.size)

        type("Phone number", "998901234567")
        type("Message", "Hello")
        tap("Send")
        settle { "Support is closed" in texts() }
        assertTrue("Support is closed" in texts())
        assertEquals(1, api.requests.size)
        assertEquals("technical_support_form_screen", route())

        // OK closes the dialog; the form keeps what was typed.
        tap("OK")
        settle { "Support is closed" !in texts() }
        assertTrue("Support is closed" !in texts())
        assertTrue("Hello" in texts())
    }
}
