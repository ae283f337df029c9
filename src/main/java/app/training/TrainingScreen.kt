package app.training

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource
import app.support2.TrainingTopBar

// The screen of route training_screen, opened by the menu's Training item (ScreenNavigationEffect).
// Its top bar is the Training title and a back button; below it, the three training videos of
// StringResources' "YouTube Links" (products, orders and the scanner), one row a video, which opens its link.

@Composable
fun TrainingScreen(navController: NavController) {
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TrainingTopBar(onBack = { navController.popBackStack() })
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            listOf(
                StringResources.products to StringResources.youtubeLinkProducts,
                StringResources.orders to StringResources.youtubeLinkOrders,
                StringResources.barcodeSettingsBarcodes to StringResources.youtubeLinkScanner,
            ).forEach { (title, link) ->
                val url = stringResource(link)
                ListItem(
                    headlineContent = { Text(stringResource(title)) },
                    modifier = Modifier.fillMaxWidth().clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
                )
            }
        }
    }
}
