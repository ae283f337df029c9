package app.photos

import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.database.migration.QueryDatabase
import app.navigation.OrderEventHandler
import app.orderdetails.ui.NavigateToFullSizeImageScreen
import app.ui9.AppNavHost
import com.dalsadex.android.StartApp
import java.io.File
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
import org.robolectric.android.controller.ActivityController

/** The full-size photo route as the order details' effect opens it, through the app's navigation host. */
@RunWith(RobolectricTestRunner::class)
class FullSizeImageScreenTest {
    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        GlobalContext.get().get<QueryDatabase>().close()
        stopKoin()
    }

    private fun settle(done: () -> Boolean) = StartApp.waitUntil(1000, done = done)

    @Test
    fun anOrdersPhotoOpensInFullSizeAndBackCloses() {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent {
            navController = rememberNavController()
            AppNavHost(navController, "auth", activity) { }
        }
        shadowOf(Looper.getMainLooper()).idle()
        StartApp.tap(activity, "Log in")
        val photo = File(File(activity.filesDir, "product_photos").apply { mkdirs() }, "tea.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        runBlocking { OrderEventHandler(navController, activity).invoke(NavigateToFullSizeImageScreen(photo.path)) }
        val image = { StartApp.semanticsNodes(activity, false).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(photo.path) } }
        settle(image)
        assertEquals(true, image())
        assertEquals(photo.path, navController.currentBackStackEntry!!.arguments!!.getString("image_uri_arg_key"))

        StartApp.semanticsNodes(activity, true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
            .config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route == "login_screen" }
        assertEquals("login_screen", navController.currentDestination?.route)
    }
}
