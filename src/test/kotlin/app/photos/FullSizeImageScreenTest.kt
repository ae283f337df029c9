/*
 * Launches an activity that hosts the app's navigation graph at "auth" and taps through to the
 * login screen. It then opens a photo through OrderEventHandler, as the order details do, and
 * drives the screen through its semantics nodes. A Gallery provider registered under MediaStore's
 * authority records the save's inserts. The share is read from the next activity the shadow
 * started. tearDown destroys the activity, then closes the database taken from Koin, then stops
 * Koin.
 */
package app.photos

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The full-size photo route as the order details' effect opens it, through the app's navigation host:
 * back, and the bar's save to the gallery and share.
 */
@RunWith(RobolectricTestRunner::class)
class FullSizeImageScreenTest {
    /**
     * Set by openPhoto, which every test calls first; tearDown depends on that.
     */
    private lateinit var activity: ComponentActivity
    private lateinit var navController: NavHostController

    @After
    fun tearDown() {
        StartApp.destroy(activity)
        // Closed while Koin, which provides the database, is still running, and after the activity
        // that uses it is gone.
        GlobalContext.get().get<QueryDatabase>().close()
        stopKoin()
    }

    /**
     * Waits up to 5000 ms for done without failing on timeout, so each test asserts after it.
     */
    private fun settle(done: () -> Boolean) = StartApp.waitUntil(5000, done = done)

    /**
     * Opens the sign-in graph, so that back has somewhere to go, then a stored photo as the order details' effect opens it
     * (or, with [address], the photo by that address).
     */
    private fun openPhoto(address: ((File) -> String)? = null): File {
        // Providers are attached before the activity starts, so the screen can use them from its
        // first composition.
        StartApp.attachProviders()
        activity = StartApp.launch(ComponentActivity::class.java)
        activity.setContent {
            navController = rememberNavController()
            // The graph starts at "auth", and the trailing lambda does nothing.
            AppNavHost(navController, "auth", activity) { }
        }
        // Idling lets the first composition run; tapping "Log in" then puts the login screen under
        // the photo, so back has somewhere to return to.
        shadowOf(Looper.getMainLooper()).idle()
        StartApp.tap(activity, "Log in")
        // A 4×4 PNG under filesDir/product_photos; the share URI checked later maps to this
        // directory.
        val photo = File(File(activity.filesDir, "product_photos").apply { mkdirs() }, "tea.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // invoke is suspending, so it runs inside runBlocking. With no address the photo's own
        // path is opened; otherwise the address built from the photo file is opened.
        runBlocking { OrderEventHandler(navController, activity).invoke(NavigateToFullSizeImageScreen(address?.invoke(photo) ?: photo.path)) }
        return photo
    }

    /** The bar's icon actions: save, shown for a loaded photo, and share (back has its label). */
    private fun actions() = StartApp.semanticsNodes(activity).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.ContentDescription !in it.config }

    @Test
    fun anOrdersPhotoOpensInFullSizeAndBackCloses() {
        val photo = openPhoto()
        // The image node's content description is the opened path. The unmerged tree (false) is
        // searched so that the image's own node is found.
        val image = { StartApp.semanticsNodes(activity, false).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(photo.path) } }
        settle(image)
        assertEquals(true, image())
        // The route carries the opened path in the "image_uri_arg_key" argument.
        assertEquals(photo.path, navController.currentBackStackEntry!!.arguments!!.getString("image_uri_arg_key"))

        // The back button is found by its "Back" description in the merged tree, and its click
        // action is called directly.
        StartApp.semanticsNodes(activity, true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
            .config[SemanticsActions.OnClick].action!!()
        settle { navController.currentDestination?.route == "login_screen" }
        assertEquals("login_screen", navController.currentDestination?.route)
    }

    /** The gallery (MediaStore's authority) of the device: each inserted image gets a file that openFile writes. */
    class Gallery : ContentProvider() {
        /**
         * names[i] and files[i] belong to the insert that was given id i + 1.
         */
        val names = mutableListOf<String>()
        val files = mutableListOf<File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            names += values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
            files += File.createTempFile("gallery", ".png")
            // Ids start at 1: the first insert gets id 1, and openFile reads files[1 - 1] =
            // files[0].
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode))
        /**
         * update reports one changed row; query, delete and getType report nothing.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun getType(uri: Uri): String? = null
    }

    @Test
    fun theLoadedPhotoIsSavedToTheGalleryAndShared() {
        // The provider is created before the photo opens, so the save's inserts reach this
        // instance.
        val gallery = Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY).get()
        val photo = openPhoto()
        // Two actions means the save has appeared, which happens only once the photo has loaded.
        settle { actions().size == 2 }
        assertEquals(2, actions().size)

        // The first action is the save and the last is the share.
        actions().first().config[SemanticsActions.OnClick].action!!()
        settle { "Photo saved to the gallery" in StartApp.nodeTexts(activity) }
        assertEquals(listOf("tea.png"), gallery.names)
        // Byte-for-byte equality shows that the gallery file is a copy of the stored photo.
        assertEquals(photo.readBytes().toList(), gallery.files.single().readBytes().toList())
        assertTrue(StartApp.nodeTexts(activity).toString(), "Photo saved to the gallery" in StartApp.nodeTexts(activity))

        actions().last().config[SemanticsActions.OnClick].action!!()
        // Sharing starts a chooser that wraps an ACTION_SEND; the stream it sends is the file
        // provider URI of the photo.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content://com.dalsadex.fileprovider/files/product_photos/tea.png",
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())
    }

    @Test
    fun aPhotoWhoseFileIsGoneOffersNoSave() {
        // The address points to a file in the same directory that is never written.
        openPhoto { File(it.parentFile, "gone.png").path }
        // Only the share, which does nothing for an image that didn't load; the save waits for the image.
        StartApp.waitUntil(2000) { actions().size == 2 }
        // After 2000 ms without reaching two actions, only the share is shown.
        assertEquals(1, actions().size)
    }

    @Test
    fun aPickedPhotosUriIsSavedToTheGalleryWithItsImage() {
        val gallery = Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY).get()
        // A form's photo not saved yet, by its content URI, as the photo buttons hand a taken one on.
        openPhoto { "content://com.dalsadex.fileprovider/files/product_photos/${it.name}" }
        settle { actions().size == 2 }

        actions().first().config[SemanticsActions.OnClick].action!!()
        settle { "Photo saved to the gallery" in StartApp.nodeTexts(activity) }
        assertEquals(listOf("tea.png"), gallery.names)
        assertTrue(gallery.files.single().length() > 0)
        // list()!! shows that gallery_photos exists under filesDir and is empty after the save, so
        // saving from a URI leaves no copy there.
        assertEquals(listOf<String>(), File(activity.filesDir, "gallery_photos").list()!!.toList())
    }
}
