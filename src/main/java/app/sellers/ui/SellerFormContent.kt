/*
 * Builds the top bar of the full-screen seller image. The title is the photo string, and the
 * action slot holds the download button from SellerSectionLambda. Share is wired to image sharing,
 * and back to popBackStack.
 */
package app.sellers.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.media.shareImage
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import app.ui.components.TopBar
import kotlinx.coroutines.CoroutineScope

/** Top bar of the full-screen seller image with back navigation and a download action. */
@Composable
internal fun SellerImageTopBar(
    navController: NavController,
    imageUri: String?,
    isImageLoaded: State<Boolean>,
    scope: CoroutineScope,
    context: Context,
    snackbarHostState: SnackbarHostState,
) {
    // Kind 0 makes SellerSectionLambda read its captured values as URI, loaded flag, scope,
    // context and snackbar host, in that order.
    TopBar(
        title = stringResource(StringResources.photo),
        actions = {
            SellerSectionLambda(0, imageUri, isImageLoaded, scope, context, snackbarHostState).Content()
        },
        onShareClick = {
            if (imageUri != null && isImageLoaded.value) {
                // Clicks made while the URI is null or before isImageLoaded is true do nothing.
                shareImage(context, imageUri)
            }
        },
        onBackClick = ScreenActionRef(navController, 0),
    )
}
