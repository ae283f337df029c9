package app.photos

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.navigation.NavHostController
import app.sellers.ui.SellerImageTopBar
import coil.compose.AsyncImage

/**
 * The photo of route `full_size_image_screen` (its image as `image_uri_arg_key`: a stored photo's
 * path or a picked image's URI), fitted to the screen under `SellerImageTopBar`: back, save to the
 * gallery once the image has loaded (a snackbar confirms it) and share.
 */
@Composable
fun FullSizeImageScreen(navController: NavHostController, imageUri: String?) {
    val isImageLoaded = remember(imageUri) { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Scaffold(
        topBar = { SellerImageTopBar(navController, imageUri, isImageLoaded, scope, context, snackbarHostState) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        AsyncImage(
            model = imageUri, contentDescription = imageUri, contentScale = ContentScale.Fit,
            onSuccess = { isImageLoaded.value = true },
            modifier = Modifier.padding(padding).fillMaxSize(),
        )
    }
}
