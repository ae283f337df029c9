/*
 * Drives the sign-in screen inside a Robolectric activity by calling semantics actions directly on
 * Compose nodes instead of touching the screen. The test loads a Koin module, launches the
 * activity, opens the auth route and taps "Log in". It then opens the country dialog from the flag
 * button, searches and picks a country, and checks the code field and flag. It reopens the dialog,
 * searches, dismisses it with back, and finally types into the number field. The activity is set
 * inside the test and the default locale is changed, so tearDown releases the activity and
 * restores the locale saved at construction.
 */
package app.ui9

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import app.debt.LocalApi
import com.dalsadex.android.StartApp
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The sign-in form's country code, picked from the country list that the code's flag button opens, and the number beside it. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberFieldTest {
    private val api = LocalApi()
    /**
     * Captured when the class is constructed, before the test switches to English, so tearDown can
     * restore the runner's default for later tests.
     */
    private val deviceLocale = Locale.getDefault()
    private lateinit var activity: ComponentActivity

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        Locale.setDefault(deviceLocale)
        stopKoin()
        api.close()
    }

    /**
     * Depth-first search of the view tree: the view itself if it is a Compose root, otherwise the
     * first child subtree that holds one, and null for leaves without one.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /**
     * Merged semantics make a clickable row report its children's texts as one node; the !! throws
     * if the view holds no Compose content.
     */
    private fun nodes(view: View): List<SemanticsNode> = composeRoot(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)

    /**
     * Matches a whole entry of a node's Text list exactly, not a substring; it throws if no node
     * matches.
     */
    private fun List<SemanticsNode>.withText(text: String) = first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    // The country list loads on the IO dispatcher and lands on the main thread; a search waits 100 ms on the main clock.
    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, stepMs = 20, done = done)

    @Test
    fun aCountryPickedFromTheListSetsTheSignInCode() {
        Locale.setDefault(Locale.ENGLISH)
        // Registered before launch so the screen's injected client is the local api's.
        loadKoinModules(module { single { api.client } })
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent { AppNavHost(rememberNavController(), "auth", activity) { } }
        // Runs queued main-thread work so the nav host's first frame exists before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        StartApp.tap(activity, "Log in")
        val screen: View = activity.findViewById(android.R.id.content)!!

        // The flag button, shown before any country is known.
        nodes(screen).withText("\uD83C\uDF10").config[SemanticsActions.OnClick].action!!()
        // A lambda re-read on each call, because the dialog appears only later and every opening
        // creates a new one.
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView }
        // Waits for the dialog to exist and for its list to load, which the first country's row
        // shows.
        settle { dialog() != null && nodes(dialog()!!).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Afghanistan +93" in it.text } } }
        val list = dialog()!!
        // The search narrows the list; a tap on a country picks its code and closes the list.
        nodes(list).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("uzbek"))
        settle { nodes(list).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Uzbekistan" in it.text } } }
        nodes(list).withText("\uD83C\uDDFA\uD83C\uDDFF Uzbekistan +998").config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()

        // Fields in screen order: the first editable one is the country code and the second is the
        // number.
        val fields = nodes(screen).filter { SemanticsActions.SetText in it.config }
        val code = fields.first().config.getOrNull(SemanticsProperties.EditableText)?.text
        assertTrue(code.toString(), code == "998")
        assertTrue(nodes(screen).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "\uD83C\uDDFA\uD83C\uDDFF" } })
        // A search in the list, then the list dismissed: the code keeps its flag.
        nodes(screen).withText("\uD83C\uDDFA\uD83C\uDDFF").config[SemanticsActions.OnClick].action!!()
        // The !== check makes the wait see the newly opened dialog, not the closed one from the
        // first pick.
        settle { dialog() !== list && nodes(dialog()!!).any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Afghanistan +93" in it.text } } }
        nodes(dialog()!!).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("latv"))
        // Waits until the search has filtered out Afghanistan, so the back press dismisses an
        // already searched list.
        settle { nodes(dialog()!!).none { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Afghanistan" in it.text } } }
        (ShadowDialog.getLatestDialog() as androidx.activity.ComponentDialog).onBackPressedDispatcher.onBackPressed()
        settle { !ShadowDialog.getLatestDialog().isShowing && StartApp.nodeTexts(activity).contains("\uD83C\uDDFA\uD83C\uDDFF") }
        assertTrue(StartApp.nodeTexts(activity).toString(), "\uD83C\uDDFA\uD83C\uDDFF" in StartApp.nodeTexts(activity))

        // The number takes digits only, nine at most, and shows them in the groups of a four-character code ("+998").
        val number = { nodes(screen).filter { SemanticsActions.SetText in it.config }[1] }
        val typed = { number().config.getOrNull(SemanticsProperties.EditableText)?.text }
        val type = { text: String -> number().config[SemanticsActions.SetText].action!!(AnnotatedString(text)); shadowOf(Looper.getMainLooper()).idle() }
        type("90a")
        // "90a" holds a letter, so the field is left empty rather than keeping "90".
        assertTrue(typed().toString(), typed().isNullOrEmpty())
        type("901234567")
        type("9012345678")
        // The ten-digit input shows no tenth digit, so the nine digits are grouped 2-3-2-2.
        assertTrue(typed().toString(), typed() == "90-123-45-67")
    }
}
