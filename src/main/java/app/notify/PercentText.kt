package app.notify

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Kind 9 of the switch ComposableLambdas (out): the percent item's text of the price change's value type menu
 * (app.pricing.form.DropdownMenuContent).
 */
@Composable
fun PercentText() {
    // The symbol is a literal and is not looked up through StringResources.
    Text(
        text = "%",
    )
}
