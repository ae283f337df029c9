package app.billing

import android.app.Activity
import android.content.Context
import com.qonversion.android.sdk.Qonversion
import com.qonversion.android.sdk.dto.QPurchaseModel
import app.sync3.MakePurchase
import app.sync3.PurchaseAction
import app.sync3.SellersEventConstants
import app.sync3.SellersViewModel
import app.sync3.UpdatePurchase
import network.isOnline

class PurchaseFlow(
    private val context: Context,
    private val viewModel: SellersViewModel
) {

    /**
     * Purchases a subscription based on the given action
     *
     * @param event The action to perform (MakePurchase or UpdatePurchase)
     */
    suspend fun purchase(event: PurchaseAction) {
        // Any other PurchaseAction subtype falls through this when and does nothing.
        when (event) {
            is MakePurchase -> {
                // Check if network is available before making purchase
                if (!context.isOnline()) {
                    // Reports the offline state and returns before any Qonversion call is made.
                    viewModel.onEvent(SellersEventConstants.toggleNetworkError)
                    return
                }

                val qonversionInstance = Qonversion.shared
                // A context that is not an Activity ends the purchase with no event sent to the
                // view model.
                val activity = context as? Activity ?: return

                // Build the purchase model from the product's id and purchase
                val purchaseModel = QPurchaseModel(productId = event.product.qonversionID)
                // Purchase results arrive through the callback, built with 0 here and with 1 for
                // updates.
                qonversionInstance.purchase(
                    activity,
                    purchaseModel,
                    EntitlementsCallback(viewModel, 0)
                )
            }
            is UpdatePurchase -> {
                // Check if network is available before updating subscription
                if (!context.isOnline()) {
                    viewModel.onEvent(SellersEventConstants.toggleNetworkError)
                    return
                }

                val qonversionInstance = Qonversion.shared
                // Same silent return as the purchase branch when context is not an Activity.
                val activity = context as? Activity ?: return

                // Build the update model from the new product and the old product's id, then update
                val updateModel = event.newProduct.toPurchaseUpdateModel(
                    oldProductId = event.oldProduct.qonversionID
                )
                // The model pairs the new product with the old product's Qonversion ID; results go
                // to the callback built with 1.
                qonversionInstance.updatePurchase(
                    activity,
                    updateModel,
                    EntitlementsCallback(viewModel, 1)
                )
            }

        }

    }
}
