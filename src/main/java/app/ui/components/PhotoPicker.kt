package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui9.PhotoButtons

/**
 * A form's photo under its [title]: picked from the gallery or taken with the camera into [folder] of the app's files
 * ([onPhotoChange] gets its URI), tapped to open it ([onPhotoClick]), and dropped with [onPhotoAdd], the action that
 * its callers hand in beside the photo (the close-debt dialog's delete).
 */
@Composable
fun PhotoPicker(
    modifier: Modifier,
    title: String,
    folder: String,
    photo: String?,
    onPhotoChange: (String) -> Unit,
    onPhotoClick: (String) -> Unit,
    onPhotoAdd: () -> Unit,
) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.bodyMedium)
        PhotoButtons(photo, onPhotoClick, onPhotoAdd, folder, onPhotoChange)
    }
}
