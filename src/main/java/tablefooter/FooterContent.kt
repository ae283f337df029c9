package tablefooter

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.cart.CartEvent
import app.cart.SimpleOrderEvent
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

/** The order table's last item: "Add product", which opens the product sheet for a new line. */
@Composable
fun FooterContent(onEvent: (CartEvent) -> Unit) {
    TextButton(onClick = { onEvent(SimpleOrderEvent.toggleProductDialog) }) {
        Text(stringResource(StringResources.orderFormAddProduct))
    }
}
