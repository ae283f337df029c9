package app.features

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.ui9.ConfirmDialog
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

/** The app's shared top bars. */
object TopBars {
    /**
     * The app's top bar ([ConfirmDialog]): the title, the back arrow that sends [onBackClick] and, with [showAction],
     * the share action that sends [onActionClick] (the order details' invoice).
     */
    @Composable
    fun topBar(title: String, showAction: Boolean, onActionClick: () -> Unit, onBackClick: () -> Unit) {
        ConfirmDialog(title = title, onBackClicked = onBackClick, actions = {
            if (showAction) {
                IconButton(onClick = onActionClick) {
                    Icon(Icons.Filled.Share, contentDescription = stringResource(StringResources.shareInvoice))
                }
            }
        })
    }
}
