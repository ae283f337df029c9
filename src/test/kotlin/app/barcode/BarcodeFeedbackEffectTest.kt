package app.barcode

import android.content.Context
import android.os.Looper
import android.os.VibratorManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.checkout.NavigateToProductFormScreen
import app.checkout.NavigationActions
import app.config.AppConfig
import app.ui9.AppNavHost
import app.ui9.getDecodedBundleString
import com.dalsadex.android.StartApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The barcode scanner's feedback effect over the app's navigation graph (the started app's Koin):
 * its settings effect opens the barcode settings, a barcode with no product opens the product
 * screen for that barcode, and the vibration effect vibrates. The scanner screen hands it the
 * scanner's effects (BarcodeDetectionScreenTest); here the test hands in one of each kind.
 */
@RunWith(RobolectricTestRunner::class)
class BarcodeFeedbackEffectTest {
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        stopKoin()
    }

    private fun settle() = StartApp.waitUntil(200)

    @Test
    fun theEffectsOpenTheirScreensAndVibrate() {
        StartApp.attachProviders()
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "settings_screen", activity) { }
        }
        settle()
        val effect = BarcodeFeedbackEffect(AppConfig(activity.application), activity, navController)

        effect(NavigationActions.back)
        settle()
        assertEquals("barcode_settings_screen", navController.currentDestination?.route)

        effect(NavigateToProductFormScreen("4780001112223"))
        settle()
        assertEquals("product_management_screen", navController.currentDestination?.route?.substringBefore('?'))
        assertEquals("4780001112223", navController.currentBackStackEntry?.getDecodedBundleString("barcode_arg_key", true))

        effect(NavigationActions.dismiss)
        val vibrator = (activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        assertTrue(shadowOf(vibrator).isVibrating)
    }
}
