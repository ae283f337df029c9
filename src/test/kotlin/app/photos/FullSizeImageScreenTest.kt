package app.photos

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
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

/**
 * The full-size photo route as the order details' effect opens it, through the app's navigation host;
 * its save puts the photo into the gallery (a provider of MediaStore's authority here).
 */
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

    /** Opens an order's photo (a small PNG) in full size from the sign-in page and waits for it. */
    private fun openPhoto(): File {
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
        return photo
    }

    private fun tap(description: String) = StartApp.semanticsNodes(controller.get(), true)
        .first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) }.config[SemanticsActions.OnClick].action!!()

    @Test
    fun anOrdersPhotoOpensInFullSizeAndBackCloses() {
        val photo = openPhoto()
        assertEquals(photo.path, navController.currentBackStackEntry!!.arguments!!.getString("image_uri_arg_key"))

        tap("Back")
        settle { navController.currentDestination?.route == "login_screen" }
        assertEquals("login_screen", navController.currentDestination?.route)
    }

    /** The gallery: each new image's name, its bytes written to one file. */
    class Gallery : ContentProvider() {
        val names = mutableListOf<String>()
        val file: File = File.createTempFile("gallery", ".png")
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            names += values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
            return ContentUris.withAppendedId(uri, names.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun theSaveCopiesThePhotoIntoTheGallery() {
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val photo = openPhoto()
        tap("Save")
        settle { gallery.file.length() == photo.length() }
        assertEquals(listOf("Photo"), gallery.names)
        assertEquals(photo.readBytes().toList(), gallery.file.readBytes().toList())
    }
}
