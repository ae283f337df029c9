/*
 * Drives the settings route of the app's navigation host in a Robolectric activity, reading the
 * screen through its semantics nodes and the flag through the SettingsGateway held by the current
 * Koin context. open seeds the gateway, sets the content and waits until the switch shows the
 * seeded state. tap runs a node's click action, and route reads the navigation controller's
 * destination. After each step that changes state, settle polls until the change is visible, and
 * only then do the assertions run. tearDown destroys the activity and stops Koin so that each test
 * starts with a fresh container.
 */
package settings

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.coroutines2.SettingsGateway
import app.ui9.AppNavHost
import com.dalsadex.android.StartApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen through the app's navigation host, with the started app's Koin and settings:
 * the switch shows and stores the barcode flag, the barcode row turns the flag on while it is off
 * and opens the barcode settings while it is on, and the entries open their screens.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private lateinit var activity: Activity
    private lateinit var navController: NavHostController
    /**
     * This is a getter, so each access resolves the gateway from whichever Koin context is
     * current, which is the one started for this test.
     */
    private val gateway get() = GlobalContext.get().get<SettingsGateway>()

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
    }

    /**
     * The boolean result is not asserted here, so each caller checks the state itself afterwards.
     */
    private fun settle(done: () -> Boolean) = StartApp.waitUntil(10_000, done = done)

    private fun nodes() = StartApp.semanticsNodes(activity)

    /**
     * This matches a node whose Text list holds an entry equal to the text. first throws if no
     * node matches yet.
     */
    private fun node(text: String): SemanticsNode =
        nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    /**
     * This is null until a node with a ToggleableState is composed, so comparisons in settle stay
     * false until the switch appears.
     */
    private fun switchState() = nodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    private fun open(barcodesOn: Boolean) {
        // Never set, the flag reads off.
        if (barcodesOn) runBlocking { gateway.setNotifications(true) }
        val activity = StartApp.launch(ComponentActivity::class.java)
        // The field must be set before setContent and settle because nodes() and tearDown read it.
        this.activity = activity
        activity.setContent {
            // The field is only assigned during the first composition, so route() is usable only
            // after settle has seen the screen.
            navController = rememberNavController()
            AppNavHost(navController, "settings_screen", activity) { }
        }
        // This waits for the composed switch to reflect the state seeded above.
        settle { switchState() == if (barcodesOn) ToggleableState.On else ToggleableState.Off }
    }

    private fun tap(text: String) {
        // config[] throws if the node has no OnClick, and !! throws if its action is null.
        node(text).config[SemanticsActions.OnClick].action!!()
    }

    private fun route() = navController.currentDestination?.route

    @Test
    fun theSwitchStoresTheBarcodeFlagAndTheEntriesOpenTheirScreens() {
        open(barcodesOn = false)
        assertEquals(ToggleableState.Off, switchState())
        // Off, the barcode row turns the flag on rather than opening the barcode settings.
        tap("Barcodes")
        // This waits for both the switch and the stored value, so the assertions below read
        // settled values.
        settle { switchState() == ToggleableState.On && runBlocking { gateway.isGuestModeEnabled() } }
        assertEquals(ToggleableState.On, switchState())
        assertEquals(true, runBlocking { gateway.isGuestModeEnabled() })
        // The route is unchanged, so the tap toggled the flag instead of navigating.
        assertEquals("settings_screen", route())

        // The switch turns it off again.
        nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        settle { !runBlocking { gateway.isGuestModeEnabled() } }
        assertEquals(false, runBlocking { gateway.isGuestModeEnabled() })

        tap("Change language")
        settle { route() == "change_language_screen" }
        assertEquals("change_language_screen", route())
    }

    @Test
    fun withBarcodesOnTheRowOpensTheBarcodeSettingsAndTheOtherEntryThePassword() {
        open(barcodesOn = true)
        tap("Barcodes")
        settle { route() == "barcode_settings_screen" }
        assertEquals("barcode_settings_screen", route())
        // The flag stays as it was.
        assertEquals(true, runBlocking { gateway.isGuestModeEnabled() })
        navController.popBackStack()
        // After the pop, this waits until the "Change password" row is composed again, because
        // node() would throw before that.
        settle { route() == "settings_screen" && nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Change password" } } }
        tap("Change password")
        settle { route() == "change_password_screen" }
        assertEquals("change_password_screen", route())
    }
}
