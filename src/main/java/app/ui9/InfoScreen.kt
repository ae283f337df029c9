package app.ui9

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.media.saveImageToGallery
import app.sellers.ui.SellerImageTopBar
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The photo of route `full_size_image_screen` (its image as `image_uri_arg_key`: a stored photo's
// path or a picked image's URI), fitted to the screen under the seller image's bar: back, save to the gallery and share.

@Composable
fun InfoScreen(navController: NavController, message: String?) {

    val context = LocalContext.current
    // This scope is cancelled when the screen leaves composition, which stops an export that is
    // still running.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // The bar's save and share wait for the image to load, as the bar's flag says: a photo whose file is gone offers neither.
    val isActionEnabled = remember(message) { mutableStateOf(false) }
    Scaffold(
        topBar = {
            SellerImageTopBar(navController, message, isActionEnabled, scope, context, snackbarHostState)
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) {
        ScreenContent(message = message) { isActionEnabled.value = true }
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


/** The image, fitted to the screen; [onLoaded] once it has loaded. */
@Composable
fun ScreenContent(message: String?, onLoaded: () -> Unit = {}) {
    AsyncImage(model = message, contentDescription = message, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize(), onSuccess = { onLoaded() })
}

/** Saves the file at [sourcePath] to the gallery as [displayName], through the gallery save of `app.media`. */
suspend fun exportText(context: Context, displayName: String, sourcePath: String) =
    saveImageToGallery(context, sourcePath, displayName).getOrThrow()
