/*
 * Draws a subscription option in an outlined card of the theme's medium shape, passing the
 * subscriptions, enabled flag and both callbacks straight to OutlinedOptionCard.
 */
package app.ui9

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.subscription.Subscription
import app.ui5.OutlinedOptionCard

@Composable
fun SubscriptionCard(modifier: Modifier = Modifier, enabled: Boolean,
                     subscription: Subscription, subscriptionPeriod: Subscription?,
                     onSubscribeClicked: (Any) -> Unit, toggleBillingPeriod: () -> Unit) {
    OutlinedCard(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium
    ) {
        // OutlinedOptionCard is built from these arguments, then called with the card's content
        // scope as its argument, so its content goes inside this card.
        OutlinedOptionCard(subscriptionPeriod, subscription, onSubscribeClicked, 0, enabled, toggleBillingPeriod)(this)
    }
}
