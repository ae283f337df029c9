package app.sellers.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.media.saveImageToGallery
import app.ui9.StringResources
import java.io.File

/** Saves the image to the gallery and confirms it with a snackbar when that worked. */
internal suspend fun saveImage(
    context: Context,
    imageUri: String,
    snackbarHostState: SnackbarHostState
) {
    // The gallery file name is the last path segment of imageUri. On failure no snackbar is shown
    // and the error is dropped.
    saveImageToGallery(context, imageUri, File(imageUri).name).onSuccess {
        snackbarHostState.showSnackbar(
            message = StringResources.photoSavedToGallery.getString(context)
        )
    }
}
