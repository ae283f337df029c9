package app.flow6

import android.app.Application
import app.error.ApiException
import app.ui9.StringResources
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageFileStoreTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = ImageFileStore(context)

    /** A photo's bytes are kept under the app's files folder, found by name and deleted again. */
    @Test
    fun savedBytesAreFoundByPathAndDeleted() = runBlocking {
        val bytes = byteArrayOf(1, 2, 3, 4)
        store.saveBytes(bytes, "invoices", "photo.jpg")
        val path = store.saveFileAsync("invoices", "photo.jpg")

        assertEquals(File(File(context.filesDir, "invoices"), "photo.jpg").path, path)
        assertArrayEquals(bytes, File(path).readBytes())
        assertEquals("photo.jpg", store.getFileName(path))

        store.deleteFile(path)
        assertFalse(File(path).exists())
    }

    /** A saved photo goes to the server as a base64 data URL named by its extension; a missing one as null. */
    @Test
    fun photoIsSentAsDataUrl() = runBlocking {
        store.saveBytes(byteArrayOf(1, 2, 3), "photos", "p.png")
        val path = store.saveFileAsync("photos", "p.png")
        @Suppress("UNCHECKED_CAST")
        fun encode(p: String) = FileDataUrlEncoder(p, null) as suspend CoroutineScope.() -> Any?

        assertEquals("data:image/png;base64,AQID", (encode(path).invoke(this) as String).trim())
        assertNull(encode(path + ".gone").invoke(this))
    }

    /** Form fields read numbers as FormattedNumber writes them, and a failed request names its field. */
    @Test
    fun formNumbersAndRequestErrors() {
        assertEquals("1 234 567.89", formatNumber(1234567.899, 2))
        assertEquals(1234567.89, parseDouble(formatNumber(1234567.899, 2))!!, 0.0)
        assertEquals(12.5, parseOrZero("12,5"), 0.0)
        assertEquals(0.0, parseOrZero("abc"), 0.0)

        val error = ApiException("Invalid data", mapOf("phone" to listOf("Phone is taken")))
        assertEquals(DynamicString("Phone is taken"), fieldError("phone", error))
        assertNull(fieldError("email", error))
        assertEquals(DynamicString("Invalid data"), error.toUiError())
        assertEquals(StringRes(StringResources.unknownError), RuntimeException("offline").toUiError())
    }
}
