package app.ui9

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import androidx.compose.foundation.layout.Row
import app.ui2.TextButtonLabel
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.barcode.BarcodeCallbackMapper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import java.io.File

/**
 * A debt's photo, as the product form takes one: picked from the gallery (its content URI) or taken
 * into a file of the app's own file provider, in [folder] of the app's files (a new file each shot); [onPicked] gets the URI. "Photo" shows once one is chosen,
 * and [onClicked] gets its URI when it is tapped (the screen's OnPhotoClicked, which opens it in full size);
 * where the screen can drop the chosen photo, [onRemoved] is offered beside it as "Delete".
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PhotoButtons(photoUri: String?, onClicked: (String) -> Unit, onRemoved: (() -> Unit)? = null, folder: String = "", onPicked: (String) -> Unit) {
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), remember(onPicked) { BarcodeCallbackMapper(4, onPicked as (Any?) -> Unit) })
    val context = LocalContext.current
    // Each shot is a file of its own: a second shot under the first's address would show the first's image, which the
    // image loader keeps by its address.
    var cameraUri by rememberSaveable { mutableStateOf(Uri.EMPTY) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken -> if (taken) onPicked(cameraUri.toString()) }
    Row {
        if (photoUri != null) TextButton(onClick = { onClicked(photoUri) }) { TextButtonLabel(StringResources.photo, 0)(this) }
        if (photoUri != null && onRemoved != null) TextButton(onClick = onRemoved) { TextButtonLabel(StringResources.delete, 0)(this) }
        TextButton(onClick = { picker.launch("image/*") }) { TextButtonLabel(StringResources.photoPickerGallery, 0)(this) }
        TextButton(onClick = {
            cameraUri = cameraShotUri(context, File(context.filesDir, folder))
            camera.launch(cameraUri)
        }) { TextButtonLabel(StringResources.photoPickerCamera, 0)(this) }
    }
}

/** A new file in [dir] for one camera shot, as the app's file provider shares it: each shot has an address of its own. */
fun cameraShotUri(context: android.content.Context, dir: File): Uri =
    FileProvider.getUriForFile(context, "com.dalsadex.fileprovider", File(dir.apply { mkdirs() }, "camera_${System.currentTimeMillis()}.jpg"))
