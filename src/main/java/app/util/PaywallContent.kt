package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.flow3.CommonEvent
import app.flow3.DismissEvent
import app.paywall.PaywallAction
import app.paywall.SubscriptionState
import app.subscription.Subscription
import app.ui9.ConfirmDialog
import app.ui9.StringResources
import dev.icerock.moko.resources.compose.stringResource

// The paywall's top bar and plans, which StateContent calls.

/**
 * The paywall's title with the way back (the view model's dismiss): case 16 of the switch
 * `app/menu/ScreenContentLambda` (out).
 */
@Composable
fun PaywallTopBar(state: SubscriptionState, onCommonEvent: (CommonEvent) -> Unit) {
    // The title switches to manage when any active subscription is present, and to
    // purchase when it is null.
    val title = stringResource(if (state.activeSubscription != null) StringResources.subscriptionManageSubscription else StringResources.subscriptionPurchaseSubscription)
    ConfirmDialog(
        title = title,
        onBackClicked = { onCommonEvent(DismissEvent.instance) },
    )
}

/** The plans the store offers, each on its card ([subscriptionItems]); a progress indicator while they load. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PaywallContent(state: SubscriptionState, listState: LazyListState, onEvent: (PaywallAction) -> Unit, contentPadding: PaddingValues) {
    if (state.isLoading) {
        Column(Modifier.fillMaxSize().padding(contentPadding), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
        }
        return
    }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(contentPadding), state = listState) {
        subscriptionItems(state.subscriptions as List<Subscription>, state.payAnnually, state.activeSubscription, onEvent)
    }
}
