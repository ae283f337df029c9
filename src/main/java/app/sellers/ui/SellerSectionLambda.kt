/*
 * Content is composed from untyped captured values that are cast back according to kind. The
 * caller must pass them in exactly the order the matching branch reads them, or a cast fails while
 * composing. Kind 0 draws the download button, and any other kind draws a group header.
 */
package app.sellers.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.components.AppIconButton
import app.ui.components.GroupHeader
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Slot content with captured values: kind 0 is the download action of the image top bar,
 * any other kind is a sticky group header of a list.
 */
internal class SellerSectionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) {
    /**
     * Generic types are erased at runtime, so a wrong State or lambda type only fails later, when
     * the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // A null URI draws no download button at all.
                val imageUri = first as String?
                if (imageUri != null) {
                    val isImageLoaded = second as State<Boolean>
                    val scope = third as CoroutineScope
                    val context = fourth as Context
                    val snackbarHostState = fifth as SnackbarHostState
                    // Reading value here makes the button appear by recomposition as soon as the
                    // image finishes loading.
                    if (isImageLoaded.value) {
                        // The save runs in the captured scope, and the snackbar is shown only if
                        // saving to the gallery succeeded.
                        AppIconButton(
                            onClick = { scope.launch { saveImage(context, imageUri, snackbarHostState) } },
                            content = SellerScreenDefaults.downloadIcon,
                        )
                    }
                }
            }
            else -> {
                // Expects, in order, the group's items, a second list, two UUIDs and a
                // two-argument callback.
                val items = first as ImmutableList<*>
                // The header is only shown for a non-empty group.
                if (!items.isEmpty()) {
                    GroupHeader(
                        items,
                        second as ImmutableList<*>,
                        third as UUID,
                        fourth as UUID,
                        fifth as (Any?, Any?) -> Unit,
                    )
                }
            }
        }
    }
}
