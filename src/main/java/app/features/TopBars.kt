package app.features

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

/** The app's shared top bars. */
object TopBars {
    /**
     * The title, the back arrow that sends [onBackClick] and, with [showAction], the share action
     * that sends [onActionClick] (the order details' invoice).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun topBar(title: String, showAction: Boolean, onActionClick: () -> Unit, onBackClick: () -> Unit) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(StringResources.back))
                }
            },
            actions = {
                if (showAction) {
                    IconButton(onClick = onActionClick) {
                        Icon(Icons.Filled.Share, contentDescription = stringResource(StringResources.shareInvoice))
                    }
                }
            },
        )
    }
}
