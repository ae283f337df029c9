package app.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.flow6.ImageFileStore
import app.sellers.ui.SaveImageToGalleryAction
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the image file at [sourcePath] into the gallery (MediaStore's images) as [displayName],
 * off the main thread; the result holds the failure when the file can't be read or written. A picked
 * image's URI (a form's photo not saved yet) is first copied into the app's files, as saving the form
 * copies it ([ImageFileStore.saveImageToFile]), and that copy is deleted once it is in the gallery.
 */
suspend fun saveImageToGallery(context: Context, sourcePath: String, displayName: String): Result<Unit> = runCatching {
    val store = ImageFileStore(context)
    val path = if (Uri.parse(sourcePath).scheme == null) sourcePath else store.saveImageToFile("gallery_photos", sourcePath)
    try {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, SaveImageToGalleryAction(context, displayName, path, null) as suspend CoroutineScope.() -> Unit)
    } finally {
        if (path != sourcePath) store.deleteFile(path)
    }
}

/**
 * Hands the image to the system's share sheet: a URI as it is (a picked image's), a path of the
 * app's files through the app's `ComposeFileProvider`.
 */
fun shareImage(context: Context, imageUri: String) {
    val uri = Uri.parse(imageUri).takeIf { it.scheme != null }
        ?: FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(imageUri))
    val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
