/*
 * Carries out paywall commands: purchases and purchase updates go to Qonversion, with a
 * PurchaseCallback reporting back to the ProductsViewModel. The already-active command opens the
 * store's subscription page, and the remaining commands scroll the product list. The method is
 * suspend because LazyListState.scrollToItem suspends.
 */
package app.purchase

import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.UriHandler
import com.qonversion.android.sdk.Qonversion
import network.isOnline
import androidx.compose.foundation.lazy.LazyListState
import app.paywall.MakePurchase
import app.paywall.NoArgPaywallAction
import app.paywall.ProductsCommand
import app.paywall.PaywallCommand
import app.paywall.ProductsViewModel
import app.paywall.UpdatePurchase

class PurchaseEventHandler(
    private val context: Context,
    private val eventSink: ProductsViewModel,
    private val uriHandler: UriHandler,
    private val store: LazyListState,
) {

    suspend operator fun invoke(event: PaywallCommand) {
        when {
            event is MakePurchase -> {
                // Offline purchases are reported to the view model with septenaryAction and never
                // reach Qonversion.
                if (!context.isOnline()) {
                    eventSink.onEvent(NoArgPaywallAction.septenaryAction)
                    return
                }
                // A purchase needs an Activity, so a non-Activity context makes the command a
                // silent no-op.
                val activity = context as? Activity ?: return
                Qonversion.shared.purchase(
                    activity,
                    event.product.toPurchaseModel(),
                    PurchaseCallback(eventSink, 0),
                )
            }

            event is UpdatePurchase -> {
                if (!context.isOnline()) {
                    eventSink.onEvent(NoArgPaywallAction.septenaryAction)
                    return
                }
                val activity = context as? Activity ?: return
                // Kind 1 on the callback marks update results, while plain purchases use kind 0.
                Qonversion.shared.updatePurchase(
                    activity,
                    event.newProduct.toPurchaseUpdateModel(
                        event.oldProduct.qonversionID,
                    ),
                    PurchaseCallback(eventSink, 1),
                )
            }

            // This is compared by equality rather than by type, unlike the two purchase branches.
            event == ProductsCommand.alreadyActive -> {
                uriHandler.openUri("https://play.google.com/store/account/subscriptions")
            }

            else -> {
                // secondary scrolls to item 2 and primary to item 0. Any other command
                // does nothing.
                val isTertiaryAction = event == ProductsCommand.secondary
                if (isTertiaryAction) {
                    store.scrollToItem(2)
                } else if (event == ProductsCommand.primary) {
                    store.scrollToItem(0)
                }
            }
        }
    }
}
