package app.notify

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

// Kinds 0 and 2 of the switch ComposableLambdas (out): the item
// texts of the products list's top-bar menu (TopBarContent).

/** Kind 0: the menu item that recalculates all prices. */
@Composable
fun RecalculateAllPricesText() {
    Text(
        text = stringResource(StringResources.productRecalculateAllPrices),
    )
}

/** Kind 2: the menu item that writes to the developers. */
@Composable
fun ContactDevelopersText() {
    Text(
        text = stringResource(StringResources.productsContactDevelopers),
    )
}
