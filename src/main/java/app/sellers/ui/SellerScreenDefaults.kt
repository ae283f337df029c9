package app.sellers.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Composable slots shared by the seller screens. */
internal object SellerScreenDefaults {
    // Content of the download action in the seller image top bar.
    val downloadIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Download, contentDescription = null)
    }
}
