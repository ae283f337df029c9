package app.ui9

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import coil.compose.AsyncImage
import dev.icerock.moko.resources.compose.stringResource
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The photo of route `full_size_image_screen` (its image as `image_uri_arg_key`: a stored photo's
// path or a picked image's URI), fitted to the screen under a bar with back and a save to the gallery.

@Composable
fun InfoScreen(navController: NavController, message: String?) {

    val context = LocalContext.current
    // This scope is cancelled when the screen leaves composition, which stops an export that is
    // still running.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val isActionEnabled = remember { derivedStateOf { !message.isNullOrBlank() } }
    Scaffold(
        topBar = {
            InfoTopBar(
                isActionEnabled = isActionEnabled.value,
                onBackClicked = { navController.popBackStack() },
                onActionClicked = { title ->
                    scope.launch {
                        // A failed export shows its message in a snackbar. If there is no message,
                        // an empty snackbar is shown.
                        loadInBackground(context, message.orEmpty(), title)
                            .onFailure { snackbarHostState.showSnackbar(it.message.orEmpty()) }
                    }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) {
        ScreenContent(message = message)
    }
}

/**
 * Runs the export on the IO dispatcher. runCatching turns any exception from it into a failed
 * Result instead of throwing.
 */
private suspend fun loadInBackground(context: Context, message: String, title: String): Result<Unit> =
    runCatching {
        withContext(Dispatchers.IO) {
            exportText(context, title, message)
        }
    }


/** The bar: the title, back, and the save to the gallery (enabled with an image), which hands on the title as the saved name. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoTopBar(isActionEnabled: Boolean, onBackClicked: () -> Unit, onActionClicked: (String) -> Unit) {
    val title = stringResource(StringResources.photo)
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(StringResources.back))
            }
        },
        actions = {
            IconButton(onClick = { onActionClicked(title) }, enabled = isActionEnabled) {
                Icon(Icons.Default.Download, contentDescription = stringResource(StringResources.save))
            }
        },
    )
}

/** The image, fitted to the screen. */
@Composable
fun ScreenContent(message: String?) {
    AsyncImage(model = message, contentDescription = message, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize())
}

/**
 * Saves the file at [sourcePath] to the gallery as a new image named [displayName] (the body that
 * app.sellers.ui.SaveImageToGalleryAction holds): nothing is written when the entry can't be made.
 */
fun exportText(context: Context, displayName: String, sourcePath: String) {
    // Android 10 and later use the primary external volume by name; older versions the legacy URI.
    val contentUri = if (Build.VERSION.SDK_INT >= 29) MediaStore.Images.Media.getContentUri("external_primary") else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val contentValues = ContentValues().apply { put("_display_name", displayName) }
    val uri = context.contentResolver.insert(contentUri, contentValues) ?: return
    val descriptor = context.contentResolver.openFileDescriptor(uri, "w", null) ?: return
    descriptor.use { FileInputStream(sourcePath).use { input -> FileOutputStream(it.fileDescriptor).use { output -> input.copyTo(output, 8192) } } }
    contentValues.clear()
    context.contentResolver.update(uri, contentValues, null, null)
}
