package app.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.paywall.OnSubscribeClicked
import app.paywall.PaywallAction
import app.purchase.CallbackRunner
import app.subscription.Subscription
import app.theme.Dimens
import app.ui9.SubscriptionCard

/**
 * The paywall's plans (kind 12 of the switch `app/ui/compose/DispatchLambda`, out): each plan the store offers on its
 * [SubscriptionCard], the [activeSubscription] marked; choosing a plan sends [OnSubscribeClicked] with its product,
 * the card's billing period toggles through [CallbackRunner] kind 0.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.subscriptionItems(subscriptions: List<Subscription>, enabled: Boolean, activeSubscription: Subscription?,
                                    onEvent: (PaywallAction) -> Unit) {
    items(subscriptions) { subscription ->
        // The choice depends on the handler alone, so all the plans' cards share it.
        val onSelect = remember(onEvent) { { selected: Any -> onEvent(OnSubscribeClicked((selected as Subscription).productId)) } }
        val toggleBillingPeriod = remember(onEvent, subscription) { CallbackRunner(onEvent as (Any) -> Unit, subscription, 0) }
        SubscriptionCard(
            modifier = Modifier.fillMaxWidth().padding(Dimens.medium), enabled = enabled,
            subscription = subscription, subscriptionPeriod = activeSubscription,
            onSubscribeClicked = onSelect, toggleBillingPeriod = toggleBillingPeriod,
        )
    }
}
