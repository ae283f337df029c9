package app.ui9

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
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.settings.UserPrefs
import com.dalsadex.android.StartApp
import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.runBlocking
import language.Language
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The change-language screen through the app's navigation host, with the started app's Koin and
 * settings: it marks the stored language, and a language chosen on it is stored and shown.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageScreenTest {
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController
    private val localeType = StringDesc.localeType

    @After
    fun tearDown() {
        // The chosen language is the app's for the whole process: later tests get theirs back.
        StringDesc.localeType = localeType
        StartApp.destroy(activity)
        stopKoin()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The rows of the list (merged), each a clickable node with its text and its marks. */
    private fun rows(): List<SemanticsNode> = roots(activity.window.decorView)
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text in it.config }

    private fun row(language: Language) = rows().first { node -> node.config[SemanticsProperties.Text].any { it.text == localization.displayName(language) } }

    // The mark's description: the "selected" text in the language that the row was composed in (a choice switches the
    // locale once it is stored, Uzbek's text being Compose UI's), which an earlier test's pseudo-locale may wrap in bidi marks.
    private fun isMarked(language: Language) =
        row(language).config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { "Selected" in it || "Tanlangan" in it }

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(5000, done = done)

    @Test
    fun theChosenLanguageIsStoredAndMarked() {
        val prefs = GlobalContext.get().get<UserPrefs>()
        runBlocking { prefs.saveLanguage(Language.ENGLISH) }
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "change_language_screen", activity) { }
        }
        settle { isMarked(Language.ENGLISH) }
        assertEquals(4, rows().size)
        // Each language by its own name, Kazakh's too (its code "kz" is no language's code for the platform).
        assertTrue(rows().any { node -> node.config[SemanticsProperties.Text].any { it.text == "қазақ тілі" } })
        assertTrue(isMarked(Language.ENGLISH))

        row(Language.UZBEK).config[SemanticsActions.OnClick].action!!()
        // The app's locale is set after the choice is stored.
        settle { runBlocking { prefs.getLanguage() } == Language.UZBEK && isMarked(Language.UZBEK) && StringDesc.localeType.systemLocale?.language == "uz" }

        assertEquals(Language.UZBEK, runBlocking { prefs.getLanguage() })
        assertTrue(isMarked(Language.UZBEK))
        assertTrue(!isMarked(Language.ENGLISH))
        assertEquals("uz", StringDesc.localeType.systemLocale?.language)
    }
}
